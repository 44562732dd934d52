/*
 * Handles the file list's actions: an info dialog, sharing through JxFileUtils, a text dialog for
 * renaming or for naming a new folder, and a confirmed delete. The view hears back from the rename
 * and delete actions only after the user confirms their dialog.
 */
package com.gallevex.cams.presenter

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gallevex.cams.R
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.common.widget.JxDeleteDialog
import com.gallevex.cams.common.widget.JxEditTextDialog
import com.gallevex.cams.common.widget.JxFileInfoDialog
import com.gallevex.cams.common.widget.dialog.JDialogCallback
import com.gallevex.cams.common.widget.dialog.JxDialogCallback
import com.gallevex.cams.model.FileData
import com.gallevex.cams.view.JxFilesView
import com.nadia.totoro.presenter.BasePresenter

class JxFilesPresenter : BasePresenter<JxFilesView>() {

    fun showInfoDialog(fileData: FileData) {
        JxFileInfoDialog(
            mContext as FragmentActivity,
            "",
            fileData.fileType,
            fileData.name,
            fileData.path
        ).show()
    }

    fun shareFile(fileData: FileData, fileType: String) {
        JxFileUtils.share(mContext, fileData, fileType)
    }

    fun editFile(type: Int, text: String, fileData: FileData?) {
        // type 0 means rename; any other value uses the new-folder title.
        val title = if (type == 0) R.string.rename else R.string.new_folder

        // Empty text falls back to the file's name, which is null when fileData is null.
        val default = text.ifEmpty {
            fileData?.name
        }
        JxEditTextDialog(
            mContext as Activity,
            mContext.getString(title),
            default,
            object : JxDialogCallback {
                override fun confirm(view: View?, txt: String) {
                    // Only rename touches the file here; for other types the typed name is just
                    // handed to the view.
                    if (type == 0) {
                        //重命名：
                        JxFileUtils.renameTo(mContext, fileData, txt)

                    }



                    mvpView?.loadData(type, txt)

                }

                override fun cancel(view: View?) {
                }
            }).show()
    }

    fun delFile(activity: Activity, fileData: FileData) {
        val content: String = mContext.getString(R.string.msg_delete_confirm)
        JxDeleteDialog(activity, content, object : JDialogCallback {
            override fun confirm(view: View?) {
                val del = JxFileUtils.deleteFile(activity, fileData)
                // delData runs only when deleteFile returns true, so a failed delete leaves the
                // view's list as it was.
                if (del) {
                    mvpView?.delData()
                }
            }

            override fun cancel(view: View?) {
            }
        }).show()
    }


}
