package com.gallevex.cams.common.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gallevex.cams.MyApplication;
import com.gallevex.cams.common.storage.JxFileUtil;
import com.gallevex.cams.common.storage.Storage;
import com.gallevex.cams.common.storage.Tools;
import com.gallevex.cams.common.utils.DateUtil;
import com.gallevex.cams.common.utils.ShareUtils;
import com.gallevex.cams.common.utils.ToastUtil;
import com.gallevex.cams.model.FileData;
import com.gallevex.cams.model.MimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers for listing, renaming, creating, deleting, copying and sharing files; most report
 * their outcome to the user through toasts as well as return values.
 */
public class JxFileUtils {

    /**
     * 获取文件夹中的文件数据
     *
     * @param dir 文件夹的路径
     * @return 文件信息列表
     */
    public static List<FileData> getFileList(String dir) {
        List<FileData> fileDataList = new ArrayList<>();
        File folder = new File(dir);
        List<File> files = new ArrayList<>();

        // listFiles returns null when dir does not exist, is not a directory or cannot be read, so
        // those cases yield an empty list rather than an exception.
        File[] fileArray = folder.listFiles();
        if (null != fileArray) {
            for (File file : fileArray) {
                files.add(file);
            }
        }
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String name = f.getName();
            String path = f.getPath();
            long lastModified = f.lastModified();
            String size = JxFileUtil.toSizeInKB(path);
            // The date is formatted with minute precision, e.g. "2024/03/05 14:07", so two files
            // changed within the same minute show the same time.
            String updateDate = DateUtil.longToString(lastModified, "yyyy/MM/dd HH:mm");
            String mime = FUtilsKt.getMime(files.get(i));
            // Both boolean flags start as false for every entry.
            FileData fileData = new FileData(name, path, updateDate, size, false, false, mime);
            fileDataList.add(fileData);
        }
        return fileDataList;
    }

    /**
     * 获取文件的最后修改时间
     *
     * @param context 上下文
     * @param file    文件
     * @return 最后修改时间
     */
    public static String getFileModifiedDate(Context context, File file) {
        String lastModifiedDateStr = "";
        if (file.exists()) {
            long lastModified = file.lastModified();
            Date lastModifiedDate = new Date(lastModified);
            // Seconds are included here, unlike the minute-precision format used by getFileList.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            lastModifiedDateStr = formatter.format(lastModifiedDate);
            System.out.println("文件最后修改日期: " + lastModifiedDateStr);
        } else {
            System.out.println("文件不存在");
            ToastUtil.showShort(context, "文件不存在");
        }
        // Returns an empty string when the file is missing, after showing a toast.
        return lastModifiedDateStr;
    }

    /**
     * 重命名原始文件夹
     *
     * @param context     上下文
     * @param fileData    文件对象
     * @param newFileName 对文件夹重命名
     * @return 新的文件夹路径
     */
    public static String renameTo(Context context, FileData fileData, String newFileName) {
        String newFilePath = "";

        // The name at the end of the path is replaced, not one in a parent folder; with path
        // "/a/x/x" and name "x", renaming to "y" gives "/a/x/y".
        if (fileData.getPath().contains(fileData.getName())) {
            newFilePath = fileData.getPath().substring(0, fileData.getPath().lastIndexOf(fileData.getName())) + newFileName;
        } else {
            ToastUtil.showShort(context, "内容不存在");
        }

        // If the name was not found, newFilePath stays empty and the rename below runs against an
        // empty path.
        File originalFile = new File(fileData.getPath());
        File newFile = new File(newFilePath);

        // File.renameTo returns false rather than throwing, so failure is reported only through
        // the toast and an empty return value. Another file of the new name is not replaced.
        if ((newFile.equals(originalFile) || !newFile.exists()) && originalFile.renameTo(newFile)) {
            ToastUtil.showShort(context, "重命名成功");
            return newFile.getAbsolutePath();
        } else {
            ToastUtil.showShort(context, "重命名失败，确保有足够的权限和文件系统空间。");
            return "";
        }
    }

    /**
     * @param context       上下文
     * @param parentPath    父目录路径
     * @param newFolderName 创建文件夹的名字
     */
    public static void createDirectory(Context context, String parentPath, String newFolderName) {
        String dirPath = "";
        if (!TextUtils.isEmpty(parentPath)) {
            // The folder name is appended as given; a name containing "/" points below the parent
            // directory, and mkdir creates only the last level.
            dirPath = parentPath + "/" + newFolderName;
        } else {
            ToastUtil.showShort(context, "文件夹不存在");
        }
        File directory = new File(dirPath);
        // An already existing directory produces no toast and no error.
        if (!directory.exists()) {
            boolean success = directory.mkdir();
            if (success) {
                ToastUtil.showShort(context, "文件夹创建成功");
            } else {
                ToastUtil.showShort(context, "文件夹创建失败");
            }
        }
    }

    /**
     * 根据path删除文件
     *
     * @param context 上下文
     * @param data    文件信息
     */
    public static boolean deleteFile(Context context, FileData data) {
        File file = new File(data.getPath());
        if (file.exists()) {
            if (file.isDirectory()) {
                // Directories are removed recursively and without a toast, unlike single files.
                return deleteDirectory(context, file);
            } else {
                boolean deleted = file.delete();
                if (deleted) {
                    // After a successful delete the path is passed to Tools.add_media so the media
                    // index can drop the removed entry.
                    Tools.add_media(context, file.getAbsolutePath());
                    ToastUtil.showShort(context, "删除成功");
                    return true;
                } else {
                    ToastUtil.showShort(context, "删除失败");
                    return false;
                }
            }
        } else {
            ToastUtil.showShort(context, "内容不存在");
            return false;
        }
    }

    /**
     * Same as the FileData overload but silent: results go to the log only.
     */
    public static boolean deleteFile(Context context, File file) {
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                Tools.add_media(context, file.getAbsolutePath());
                return true;
            } else {
                Log.d("eeee", "删除失败");
                return false;
            }
        } else {
            Log.d("eeee", "内容不存在");
            return false;
        }
    }


    /**
     * Deletes depth-first because File.delete fails on a non-empty directory; it stops at the
     * first child that cannot be deleted, leaving the rest in place.
     */
    public static boolean deleteDirectory(Context context, File dir) {
        if (dir.isDirectory()) {
            // dir.list returns null if the directory cannot be read; then only the delete below is
            // tried.
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDirectory(context, new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 文件夹删除或文件删除
        boolean deleted = dir.delete();
        if (deleted) {
            Tools.add_media(context, dir.getAbsolutePath());
        }
        return deleted;
    }

    /**
     * 复制文件从旧目录到新目录
     *
     * @param oldPath 原始路径
     * @param newPath 新的路径
     * @return 返回状态码
     */
    public static int copyFile(String oldPath, String newPath) {
        // Returns -1 when the source is missing or a file below it could not be copied (the walk
        // stops there); 0 means everything was copied.
        File file = new File(oldPath);
        if (!file.exists()) {
            return -1;
        }
        // listFiles is null when oldPath is a plain file, which makes the loop throw.
        File[] files = file.listFiles();
        File moveFile = new File(newPath);

        if (!moveFile.exists()) {
            moveFile.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                // 如果是文件夹的话---递归复制
                if (copyFile(files[i].getPath() + "/", newPath + "/" + files[i].getName() + "/") != 0) {
                    return -1;
                }
            } else {
                // 不是文件夹的话
                if (copySdcardFile(files[i].getPath(), newPath + "/" + files[i].getName()) != 0) {
                    return -1;
                }
            }

        }
        return 0;
    }

    /**
     * Copies one file byte for byte in 1 KB chunks; returns 0 on success and -1 on any exception or
     * when both paths name the same file.
     */
    public static int copySdcardFile(String fromFile, String toFile) {
        try {
            // 同一个文件: opening the output would empty the input, so nothing is copied
            if (new File(fromFile).getCanonicalFile().equals(new File(toFile).getCanonicalFile())) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        try (// 老文件
             InputStream input = new FileInputStream(fromFile);
             // 新文件
             OutputStream output = new FileOutputStream(toFile)) {

            byte buffer[] = new byte[1024];
            int bytesRead;
            // 读到末尾为止
            while ((bytesRead = input.read(buffer)) > 0) {
                // 这个是缓冲区，即一次读取1024个字节，
                // 然后将读取的字节写入到输出流
                output.write(buffer, 0, bytesRead); //将内容写到新文件当中
            }
            // The streams are closed on success and on an exception alike.
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Extracts an asset into the cache directory once and returns its path, or null on failure.
     */
    public static String copyAssetGetFilePath(String assetFileName) {
        try {
            Context context = MyApplication.getInstance().getApplicationContext();
            // 获取应用程序的缓存目录
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 在缓存目录中创建一个用于存储 asset 文件的文件
            File assetFile = new File(cacheDir, assetFileName);
            if (!assetFile.exists()) {
                boolean result = assetFile.createNewFile();
                if (!result) {
                    return null;
                }
            } else {
                // An existing cache copy larger than 10 bytes counts as already extracted and is
                // reused (a failed extraction deletes its partial copy); a smaller one is
                // overwritten.
                if (assetFile.length() > 10) {
                    return assetFile.getPath();
                }
            }
            // 打开 asset 文件的输入流
            try (InputStream inputStream = context.getAssets().open(assetFileName);
                 // 创建输出流，将 asset 文件内容写入到输出文件中
                 FileOutputStream outputStream = new FileOutputStream(assetFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                // 关闭输入输出流 (on leaving this block)
            } catch (IOException e) {
                assetFile.delete();
                throw e;
            }
            return assetFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null; // 如果出现异常，返回 null
        }

    }

    /**
     * Images and videos are shared as separate intents; entries of any other type are ignored.
     */
    public static void share(Context context, List<FileData> data) {
        if (data.size() > 0) {
            ArrayList<Uri> imgList = new ArrayList<>();
            ArrayList<Uri> videoList = new ArrayList<>();
            for (FileData file : data
            ) {
                File f = new File(file.getPath());
                MimeType fileType = file.getFileType();
                if(fileType == MimeType.IMAGE){
                    Uri uri = ShareUtils.getUriForFile(context, f);
                    imgList.add(uri);
                }else if (fileType == MimeType.VIDEO){
                    Uri uri = ShareUtils.getUriForFile(context, f);
                    videoList.add(uri);
                }
            }
            if (imgList.size()>0){
                // The trailing numbers select the share type in ShareUtils: 2 for the image list,
                // 3 for the video list.
                ShareUtils.startIntentList(context, imgList,2);
            }
            if (videoList.size()>0){
                ShareUtils.startIntentList(context, videoList,3);
            }
        } else {
            Toast.makeText(context, "分享文件不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    public static void share(Context context, FileData file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared for the package with the
        // ".fileProvider" suffix, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(file.getPath()));
        intent.setDataAndType(fileUri, type);
        // Grants the receiving app read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A missing source is only logged (renameTo then fails); an existing destination is not
     * replaced. renameTo fails across different file systems.
     */
    public static boolean moveFile(File source, File destination) {
        if (!source.exists()) {
            Log.e("JFileUtils", "Source file does not exist");
        }
        if (destination.exists()) {
            Log.e("JFileUtils", "Destination file already exists");
            return false;
        }
        File parentDir = destination.getParentFile();
        // getParentFile is null for a destination without a parent path.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        if (source.renameTo(destination)) {
            Log.e("JFileUtils", "File moved successfully");
            return true;
        }
        Log.e("JFileUtils", "Failed to move the file");
        return false;
    }

    public static File genEditFile() {
        // A second-resolution timestamp keeps the names unique unless two calls fall in the same
        // second.
        String name = "tietu" + DateUtil.dateToString(new Date(), "yyyyMMddHHmmss") + ".png";
        return getEmptyFile(name);
    }

    /**
     * Only builds the File object in the album folder; nothing is created on disk.
     */
    public static File getEmptyFile(String name) {
        String path = Storage.get_album_folder("");
        return new File(path, name);
    }

}
