/*
 * Formats durations as zero-padded hh:mm:ss strings, one from seconds and one from milliseconds;
 * hours are not wrapped at 24.
 */
package com.gallevex.cams.common.utils

import java.text.DecimalFormat
import java.util.Formatter
import java.util.Locale

object TimeUtil {

    @JvmStatic
    fun formatTime(time: Long): String {
        // The input is in seconds: 3725 gives 01:02:05.
        val hours = DecimalFormat("00").format(time / (60 * 60))
        val min = DecimalFormat("00").format(time % (60 * 60) / 60)
        val s = DecimalFormat("00").format(time % 60)
        return "$hours:$min:$s"
    }

    /**
     * The input is in milliseconds and the part below one second is dropped, so 3725999 gives
     * 01:02:05.
     */
    fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        val mFormatBuilder = StringBuilder()
        val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())

        mFormatBuilder.setLength(0)

        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }
}
