// Stand-in for the unserved com.nadia.totoro base library: the list of live activities
// (IBaseActivity adds itself on create and removes itself on destroy).
package com.nadia.totoro.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class NAppManager {
    private static final NAppManager APP_MANAGER = new NAppManager();
    private final List<Activity> list = new ArrayList<>();

    public static NAppManager getAppManager() {
        return APP_MANAGER;
    }

    public List<Activity> getList() {
        return list;
    }
}
