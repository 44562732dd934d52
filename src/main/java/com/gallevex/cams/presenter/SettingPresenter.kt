/*
 * Settings presenter for a FinishView; it adds nothing to BasePresenter.
 */
package com.gallevex.cams.presenter

import com.gallevex.cams.view.FinishView
import com.nadia.totoro.presenter.BasePresenter

class SettingPresenter : BasePresenter<FinishView>() {



}
