/*
 * Collects app-wide constant strings and numbers: the database name, asset page locations, extra
 * and preference key names grouped in nested classes, network endpoints, media folder suffixes and
 * a paging size. It extends NConstant, which supplies SAVE_FILE_PATH, read once when FILE_SAVEPATH
 * is initialised.
 */
package com.gallevex.cams.common.app;

import com.nadia.totoro.app.NConstant;

public class Constants extends NConstant {
    /**
     * 数据库名称
     */
    public static final String DB_NAME = "jh-cams-db";
    /**
     * The android_asset scheme loads these pages from the APK's assets folder, so they are
     * available without a network.
     */
    public static final String AGREEMENT_URL = "file:///android_asset/fwxy.html";
    public static final String PRIVACY_POLICY_URL = "file:///android_asset/index.html";
    public static final String PRIVACY_POLICY = "隐私政策";
    public static final String AGREEMENT = "服务协议";

    /**
     * Key names only. A sender and a receiver must use the same constant for a value to be found.
     */
    public static class web {
        /**
         * 地址
         */
        public static final String WEB_URL = "web_url";
        /**
         * 标题
         */
        public static final String WEB_TITLE = "web_title";
        /**
         * 实体ID
         */
        public static final String WEB_ID = "web_id";
        /**
         * 类型
         */
        public static final String WEB_TYPE = "web_type";
        /**
         * 文件URL
         */
        public static final String FILE_URL = "file_url";
    }

    public static class net {
        /**
         * 网络类型
         */
        public static final String NET_TYPE = "net_type";

        /**
         * 确认连接wifi名称
         */
        public static final String WIFI_NAME = "wifi_name";

    }

    /**
     * Unlike the other groups, these keys are not final, so any code can reassign them at runtime,
     * and every later reader sees the new value.
     */
    public static class image {
        /**
         * 当前点击图片位置
         */
        public static String IMG_POSITION = "img_position";
        /**
         * 单张图片Url
         */
        public static String IMG_URL = "imgUrl";
        /**
         * 多张文件一起看
         */
        public static String IMG_FILE_PATHS = "imgFilePaths";

        /**
         * 多张图片一起看
         */
        public static String IMG_URLS = "imgUrls";
        /**
         * 多张图片一起看
         */
        public static String IMG_RES_IDS = "imgResIds";

    }

    /**
     * Each string names a stored entry. Changing one means values saved under the old string are
     * no longer read through this constant.
     */
    public static final class preferencesKey {

        public static final String TEMPLATE_ID = "templateId";

        public static final String IS_LOGIN_KEY = "is_login";
        public static final String LOGIN_MOBILE_KEY = "login_mobile";
        public static final String LOGIN_EMAIL_KEY = "login_email";
        public static final String LOGIN_USER_NAME_KEY = "login_name";
        public static final String LOGIN_TOKEN_KEY = "login_token";
        public static final String LOGIN_USER_ID_KEY = "login_user_id";
        public static final String LOGIN_AUTH_TOKEN_KEY = "login_authorization";

        public static final String IS_AGREEMENT_KEY = "is_agreement";

        public static final String LATITUDE_KEY = "latitude";
        public static final String LONGITUDE_KEY = "longitude";
        public static final String ADDRESS_KEY = "address";
        public static final String CITY_KEY = "city";
        public static final String LOGIN_PASSWORD_KEY = "login_password";
        public static final String IS_WELCOME_KEY = "is_welcome";
        public static final String IS_FIRST_KEY = "is_first";


        public static final String KEYBOARD_EDITTEXT1 = "keyboardEditText1";
        public static final String KEYBOARD_EDITTEXT2 = "keyboardEditText2";
        public static final String KEYBOARD_EDITTEXT3 = "keyboardEditText3";


        public static final String BLE_ADDRESS_KEY = "ble_address";
    }


    public static final class NetHint {
        public static final String NO_LOCAL_NET = "请确认是否已经打开WiFi或者流量网络";
    }

    /**
     * 文件存储路径
     */
    public static String ROOT_PATH = "wps_cam";
    /**
     * 文件存储路径
     */
    public static final String FILE_SAVEPATH = Constants.SAVE_FILE_PATH.concat("/com.gallevex.cams");

    //上传图片Server
    public static final String UPLOAD_SERVER = "";
    public static final String REQUEST_SERVER = "192.168.8.1";

    public static final int GPS_REQUEST_CODE = 11;

    /**
     * Both begin with a slash, so they can be appended directly to a directory path without adding
     * a separator.
     */
    public static final String IMAGE = "/Image";
    public static final String VIDEO = "/Video";
    public static String WIFI_URL ="http://192.168.8.8:8888/?action=stream";
    /**
     * Number of items per page. For example, 20 items fill pages of 8, 8 and 4.
     */
    public static final int PAGE_SIZE = 8;

    /**
     * Not final, like ROOT_PATH and WIFI_URL, so it can be replaced at runtime.
     */
    public static String UUID_DESCRIPTOR ="0000c302-0000-1000-8000-00805f9b34fb";
}
