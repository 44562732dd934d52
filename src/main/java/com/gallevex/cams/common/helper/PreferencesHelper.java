package com.gallevex.cams.common.helper;

import android.content.Context;

import com.gallevex.cams.MyApplication;
import com.nadia.totoro.data.PreferencesUtil;

/**
 * Process-wide holder for app preferences; every accessor reads and writes through the application
 * context captured on first getInstance().
 */
public class PreferencesHelper {

    public static PreferencesHelper helper;
    public static Context mContext;

    /**
     * Lazily creates the single instance and stores the application context; callers must not use
     * the static fields before this has run at least once.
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
     * Removes the flag and login keys only; BLE address, location, template, mode and keyboard
     * keys survive this call.
     */
    public void cleanAll() {
        PreferencesUtil.remove(mContext, "is_first");
        PreferencesUtil.remove(mContext, "is_welcome");
        PreferencesUtil.remove(mContext, "is_login");
        PreferencesUtil.remove(mContext, "is_agreement");
        PreferencesUtil.remove(mContext, "login_mobile");
        PreferencesUtil.remove(mContext, "login_name");
        PreferencesUtil.remove(mContext, "login_user_id");
        PreferencesUtil.remove(mContext, "login_password");
        PreferencesUtil.remove(mContext, "login_email");
        PreferencesUtil.remove(mContext, "login_token");
        PreferencesUtil.remove(mContext, "login_authorization");
    }

    public void isFirst(boolean value) {
        PreferencesUtil.putBoolean(mContext, "is_first", value);
    }

    /**
     * Defaults to true, so a fresh install or a cleared store reads as a first launch.
     */
    public boolean isFirst() {
        return PreferencesUtil.getBoolean(mContext, "is_first", true);
    }

    public void isLogin(boolean value) {
        PreferencesUtil.putBoolean(mContext, "is_login", value);
    }

    /**
     * Defaults to false, so after cleanAll() the user reads as logged out.
     */
    public boolean isLogin() {
        return PreferencesUtil.getBoolean(mContext, "is_login", false);
    }

    public void isAgreement(boolean value) {
        PreferencesUtil.putBoolean(mContext, "is_agreement", value);
    }

    public boolean isAgreement() {
        return PreferencesUtil.getBoolean(mContext, "is_agreement", false);
    }

    //用户ID
    public void putUserId(String value) {
        PreferencesUtil.putString(mContext, "login_user_id", value);
    }

    public String getUserId() {
        return PreferencesUtil.getString(mContext, "login_user_id", "");
    }

    public void putEmail(String value) {
        PreferencesUtil.putString(mContext, "login_email", value);
    }

    public String getEmail() {
        return PreferencesUtil.getString(mContext, "login_email", "");
    }

    //存储密码
    public void putPassword(String value) {
        PreferencesUtil.putString(mContext, "login_password", value);
    }

    public String getPassword() {
        return PreferencesUtil.getString(mContext, "login_password", "");
    }

    //存储token
    public void putToken(String value) {
        PreferencesUtil.putString(mContext, "login_token", value);
    }

    public String getToken() {
        return PreferencesUtil.getString(mContext, "login_token", "");
    }

    //存储authToken
    public void putAuthToken(String value) {
        PreferencesUtil.putString(mContext, "login_authorization", value);
    }

    public String getAuthToken() {
        return PreferencesUtil.getString(mContext, "login_authorization", "");
    }

    //存储当前模式
    public void putModel(String model, int value) {
        PreferencesUtil.putInt(mContext, model, value);
    }

    public int getModel(String model) {
        return PreferencesUtil.getInt(mContext, model, 1);
    }

    //存储模版ID
    public void putTemplateId(int value) {
        PreferencesUtil.putInt(mContext, "templateId", value);
    }

    /**
     * Reads as 1 when no template has been chosen yet.
     */
    public int getTemplateId() {
        return PreferencesUtil.getInt(mContext, "templateId", 1);
    }

    //存储键盘数据
    public void putKeyboardEditText(int model, String value) {
        if (model == 1) {

            PreferencesUtil.putString(mContext, "keyboardEditText1", value);
        } else if (model == 2) {

            PreferencesUtil.putString(mContext, "keyboardEditText2", value);
        } else if (model == 3) {

            PreferencesUtil.putString(mContext, "keyboardEditText3", value);
        }

    }

    /**
     * Any mode other than 2 or 3, including 1, reads the mode 1 slot, so a write for an unknown
     * mode is lost but its read still returns slot 1.
     */
    public String getKeyboardEditText(int model) {
        if (model == 1) {
      return PreferencesUtil.getString(mContext, "keyboardEditText1", "");
        } else if (model == 2) {
            return PreferencesUtil.getString(mContext, "keyboardEditText2", "");
        } else if (model == 3) {
            return PreferencesUtil.getString(mContext, "keyboardEditText3", "");
        }
        return PreferencesUtil.getString(mContext, "keyboardEditText1", "");
    }

    //ble
    public void putBleAddress(String value) {
        PreferencesUtil.putString(mContext, "ble_address", value);
    }

    public String getBleAddress() {
        return PreferencesUtil.getString(mContext, "ble_address", "");
    }

    public void putCity(String value) {
        PreferencesUtil.putString(mContext, "city", value);
    }

    public String getCity() {
        return PreferencesUtil.getString(mContext, "city", "");
    }

    public void putAddress(String value) {
        PreferencesUtil.putString(mContext, "address", value);
    }

    public String getAddress() {
        return PreferencesUtil.getString(mContext, "address", "");
    }


    public void putLatitude(String value) {
        PreferencesUtil.putString(mContext, "latitude", value);
    }

    public String getLatitude() {
        return PreferencesUtil.getString(mContext, "latitude", "");
    }


    public void putLongitude(String value) {
        PreferencesUtil.putString(mContext, "longitude", value);
    }

    public String getLongitude() {
        return PreferencesUtil.getString(mContext, "longitude", "");
    }
}
