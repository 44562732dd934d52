/*
 * Lets the user pick a destination folder and moves the entries passed in as FileListsData into
 * it. Tapping a directory reloads the grid for it and pushes its path onto pathData, back pops
 * that stack, and paths holds the folder now shown, which is both the move target and where new
 * folders go. The action button moves each file to paths plus its name and closes with RESULT_OK
 * only when every move succeeds.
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

class FileMoveActivity:BaseActivity<FileMoveActivity>(),JxFilesView{
    private lateinit var listAdapter: FileMoveAdapter
    override fun initParameter(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_file_move
    }
    private var rootName: String = ""
    /**
     * Set from the "file" extra in afterInjectView.
     */
    private var filesList: FileListsData? = null
    private var paths: String = ""
    private val presenter = JxFilesPresenter()
    // one entry per successfully moved file
    private val moveList = arrayListOf<String>()
    // visited directories, newest last
    private val pathData = arrayListOf<String>()
    private val dataList = arrayListOf<FileData>()
    private val gridView by lazy { findViewById<GridView>(R.id.gridView) }
    private val tv_path by lazy { findViewById<TextView>(R.id.tv_path) }
    private val tv_new by lazy { findViewById<TextView>(R.id.tv_new) }
    private val aBackIBtn by lazy { findViewById<ImageButton>(R.id.aBackIBtn) }
    private val aActionIBtn by lazy { findViewById<TextView>(R.id.aActionIBtn) }

    /**
     * The adapter must exist before initData, because initData notifies listAdapter and reading a
     * lateinit before it is set throws.
     */
    override fun afterInjectView() {
        presenter.attachView(this)
        rootName = getStringExtra("name")
        val path = getStringExtra("path")
        filesList = getParcelableExtra("file")
        listAdapter = FileMoveAdapter(this,dataList,R.layout.item_file_move)
        gridView.adapter = listAdapter
        initData(path)
        // The starting folder becomes the bottom of pathData, so back from there finishes instead
        // of popping.
        setPathData(path)
        initEvent()
        initClick()
    }

    private fun setPathData(path: String) {
        paths = path
        pathData.add(path)
        Log.d("ddddd", pathData.toString())
        tv_path.text = path
    }

    private fun initData(path:String){
        val data = JxFileUtils.getFileList(path)
        dataList.clear()
        dataList.addAll(data)
        listAdapter.notifyDataSetChanged()
    }


    private fun initEvent(){
        // Only directories react: e.g. from /x a tap on /x/y makes pathData [/x, /x/y] and paths
        // /x/y; taps on files do nothing.
        gridView.setOnItemClickListener { adapterView, view, i, l ->
            val data = dataList[i]
            val file = File(data.path)
            if (file.isDirectory) {
                initData(data.path)
                setPathData(data.path)
            }
        }
    }

    private fun initClick(){
        // Back drops the current entry of pathData and shows the one before it, the move target
        // again. At the start folder the screen closes.
        aBackIBtn.setOnClickListener {
            if(pathData.size > 1){
                pathData.removeAt(pathData.size - 1)
                // e.g. [/x, /x/y] becomes [/x] and /x is shown again.
                val path = pathData[pathData.size - 1]
                initData(path)
                tv_path.text = path
                paths = path
            }else{
                finish()
            }
        }

        aActionIBtn.setOnClickListener {
            moveList.clear()
            filesList!!.let {
                if(it.list.isNotEmpty()){
                    for (item in it.list) {
                        val file = File(item.path)
                        Log.d("dddddd",paths + "/" + item.name)
                        // The target is built as paths + "/" + name, e.g. "/x/y" and "a.jpg" give
                        // "/x/y/a.jpg".
                        val isSuccess = JxFileUtils.moveFile(file, File(paths + "/" + item.name))
                        if(isSuccess){
                            moveList.add("0")
                        }
                    }
                    // If any move fails, or the list is empty, the screen stays open without a
                    // message.
                    if( it.list.size == moveList.size){
                        toastShowShort("文件移动成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        tv_new.setOnClickListener {
            presenter.editFile(1,"输入文件名",null)
        }
    }

    /**
     * type is ignored; the new folder is created inside paths and the grid reloaded from it.
     */
    override fun loadData(type: Int, data: String) {
        JxFileUtils.createDirectory(this,paths,data)
        initData(paths)
    }

    /**
     * Refreshes whatever folder is current each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        initData(paths)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun delData() {

    }

}
