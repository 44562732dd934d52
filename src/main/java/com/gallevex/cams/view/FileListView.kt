/*
 * Contract through which a presenter hands its screen a loaded file list.
 */
package com.gallevex.cams.view

import com.gallevex.cams.model.FileData
import com.nadia.totoro.view.IView

interface FileListView : IView {
    /** type 0 pictures, 1 videos. */
    fun loadData(type: Int, path: String, data: List<FileData>)
}
