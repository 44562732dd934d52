package com.gallevex.cams.view

import com.gallevex.cams.common.db.TemplateVo
import com.gallevex.cams.model.SendBundle
import com.nadia.totoro.view.IView

/**
 * Gets the saved templates, and the items sending one of them.
 */
interface TempListView : IView {
    fun loadData(data: List<TemplateVo>)

    /** The items that send one template, in order. */
    fun loadBundle(data: MutableList<SendBundle>)
}
