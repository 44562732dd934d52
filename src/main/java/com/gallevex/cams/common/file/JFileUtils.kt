package com.gallevex.cams.common.file

import com.gallevex.cams.MyApplication
import java.io.File

/**
 * Context-free entry to JxFileUtils' date lookup.
 */
object JFileUtils {

    /** "yyyy-MM-dd HH:mm:ss", or "" (with a toast) when the file is missing. */
    @JvmStatic
    fun getFileModifiedDate(file: File): String =
        JxFileUtils.getFileModifiedDate(MyApplication.getInstance(), file)
}
