/*
 * Shows the files of the picture or video tab chosen in the top menu and lets the user open files,
 * enter folders, or select items to share or delete. The presenter fills the grid through
 * loadData, which also stores the tab type that picks a viewer. While isShow is set, grid taps
 * toggle check flags, and selectList holds the chosen FileData; closeOperate leaves that mode by
 * clearing selection, flags and the bottom bar. onResume reloads the tab at the stored menu
 * position, so the grid refreshes after the user returns from a viewer or a folder screen.
 */
package com.gallevex.cams.ui.files

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.adapter.FileListAdapter
import com.gallevex.cams.adapter.FileMenuAdapter
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.common.widget.JxDeleteDialog
import com.gallevex.cams.common.widget.dialog.JDialogCallback
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.MenuBean
import com.gallevex.cams.presenter.FileListPresenter
import com.gallevex.cams.view.FileListView
import com.nadia.totoro.widget.ActionGridView

import java.io.File

class FileListActivity : BaseActivity<FileListActivity>(), FileListView {

    /**
     * Index of the menu tab last tapped, used again to reload the same tab on resume and after a
     * partial delete.
     */
    private var position = 0
    /**
     * Type from the last loadData; 0 opens the image viewer, 1 the video viewer, and any other
     * value opens nothing.
     */
    private var types = 0
    /**
     * Select mode flag; while set, taps toggle checks instead of opening items.
     */
    private var isShow = false
    /**
     * Cleared in afterInjectView; onResume reloads only when it is false.
     */
    private var isFirst = true
    private var filePath = ""
    /**
     * Gets one entry per successful delete, compared with selectList to tell full from partial
     * success.
     */
    internal val delList: ArrayList<String> = ArrayList()
    internal val dataList: ArrayList<FileData> = ArrayList()
    /**
     * Items the user has chosen; share and delete act on it.
     */
    internal val selectList: ArrayList<FileData> = ArrayList()
    private val menuList: ArrayList<MenuBean> = ArrayList()
    private val presenter = FileListPresenter()
    internal lateinit var mListAdapter: FileListAdapter
    private lateinit var mMenuAdapter: FileMenuAdapter

    override fun initLayout(): Int {
        return R.layout.activity_file_list
    }

    override fun initParameter(bundle: Bundle?) {
        initTopView()
        isActionBarBlackColor(false)
    }

    /**
     * Both adapters are created before getListData(0) and before the listeners, because loadData
     * and the tap handlers use them.
     */
    override fun afterInjectView() {
        isFirst = false
        presenter.attachView(this)
        findViewById<TextView>(R.id.abTitleTV).text = getString(R.string.file_manager)
        menuList.add(MenuBean(getString(R.string.picture)))
        menuList.add(MenuBean(getString(R.string.video)))
        mMenuAdapter = FileMenuAdapter(this, menuList, R.layout.item_file_menu)
        findViewById<ActionGridView>(R.id.actionView).adapter = mMenuAdapter
        mListAdapter = FileListAdapter(this, dataList, R.layout.item_file_list)
        findViewById<GridView>(R.id.gridView).adapter = mListAdapter
        presenter.getListData(0)
        initEvent()
        initClick()
    }

    override fun loadData(type: Int, path: String, data: List<FileData>) {
        this.types = type
        this.filePath = path
        // Refills dataList in place so mListAdapter keeps the same list instance.
        dataList.clear()
        dataList.addAll(data)
        mListAdapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        findViewById<ActionGridView>(R.id.actionView).setOnItemClickListener { _, _, position, _ ->
            this.position = position
            // The menu index goes to the presenter, and the menu adapter marks that tab as
            // selected.
            presenter.getListData(position)
            mMenuAdapter.setSelectPosition(position)
        }
        findViewById<GridView>(R.id.gridView).setOnItemClickListener { _, _, position, _ ->
            if (isShow) {
                val bean = dataList[position]
                // Only flips the flag and redraws; selectList is not changed here.
                bean.isCheck = !bean.isCheck
                mListAdapter.notifyDataSetChanged()
            } else {
                val bean = dataList[position]
                val isDir = File(bean.path).isDirectory
                // Folders open in FileListsActivity by path; files open a viewer chosen by types.
                if (isDir) {
                    val intent = Intent(this, FileListsActivity::class.java)
                    intent.putExtra("path", bean.path)
                    startActivity(intent)
                } else {
                    if (types == 0) {
                        val intent = Intent(this, ShowImageActivity::class.java)
                        // The image viewer gets only the grid index, as a string, not the file
                        // itself.
                        intent.putExtra("position", position.toString())
                        startActivity(intent)
                    } else if (types == 1) {
                        val intent = Intent(this, ShowVideoActivity::class.java)
                        intent.putExtra("fileType", bean.fileType.mimeString)
                        intent.putExtra("fileData", bean)
                        startActivity(intent)
                    }
                }
            }
        }
        findViewById<ImageButton>(R.id.operate_back).setOnClickListener {
            // In select mode the first press leaves that mode; a second press closes the screen.
            if (isShow) {
                closeOperate()
            } else {
                finish()
            }
        }
    }

    private fun initClick() {
        findViewById<RelativeLayout>(R.id.layout_share).setOnClickListener {
            // Shares the current selection, then leaves select mode, which clears it.
            JxFileUtils.share(this,selectList)
            closeOperate()
        }
    }

    private fun showSelectFile(type: Int) {
    }

    /**
     * Undoes select mode: empties selectList, clears every item's check and edit flags, allows
     * long clicks again, hides the bottom bar and the select-all button, and restores the back
     * icon.
     */
    internal fun closeOperate() {
        selectList.clear()
        for (bean: FileData in dataList) {
            bean.isCheck = false
            bean.isEdit = false
        }
        mListAdapter.notifyDataSetChanged()
        isShow = false
        findViewById<GridView>(R.id.gridView).isLongClickable = true
        dismissOperate()
        findViewById<TextView>(R.id.abActionIBtn).visibility = View.GONE
        findViewById<ImageButton>(R.id.operate_back).setImageResource(R.mipmap.ic_back_white)
    }

    /**
     * Shows the bottom bar and wires select-all, delete, move and copy. The select-all button
     * switches its label between two texts, and the current label decides which branch runs.
     */
    private fun showOption() {
        findViewById<LinearLayout>(R.id.layout_bottom).visibility = View.VISIBLE
        findViewById<TextView>(R.id.abActionIBtn).setOnClickListener {
            // This branch checks every unchecked item and adds it to selectList without
            // duplicates.
            if (findViewById<TextView>(R.id.abActionIBtn).text == "全选") {
                findViewById<TextView>(R.id.abActionIBtn).text = "全不选"
                for (bean: FileData in dataList) {
                    if (!bean.isCheck) {
                        bean.isCheck = true
                        if (!selectList.contains(bean)) {
                            selectList.add(bean)
                        }
                    }
                }
            } else {
                findViewById<TextView>(R.id.abActionIBtn).text = "全选"
                // This branch clears all: checked items are unchecked and removed.
                for (bean: FileData in dataList) {
                    if (bean.isCheck) {
                        bean.isCheck = false
                        if (selectList.contains(bean)) {
                            selectList.remove(bean)
                        }
                    }
                }
            }
            // The edit entry hides when more than one item is selected; with three selected it is
            // gone, with one it shows.
            findViewById<RelativeLayout>(R.id.layout_edit).visibility =
                if (selectList.size > 1) View.GONE else View.VISIBLE
            mListAdapter.notifyDataSetChanged()
        }
        findViewById<RelativeLayout>(R.id.layout_delete).setOnClickListener {
            // With nothing selected a toast is shown; otherwise a confirm dialog runs the delete.
            if (selectList.size > 0) {
                val dialog = JxDeleteDialog(this, "请确认是否删除？", object : JDialogCallback {
                    override fun confirm(view: View) {
                        delList.clear()
                        for (bean: FileData in selectList) {
                            // Only items still checked are deleted, and each success adds one
                            // entry to delList.
                            if (bean.isCheck) {
                                val isSuccess = JxFileUtils.deleteFile(this@FileListActivity, bean)
                                if (isSuccess) {
                                    delList.add("0")
                                }
                            }
                        }
                        // When every delete succeeded the files leave the list; after a partial
                        // failure select mode is left and the tab reloaded, so the removed files
                        // leave the grid and the failed ones stay.
                        if (selectList.size == delList.size) {
                            for (bean: FileData in selectList) {
                                // Removes the deleted items locally, with no reload from the
                                // presenter.
                                dataList.remove(bean)
                            }
                            mListAdapter.notifyDataSetChanged(dataList)
                            closeOperate()
                        } else {
                            closeOperate()
                            presenter.getListData(position)
                        }
                    }

                    override fun cancel(view: View) {
                        // Cancel deletes nothing and leaves select mode.
                        closeOperate()
                    }
                })
                dialog.show()
            } else {
                toastShowShort("请选择条目")
            }
        }
        findViewById<RelativeLayout>(R.id.layout_move).setOnClickListener {
            if (selectList.size > 0) {
                showSelectFile(0)
            } else {
                toastShowShort("请选择条目")
            }
        }
        findViewById<RelativeLayout>(R.id.layout_copy).setOnClickListener {
            if (selectList.size > 0) {
                showSelectFile(1)
            } else {
                toastShowShort("请选择条目")
            }
        }
    }

    /**
     * Brings selectList in line with the bean's current check flag: the bean is added when checked
     * and absent, and removed when unchecked and present, so a repeat call with the same state
     * does nothing. With two selected the edit entry is hidden.
     */
    fun onShowItemClick(bean: FileData) {
        if (bean.isCheck && !selectList.contains(bean)) {
            selectList.add(bean)
            findViewById<RelativeLayout>(R.id.layout_edit).visibility =
                if (selectList.size > 1) View.GONE else View.VISIBLE

        } else if (!bean.isCheck && selectList.contains(bean)) {
            selectList.remove(bean)
            // After a removal, the edit entry is shown again once at most one item is selected.
            findViewById<RelativeLayout>(R.id.layout_edit).visibility =
                if (selectList.size <= 1) View.VISIBLE else View.GONE
        }
    }

    private fun dismissOperate() {
        findViewById<LinearLayout>(R.id.layout_bottom).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Skipped until afterInjectView has cleared isFirst; after that, each resume reloads the
        // tab at position.
        if (!isFirst) {
            presenter.getListData(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
