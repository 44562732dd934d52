/*
 * Returns a Context whose resources use the given locale. From API N it builds a new configuration
 * context, and below N it changes the existing resources in place.
 */
package com.gallevex.cams.common.language

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

object LanguageUtil {

    /**
     * 包装上下文，确保语言设置生效
     */
    @JvmStatic
    fun wrap(baseContext: Context, newLocale: Locale): Context {
        var context = baseContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This also replaces the process-wide default LocaleList, so the change reaches
            // further than the returned context.
            context = createConfigurationResources(baseContext, newLocale)
        } else {
            // Below N the same context object is changed and returned, so the N branch inside
            // applyLanguage is never reached from wrap.
            applyLanguage(context, newLocale)
        }
        return context
    }

    /**
     * 低版本设置语言
     */
    private fun applyLanguage(context: Context, newLocale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale)
        } else {
            configuration.locale = newLocale
            resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    /**
     * 高版本设置语言
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun createConfigurationResources(context: Context, newLocale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(newLocale)
        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }
}
