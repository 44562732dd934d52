package com.gallevex.cams;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gallevex.cams";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 312;
    public static final String VERSION_NAME = "3.1.2";
    public static final boolean LOG_DEBUG = false;
}
