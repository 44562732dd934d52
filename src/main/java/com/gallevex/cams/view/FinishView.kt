/*
 * View contract that adds one callback, onFinish, to the base IView members.
 */
package com.gallevex.cams.view

import com.nadia.totoro.view.IView

interface FinishView : IView {
    fun onFinish()
}
