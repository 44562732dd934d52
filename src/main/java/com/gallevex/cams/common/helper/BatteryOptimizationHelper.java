/*
 * Reports whether the system exempts this app from battery optimization and opens the system
 * screen that asks the user to grant that exemption. The check only works on API 23 (M) and later;
 * the request passes the app's own package name to the settings screen.
 */
package com.gallevex.cams.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryOptimizationHelper {
    // 检查应用是否在电池优化白名单中
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The power manager query exists only from API 23, so older devices are reported as
            // not exempt.
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    // 请求用户将应用加入电池优化白名单
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The settings action reads its target app from a package-scheme URI, so the intent
        // carries this app's own package name.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    // 仅查询是否已忽略电池优化，结果未使用
    private static void ignoreBatteryOptimization(Activity activity) {
         PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
         String packageName = activity.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isIgnoringBatteryOptimizations(packageName);
        }
    }
}
