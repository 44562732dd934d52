/*
 * Stores and reads app settings as key-value preferences through PreferencesUtil, with one put/get
 * pair for each setting. getInstance creates the shared instance and fills the static mContext
 * with the application context. Every accessor passes that context to PreferencesUtil, so an
 * instance must come from getInstance before any read or write. Each read passes a default for an
 * absent key: false for booleans except isFirst, which defaults to true; "" for strings; and 1 for
 * ints. cleanAll clears only the onboarding and login keys, so template, keyboard, BLE, location
 * and per-model values survive it.
 */
package com.gallevex.cams.common.helper;

import android.content.Context;

import com.gallevex.cams.MyApplication;
import com.gallevex.cams.common.app.Constants.preferencesKey;
import com.nadia.totoro.data.PreferencesUtil;

public class PreferencesHelper {

    /**
     * Cached instance, created by getInstance on first use and reused afterwards.
     */
    public static PreferencesHelper helper;
    public static Context mContext;

    /**
     * Returns the cached instance and creates it on the first call. Creation also stores the
     * application context taken from MyApplication, so MyApplication must already be initialized
     * when this first runs.
     */
    public static PreferencesHelper getInstance() {
        if (helper == null) {
            synchronized (PreferencesHelper.class) {
                mContext = MyApplication.getInstance().getApplicationContext();
                helper = new PreferencesHelper();
            }
        }
        return helper;
    }

    /**
     * Removes eleven keys: the first-run, welcome, login and agreement flags plus every stored
     * login field. Because isFirst defaults to true, isFirst() reads true again after this, while
     * isLogin() and isAgreement() read false.
     */
    public void cleanAll() {
        PreferencesUtil.remove(mContext, preferencesKey.IS_FIRST_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.IS_WELCOME_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.IS_LOGIN_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.IS_AGREEMENT_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_MOBILE_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_USER_NAME_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_USER_ID_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_PASSWORD_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_EMAIL_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_TOKEN_KEY);
        PreferencesUtil.remove(mContext, preferencesKey.LOGIN_AUTH_TOKEN_KEY);
    }

    public void isFirst(boolean value) {
        PreferencesUtil.putBoolean(mContext, preferencesKey.IS_FIRST_KEY, value);
    }

    /**
     * An absent key counts as a first run, so a fresh install reads true until isFirst(false) is
     * written.
     */
    public boolean isFirst() {
        return PreferencesUtil.getBoolean(mContext, preferencesKey.IS_FIRST_KEY, true);
    }

    public void isLogin(boolean value) {
        PreferencesUtil.putBoolean(mContext, preferencesKey.IS_LOGIN_KEY, value);
    }

    /**
     * An absent key means not logged in.
     */
    public boolean isLogin() {
        return PreferencesUtil.getBoolean(mContext, preferencesKey.IS_LOGIN_KEY, false);
    }

    public void isAgreement(boolean value) {
        PreferencesUtil.putBoolean(mContext, preferencesKey.IS_AGREEMENT_KEY, value);
    }

    public boolean isAgreement() {
        return PreferencesUtil.getBoolean(mContext, preferencesKey.IS_AGREEMENT_KEY, false);
    }

    //用户ID
    public void putUserId(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LOGIN_USER_ID_KEY, value);
    }

    public String getUserId() {
        // Returns an empty string rather than null when no user ID is stored, so callers test for
        // emptiness.
        return PreferencesUtil.getString(mContext, preferencesKey.LOGIN_USER_ID_KEY, "");
    }

    public void putEmail(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LOGIN_EMAIL_KEY, value);
    }

    public String getEmail() {
        return PreferencesUtil.getString(mContext, preferencesKey.LOGIN_EMAIL_KEY, "");
    }

    //存储密码
    public void putPassword(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LOGIN_PASSWORD_KEY, value);
    }

    public String getPassword() {
        return PreferencesUtil.getString(mContext, preferencesKey.LOGIN_PASSWORD_KEY, "");
    }

    //存储token
    public void putToken(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LOGIN_TOKEN_KEY, value);
    }

    public String getToken() {
        return PreferencesUtil.getString(mContext, preferencesKey.LOGIN_TOKEN_KEY, "");
    }

    //存储authToken
    public void putAuthToken(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LOGIN_AUTH_TOKEN_KEY, value);
    }

    public String getAuthToken() {
        return PreferencesUtil.getString(mContext, preferencesKey.LOGIN_AUTH_TOKEN_KEY, "");
    }

    //存储当前模式
    public void putModel(String model, int value) {
        // The key is the caller's model string itself rather than a constant, so each distinct
        // string gets its own slot. cleanAll does not remove these slots.
        PreferencesUtil.putInt(mContext, model, value);
    }

    public int getModel(String model) {
        // Falls back to 1 for any model string that was never written.
        return PreferencesUtil.getInt(mContext, model, 1);
    }

    //存储模版ID
    public void putTemplateId(int value) {
        PreferencesUtil.putInt(mContext, preferencesKey.TEMPLATE_ID, value);
    }

    public int getTemplateId() {
        // Template ID 1 is assumed when none is stored.
        return PreferencesUtil.getInt(mContext, preferencesKey.TEMPLATE_ID, 1);
    }

    //存储键盘数据
    public void putKeyboardEditText(int model, String value) {
        // Only models 1, 2 and 3 map to a slot; any other value writes nothing.
        if (model == 1) {

            PreferencesUtil.putString(mContext, preferencesKey.KEYBOARD_EDITTEXT1, value);
        } else if (model == 2) {

            PreferencesUtil.putString(mContext, preferencesKey.KEYBOARD_EDITTEXT2, value);
        } else if (model == 3) {

            PreferencesUtil.putString(mContext, preferencesKey.KEYBOARD_EDITTEXT3, value);
        }

    }

    public String getKeyboardEditText(int model) {
        if (model == 1) {
            return PreferencesUtil.getString(mContext, preferencesKey.KEYBOARD_EDITTEXT1, "");
        } else if (model == 2) {
            return PreferencesUtil.getString(mContext, preferencesKey.KEYBOARD_EDITTEXT2, "");
        } else if (model == 3) {
            return PreferencesUtil.getString(mContext, preferencesKey.KEYBOARD_EDITTEXT3, "");
        }
        // Any model outside 1 to 3 reads slot 1. So getKeyboardEditText(0) returns what
        // putKeyboardEditText(1, ...) saved, even though putKeyboardEditText(0, ...) stores
        // nothing.
        return PreferencesUtil.getString(mContext, preferencesKey.KEYBOARD_EDITTEXT1, "");
    }

    //ble
    public void putBleAddress(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.BLE_ADDRESS_KEY, value);
    }

    public String getBleAddress() {
        return PreferencesUtil.getString(mContext, preferencesKey.BLE_ADDRESS_KEY, "");
    }

    public void putCity(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.CITY_KEY, value);
    }

    public String getCity() {
        return PreferencesUtil.getString(mContext, preferencesKey.CITY_KEY, "");
    }

    public void putAddress(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.ADDRESS_KEY, value);
    }

    public String getAddress() {
        return PreferencesUtil.getString(mContext, preferencesKey.ADDRESS_KEY, "");
    }


    /**
     * Coordinates are kept as strings that callers parse; "" means none is stored.
     */
    public void putLatitude(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LATITUDE_KEY, value);
    }

    public String getLatitude() {
        return PreferencesUtil.getString(mContext, preferencesKey.LATITUDE_KEY, "");
    }


    public void putLongitude(String value) {
        PreferencesUtil.putString(mContext, preferencesKey.LONGITUDE_KEY, value);
    }

    public String getLongitude() {
        return PreferencesUtil.getString(mContext, preferencesKey.LONGITUDE_KEY, "");
    }
}
