/*
 * Shows images full screen in a pager that starts at an index passed in the intent. The images
 * come either from a picture scan or from the entries of a given folder. selectData keeps
 * fileData, fileType and the title in step with the current page, and it runs both at load time
 * and from onPageSelected. The action buttons pass that current item to the presenter. The
 * presenter's callbacks, loadData(type, data) and delData, both close the screen.
 */
package com.gallevex.cams.ui.files

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.fresco.FrescoImageLoader
import com.gallevex.cams.R
import com.gallevex.cams.adapter.FilePreviewAdapter
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.file.FileScannerUtil
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.model.FileData
import com.gallevex.cams.presenter.JxFilesPresenter
import com.gallevex.cams.view.JxFilesView
import java.io.File

/**
 * desc : cams图片查看界面
 */
class ShowImageActivity : BaseActivity<ShowImageActivity>(), JxFilesView {

    /**
     * Set by selectData; the button handlers force-unwrap it, so it must be set before any of them
     * runs.
     */
    private var fileData: FileData? = null
    private lateinit var mAdapter: FilePreviewAdapter
    /**
     * Kept as the raw extra string and parsed with toInt in loadData; "3" opens the fourth item.
     */
    private var position: String = "0"
    private var fileType = ""
    private val presenter = JxFilesPresenter()
    private val ACTION_REQUEST_EDITIMAGE = 9

    private val dataList = mutableListOf<FileData>()

    override fun initLayout(): Int {
        return R.layout.activity_file_preview
    }

    override fun initParameter(bundle: Bundle?) {
        initTopView()
        isActionBarBlackColor(false)
    }

    override fun afterInjectView() {
        presenter.attachView(this)
        position = getStringExtra("position")
        // Sets the Fresco loader before the adapter shows any page; onDestroy cancels its pending
        // loads.
        BigImageViewer.initialize(FrescoImageLoader.with(this))
        mAdapter = FilePreviewAdapter(this, dataList)
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter
        // Without this listener, swiping would leave fileData pointing at the first item shown.
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(onPageChangeListener)
        loadData()
        initEvent()
    }

    /**
     * Rescans the pictures, or the entries of the folder a folder screen names (its position
     * counts those), and then jumps to the starting position. The order matters because
     * selectData indexes the refreshed list.
     */
    private fun loadData() {
        val rootPath = getStringExtra("rootPath")
        // An empty rootPath extra selects the scan, and any other value lists that folder.
        val list = if (rootPath == "") FileScannerUtil.scanWpsCamsPictures() else JxFileUtils.getFileList(rootPath)
        dataList.clear()
        dataList.addAll(list)
        mAdapter.notifyDataSetChanged()
        selectData(position.toInt())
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
     * The index must be within dataList. Setting currentItem may call back through onPageSelected
     * with the same index, which writes the same values again.
     */
    private fun selectData(position: Int) {
        val item = dataList[position]
        fileData = item
        // The MIME string is what shareFile receives for the current item.
        fileType = item.fileType.mimeString
        findViewById<ViewPager>(R.id.viewPager).currentItem = position
        findViewById<TextView>(R.id.abTitleTV).text = fileData!!.name
    }


    private val onPageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            selectData(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun onChooseImages() {
        val data = dataList[findViewById<ViewPager>(R.id.viewPager).currentItem]
        val file = File(data.path)
        if (file.exists()) {
            JxFileUtils.genEditFile().absolutePath
        }
    }


    /**
     * Any presenter reply that reaches this method closes the viewer.
     */
    override fun loadData(type: Int, data: String) {
        finish()
    }

    override fun delData() {
        // Removes the current page from the adapter's data before the screen closes.
        mAdapter.data.removeAt(findViewById<ViewPager>(R.id.viewPager).currentItem)
        mAdapter.notifyDataSetChanged()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops image loads still in flight so they do not finish after the activity is gone.
        BigImageViewer.imageLoader().cancelAll()
        presenter.detachView()
    }
}
