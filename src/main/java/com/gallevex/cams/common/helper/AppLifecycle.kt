/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped; the callbacks must be registered on the Application to receive events. Only
 * onActivityStarted and onActivityStopped use the shared counter and flag, and the other callbacks
 * just log. When the count goes up again after falling to zero outside a configuration change, the
 * started activity is passed to mainTopOnly on a new StartAppActivity instance.
 */
package com.gallevex.cams.common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.gallevex.cams.StartAppActivity

class AppLifecycle : Application.ActivityLifecycleCallbacks {

    private val tag = javaClass.simpleName
    private var mActivityCount = 0
    /**
     * Starts true, so the very first activity start at launch is not taken as a return from the
     * background.
     */
    private var isAppForeground = true

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.e(tag, "onActivityCreated ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.e(tag, "onActivityStarted ${activity.javaClass.simpleName}")
        // During a rotation the count goes 1 → 0 → 1, but the flag stays true, so nothing fires
        // here.
        mActivityCount++
        if (mActivityCount > 0 && !isAppForeground) {// 从后台回到前台
            Log.e(tag, "应用回到前台")
            isAppForeground = true
            StartAppActivity().mainTopOnly(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e(tag, "onActivityResumed-1 ${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e(tag, "onActivityPaused ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e(tag, "onActivityStopped ${activity.javaClass.simpleName}")
        --mActivityCount
        // Zero means no activity is visible; the next onActivityStarted will report a return to
        // the foreground. An activity stopped only to be recreated (rotation) leaves the app in front.
        if (mActivityCount == 0 && !activity.isChangingConfigurations) {// 从前台回到后台
            isAppForeground = false
            Log.e(tag, "应用退到后台")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.e(tag, "onActivitySaveInstanceState ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e(tag, "onActivityDestroyed ${activity.javaClass.simpleName}")
    }
}
