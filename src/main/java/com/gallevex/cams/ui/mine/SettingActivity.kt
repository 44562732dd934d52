/*
 * Shows the settings screen and sends its buttons to file management, the About screen and the
 * privacy policy page. A SettingPresenter is attached with this activity as its FinishView in
 * afterInjectView and detached in onDestroy, so the presenter has this view only between those two
 * calls.
 */
package com.gallevex.cams.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.presenter.SettingPresenter
import com.gallevex.cams.ui.files.FileListActivity
import com.gallevex.cams.view.FinishView
import com.nadia.totoro.util.VersionUtil

class SettingActivity : BaseActivity<SettingActivity>(), FinishView {

    /**
     * Created together with the activity and kept for its whole life; it has a view only while
     * attached.
     */
    private val presenter = SettingPresenter()


    override fun initParameter(bundle: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_setting
    }

    override fun afterInjectView() {
        findViewById<TextView>(R.id.abTitleTV).text = getString(R.string.set)
        presenter.attachView(this)
        val util = VersionUtil(this)
        val verName = util.getVerName()
        // The version is shown here after a short "V " prefix, unlike the longer label on the
        // About screen.
        findViewById<TextView>(R.id.tv_version).text = "V $verName"
        initEvent()
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.btn_file).setOnClickListener { //文件管理
            startActivity(Intent(this, FileListActivity::class.java))
        }
        // The clean button takes a click listener but does nothing when tapped.
        findViewById<TextView>(R.id.btn_clean).setOnClickListener {
        }
        findViewById<TextView>(R.id.btn_version).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        findViewById<TextView>(R.id.btn_about).setOnClickListener { // 隐私政策
            // Opens the privacy policy page through startWebBrowser, passing the title and URL
            // constants.
            startWebBrowser(Constants.PRIVACY_POLICY, Constants.PRIVACY_POLICY_URL)
        }
    }

    /**
     * Required by FinishView; a call to it has no effect here.
     */
    override fun onFinish() {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
