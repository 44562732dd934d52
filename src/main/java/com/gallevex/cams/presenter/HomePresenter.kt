/*
 * Shows a single-choice dialog of the Language array. The chosen entry is written into the given
 * TextView and passed to the view's toLanguage, and mContext must be a FragmentActivity.
 */
package com.gallevex.cams.presenter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gallevex.cams.R
import com.gallevex.cams.common.widget.JSingleDialog
import com.gallevex.cams.view.HomeView
import com.nadia.totoro.presenter.BasePresenter

class HomePresenter : BasePresenter<HomeView>() {


    fun showSelectDialog(textView: TextView) {
        JSingleDialog.show(
            mContext as FragmentActivity,
            R.array.Language,
            null
        ) { content, position ->
            textView.text = content
            mvpView!!.toLanguage(content)
        }
    }


}
