/*
 * Builds album listings from files under the app's root storage folder and forwards delete, read
 * and rename requests to FileSystem. The paths and context are static fields set by init, so init
 * must run before the list, read and delete methods, which rely on data_path and m_context.
 * get_album_folder finds the root folder itself instead of using data_path. get_album_item_list
 * scans the root folder, while get_record_item_list scans its VIDEO subfolder and pairs each video
 * with the image that shares its name.
 */
package com.gallevex.cams.common.storage;

import android.content.Context;
import android.util.Log;

import com.gallevex.cams.MyApplication;
import com.gallevex.cams.common.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class Storage {
    private static String dev_path;
    private static String data_path;
    private static final String DEV_USING_FILE = "/Using.dat";

    private static final String IMAGE_FOLDER = "/IMAGE";
    private static final String VIDEO_FOLDER = "/VIDEO";

    /**
     * Passed to FileSystem.delete_file; clearCache sets it to null so the next init recomputes
     * both paths.
     */
    private static Context m_context = null;

    public static void clearCache() {
        m_context = null;
    }

    /**
     * Paths are computed and the root folder is created only when m_context is null, which is the
     * first call or the first call after clearCache. Later calls just swap the stored context.
     */
    public static void init(Context context) {
        if (m_context == null) {
            dev_path = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath();
            data_path = JxFileUtil.getAppRootPath(context);
            if (!FileSystem.is_exist_file(data_path)) {
                FileSystem.mkdir(data_path);
            }
        }

        m_context = context;
    }

    /**
     * Returns the root folder plus a subfolder named by today's date in yyyyMMdd form, creating
     * either folder if it is missing. device_name plays no part in the result.
     */
    public static String get_album_folder(String device_name) {

        final Context context = MyApplication.getInstance().getApplicationContext();

        String root_dir = JxFileUtil.getAppRootPath(context);
        if (!FileSystem.is_exist_file(root_dir)) {
            FileSystem.mkdir(root_dir);
        }

        String directory = root_dir + "/" + DateUtil.dateToString(new Date(), "yyyyMMdd");
        if (!FileSystem.is_exist_file(directory)) {
            FileSystem.mkdir(directory);
        }

        return directory;
    }

    /**
     * Lists every non-empty file directly under data_path, newest first. Only names ending in
     * lowercase .jpg or .png are marked as images, so a file named a.JPG is marked as not an
     * image.
     */
    public static ArrayList<AlbumItem> get_album_item_list() {
        ArrayList<AlbumItem> list = new ArrayList<AlbumItem>();
        ArrayList<File> file_list = FileSystem.get_file_list(data_path);
        Log.e("ddddd", file_list.size() + "--");
        for (int i = 0; i < file_list.size(); i++) {
            File file = file_list.get(i);
            if (file.isFile() && file.length() != 0) {

                AlbumItem item = new AlbumItem();
                String name = file.getName();
                if (name.matches("^.*?\\.(jpg)$")
                        || name.matches("^.*?\\.(png)$")) { // es: 123.png
                    item.setImage(true);
                } else {
                    item.setImage(false);
                }
                item.setSize(file.length());
                Date date = Tools.LongToDate(file.lastModified());
                if (date != null) {
                    item.setDate(date);
                }
                if (name != null) {
                    // Strips the extension; a name with no dot is kept whole.
                    item.setFile_name(name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf(".")));
                }
                item.setPath(file.getAbsolutePath());
                // Inserting at the front has no lasting effect on the order, because the sort
                // below reorders the whole list.
                list.add(0, item);
            }
        }

        // Sorts newest first, by the date taken from each file's last-modified time.
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                Date l1 = ((AlbumItem) o1).getDate();
                Date l2 = ((AlbumItem) o2).getDate();
                return l2.compareTo(l1);
            }
        });

        return list;
    }

    /**
     * Returns one item per video in VIDEO that has a matching image. The item carries the image's
     * data plus video_path, and videos with no matching image are left out.
     */
    public static ArrayList<AlbumItem> get_record_item_list() {
        ArrayList<AlbumItem> list = new ArrayList<AlbumItem>();
        ArrayList<AlbumItem> image_list = new ArrayList<AlbumItem>();
        ArrayList<AlbumItem> video_list = new ArrayList<AlbumItem>();
        ArrayList<File> file_list = FileSystem
                .get_file_list(data_path + VIDEO_FOLDER);

        Log.e("WingCam", "path: " + data_path + VIDEO_FOLDER + ", size: " + file_list.size());

        for (int i = 0; i < file_list.size(); i++) {
            File file = file_list.get(i);
            // Only files with a digits-only base name of at least 14 digits (the timestamp) and a
            // 3-character extension are listed; empty files are skipped.
            if (file.isFile() && file.getName().matches("^\\d{14,}\\.\\w{3}$") // numeric name with a 3-letter extension
                    && file.length() != 0) {

                AlbumItem item = new AlbumItem();
                String name = file.getName();
                // Among names that pass the filter above, only .jpg counts as an image. A .png or
                // .mp4 file goes into video_list.
                if (name.matches("^\\d*\\.jpg$")) { // match image file
                    item.setImage(true);
                } else {
                    item.setImage(false);
                }
                item.setSize(file.length());
                // The first 14 characters of the name are a timestamp; the regex above leaves out
                // shorter names such as "1.mp4".
                Date date = Tools.StrToDate(name.substring(0, 14));
                if (date != null) {
                    item.setDate(date);
                }
                item.setPath(file.getAbsolutePath());
                if (item.getImage()) {
                    image_list.add(item);
                } else {
                    video_list.add(item);
                }
            }
        }

        // pair each video with the image that shares its base name
        for (int i = 0; i < video_list.size(); i++) {
            AlbumItem video = video_list.get(i);
            for (int j = 0; j < image_list.size(); j++) {
                AlbumItem image = image_list.get(j);
                // Drops the last three characters, the extension, from both paths. For example,
                // .../12345678901234.mp4 and .../12345678901234.jpg both become
                // .../12345678901234. and so they match.
                if (video.getPath().subSequence(0, video.getPath().length() - 3)
                        .equals(image.getPath().subSequence(0, image.getPath().length() - 3))) {
                    try {
                        // Copies the image item so the returned entry gets the video_path while
                        // image_list is left unchanged. The break below stops after the first
                        // match.
                        AlbumItem item = (AlbumItem) image.clone();
                        item.video_path = video.getPath();
                        list.add(0, item);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    break;
                }
            }
        }

        // Orders the pairs newest first, by the timestamp parsed from their file names.
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                Date l1 = ((AlbumItem) o1).getDate();
                Date l2 = ((AlbumItem) o2).getDate();
                return l2.compareTo(l1);
            }
        });

        return list;
    }

    /**
     * Does nothing when the path does not exist. Otherwise it passes the stored context, which is
     * null before init or after clearCache.
     */
    public static void delete_album_file(String path) {
        if (FileSystem.is_exist_file(path)) {
            FileSystem.delete_file(path, m_context);
        }
    }

    /**
     * fileName is taken relative to data_path. A null or empty name returns null without touching
     * the file system.
     */
    public static byte[] read_album_file(String fileName) {
        if (fileName == null || fileName.equals(""))
            return null;

        return FileSystem.read(data_path + "/" + fileName);
    }

    public static void rename_album_file(String path, String new_name) {
        FileSystem.change_file_name(path, new_name);
    }

    public static void rename_record_file(String old_path, String new_path) {
        FileSystem.change_record_name(old_path, new_path);
    }

    /**
     * Stays null until init has run.
     */
    public static String getDataPath() {
        return data_path;

    }

    /**
     * Always returns an empty string.
     */
    public static String getAlbumFolderName() {
        return "";
    }
}
