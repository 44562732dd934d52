package com.gallevex.cams.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /** Milliseconds since 1970 in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun longToString(time: Long, format: String): String = dateToString(Date(time), format)

    /**
     * A new formatter per call, since SimpleDateFormat keeps state and is not thread-safe.
     */
    @JvmStatic
    fun dateToString(date: Date, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(date)
}
