package com.gallevex.cams.common.storage

import android.content.Context
import com.gallevex.cams.common.file.FileUtils
import com.gallevex.cams.common.file.JxFileUtils
import com.gallevex.cams.common.utils.FileUtil
import java.io.File

/**
 * The file operations Storage uses, by path; most hand on to the app's other file helpers.
 */
object FileSystem {

    @JvmStatic
    fun is_exist_file(path: String): Boolean = File(path).exists()

    /**
     * Also true when the folder already exists.
     */
    @JvmStatic
    fun mkdir(path: String): Boolean = FileUtil.mkdir(path)

    /** Every file below path, subfolders included; empty when path is missing or empty. */
    @JvmStatic
    fun get_file_list(path: String): ArrayList<File> =
        ArrayList(FileUtils.recursionAllFile(path).orEmpty().map { File(it) })

    /** Deletes the file and tells the media store. */
    @JvmStatic
    fun delete_file(path: String, context: Context): Boolean = JxFileUtils.deleteFile(context, File(path))

    /** The file's bytes, or null when it cannot be read. */
    @JvmStatic
    fun read(path: String): ByteArray? = try {
        // Loads the whole file into memory; any failure, including a missing file, gives null.
        File(path).readBytes()
    } catch (e: Exception) {
        null
    }

    /** Renames the file at path to newName in the same folder. */
    @JvmStatic
    fun change_file_name(path: String, newName: String): Boolean {
        val file = File(path)
        // newName is resolved against the file's folder, so "b.jpg" turns /x/a.jpg into /x/b.jpg.
        // Failure is reported as false, not thrown.
        return file.renameTo(File(file.parentFile, newName))
    }

    /** Renames a recording file: oldPath becomes newPath. */
    @JvmStatic
    fun change_record_name(oldPath: String, newPath: String): Boolean = File(oldPath).renameTo(File(newPath))
}
