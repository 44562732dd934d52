package com.gallevex.cams.view

import com.nadia.totoro.view.IView

/**
 * View of the home screen; gets the language picked.
 */
interface HomeView : IView {
    /** The language label chosen in the dialog, e.g. "English". */
    fun toLanguage(language: String)
}
