package com.gallevex.cams.view

import com.gallevex.cams.common.db.TemplateVo
import com.nadia.totoro.view.IView

/**
 * Gets a template, a name typed for it, and the finish.
 */
interface TemplateView : IView {
    fun loadData(data: TemplateVo)

    /** The template name entered in the dialog. */
    fun loadData(data: String)

    fun onFinish()
}
