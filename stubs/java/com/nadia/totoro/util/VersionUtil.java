// Stand-in for the unserved com.nadia.totoro base library: the app's version from the package manager.
package com.nadia.totoro.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    private final Context context;

    public VersionUtil(Context context) {
        this.context = context;
    }

    public String getVerName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
