/*
 * Plays one video passed as a parcelable FileData extra and shows its name as the title. A
 * MediaController is attached to the VideoView so the user can control playback. The info, share,
 * rename and delete buttons hand fileData and the fileType extra to the presenter. Both presenter
 * callbacks close the screen.
 */
package com.gallevex.cams.ui.files

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.gallevex.cams.R
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.model.FileData
import com.gallevex.cams.presenter.JxFilesPresenter
import com.gallevex.cams.view.JxFilesView

/**
 * desc : cams视频查看界面
 */
class ShowVideoActivity : BaseActivity<ShowVideoActivity>(), JxFilesView {

    /**
     * Stays null when the extra is absent; then the title and playback are skipped.
     */
    private var fileData: FileData? = null
    private var fileType = ""
    private val presenter = JxFilesPresenter()

    override fun initLayout(): Int {
        return R.layout.activity_file_video
    }

    override fun initParameter(bundle: Bundle?) {
        initTopView()
        isActionBarBlackColor(false)
    }

    override fun afterInjectView() {
        presenter.attachView(this)
        // Passed unchanged to shareFile.
        fileType = getStringExtra("fileType")
        fileData = getParcelableExtra("fileData")
        if (fileData != null) {
            findViewById<TextView>(R.id.abTitleTV).text = fileData!!.name
            initView(fileData!!.path)
        }
        initEvent()
    }

    private fun initView(videoPath: String) {
        // An empty path skips playback entirely and leaves the view blank.
        if (!TextUtils.isEmpty(videoPath)) {
            findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(videoPath))
            // Adds play, pause and seek controls bound to this VideoView.
            val controller = MediaController(this)
            findViewById<VideoView>(R.id.videoView).setMediaController(controller)
            findViewById<VideoView>(R.id.videoView).start()
        }
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.abActionIBtn).setOnClickListener {
            presenter.showInfoDialog(fileData!!)
        }
        findViewById<LinearLayout>(R.id.btn_share).setOnClickListener {
            presenter.shareFile(fileData!!, fileType)
        }
        findViewById<LinearLayout>(R.id.btn_reset).setOnClickListener {
            presenter.editFile(0, "", fileData!!)
        }
        findViewById<LinearLayout>(R.id.btn_del).setOnClickListener {
            presenter.delFile(this, fileData!!)
        }
    }

    /**
     * Any presenter reply that reaches this method closes the player.
     */
    override fun loadData(type: Int, data: String) {
        finish()
    }

    /**
     * Closes the player once the presenter reports the deletion.
     */
    override fun delData() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
