/*
 * Home screen fragment that shows the connected Wi-Fi SSID and the current app language, and opens
 * a language picker through HomePresenter. Setup attaches the presenter and registers for EventBus
 * before filling the labels, and onDestroy undoes both. The presenter reports the chosen label
 * back through toLanguage, which passes the matching locale to the activity.
 */
package com.gallevex.cams.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.common.base.BaseFragment
import com.gallevex.cams.common.event.PageEvent
import com.gallevex.cams.common.language.LocalUtils
import com.gallevex.cams.common.language.SPUtils
import com.gallevex.cams.common.utils.WifiUtil
import com.gallevex.cams.presenter.HomePresenter
import com.gallevex.cams.ui.MainActivity
import com.gallevex.cams.view.HomeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<MainActivity, HomeFragment>(), HomeView {

    private val presenter = HomePresenter()

    /**
     * This is an instance method, so callers need an existing HomeFragment to build a new one; the
     * index is stored in the arguments under INDEX.
     */
    fun newInstance(index: Int): HomeFragment {
        val fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putInt(INDEX, index)
        fragment.arguments = bundle
        return fragment
    }

    override fun initLayout(): Int {
        return R.layout.fragment_home
    }

    override fun afterInjectView(savedInstanceState: Bundle?) {
        // The presenter is attached before the click listener is set, so a tap always reaches an
        // attached presenter.
        presenter.attachView(this)
        registerEventBus(this)
        initLanguage()
        initView()
        initEvent()
    }

    private fun initView() {
        val wifiName = WifiUtil.getConnectedWifiSsid(act)
        view!!.findViewById<TextView>(R.id.tv_name).text = "$wifiName"
    }

    private fun initEvent() {
        view!!.findViewById<TextView>(R.id.tv_language).setOnClickListener {
            presenter.showSelectDialog(view!!.findViewById(R.id.tv_language))
        }
    }

    private fun initLanguage() {
        var language = ""
        // With no saved language, or a saved language but no saved country, the label falls back
        // to the Chinese entry; otherwise the saved country value is mapped to a label.
        if (SPUtils.getLanguageString(act, LocalUtils.LOCALE_LANGUAGE).isNotEmpty()) {
            language = if (SPUtils.getLanguageString(act, LocalUtils.LOCALE_COUNTRY).isNotEmpty()) {
                LocalUtils.getLanguageStr(SPUtils.getLanguageString(act, LocalUtils.LOCALE_COUNTRY))
            } else {
                LocalUtils.getLanguageStr(LocalUtils.LOCAL_CHINESE_LANGUAGE)
            }
        } else {
            language = LocalUtils.getLanguageStr(LocalUtils.LOCAL_CHINESE_LANGUAGE)
        }
        view!!.findViewById<TextView>(R.id.tv_language).text = language
    }

    override fun lazyLoad() {}

    override fun toLanguage(language: String) {
        val country = LocalUtils.getLanguage(language)
        LocalUtils.SYSTEM_TOLANGUAGETAG.equals("zh-CN")
        LocalUtils.SYSTEM_TOLANGUAGETAG.contains("zh-Hans")
        // Only these four constants change the locale; any other value from getLanguage leaves the
        // current locale unchanged.
        when (country) {
            LocalUtils.LOCAL_ENGLISH_LANGUAGE -> {
                act.changeLanguage("en", "US", false)
            }
            LocalUtils.LOCAL_JAPANESE_LANGUAGE -> {
                act.changeLanguage("ja", "JP", false)
            }
            LocalUtils.LOCAL_CHINESE_LANGUAGE -> {
                act.changeLanguage("zh", "CN", false)
            }
            LocalUtils.LOCAL_KOREAN_LANGUAGE -> {
                act.changeLanguage("ko", "KO", false)
            }
        }

    }

    fun toSystemSetting() {
        val intent = Intent()
        // The package URI built from mApplication makes this open this app's own details page in
        // system settings.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", mApplication.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PageEvent) {
        // This runs on the main thread, and only page index 0 refreshes the activity's top view.
        if (event.page == 0) {
            act.initTopView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterEventBus(this)
    }

}
