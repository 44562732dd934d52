package com.gallevex.cams.common.widget

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Single-choice dialog over a string-array resource.
 */
object JSingleDialog {

    /**
     * Shows the entries of arrayRes with the entry at selected checked (null: none). Tapping an
     * entry closes the dialog and reports its text and position.
     */
    @JvmStatic
    fun show(activity: Activity, arrayRes: Int, selected: Int?, callback: (content: String, position: Int) -> Unit) {
        val items = activity.resources.getStringArray(arrayRes)
        // -1 checks no entry. The dialog has no buttons, so cancelling it (back or an outside tap)
        // reports nothing.
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items, selected ?: -1) { dialog, which ->
                dialog.dismiss()
                // which is the tapped position within items.
                callback(items[which], which)
            }
            .show()
    }
}
