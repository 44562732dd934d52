/*
 * Lets the user browse folders below a root path passed in the intent, create new folders there,
 * and return a chosen folder as the activity result. afterInjectView reads the extras, binds the
 * adapter to dataList and shows the root. Each later navigation goes through loadData(path), which
 * rescans the folder and refreshes the list. Going into a folder uses selectPosition, going back
 * uses the back button, and the presenter's reply to a new-folder prompt arrives in loadData(type,
 * data). loadPath is the shared state that tracks the current folder for all of these.
 */
package com.gallevex.cams.ui.files

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.adapter.FilePathAdapter
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.model.FileData
import com.gallevex.cams.presenter.JxFilesPresenter
import com.gallevex.cams.view.JxFilesView
import java.io.File
import java.util.ArrayList
import java.util.stream.Collectors

/**
 * desc : cams选择路径界面
 */
class FilePathActivity : BaseActivity<FilePathActivity>(), JxFilesView {

    /**
     * The adapter holds dataList itself, so loadData changes that list in place and then calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private lateinit var mAdapter: FilePathAdapter
    /**
     * Goes before loadPath in the path label: a name "SD" and path "/storage/x" show as
     * "SD/storage/x".
     */
    private var rootName = ""
    private var rootPath = ""
    private var rootType = ""
    /**
     * The folder now on screen; the back button, the new-folder handler and onResume all read it.
     */
    private var loadPath = ""
    /**
     * onResume skips its rescan while this is still true; afterInjectView clears it after its own
     * first load.
     */
    private var isFirst: Boolean = true //首次进入
    private val presenter = JxFilesPresenter()
    private val dataList = ArrayList<FileData>()

    override fun initLayout(): Int {
        return R.layout.activity_file_path
    }

    override fun initParameter(bundle: Bundle?) {

    }

    /**
     * The adapter must be assigned before loadData(rootPath), because loadData calls
     * notifyDataSetChanged on the lateinit mAdapter.
     */
    override fun afterInjectView() {
        presenter.attachView(this)
        rootName = getStringExtra("name")
        rootPath = getStringExtra("path")
        rootType = getStringExtra("type")
        mAdapter = FilePathAdapter(this, dataList, R.layout.item_file_path)
        findViewById<ListView>(R.id.listView).adapter = mAdapter
        loadData(rootPath)
        initEvent()
        isFirst = false
    }

    private fun loadData(path: String) {
        loadPath = path
        val tvPath =findViewById<TextView>(R.id.tv_path)
        tvPath.text = rootName + loadPath
        // Only entries that still exist and are directories are kept, so plain files never appear
        // in the list.
        val list = JxFileUtils.getFileList(path)
        dataList.clear()
        list.forEach { data ->
            val file = File(data.path)
            if (file.exists() && file.isDirectory)  dataList.add(data)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.aBackIBtn).setOnClickListener {
            // The check compares strings, so at the root the back button closes the screen without
            // setting a result.
            if (loadPath != rootPath) {
                // Drops the last segment, so "/a/b/c" becomes "/a/b". The other branch joins
                // with a trailing "/", which it then drops.
                val paths = loadPath.split("/").toMutableList()
                paths.removeAt(paths.size - 1) //删除最后一个元素
                // Both branches give the same joined string; the loop is only used below API 24,
                // where streams are unavailable.
                val backPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    paths.stream().collect(Collectors.joining("/"))
                } else {
                    val buffer = StringBuffer()
                    for (s in paths) {
                        buffer.append(s + "/")
                    }
                    buffer.toString().removeSuffix("/")
                }
                Log.d("ddddddd", "join:$backPath")
                loadData(backPath)
            } else finish()
        }

        findViewById<ListView>(R.id.listView).onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view: View, position: Int, id: Long ->
        }

        findViewById<TextView>(R.id.tv_new).setOnClickListener {
            // Mode 1 asks for a name; loadData(type, data) below handles the reply by creating
            // that folder under loadPath.
            presenter.editFile(1, "输入文件名", null)
        }

        findViewById<TextView>(R.id.aActionIBtn).setOnClickListener {
            val path = mAdapter.getSelectPath()
            // An empty string means nothing is selected, so the user sees a toast and the screen
            // stays open.
            if (path != "") {
                Log.d("dddddd", path)
                // The chosen folder goes back as the "path" extra.
                setResult(Activity.RESULT_OK, Intent().putExtra("path", path))
                finish()
            } else toastShowShort("没有选中存储路径")
        }
    }

    fun selectPosition(position: Int) {
        // Indexes dataList, which holds only directories, so this always goes one level deeper;
        // position must be within the current list.
        val path =  dataList[position].path
        loadData(path)
    }

    /**
     * Ignores type; reloading loadPath afterwards makes the new folder appear.
     */
    override fun loadData(type: Int, data: String) {//新建文件夹
        JxFileUtils.createDirectory(this, loadPath, data)
        loadData(loadPath)
    }

    override fun delData() {
    }

    override fun onResume() {
        super.onResume()
        // Rescans on return so the list picks up folders changed while the screen was hidden.
        if (isFirst == false) {//再次进入刷新扫一次
            loadData(loadPath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in afterInjectView.
        presenter.detachView()
    }
}
