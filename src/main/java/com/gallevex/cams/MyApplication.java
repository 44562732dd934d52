/*
 * Sets up process-wide state at startup. It wraps the base context with the saved language before
 * anything else runs, and opens one writable greenDAO database whose session is handed out through
 * the static instance. It forwards Wi-Fi switch and connection changes as JStatusEvent codes on
 * the default EventBus. A lifecycle callback reapplies the stored locale to each new activity
 * whose setting differs from it. Because instance and applicationContext are assigned only in
 * onCreate, getInstance and the static context are null until then.
 */
package com.gallevex.cams;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.gallevex.cams.common.app.Constants;
import com.gallevex.cams.common.db.MyOpenHelper;
import com.gallevex.cams.common.db.greendao.DaoMaster;
import com.gallevex.cams.common.db.greendao.DaoSession;
import com.gallevex.cams.common.event.JStatusEvent;
import com.gallevex.cams.common.helper.WifiMonitor;
import com.gallevex.cams.common.language.LocalUtils;
import com.gallevex.cams.common.language.MultiLanguageUtil;
import com.gallevex.cams.common.language.SPUtils;
import com.gallevex.cams.common.storage.Storage;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {

    /**
     * Set in onCreate and read by getInstance, so callers that run before onCreate receive null.
     */
    private static MyApplication instance;
    private MyOpenHelper mHelper;
    private SQLiteDatabase db;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    
    public static Context applicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        // The language wrapping happens before super so the application's resources resolve with
        // the saved locale; MultiDex then installs against the context that has just been
        // attached.
        base = MultiLanguageUtil.attachBaseContext(base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    //利用activity生命周期callback 在activity创建时改变语言配置  统一处理各个页面语言配置
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Both values must be stored; if either is empty the activity keeps its default
            // locale. The locale is changed only when the activity's current setting differs from
            // the saved one, which avoids a redundant update on each creation.
            String language = SPUtils.getLanguageString(MyApplication.this.getApplicationContext(), LocalUtils.LOCALE_LANGUAGE);
            String country = SPUtils.getLanguageString(MyApplication.this.getApplicationContext(), LocalUtils.LOCALE_COUNTRY);
            if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
                if (!MultiLanguageUtil.isSameWithSetting(activity)) {
                    Locale savedLocale = new Locale(language, country);
                    MultiLanguageUtil.changeAppLanguage(activity, savedLocale, false);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        // The database is opened before the callbacks and the Wi-Fi monitor are registered, so any
        // handler that reads the DAO session finds it ready.
        setDatabase();

        registerActivityLifecycleCallbacks(callbacks);
        Storage.init(applicationContext);
        WifiMonitor.init(this, new WifiMonitor.OnWifiChangeListener() {
            @Override
            public void onWifiEnabledChanged(boolean enabled) {
                Log.d("App", "WiFi 开关 → " + (enabled ? "已开启" : "已关闭"));
                // The switch state is posted as 1 (on) or 0 (off), while connection changes use 11
                // and 10, so subscribers can tell the two kinds of change apart by value alone.
                EventBus.getDefault().post(new JStatusEvent(enabled ? 1 : 0));
            }

            @Override
            public void onWifiConnectedChanged(boolean connected) {
                EventBus.getDefault().post(new JStatusEvent(connected ? 11 : 10));
                Log.d("App", "WiFi 连接 → " + (connected ? "已连接" : "已断开"));
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void setDatabase() {

        mHelper = new MyOpenHelper(this, Constants.DB_NAME, null);
        // The helper, database and session are built once and kept for the life of the process;
        // every DAO obtained through getDaoSession shares this single connection.
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
