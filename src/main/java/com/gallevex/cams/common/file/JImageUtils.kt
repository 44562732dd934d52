package com.gallevex.cams.common.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Decodes at full size: a 4000×3000 picture at 4 bytes per pixel takes about 48 MB.
 */
object JImageUtils {

    /** The decoded picture, or null when the file is not an image. */
    @JvmStatic
    fun convertFileToBitmap(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)
}
