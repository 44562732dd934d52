/*
 * loadData only calls checkViewAttached; nothing is sent to the view.
 */
package com.gallevex.cams.presenter

import com.gallevex.cams.view.MainView
import com.nadia.totoro.presenter.BasePresenter

class MainPresenter : BasePresenter<MainView>() {

    fun loadData() {
        checkViewAttached()
    }


}
