/*
 * Applies the app's chosen language to a Context's resources. attachBaseContext picks the path by
 * API level: from N it builds a new context from a changed Configuration, and below N it updates
 * the existing resources in place. Both paths first copy the device locale into the static fields
 * of LocalUtils. They then replace it with the language and country saved through SPUtils, when
 * both of those are non-empty. changeAppLanguage applies a locale at runtime and can persist it.
 * initSwLanguageMethod re-applies the saved locale, or else the recorded device locale, so it
 * depends on one of the attach paths having filled the LocalUtils fields first.
 */
package com.gallevex.cams.common.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.gallevex.cams.MyApplication;

import java.util.Locale;

public class MultiLanguageUtil {

        /**
         * On N and above, the caller must use the returned context as its base, because the locale
         * lives only in that new context. Below N, the same context comes back with its resources
         * changed.
         */
        public static Context attachBaseContext(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return createConfigurationResources(context);
            } else {
                setConfiguration(context);
                return context;
            }
        }

        /**
         * 設置語言
         *
         * @param context 上下文
         */
        public static void setConfiguration(Context context) {
            Locale locale = getAppLocale(context);
            // Records the device locale before the saved choice replaces it, as
            // createConfigurationResources does; initSwLanguageMethod reads these fields later.
            LocalUtils.SYSTEM_LANGUAGE = locale.getLanguage();
            LocalUtils.SYSTEM_COUNTRY = locale.getCountry();
            LocalUtils.SYSTEM_TOLANGUAGETAG = locale.toLanguageTag();
            String savedLanguage = SPUtils.getLanguageString(context, LocalUtils.LOCALE_LANGUAGE);
            String savedCountry = SPUtils.getLanguageString(context, LocalUtils.LOCALE_COUNTRY);
            // Both values must be non-empty. A saved language with an empty country is ignored,
            // and the device locale stays.
            if (!TextUtils.isEmpty(savedLanguage) && !TextUtils.isEmpty(savedCountry)) {
                if (!isSameLocale(locale, savedLanguage, savedCountry)) {
                    locale = new Locale(savedLanguage, savedCountry);
                }
            }

            // Unlike createConfigurationResources, this path does no zh-Hant or zh-Hans mapping
            // when nothing is saved. The device locale is applied as it is.
            Configuration configuration = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            Resources resources = context.getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        /**
         * Builds a Configuration carrying the chosen locale and returns a context created from it.
         * The device locale is logged and recorded in LocalUtils before any override.
         */
        private static Context createConfigurationResources(Context context) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();

            Locale locale = getAppLocale(context);
            Log.i("language0",locale.getLanguage()+"--------"+locale.getCountry()+"--------"+locale.toLanguageTag());
            LocalUtils.SYSTEM_LANGUAGE = locale.getLanguage();
            LocalUtils.SYSTEM_COUNTRY = locale.getCountry();
            LocalUtils.SYSTEM_TOLANGUAGETAG = locale.toLanguageTag();

            String savedLanguage = SPUtils.getLanguageString(context, LocalUtils.LOCALE_LANGUAGE);
            String savedCountry = SPUtils.getLanguageString(context, LocalUtils.LOCALE_COUNTRY);


            // 如果用戶沒有設置語言，就獲取系統語言
            if (!TextUtils.isEmpty(savedLanguage) && !TextUtils.isEmpty(savedCountry)) {
                // When the saved pair already equals the device's language and country, the device
                // Locale object is kept. Its script and variant, which isSameLocale ignores, are
                // kept with it.
                if (!isSameLocale(locale, savedLanguage, savedCountry)) {
                    locale = new Locale(savedLanguage, savedCountry);
                }
            }else {
                // Example: a device tag of "zh-Hant-HK" gives language "zh" and the locale zh_TW.
                // "zh-Hans-CN" or exactly "zh-CN" gives zh_CN. Any other tag, such as "en-US",
                // keeps the device locale.
                if (LocalUtils.SYSTEM_TOLANGUAGETAG.contains("zh-Hant")){
                    locale = new Locale(LocalUtils.SYSTEM_LANGUAGE, "TW");
                }else if (LocalUtils.SYSTEM_TOLANGUAGETAG.contains("zh-Hans") || LocalUtils.SYSTEM_TOLANGUAGETAG.equals("zh-CN")){
                    locale = new Locale(LocalUtils.SYSTEM_LANGUAGE, "CN");
                }
            }

            // The LocaleList holds only this one locale, so the device's other preferred languages
            // are not part of the new configuration.
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context = context.createConfigurationContext(configuration);
            return context;
        }

        /**
         * Applies the locale by API level and then pushes it into the existing resources with
         * updateConfiguration on every path. When isSave is true, it stores the argument's
         * language and country, which later attach calls and initSwLanguageMethod read back.
         */
        public static void changeAppLanguage(Context context, Locale locale, boolean isSave) {
            Resources appResources = context.getResources();
            DisplayMetrics metrics = appResources.getDisplayMetrics();
            Configuration appConfig = appResources.getConfiguration();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Any English locale is applied as the language-only Locale.ENGLISH. The country
                // that isSave stores still comes from the locale argument.
                if (locale.getLanguage().equals("en")) {
                    appConfig.setLocale(Locale.getDefault());
                    appConfig.setLocale(Locale.ENGLISH);
                }else {
                    appConfig.setLocale(locale);
                    appConfig.setLocales(new LocaleList(locale));
                }
                context.createConfigurationContext(appConfig);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                appConfig.setLocale(locale);
            } else {
                appConfig.locale = locale;
            }

            // This runs on every API level, so the context's current Resources change as well, not
            // only a derived context.
            appResources.updateConfiguration(appConfig, metrics);

            if (isSave) {
                // 保存設置
                SPUtils.saveLanguageString(context, LocalUtils.LOCALE_LANGUAGE, locale.getLanguage());
                SPUtils.saveLanguageString(context, LocalUtils.LOCALE_COUNTRY, locale.getCountry());
            }
        }

        /**
         * 獲取當前資源配置裡的語言
         *
         * @param context 上下文
         * @return Locale
         */
        public static Locale getAppLocale(Context context) {
            // Reads the first entry of the configuration's locale list on N and above, and the
            // single locale field below N.
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
            return locale;
        }

        /**
         * 是否和設置裡的語言相同
         *
         * @param context 上下文
         * @return Boolean
         */
        public static boolean isSameWithSetting(Context context) {
            // When nothing is saved, both stored values are empty strings. The result is then
            // false unless the current locale's language and country are empty too.
            Locale globalLocale = getAppLocale(context);
            String language = globalLocale.getLanguage();
            String country = globalLocale.getCountry();

            String savedLanguage = SPUtils.getLanguageString(context, LocalUtils.LOCALE_LANGUAGE);
            String savedCountry = SPUtils.getLanguageString(context, LocalUtils.LOCALE_COUNTRY);
            // Compares with equals on the locale's side, so a null from preferences would give
            // false rather than throw.
            if (!language.equals(savedLanguage) || !country.equals(savedCountry)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * 判斷兩個Locale是否相同
         *
         * @param locale   locale
         * @param language 語言
         * @param country  國家
         * @return boolean
         */
        public static boolean isSameLocale(Locale locale, String language, String country) {
            // Only language and country are compared. Script and variant are ignored, so
            // zh-Hant-TW against ("zh", "TW") gives true.
            String selectedLanguage = locale.getLanguage();
            String selectedCountry = locale.getCountry();
            if (selectedLanguage.equals(language) && selectedCountry.equals(country)) {
                return true;
            }
            return false;
        }

        // SW語系初始化
        public static void initSwLanguageMethod(){
            // Uses the application context, so the change reaches the application-wide resources
            // and not any one activity's context.
            Context mContext = MyApplication.getInstance().getApplicationContext();
            String savedLanguage = SPUtils.getLanguageString(mContext, LocalUtils.LOCALE_LANGUAGE);
            String savedCountry = SPUtils.getLanguageString(mContext, LocalUtils.LOCALE_COUNTRY);
            Locale locale;
            // Only the language is tested. A saved language with an empty country still takes the
            // saved branch and gives a locale with no country.
            if (TextUtils.isEmpty(savedLanguage)){
                //sp内没有语言，判断手机语言
                if (LocalUtils.SYSTEM_TOLANGUAGETAG.contains("zh-Hant")) {
                    // Only zh-Hant is remapped here. A zh-Hans device keeps the country recorded
                    // in SYSTEM_COUNTRY, unlike in createConfigurationResources.
                    locale = new Locale(LocalUtils.SYSTEM_LANGUAGE, "TW");
                }else{
                    locale = new Locale(LocalUtils.SYSTEM_LANGUAGE, LocalUtils.SYSTEM_COUNTRY);
                }
            }else{
                // The locale is applied with isSave false, so a locale taken from the device is
                // never written back to preferences, and later runs keep following the device.
                locale = new Locale(savedLanguage, savedCountry);
                //sp已经有语言跟随sp语言
            }
            //设置语言切换多语言
            changeAppLanguage(mContext,locale, false);
        }

    }
