package com.gallevex.cams.common.file

import android.os.Environment
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.MimeType
import java.io.File

/**
 * Lists what the live tab saved: MjpegView puts captures in Pictures/Wps_cams and recordings in
 * Movies/Wps_cams. Newest first, so the file list and the picture viewer index the same order.
 */
object FileScannerUtil {

    /**
     * Must match the folder MjpegView saves into, or new files never show in the lists.
     */
    private const val FOLDER = "Wps_cams"

    /**
     * Images plus sub-folders of Pictures/Wps_cams, newest first; recordings come from
     * scanWpsCamsVideos.
     */
    @JvmStatic
    fun scanWpsCamsPictures(): List<FileData> = scan(Environment.DIRECTORY_PICTURES, MimeType.IMAGE)

    @JvmStatic
    fun scanWpsCamsVideos(): List<FileData> = scan(Environment.DIRECTORY_MOVIES, MimeType.VIDEO)

    @Suppress("DEPRECATION")
    private fun scan(publicDir: String, kind: MimeType): List<FileData> {
        val dir = File(Environment.getExternalStoragePublicDirectory(publicDir), FOLDER)
        // A missing folder gives an empty list. Sub-folders are listed too (the file list opens
        // them). Hidden names are skipped: the media store keeps a capture or recording as
        // ".pending-..." until it is complete.
        return JxFileUtils.getFileList(dir.path)
            .filter { (it.fileType == kind || File(it.path).isDirectory) && !it.name.startsWith(".") }
            .sortedByDescending { File(it.path).lastModified() }
    }
}
