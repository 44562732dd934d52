/*
 * Scans pictures for type 0 or videos for type 1 and hands the list, with the same type, to the
 * attached view; any other type does nothing.
 */
package com.gallevex.cams.presenter

import com.gallevex.cams.common.file.FileScannerUtil
import com.gallevex.cams.view.FileListView
import com.nadia.totoro.presenter.BasePresenter

class FileListPresenter : BasePresenter<FileListView>() {

    fun getListData(type: Int) {
        if (type == 0) {
            val list = FileScannerUtil.scanWpsCamsPictures()
            getMvpView()?.loadData(type, "", list)

        } else if (type == 1) {
            //调取视频记录
            val list = FileScannerUtil.scanWpsCamsVideos()
            getMvpView()?.loadData(type, "", list)
        }
    }


}
