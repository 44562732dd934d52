/*
 * Holds the app's language codes, the preference keys under which MultiLanguageUtil saves a chosen
 * language and country, and static fields recording the device locale. It also maps between
 * language codes and the names shown to the user.
 */
package com.gallevex.cams.common.language;

public class LocalUtils {

    public static final String LOCAL_JAPANESE_LANGUAGE = "JP";
    public static final String LOCAL_KOREAN_LANGUAGE = "KO";
    public static final String LOCAL_CHINESE_LANGUAGE = "CN";
    public static final String LOCAL_ENGLISH_LANGUAGE = "US";

    public static final String LOCAL_DEFAULT_LANGUAGE = "LOCAL_DEFAULT_LANGUAGE";
    /**
     * Keys passed to SPUtils for the saved language and country. They are not final, so every
     * caller must read the same current value.
     */
    public static String LOCALE_LANGUAGE = "locale_language";
    public static String LOCALE_COUNTRY = "locale_country";

    /**
     * 當前系統語言
     */
    public static String SYSTEM_LANGUAGE = "";

    /**
     * Set together with SYSTEM_LANGUAGE and SYSTEM_TOLANGUAGETAG by MultiLanguageUtil from the
     * device locale, before any saved choice replaces it.
     */
    public static String SYSTEM_COUNTRY = "";

    /**
     * 系統語言標籤（toLanguageTag 的值）
     */
    public static String SYSTEM_TOLANGUAGETAG = "";

    /**
     * Any code not matched, including "CN", gives "中文". A null argument throws
     * NullPointerException, because a switch on a String does.
     */
    public static String getLanguageStr(String language){
        switch (language) {
            case LOCAL_ENGLISH_LANGUAGE:
                return "English";
            case LOCAL_KOREAN_LANGUAGE:
                return "한국어";
            case LOCAL_JAPANESE_LANGUAGE:
                return "日本語";
        }
        return "中文";
    }

    /**
     * This is the inverse of getLanguageStr, so "KO" to "한국어" maps back to "KO". Any unknown name
     * falls back to "CN".
     */
    public static String getLanguage(String languageStr){
        switch (languageStr) {
            case "English":
               return LOCAL_ENGLISH_LANGUAGE;
            case "한국어":
                return LOCAL_KOREAN_LANGUAGE;
            case "日本語":
                return LOCAL_JAPANESE_LANGUAGE;
        }
        return LOCAL_CHINESE_LANGUAGE;
    }

}
