/*
 * Launch screen that asks for Wi-Fi, storage and location permissions, waits for privacy-agreement
 * acceptance, and then checks the Wi-Fi connection. afterInjectView attaches the presenter and
 * requests permissions. A full grant then either checks Wi-Fi straight away or shows the agreement
 * dialog, and the dialog's confirm saves acceptance and checks Wi-Fi. When the device is connected
 * to a network for which WifiUtil.isWifiNameContainsWps returns true, the presenter is asked for a
 * 3000 ms timer, and loadView() later opens MainActivity. The allGranted flag decides what the
 * link button does, and onResume re-runs the Wi-Fi check each time the screen returns.
 */
package com.gallevex.cams

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.helper.TemplateHelper
import com.gallevex.cams.common.utils.WifiUtil
import com.gallevex.cams.common.widget.AgreementDialog
import com.gallevex.cams.common.widget.dialog.AgreementDialogCallback
import com.gallevex.cams.presenter.StartAppPresenter
import com.gallevex.cams.ui.MainActivity
import com.gallevex.cams.ui.mine.SettingActivity
import com.gallevex.cams.view.StartAppView
import com.nadia.totoro.app.NAppManager

/**
 * 首页界面Activity
 *
 */
class StartAppActivity : BaseActivity<StartAppActivity>(), StartAppView {

    /**
     * Attached in afterInjectView and detached in onDestroy; checkWifi asks it to start the
     * delayed-navigation timer.
     */
    private val presenter = StartAppPresenter()

    // 是否给与权限
    private var allGranted = false

    override fun initLayout(): Int {
        return R.layout.activity_start
    }

    override fun initParameter(extras: Bundle?) {

    }

    override fun afterInjectView() {
        presenter.attachView(this)
        // Seeds the templates only when the stored list is empty, so later launches keep the
        // existing list.
        if (TemplateHelper.getList(this).size == 0) {
            TemplateHelper.init(this)
        }
        // 权限动态请求
        initPermission()
        findViewById<ImageView>(R.id.iv_set).setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        findViewById<TextView>(R.id.btn_link).setOnClickListener {
            // Until a permission request has returned a full grant, the link button asks for
            // permissions again instead of checking Wi-Fi.
            if (!allGranted) {
                initPermission()
            } else {
                // Passing true opens the system Wi-Fi settings when the device is not on the
                // expected network.
                checkWifi(true)
            }
        }
    }

    /**
     * 动态请求权限
     */
    private fun initPermission() {
        XXPermissions.with(this@StartAppActivity)
                .permission(arrayOf("android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))
                .request(object : OnPermissionCallback {
                    // all is true only when every requested permission was granted; a partial
                    // grant stores false and does nothing else, so the link button asks again.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // 获取所有权限成功
                        allGranted = all
                        if (all) {
                            // On first launch, before acceptance, the agreement dialog is shown;
                            // after that, Wi-Fi is checked without opening settings.
                            if (preferences.isAgreement()) {
                                // 获取Wifi状态
                                checkWifi(false)
                            } else {
                                // 显示隐私政策弹框
                                showAgreement()
                            }
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        // A permanent denial can only be undone in system settings, so a dialog
                        // offers to open them; an ordinary denial just shows a toast.
                        if (doNotAskAgain) {
                            // 被永久拒绝授权，请手动授予权限
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            showGoSettingDialog(this@StartAppActivity, permissions)
                        } else {
                            toastShowShort(R.string.denied_permission)
                        }
                    }
                })
    }

    /**
     * 隐私权限弹框
     */
    private fun showAgreement() {
        AgreementDialog(this, object : AgreementDialogCallback {
            override fun agreement(view: View, type: Int) {
                // type 1 opens the privacy policy page; any other type opens the user agreement
                // page.
                if (type == 1) startWebBrowser(Constants.PRIVACY_POLICY, Constants.PRIVACY_POLICY_URL)
                else startWebBrowser(Constants.AGREEMENT, Constants.AGREEMENT_URL)
            }
            override fun cancel(view: View) {
                // Declining the agreement closes the launch screen.
                finish()
            }
            override fun confirm(view: View) {
                // 获取Wifi状态
                preferences.isAgreement(true)
                // Acceptance is saved first so the agreement condition before the timer in
                // checkWifi passes here.
                checkWifi(true)
            }
        }).show()
    }

    /**
     * 判断是否存在指定WIFI热点
     *
     */
    private fun checkWifi(isOpenWifiActivity: Boolean) {
        // Handles three states: Wi-Fi off, on but not connected, and connected. Only a connection
        // to a network that passes the WPS name check hides the link button and can start
        // navigation. Every other branch updates tv_wifi and opens Wi-Fi settings only when
        // isOpenWifiActivity is true.
        if (WifiUtil.isWifiEnabled(this)) {
            findViewById<TextView>(R.id.tv_wifi).text = getString(R.string.confirm_wifi_is_open)
            if (WifiUtil.isWifiConnected(this)) {
                // WIFI处于打开状态
                val ssid = WifiUtil.getConnectedWifiSsid(this)
                val isWps = WifiUtil.isWifiNameContainsWps(this)
                // Shows the current-link label followed directly by the SSID from WifiUtil.
                findViewById<TextView>(R.id.tv_wifi).text = getString(R.string.current_link) + ssid
                // The timer is started only after the agreement is accepted, so on first launch a
                // connected device still waits for the dialog.
                if (isWps) {
                    // WIFI处于打开状态,并是连接指定wifi
                    // 隐藏连接WIFI跳转
                    findViewById<TextView>(R.id.btn_link).visibility = View.GONE
                    // 这里是连接WIFI后延迟跳转 (once the agreement is accepted)
                    if (preferences.isAgreement()) presenter.initTimer(3000L)
                } else {
                    // 如果需要打开WIFI配置页面
                    if (isOpenWifiActivity) {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                }
            } else {
                findViewById<TextView>(R.id.tv_wifi).text = getString(R.string.wifi_link_error)
                // 如果需要打开WIFI配置页面
                if (isOpenWifiActivity) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_wifi).text = getString(R.string.confirm_wifi_is_open)
            // 如果需要打开WIFI配置页面
            if (isOpenWifiActivity) {
                // 跳转WIFI设置页面
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    /**
     * 权限被永久拒绝时提示前往设置页面授权
     *
     */
    private fun showGoSettingDialog(context: Context, deniedPerms: List<String>) {
        // Not cancelable, so the user must pick a button; the positive button opens the
        // XXPermissions settings page for the denied permissions.
        AlertDialog.Builder(context)
                .setTitle(R.string.permission_tips)
                .setMessage(R.string.do_not_ask_again)
                .setPositiveButton(R.string.go_setting) { _: DialogInterface?, _: Int ->
                    XXPermissions.startPermissionActivity(context, deniedPerms.toTypedArray())
                }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show()
    }

    /**
     * 加载数据
     *
     * @param data data
     */
    override fun loadView(data: String) {
        // Ignores data and only shows the connecting message.
        findViewById<TextView>(R.id.tv_tips).text = getString(R.string.msg_connecting)
    }

    /**
     * 加载数据
     *
     */
    override fun loadView() {
       startActivity(Intent(this, MainActivity::class.java))
        // Finishing after opening MainActivity keeps the launch screen off the back stack.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from Wi-Fi settings; false stops the settings
        // page from reopening in a loop.
        checkWifi(false)
    }

    /**
     * 跳转页面清空之前页面方法
     *
     * @param context 上下文
     */
    fun mainTopOnly(context: Context) {
        // 跳转的目标页面类名
        val targetClass = StartAppActivity::class.java
        val intent = Intent()
        // NO_HISTORY drops the new instance once the user leaves it; CLEAR_TOP removes activities
        // above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.setClass(context, targetClass)
        intent.putExtra("type", "1")
        context.startActivity(intent)
        // 遍历所有Activity
        val activityList = NAppManager.getAppManager().list
        // The list is read after startActivity, and each tracked activity that is not already
        // finishing is finished.
        activityList.indices.map { activityList[it] }.filter { it != null && !it.isFinishing }.forEach {
            // 关闭
            it.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

}
