package com.gallevex.cams.presenter

import com.gallevex.cams.view.FinishView
import com.nadia.totoro.presenter.BasePresenter

/**
 *
 * 设备-遥控
 *
 */
class ControlPresenter : BasePresenter<FinishView>() {





}
