/*
 * Gathers the files under a directory tree in two ways, and builds the output path for a video
 * recording. getDirAllFile walks folders breadth-first from a queue and lists each folder through
 * orderByDate. It keeps only the first path seen for each file name. recursionAllFile walks
 * depth-first through recursionFolder, which appends absolute file paths to a list passed down
 * each recursive call. saveVideoPath asks FileUtil.mkdir for the video directory and returns a
 * File for a newly generated name inside it.
 */
package com.gallevex.cams.common.file

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.gallevex.cams.common.storage.JxFileUtil
import com.gallevex.cams.common.utils.FileUtil
import java.io.File
import java.util.Arrays
import java.util.HashMap

object FileUtils {

    @JvmStatic
    fun getDirAllFile(dir: String): List<File> {
        val allFiles = mutableListOf<File>()
        val pendingDirs = mutableListOf<String>()
        // Keyed by bare file name, so same-named files in later-listed folders are dropped; with
        // a/x.txt listed before b/x.txt, only a/x.txt is returned.
        val pathsByName = HashMap<String, String>()
        pendingDirs.add(dir)
        // pendingDirs works as a FIFO queue: subfolders are appended and the head is removed after
        // it is listed.
        while (pendingDirs.size != 0) {
            val files = orderByDate(pendingDirs[0], false)
            for (file in files) {
                if (file.isDirectory) {
                    pendingDirs.add(file.absolutePath)
                } else {
                    if (!pathsByName.containsKey(file.name)) {
                        pathsByName[file.name] = file.path
                    }
                }
            }
            if (pendingDirs.size != 0) {
                pendingDirs.removeAt(0)
            }
        }
        // Result order follows HashMap key iteration, not modification date or traversal order.
        for (name in pathsByName.keys) {
            val path = pathsByName.getValue(name)
            allFiles.add(File(path))
        }
        return allFiles
    }

    private fun orderByDate(filePath: String, desc: Boolean): Array<File> {
        // listFiles returns null for a path that is not a readable directory, and `!!` then throws
        // NullPointerException.
        val files = File(filePath).listFiles()!!
        // Sorts oldest first; the Long difference is mapped to -1, 0 or 1 instead of being
        // narrowed to Int.
        Arrays.sort(files) { o1, o2 ->
            // Missing files on either side sort first
            val diff: Long? = if (o1 != null && o2 != null) {
                o1.lastModified() - o2.lastModified()
            } else {
                null
            }
            if (diff == null) {
                -1
            } else if (diff > 0) {
                1
            } else if (diff == 0L) {
                0
            } else {
                -1
            }
        }
        // Reversing gives newest first; getDirAllFile always passes false.
        return if (desc) {
            files.reversedArray()
        } else files
    }

    /**
     * 获取路径下文件列表
     */
    fun recursionAllFile(path: String): List<String>? {
        val allFiles = mutableListOf<String>()
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val folders = mutableListOf<String>()
        // A blank path, a missing path or an empty top folder gives null here, so an existing
        // empty directory returns null rather than an empty list.
        val returnFolders = recursionFolder(path, folders, allFiles)
        if (null == returnFolders) {
            return null
        }
        return allFiles
    }

    private fun recursionFolder(
        path: String,
        folders: MutableList<String>,
        allFiles: MutableList<String>
    ): List<String>? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        try {
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            val files = file.listFiles()
            if (null != files && files.isNotEmpty()) {
                for (tempFile in files) {
                    if (tempFile.isDirectory) {
                        val tempPath = tempFile.absolutePath
                        folders.add(tempFile.absolutePath)
                        // The return value is ignored; results reach the caller only through the
                        // shared allFiles list.
                        recursionFolder(tempPath, folders, allFiles)
                    } else {
                        allFiles.add(tempFile.absolutePath)
                    }
                }
                return folders
            }
            return null
        } catch (e: Exception) {
            // After an exception, the paths collected so far are still returned in allFiles.
            e.printStackTrace()
        }
        return folders
    }

    @JvmStatic
    fun saveVideoPath(context: Context): File? {
        val rootPath = JxFileUtil.getRootPath(context, "/Video")
        val strCaptureName = FileUtil.fileName("R2_", ".mp4")
        Log.i("FileUtils", "saveVideo: >>> $rootPath")
        FileUtil.mkdir(rootPath)
        Log.i("FileUtils", "saveVideo: $strCaptureName")
        // Constructing a File only describes the path and does not create anything on disk.
        return File(rootPath, strCaptureName)
    }

}
