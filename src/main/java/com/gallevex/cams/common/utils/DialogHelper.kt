/*
 * Shows modal date and time pickers in the holo light theme. Both dialogs can only be closed with
 * their buttons. The chosen value goes to CallBack.loadData as zero-padded text.
 */
package com.gallevex.cams.common.utils

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gallevex.cams.R
import java.util.Calendar

object DialogHelper {

    /**
     * type tells the receiver which dialog answered: 0 means a date such as "yyyy-MM-dd" and 1
     * means a time such as "HH:mm".
     */
    interface CallBack {
        fun loadData(type: Int, data: String)
    }

    @JvmStatic
    fun showDatePickerDialog(
        context: Context,
        yInt: Int,
        mInt: Int,
        dInt: Int,
        callBack: CallBack
    ) {
        val cancel = context.getString(R.string.cancel)
        val confirm = context.getString(R.string.confirm)
        val cal = Calendar.getInstance()
        // A zero argument is replaced by today's value. Month uses Calendar's 0-based count, so a
        // passed 0 gives the current month rather than January.
        val year = if (yInt == 0) cal.get(Calendar.YEAR) else yInt
        val month = if (mInt == 0) cal.get(Calendar.MONTH) else mInt
        val day = if (dInt == 0) cal.get(Calendar.DAY_OF_MONTH) else dInt

        // The listener is null, so the date is read from the picker in the positive button
        // handler.
        val dialog =
            DatePickerDialog(
                context,
                AlertDialog.THEME_HOLO_LIGHT,
                null,
                year,
                month,
                day
            )

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirm) { _, _ ->
            val y: Int = dialog.datePicker.year
            val m: Int = dialog.datePicker.month
            val d: Int = dialog.datePicker.dayOfMonth
            // The picker month is 0-based, so it is raised by one before padding; for example
            // month 2, day 7 becomes "-03-07".
            callBack.loadData(0, "$y-${toString(m + 1)}-${toString(d)}")
        }

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel) { _, _ ->
            dialog.dismiss()
        }

        dialog.datePicker.calendarViewShown = false
        // Days before today cannot be picked.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @JvmStatic
    fun showTimePickerDialog(
        context: Context, hourInt: Int, minInt: Int,
        callBack: CallBack
    ) {
        val cal = Calendar.getInstance()
        // The hour is 0–23, matching the 24-hour mode set by the last constructor argument; a
        // passed 0 (midnight) becomes the current hour.
        val hour = if (hourInt == 0) cal.get(Calendar.HOUR_OF_DAY) else hourInt
        val minute = if (minInt == 0) cal.get(Calendar.MINUTE) else minInt

        val dialog = TimePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            { _, h, m -> callBack.loadData(1, "${toString(h)}:${toString(m)}") },
            hour,
            minute,
            true
        )

        // 不显示系统栏
        val window: Window = dialog.window!!
        val windowLayoutParams: WindowManager.LayoutParams = window.attributes
        windowLayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = windowLayoutParams

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Pads single digits to two places, so 5 becomes "05" and 12 stays "12".
     */
    private fun toString(i: Int): String {
        return if (i < 10) {
            "0$i"
        } else {
            i.toString()
        }
    }
}
