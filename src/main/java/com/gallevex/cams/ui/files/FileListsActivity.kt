/*
 * Shows the contents of one folder, taken from the "path" extra, in a grid, and adds a long-press
 * edit mode for selecting entries to delete, move, copy, share or rename. loadData(path) refills
 * dataList from JxFileUtils.getFileList and notifies FileListAdapter, which was built over that
 * same list. The flag isShow switches taps between opening an entry and flipping its check mark,
 * selectList holds the entries the bottom bar acts on, and closeOperate resets both on the way
 * back to browsing. The presenter is attached in afterInjectView and detached in onDestroy, and
 * loadData(type, data) is the JxFilesView callback that creates a folder.
 */
package com.gallevex.cams.ui.files

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.adapter.FileListAdapter
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.common.widget.JxDeleteDialog
import com.gallevex.cams.common.widget.JxEditTextDialog
import com.gallevex.cams.common.widget.dialog.JDialogCallback
import com.gallevex.cams.common.widget.dialog.JxDialogCallback
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.FileListsData
import com.gallevex.cams.presenter.JxFilesPresenter
import com.gallevex.cams.view.JxFilesView
import com.nadia.totoro.widget.ActionGridView
import java.io.File

class FileListsActivity: BaseActivity<FileListsActivity>() ,JxFilesView{
    /**
     * True while edit mode is on; a long press sets it and only closeOperate clears it.
     */
    private var isShow: Boolean = false
    override fun initLayout(): Int {
        return R.layout.activity_file_lists
    }
    private var rootPath = ""
    private lateinit var mAdapter: FileListAdapter
    override fun initParameter(bundle: Bundle?) {

    }
    /**
     * Stays true until afterInjectView has done the first load, so onResume skips its reset and
     * reload before then.
     */
    private var isFirst = true
    private val presenter = JxFilesPresenter()
    // one entry per successfully deleted file
    private val delList = arrayListOf<String>()
    private val dataList = arrayListOf<FileData>()
    /**
     * Entries chosen in edit mode, filled by onShowItemClick and the select-all button; the
     * bottom-bar actions read it and closeOperate empties it.
     */
    private val selectList = arrayListOf<FileData>()
    private val abTitleTV by lazy { findViewById<TextView>(R.id.abTitleTV) }
    private val tv_path by lazy { findViewById<TextView>(R.id.tv_path) }
    private val gridView by lazy { findViewById<ActionGridView>(R.id.gridView) }
    private val aActionIBtn by lazy { findViewById<TextView>(R.id.aActionIBtn) }
    private val aActionTextBtn by lazy { findViewById<TextView>(R.id.aActionTextBtn) }
    private val operate_back by lazy { findViewById<ImageButton>(R.id.operate_back) }
    private val layout_bottom by lazy { findViewById<View>(R.id.layout_bottom) }
    private val layout_delete by lazy { findViewById<View>(R.id.layout_delete) }
    private val layout_move by lazy { findViewById<View>(R.id.layout_move) }
    private val layout_share by lazy { findViewById<View>(R.id.layout_share) }
    private val layout_edit by lazy { findViewById<View>(R.id.layout_edit) }
    private val layout_copy by lazy { findViewById<View>(R.id.layout_copy) }

    override fun afterInjectView() {
        presenter.attachView(this)
        rootPath = getStringExtra("path")
        // The title is the text after the last "/", e.g. "/storage/DCIM" gives "DCIM"; a path
        // ending in "/" or holding no "/" gives an empty title.
        val name = if(rootPath.contains("/")){
            val list = rootPath.split("/")
            list[list.size - 1]
        }else ""
        abTitleTV.text = name
        tv_path.text = name
        mAdapter = FileListAdapter(this,dataList,R.layout.item_file_list)
        gridView.adapter = mAdapter
        loadData(rootPath)
        initEvent()
        isFirst = false
    }

    /**
     * Clears and refills dataList in place rather than assigning a new list, since the adapter was
     * created over this list, then notifies it so the grid redraws.
     */
    private fun loadData(path:String){
        val data = JxFileUtils.getFileList(path)
        dataList.clear()
        dataList.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    private fun initEvent(){
        // A long press starts edit mode only when it is off: every entry gets isEdit, the pressed
        // position goes to setSelected, long presses are disabled and the select-all button
        // replaces the new-folder one. Returning false while already editing leaves the press
        // unhandled.
        gridView.setOnItemLongClickListener{_,_,i,_ ->
            if(isShow){
                false
            }else {
                isShow = true
                for (item in dataList) {
                    item.isEdit = true
                }
                mAdapter.setSelected(i)
                mAdapter.notifyDataSetChanged()
                showOption()
                gridView.isLongClickable = false
                aActionIBtn.visibility = View.VISIBLE
                aActionTextBtn.visibility = View.GONE
                true
            }
        }

        // In edit mode a tap flips the entry's isCheck; otherwise a directory opens another
        // FileListsActivity on top for that path, and any other entry opens ShowImageActivity with
        // this folder and the tapped position as a String.
        gridView.setOnItemClickListener{_,_,i,_ ->
            if(isShow){
                dataList[i].isCheck = !dataList[i].isCheck
                mAdapter.notifyDataSetChanged()
            }else{
                val data = dataList[i]
                val file = File(data.path)
                if(file.isDirectory){
                    val mIntent = Intent(this,FileListsActivity::class.java)
                    mIntent.putExtra("path",data.path)
                    startActivity(mIntent)
                }else{
                    val mIntent = Intent(this,ShowImageActivity::class.java)
                    mIntent.putExtra("rootPath",rootPath)
                    mIntent.putExtra("position",i.toString())
                    startActivity(mIntent)
                }
            }
        }

        // Back first leaves edit mode; only a press outside edit mode closes the screen.
        operate_back.setOnClickListener {
            if(isShow){
                closeOperate()
            }else finish()
        }

        // Confirming goes through loadData(1, txt), the same callback the presenter uses, with txt
        // as the new folder's name.
        aActionTextBtn.setOnClickListener {
            JxEditTextDialog(this,"新建文件夹","输入文件名",object : JxDialogCallback{
                override fun confirm(view: View, txt: String) {
                    loadData(1, txt)
                }

                override fun cancel(view: View) {

                }
            }).show()
        }
    }

    /**
     * type is not read: the folder named data is created under rootPath, edit mode is closed and
     * the folder reloaded so the new entry appears.
     */
    override fun loadData(type: Int, data: String) {
        JxFileUtils.createDirectory(this,rootPath,data)
        closeOperate()
        loadData(rootPath)
    }

    /**
     * Puts the screen back into browsing: empties selectList, clears isCheck and isEdit on every
     * entry, re-enables long presses, hides the bottom bar and swaps the new-folder button back
     * in.
     */
    fun closeOperate() {
        selectList.clear()
        for (item in dataList) {
            item.isCheck = false
            item.isEdit = false
        }
        mAdapter.notifyDataSetChanged()
        isShow = false
        gridView.isLongClickable = true
        dismissOperate()
        aActionIBtn.visibility = View.GONE
        aActionTextBtn.visibility = View.VISIBLE
        operate_back.setImageResource(R.mipmap.ic_back_white)
    }

    /**
     * Runs on each long press that starts edit mode, so the bottom-bar listeners are bound again
     * every time.
     */
    private fun showOption(){
        layout_bottom.visibility = View.VISIBLE
        aActionIBtn.setOnClickListener {
            // The button's own label picks the branch: while it reads 全选 every unchecked entry is
            // checked and added to selectList once, otherwise every checked entry is unchecked and
            // removed.
            if(aActionIBtn.text == "全选"){
                aActionIBtn.text = "全不选"
                for (item in dataList) {
                    if(!item.isCheck){
                        item.isCheck = true
                        if(!selectList.contains(item)){
                            selectList.add(item)
                        }
                    }
                }
            }else{
                aActionIBtn.text = "全选"
                for (item in dataList) {
                    if(item.isCheck){
                        item.isCheck = false
                        if(selectList.contains(item)){
                            selectList.remove(item)
                        }
                    }
                }
            }
            // Rename is offered for at most one selection, e.g. 3 selected entries hide
            // layout_edit while 0 or 1 show it.
            layout_edit.visibility = if(selectList.size > 1) View.GONE else View.VISIBLE
            mAdapter.notifyDataSetChanged()
        }
        // An empty selection only shows a toast; otherwise the dialog asks first, and cancelling
        // also leaves edit mode.
        layout_delete.setOnClickListener {
            if(selectList.isNotEmpty()){
                JxDeleteDialog(this@FileListsActivity,"请确认是否删除？",
                    object: JDialogCallback {
                        override fun cancel(view: View) {
                            closeOperate()
                        }

                        // Only checked entries are deleted. Items leave dataList when the number
                        // of successes equals selectList.size; otherwise edit mode is left and the
                        // folder reloaded, so what was deleted leaves the list.
                        override fun confirm(view: View) {
                            delList.clear()
                            for (item in selectList) {
                                // An unchecked entry adds nothing to delList, so one such entry is
                                // enough to send confirm into the reload branch.
                                if (item.isCheck) {
                                    val isSuccess = JxFileUtils.deleteFile(this@FileListsActivity,item)
                                    if(isSuccess){
                                        delList.add("0")
                                    }
                                }
                            }
                            if(selectList.size == delList.size){
                                for (item in selectList) {
                                    dataList.remove(item)
                                }
                                mAdapter.notifyDataSetChanged(dataList)
                                closeOperate()
                            }else{
                                closeOperate()
                                loadData(rootPath)
                            }
                        }
                    }).show()
            }else{
                toastShowShort("请选择条目")
            }
        }
        // Move and copy both open a folder picker; showSelectFile's type 0 picks FileMoveActivity
        // and any other value FileCopyActivity.
        layout_move.setOnClickListener {
            if(selectList.size > 0){
                showSelectFile(0,"移动到")
            }else{
                toastShowShort("请选择条目")
            }
        }
        layout_share.setOnClickListener {
            if(selectList.size > 0){
                JxFileUtils.share(this@FileListsActivity,selectList)
            }else{
                toastShowShort("请选择条目")
            }
        }
        // Only the first selected entry goes to the presenter, and an empty selection does
        // nothing.
        layout_edit.setOnClickListener {
            if(selectList.isNotEmpty()){
                presenter.editFile(0,"",selectList[0])
            }
        }
        layout_copy.setOnClickListener {
            if(selectList.size > 0){
                showSelectFile(1,"复制到")
            }else{
                toastShowShort("请选择条目")
            }
        }
    }

    /**
     * The picker gets the title, this folder as its start path and selectList wrapped in
     * FileListsData, which FileMoveActivity reads back with getParcelableExtra.
     */
    private fun showSelectFile(type: Int,title:String) {
        val mIntent = Intent(this, if (type == 0) FileMoveActivity::class.java else FileCopyActivity::class.java)
        mIntent.putExtra("name", title)
        mIntent.putExtra("path", rootPath)
        mIntent.putExtra("file", FileListsData(selectList))
        startActivity(mIntent)
    }

    /**
     * Keeps selectList in step with one entry's isCheck: a checked entry is added if absent, an
     * unchecked one removed if present, and any other pairing changes nothing. Adding a second
     * entry hides layout_edit; dropping back to one shows it again.
     */
    fun onShowItemClick(bean:FileData) {
        if(bean.isCheck && !selectList.contains(bean)){
            selectList.add(bean)
            layout_edit.visibility = if(selectList.size > 1) View.GONE else View.VISIBLE
        }else if(!bean.isCheck && selectList.contains(bean)){
            selectList.remove(bean)
            layout_edit.visibility = if(selectList.size <= 1) View.VISIBLE else View.GONE
        }
    }

    override fun delData() {

    }

    private fun dismissOperate() {
        layout_bottom.visibility = View.GONE
    }

    /**
     * Every resume after the first load leaves edit mode and reloads rootPath, so changes made
     * while another screen was in front show up here.
     */
    override fun onResume() {
        super.onResume()
        if(!isFirst){
            closeOperate()
            loadData(rootPath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
