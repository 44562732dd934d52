// Stand-in for the unserved com.nadia.totoro base library: constants the app's Constants extends.
package com.nadia.totoro.app;

import android.os.Environment;

public class NConstant {
    /** Root of the shared storage that files are saved under. */
    public static final String SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
}
