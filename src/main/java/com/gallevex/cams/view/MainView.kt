package com.gallevex.cams.view

import com.nadia.totoro.view.IView

/**
 * View of the main screen; MainPresenter only needs the IView members.
 */
interface MainView : IView
