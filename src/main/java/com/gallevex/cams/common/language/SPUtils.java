/*
 * Stores and reads language strings in the private "sp_config" preferences. The SharedPreferences
 * instance is cached in a static field by whichever method runs first. Reads of an absent key
 * return an empty string, which callers test with TextUtils.isEmpty. Writes use commit, which
 * blocks until the value is written.
 */
package com.gallevex.cams.common.language;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences sp;
    private static String name = "sp_config";

    public synchronized static void saveLanguageString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static String getLanguageString(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return sp.getString(key, "");
    }
}
