package com.gallevex.cams.common.utils

import java.io.File
import java.util.Date

object FileUtil {

    /** A time-stamped file name, e.g. fileName("R2_", ".mp4") gives "R2_20240101120000.mp4". */
    @JvmStatic
    fun fileName(prefix: String, suffix: String): String =
        prefix + DateUtil.dateToString(Date(), "yyyyMMddHHmmss") + suffix

    /** Creates the folder and any missing parents; true when it exists afterwards. */
    @JvmStatic
    fun mkdir(path: String): Boolean {
        val dir = File(path)
        // isDirectory is checked first, because mkdirs returns false for a folder that already
        // exists.
        return dir.isDirectory || dir.mkdirs()
    }
}
