/*
 * Lets the user browse folders to choose a destination, then copies the selection passed in the
 * "file" extra into the folder on screen. Entering a folder reloads the grid from
 * JxFileUtils.getFileList and pushes its path onto pathData, and the back button pops it, so paths
 * always names the folder that copy and new-folder act on. afterInjectView must run first: it
 * attaches the presenter, reads the extras and builds listAdapter before any loader or listener
 * uses them. loadData, the view callback, creates a folder named by its data inside paths.
 */
package com.gallevex.cams.ui.files

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.adapter.FileMoveAdapter
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.FileListsData
import com.gallevex.cams.presenter.JxFilesPresenter
import com.gallevex.cams.view.JxFilesView

import java.io.File

class FileCopyActivity : BaseActivity<FileCopyActivity>(), JxFilesView {

    private var rootName = ""
    /**
     * Folder shown now and the target of copy and folder creation; setPathData and the back
     * handler set it together with the top of pathData.
     */
    private var paths = ""
    private val presenter = JxFilesPresenter()
    /**
     * Gets one entry for each copy that returned 0; its size is compared with the selection size
     * to decide whether the whole copy worked.
     */
    private val copyList: ArrayList<String> = ArrayList()
    /**
     * Stack of folders entered, oldest first; for example [A, A/B, A/B/C] while A/B/C is shown.
     */
    private val pathData: ArrayList<String> = ArrayList()
    private val dataList: ArrayList<FileData> = ArrayList()
    private lateinit var listAdapter: FileMoveAdapter
    /**
     * Items to copy, read from the "file" extra; the action button copies its list.
     */
    private var filesList: FileListsData? = null

    override fun delData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_file_copy

    }

    override fun initParameter(bundle: Bundle?) {

    }

    /**
     * Order matters: listAdapter must exist before initData calls notifyDataSetChanged. Pushing
     * the start folder leaves pathData with one entry, so back closes the screen from there.
     */
    override fun afterInjectView() {
        presenter.attachView(this)
        rootName = getStringExtra("name")
        val path = getStringExtra("path")
        filesList = getParcelableExtra("file")
        listAdapter = FileMoveAdapter(this, dataList, R.layout.item_file_move)
        val gridView: GridView = findViewById(R.id.gridView)
        gridView.adapter = listAdapter
        initData(path)
        setPathData(path)
        initEvent()
        initClick()
    }

    private fun setPathData(path: String) {
        paths = path
        pathData.add(path)
        Log.d("ddddd", pathData.toString())
        findViewById<TextView>(R.id.tv_path).text = path
    }

    /**
     * Refills dataList in place, so the adapter keeps the list instance it was built with.
     */
    private fun initData(path: String) {
        val files: List<FileData> = JxFileUtils.getFileList(path)
        dataList.clear()
        dataList.addAll(files)
        listAdapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        findViewById<GridView>(R.id.gridView).setOnItemClickListener { _, _, position, _ ->
            val bean = dataList[position]
            // Only folders can be entered; tapping a plain file does nothing here.
            val isDir = File(bean.path).isDirectory
            if (isDir) {
                initData(bean.path)
                setPathData(bean.path)
            }
        }
    }

    private fun initClick() {
        findViewById<ImageButton>(R.id.aBackIBtn).setOnClickListener {
            // pathData holds every folder entered, including the current one, so a press drops the
            // current entry and shows the one before it (the copy and new-folder target again); at
            // the start folder the screen closes.
            if (pathData.size > 1) {
                pathData.removeAt(pathData.size - 1)
                val path = pathData[pathData.size - 1]
                initData(path)
                findViewById<TextView>(R.id.tv_path).text = path
                paths = path
            } else {
                finish()
            }
        }
        findViewById<TextView>(R.id.aActionIBtn).setOnClickListener {
            copyList.clear()
            // Each entry goes to paths/name: folders are copied by copyFile and single files by
            // copySdcardFile. Only if every call returns 0 does the screen toast, report RESULT_OK
            // and close. For example, three items with two returning 0 leave copyList at size 2,
            // so the screen stays open. An empty selection does nothing.
            val selectList: List<FileData> = filesList!!.list
            Log.d("dddddd", "list：$selectList")
            if (selectList.isNotEmpty()) {
                for (bean in selectList) {
                    Log.d("dddddd", "原地址：" + bean.path)
                    Log.e("dddddd", "新地址：$paths/${bean.name}")
                    val isSuccess = if (File(bean.path).isDirectory) {
                        JxFileUtils.copyFile(bean.path, "$paths/${bean.name}")
                    } else {
                        JxFileUtils.copySdcardFile(bean.path, "$paths/${bean.name}")
                    }
                    if (isSuccess == 0) {
                        copyList.add("0")
                    }
                }
                if (selectList.size == copyList.size) {
                    toastShowShort("文件复制成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        }
        findViewById<TextView>(R.id.tv_new).setOnClickListener {
            presenter.editFile(1, "输入文件名", null)
        }
    }

    override fun loadData(type: Int, data: String) {
        // Makes a folder named data inside the current folder, then reloads so it appears; type is
        // not read.
        JxFileUtils.createDirectory(this, paths, data)
        initData(paths)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current folder on each return, so changes made elsewhere show.
        initData(paths)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
