package com.gallevex.cams.common.utils

import android.content.Context
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.storage.JxFileUtil
import java.io.File

/**
 * Screen recordings go to the same Video folder that common.file.FileUtils.saveVideoPath uses;
 * JxFileUtil builds and creates it.
 */
object FileUtils {

    /**
     * Every call gives the same folder, so recordings end up beside the videos saved through
     * common.file.FileUtils.
     */
    @JvmStatic
    fun getRecordDir(context: Context): File =
        // JxFileUtil casts its context to Application, so the activity's application is passed.
        File(JxFileUtil.getRootPath(context.applicationContext, Constants.VIDEO))
}
