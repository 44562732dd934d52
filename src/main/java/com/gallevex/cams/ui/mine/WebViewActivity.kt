package com.gallevex.cams.ui.mine

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.base.BaseActivity

/**
 * Shows the page in the web_url extra (the bundled privacy policy and agreement) under the
 * web_title extra, as BaseActivity.startWebBrowser passes them.
 */
class WebViewActivity : BaseActivity<WebViewActivity>() {

    private var url = ""
    private var title = ""

    override fun initParameter(bundle: Bundle?) {
        // A missing extra gives an empty url or title.
        url = bundle?.getString(Constants.web.WEB_URL) ?: ""
        title = bundle?.getString(Constants.web.WEB_TITLE) ?: ""
    }

    override fun initLayout(): Int = R.layout.activity_webview

    override fun afterInjectView() {
        // The safe call skips the title when the layout has no abTitleTV.
        findViewById<TextView>(R.id.abTitleTV)?.text = title
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // progressBar and webView must exist in activity_webview; a missing one fails when it is
        // first used below.
        val webView = findViewById<WebView>(R.id.webView)
        // Links open inside this view instead of an outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden at 100 and shown again once a new page reports progress below 100.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Loaded only after both clients are set, so the first page's links and progress already
        // go through them.
        webView.loadUrl(url)
    }
}
