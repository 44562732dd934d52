/*
 * Shows the About screen: afterInjectView sets a fixed title and shows the current version name,
 * which VersionUtil reads using this activity as context.
 */
package com.gallevex.cams.ui.mine

import android.os.Bundle
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.common.base.BaseActivity
import com.nadia.totoro.util.VersionUtil

class AboutActivity : BaseActivity<AboutActivity>() {

    override fun initParameter(bundle: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_about
    }

    override fun afterInjectView() {
        findViewById<TextView>(R.id.abTitleTV).text = "关于我们"
        val util = VersionUtil(this)
        val verName = util.getVerName()
        findViewById<TextView>(R.id.tv_version).text = "当前版本: $verName"
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
