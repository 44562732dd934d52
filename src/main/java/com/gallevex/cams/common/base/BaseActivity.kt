/*
 * Provides a shared activity base that fixes the setup order for subclasses and implements the
 * view callbacks for loading dialogs, toasts and the context. onCreate passes the intent extras to
 * initParameter, inflates the layout from initLayout, then calls afterInjectView before the status
 * bar spacer and back button are wired. It also has helpers to open a web page, read the stored
 * user id and hide the keyboard.
 */
package com.gallevex.cams.common.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.gallevex.cams.MyApplication
import com.gallevex.cams.R
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.helper.PreferencesHelper
import com.gallevex.cams.common.utils.StatusBarUtils
import com.gallevex.cams.ui.mine.WebViewActivity
import com.nadia.totoro.base.IBaseActivity
import com.nadia.totoro.view.IView
import com.nadia.totoro.widget.spotsdialog.SpotsDialog

abstract class BaseActivity<T : Activity> : IBaseActivity<T>(), IView {

    lateinit var inputMethodManager: InputMethodManager
    lateinit var mApplication: MyApplication
    val preferences = PreferencesHelper.getInstance()
    /**
     * Only showLoading assigns this, so hideLoading needs showLoading to have run first.
     */
    lateinit var spotsDialog: SpotsDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApplication = applicationContext as MyApplication
        initParameter(intent.extras)
        setContentView(initLayout())
        afterInjectView()
        initTopView()
        // The back button is optional; when the layout has abBackIBtn, a tap finishes the
        // activity.
        if (findViewById<ImageButton>(R.id.abBackIBtn) != null)
            findViewById<ImageButton>(R.id.abBackIBtn).setOnClickListener { finish() }
    }

    abstract fun initParameter(bundle: Bundle?)

    abstract fun initLayout(): Int

    abstract fun afterInjectView()

    fun initTopView() {
        if (findViewById<TextView>(R.id.topView) != null) {
            // On API 23 and up the topView spacer is shown with its height set to the status bar
            // height; below that it is hidden. The cast needs topView's parent to be a
            // LinearLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<TextView>(R.id.topView).visibility = View.VISIBLE
                val params: LinearLayout.LayoutParams = findViewById<TextView>(R.id.topView).layoutParams as LinearLayout.LayoutParams
                params.height = StatusBarUtils.getStatusBarHeight(getInstance())
                findViewById<TextView>(R.id.topView).layoutParams = params
            } else findViewById<TextView>(R.id.topView).visibility = View.GONE
        }
    }

    /**
     * 设置状态栏文字颜色
     */
    fun isActionBarBlackColor(black: Boolean) {
        // Passing false sets the flags to 0, which clears every other system UI flag on the decor
        // view as well.
        window.decorView.systemUiVisibility = if (black) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }

    override fun showLoading(msg: String?) {
        val loading = getString(R.string.loading)
        // A null or empty msg falls back to the loading string. Each call replaces the stored
        // dialog, so hideLoading dismisses only the latest one.
        spotsDialog = SpotsDialog(this, if (msg.isNullOrEmpty()) loading else msg)
        spotsDialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    override fun hideLoading() {
        spotsDialog.dismiss()
    }

    override fun toastShowShort(msg: String) {
        toastShow(msg)
    }

    override fun toastShowShort(rId: Int) {
        toastShow(rId)
    }

    override fun showEmpty() {

    }

    override fun showError(imageId: Int, text: String, status: Int) {

    }

    override fun getContextView(): Activity = this

    /**
     * 启动webview
     */
    fun startWebBrowser(title: String, url: String) {
        // The extras go onto this activity's own intent, which is then pointed at WebViewActivity,
        // so any extras it already held are passed along too.
        intent.putExtra(Constants.web.WEB_URL, url)
        intent.putExtra(Constants.web.WEB_TITLE, title)
        intent.setClass(this, WebViewActivity::class.java)
        startActivity(intent)
    }

    /**
     * 获取userId
     */
    fun userId(): String {
        return preferences.getUserId()
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when an input method is active and the focused view has a
        // window token.
        if (manager.isActive) {
            if (currentFocus != null) {
                val focus = currentFocus
                if (focus!!.windowToken != null) {
                    manager.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }
}
