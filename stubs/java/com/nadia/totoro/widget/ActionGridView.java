// Stand-in for the unserved com.nadia.totoro base library: the grid the file screens use (the app
// uses only GridView's own API on it: adapter, item click and long click).
package com.nadia.totoro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ActionGridView extends GridView {

    public ActionGridView(Context context) {
        super(context);
    }

    public ActionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
