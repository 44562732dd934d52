package com.gallevex.cams.view

import com.nadia.totoro.view.IView

/**
 * Gets the text typed in a dialog, and the deletion.
 */
interface JxFilesView : IView {
    /** The text entered in the edit dialog: type 0 rename, other types a new folder name. */
    fun loadData(type: Int, data: String)

    /** The file shown was deleted. */
    fun delData()
}
