package com.gallevex.cams.common.storage

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.gallevex.cams.common.app.Constants
import com.gallevex.cams.common.utils.DateUtil
import java.io.File
import java.util.Date
import java.util.Locale

object JxFileUtil {
    /**
     * 按目录拼接DCIM路径
     */
    @JvmStatic
    fun getFilePath(filePath: String): String {
        // From Q this is a relative path under DCIM, e.g. "DCIM/photos" for "/photos", not an
        // absolute file path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM + filePath
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .path + filePath
        }
    }

    /**
     * 获取文件父路径，并建好了文件夹
     */
    @JvmStatic
    fun getRootPath(context: Context, path: String): String {
        // Without mounted external storage the cache dir is used; this cast requires an
        // Application context.
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getSDCardDirectory(context)
        } else {
            (context as Application).cacheDir
        }
        // From Q the relative DCIM part is appended below the root, so the result looks like
        // "<root>/DCIM/photos"; below Q getFilePath gives an absolute path and the root already is
        // the DCIM folder, so only the folder itself is appended.
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getFilePath(path) else path.removePrefix("/")
        val pathStr = "$rootPath/$name"
        val file = File(pathStr)
        if (!file.exists()) {
            // mkdirs creates the missing parents too; the result is not checked.
            file.mkdirs()
        }
        return pathStr
    }

    /**
     * 获取App根目录
     */
    @JvmStatic
    fun getAppRootPath(context: Context): String {
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getSDCardDirectory(context)
        } else {
            (context as Application).cacheDir
        }
        val pathStr = "$rootPath/${Constants.ROOT_PATH}"
        val file = File(pathStr)
        if (!file.exists()) {
            // mkdirs result is ignored, so the returned path may not exist.
            file.mkdirs()
        }
        return pathStr
    }

    /**
     * 根据App根目录创建文件夹
     */
    @JvmStatic
    fun toAppRootPath(context: Context, path: String): String {
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getSDCardDirectory(context)
        } else {
            (context as Application).cacheDir
        }
        val pathStr = "$rootPath/${Constants.ROOT_PATH}/$path"
        val file = File(pathStr)
        if (!file.exists()) {
            file.mkdirs()
        }
        return pathStr
    }

    /**
     * 获取SD卡目录
     */
    @JvmStatic
    private fun getSDCardDirectory(context: Context): File {
        // This branch covers Q and every version below it, not only newer ones.
        if (Build.VERSION_CODES.Q >= Build.VERSION.SDK_INT) {
            val externalFilesDir = (context as Application).getExternalFilesDir(null)
            return if (externalFilesDir == null) {
                Environment.getExternalStorageDirectory()
            } else {
                var parent: String
                var dir: File = externalFilesDir
                var searching = true
                // 向上查找，直到路径中不再包含 /Android
                while (searching) {
                    // Walks up from the app's external files dir until the path no longer contains
                    // "/Android", e.g. ".../0/Android/data/pkg/files" becomes ".../0".
                    dir = dir.parentFile!!
                    parent = dir.absolutePath
                    if (!parent.contains("/Android")) {
                        searching = false
                    }
                }
                // The result is the DCIM folder at the storage root found above.
                return File("$dir/${Environment.DIRECTORY_DCIM}")
            }
        } else {
            return Environment.getExternalStorageDirectory()
        }
    }

    fun getDataPath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM
        } else {
            Environment.getExternalStorageDirectory().absolutePath
        }
    }

    /**
     * 获取存储文件
     */
    @JvmStatic
    fun getSaveFile(format: String): File {
        Log.d("dddddd", format)
        // Names are millisecond timestamps, e.g. "20240101120000123.jpg", so two saves in the same
        // second get different names.
        val filename = DateUtil.dateToString(Date(), "yyyyMMddHHmmssSSS") + "." + format
        val folder = Storage.get_album_folder(format)
        Log.d("dddddd", "$filename -0- $folder")
        return File(folder, filename)
    }

    /**
     * 获取存储文件,含Type
     */
    @JvmStatic
    fun getSaveFile(type: String, format: String): File {
        // The type sits between timestamp and extension, e.g. "20240101120000123-front.jpg".
        val filename = DateUtil.dateToString(Date(), "yyyyMMddHHmmssSSS") +
                "-" + type + "." + format
        val folder = Storage.get_album_folder(format)
        Log.d("dddddd", "$filename -0- $folder")
        return File(folder, filename)
    }

    /**
     * 获取文件大小（KB）
     */
    @JvmStatic
    fun toSizeInKB(filePath: String): String {
        // One decimal place, so 1536 bytes gives "1.5KB" and 512 bytes "0.5KB".
        val size = File(filePath).length() / 1024.0
        return "%.1fKB".format(Locale.ROOT, size)
    }
}
