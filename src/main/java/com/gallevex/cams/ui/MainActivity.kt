/*
 * Runs the app's main screen: five fragments in a ViewPager that changes page only through the
 * bottom navigation, a TextView label holding the current language, and the link to a hardware
 * device through the shared HardwareSocket object. afterInjectView wires these in a fixed order.
 * Outgoing data goes through postValue, which reconnects first when needed and picks a text
 * encoding from the language label. The replaced flag keeps the socket alive across a language
 * restart, because it stops onDestroy from clearing the listener or destroying the socket.
 */
package com.gallevex.cams.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.gallevex.cams.R
import com.gallevex.cams.StartAppActivity
import com.gallevex.cams.common.app.ServerHost
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.event.JStatusEvent
import com.gallevex.cams.common.event.PageEvent
import com.gallevex.cams.common.helper.HardwareSocket
import com.gallevex.cams.common.language.LocalUtils
import com.gallevex.cams.common.language.MultiLanguageUtil
import com.gallevex.cams.common.language.SPUtils
import com.gallevex.cams.model.SendBundle
import com.gallevex.cams.presenter.MainPresenter
import com.gallevex.cams.ui.fragment.ControlFragment
import com.gallevex.cams.ui.fragment.HomeFragment
import com.gallevex.cams.ui.fragment.LivePlayerFragment
import com.gallevex.cams.ui.fragment.TemplateFragment
import com.gallevex.cams.ui.fragment.TypewriteFragment
import com.gallevex.cams.view.MainView
import com.nadia.totoro.adapter.TabFragmentAdapter
import com.nadia.totoro.widget.XViewPager

import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainActivity>(), MainView {
    override fun initLayout() = R.layout.activity_main
    override fun initParameter(bundle: Bundle?) {}

    private val presenter = MainPresenter()
    // Set by changeLanguage: the MainActivity it starts takes over the shared socket and its listener.
    private var replaced = false
    private val viewPager by lazy { findViewById<XViewPager>(R.id.viewPager) }
    private val navigation by lazy { findViewById<BottomNavigationView>(R.id.navigation) }
    private val tv_languages by lazy { findViewById<TextView>(R.id.tv_languages) }
    /**
     * registerEventBus runs before anything that could post a JStatusEvent to this screen, and
     * onDestroy undoes the presenter and EventBus steps in the same pairing.
     */
    override fun afterInjectView() {
        initTopView()
        presenter.attachView(this)
        registerEventBus(this)
        init()
        initView()
        initSocket()
        initLanguage()
    }

    private fun init() {
        //进行权限检测
        val permissions = arrayOf(
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_EXTERNAL_STORAGE,
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        // Storage and location are requested together, and both callbacks are empty, so the screen
        // carries on whatever the user answers.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {}
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
            })
    }


    private fun initView() {
        val list: MutableList<Fragment> = ArrayList()
        // Each fragment's index must match the page number set in navigationListener and sent in
        // PageEvent.
        list.add(0, HomeFragment().newInstance(0))
        list.add(1, LivePlayerFragment().newInstance(1))
        list.add(2, TypewriteFragment().newInstance(2))
        list.add(3, ControlFragment().newInstance(3))
        list.add(4, TemplateFragment().newInstance(4))

        // Swiping is off, and an offscreen limit of 4 with five pages keeps every fragment created
        // while the user moves between tabs.
        viewPager.isEnableScroll = false
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = TabFragmentAdapter(supportFragmentManager, list)
        viewPager.addOnPageChangeListener(onPageChangeListener)
        navigation.setOnNavigationItemSelectedListener(navigationListener)
    }

    //Socket Init
    private fun initSocket() {
        // Host and port come from ServerHost, and init is called before the listener is set and
        // the connection opened.
        HardwareSocket.init(ServerHost.SERVER_URL, ServerHost.SOCKET_PORT)

        // This bundle goes to connect, whose listener passes it to postValue as soon as the socket
        // reports onConnected.
        val bundle = SendBundle(2, null, "OK", null, 10, null)
        connect(bundle)
    }

    private fun connect(bundle: SendBundle) {
        // Each call replaces the shared listener, so the bundle captured here is the one posted on
        // the next onConnected. Received data is only logged as hex, and errors are shown as a
        // short toast.
        HardwareSocket.setListener(object : HardwareSocket.SocketListener {
            override fun onConnected() {
                this@MainActivity.postValue(bundle)
            }

            override fun onSent(data: ByteArray) {
            }

            override fun onReceived(data: ByteArray) {
                val hex = HardwareSocket.toHexString(data)
                Log.d("MainActivity", "收到: $hex")
            }

            override fun onError(msg: String) {
                this@MainActivity.toastShowShort(msg)
            }

            override fun onDisconnected() {}
        })
        // 连接Socket (成功后，自动触发 onConnected)
        HardwareSocket.connect()
    }


    //发送的 ByteData 数据
    fun postValue(bundle: SendBundle) {
        //如果没有连接，先检查连接，如果能连接上，再发送数据
        if (!HardwareSocket.isConnected()) {
            toastShowShort(R.string.bluetooth_disconnected)
            connect(bundle)
            return
        }

        // what 3 sends bundle.bytes unchanged, and what 2 encodes bundle.message as text. Any
        // other value sends nothing.
        when (bundle.what) {
            3 -> {
                HardwareSocket.send(bundle.bytes)
            }
            2 -> {
                // 将字符串转ByteArray (按需选择编码)
                val language = LocalUtils.getLanguage(getLanguage())
                // The encoding follows the language shown in tv_languages. English uses ASCII,
                // Japanese Shift-JIS, Korean EUC-KR, and every other language, Chinese included,
                // GB2312. For example, when LocalUtils maps the label to Korean, "OK" is encoded
                // in EUC-KR before sending.
                val charset: Charset = when (language) {
                    LocalUtils.LOCAL_ENGLISH_LANGUAGE -> {
                        //美国
                        Charset.forName("ASCII")
                    }
                    LocalUtils.LOCAL_JAPANESE_LANGUAGE -> {
                        Charset.forName("SHIFT-JIS")
                    }
                    LocalUtils.LOCAL_KOREAN_LANGUAGE -> {
                        Charset.forName("EUC-KR")
                    }
                    else -> {
                        Charset.forName("GB2312")
                    }
                }
                // For what 2 the message must not be null, because the !! throws otherwise.
                val data = bundle.message!!.toByteArray(charset)
                HardwareSocket.send(data)
            }
        }
    }

    //主动检测连接状态，如果没连接好，则激活连接
    override fun onResume() {
        super.onResume()
        // This reconnects with the listener already installed, so the bundle last given to connect
        // is posted again on the next onConnected. For example, the startup bundle is sent again
        // after a disconnect while in the background.
        if (!HardwareSocket.isConnected()) {
            Log.d("MainActivity", "检测到未连接(可能是后台断开)，触发重连...")
            HardwareSocket.connect()
        }
    }

    ///获取当前语言字符串
    fun getLanguage() = tv_languages.textToString()

    private fun initLanguage() {
        // With no saved language, or a saved language but no saved country, the Chinese label is
        // shown. Otherwise the label is looked up from the saved country value, not the language
        // value.
        val language = SPUtils.getLanguageString(this, LocalUtils.LOCALE_LANGUAGE)
        val country = SPUtils.getLanguageString(this, LocalUtils.LOCALE_COUNTRY)
        var languageStr = ""
        if (language.isNotEmpty()) {
            languageStr = if (country.isNotEmpty()) {
                LocalUtils.getLanguageStr(country)
            } else {
                LocalUtils.getLanguageStr(LocalUtils.LOCAL_CHINESE_LANGUAGE)
            }
        } else {
            languageStr = LocalUtils.getLanguageStr(LocalUtils.LOCAL_CHINESE_LANGUAGE)
        }
        tv_languages.text = languageStr
        Log.d("ddddd", "language:${LocalUtils.getLanguage(tv_languages.textToString())}  -- languageStr:$languageStr")
    }

    /**
     * Each tab sets the page and picks the action bar colour, and only the live tab passes false.
     * It also posts a PageEvent with the same index so fragments can tell which page is visible.
     * Returning true marks the item selected, and an unknown item returns false.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                viewPager.currentItem = 0
                isActionBarBlackColor(true)
                EventBus.getDefault().post(PageEvent(0))
                true
            }
            R.id.navigation_live -> {
                viewPager.currentItem = 1
                isActionBarBlackColor(false)
                EventBus.getDefault().post(PageEvent(1))
                true
            }
            R.id.navigation_write -> {
                viewPager.currentItem = 2
                isActionBarBlackColor(true)
                EventBus.getDefault().post(PageEvent(2))
                true
            }
            R.id.navigation_control -> {
                viewPager.currentItem = 3
                isActionBarBlackColor(true)
                EventBus.getDefault().post(PageEvent(3))
                true
            }
            R.id.navigation_temp -> {
                viewPager.currentItem = 4
                isActionBarBlackColor(true)
                EventBus.getDefault().post(PageEvent(4))
                true
            }
            else -> false
        }
    }

    private val onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
        }

    /**
     * When noSystemLanguage is true the locale is not saved, so initLanguage in the new screen
     * reads the previously saved values. The locale is still applied through MultiLanguageUtil
     * before this screen starts a fresh MainActivity and finishes.
     */
    fun changeLanguage(language: String, area: String, noSystemLanguage: Boolean) {
        if (!noSystemLanguage) {
            SPUtils.saveLanguageString(this, LocalUtils.LOCALE_LANGUAGE, language)
            SPUtils.saveLanguageString(this, LocalUtils.LOCALE_COUNTRY, area)
        }
        MultiLanguageUtil.changeAppLanguage(this, Locale(language, area), noSystemLanguage)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK restarts the task so every screen is rebuilt in the new
        // locale.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // The flag is set before startActivity and finish, so this instance's onDestroy already
        // sees it and leaves the socket to the new screen.
        replaced = true
        startActivity(intent)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: JStatusEvent) {
        when (event.state) {
            0, 10 -> {
                StartAppActivity().mainTopOnly(this)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        /* 监听back键，非menu键，点击后进入后台 */
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The presenter and EventBus are released on every destroy, and socket cleanup follows only
     * for a screen that was not replaced. Clearing the listener stops callbacks into this
     * destroyed instance. destroy runs only when finishing, not when the system destroys the
     * activity for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterEventBus(this)
        // A replaced screen leaves the socket to the new one, which has set its own listener.
        if (replaced) return
        HardwareSocket.setListener(null)
        // 彻底关闭时销毁
        if (isFinishing) {
            HardwareSocket.destroy()
        }
    }

}
