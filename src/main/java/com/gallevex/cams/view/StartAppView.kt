package com.gallevex.cams.view

import com.nadia.totoro.view.IView

/**
 * Two loadView overloads: one per tick, one at the end.
 */
interface StartAppView : IView {
    /** A countdown tick, with the seconds left, e.g. "2 s". */
    fun loadView(data: String)

    /** The countdown has ended. */
    fun loadView()
}
