package com.gallevex.cams.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Android's MediaStore provider (authority "media"), which Robolectric does not have.
 * It handles what MjpegView's capture() and startRecord()/stopRecord() do with the ContentResolver:
 * insert into Images/Video EXTERNAL_CONTENT_URI with DISPLAY_NAME, MIME_TYPE, RELATIVE_PATH and
 * IS_PENDING; openOutputStream / openFileDescriptor(uri, "w") on the returned Uri; update of
 * IS_PENDING back to 0. Each item is a real file in
 * Environment.getExternalStoragePublicDirectory(first part of RELATIVE_PATH)/rest/DISPLAY_NAME,
 * e.g. Pictures/Wps_cams/MJPEG_20250101_120000.jpg; while pending it is named ".pending-" + name.
 *
 * A test registers it before the app saves anything:
 *     Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
 */
public class MediaStoreProvider extends ContentProvider {

    private static class Item {
        File dir;
        String name;
        String mimeType;
        boolean pending;

        File file() {
            return new File(dir, pending ? ".pending-" + name : name);
        }
    }

    private final Map<Long, Item> items = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // "Pictures/Wps_cams" -> public directory "Pictures", folder "Wps_cams" inside it
        String[] path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
        Item item = new Item();
        item.dir = Environment.getExternalStoragePublicDirectory(path[0]);
        if (path.length > 1) item.dir = new File(item.dir, path[1]);
        item.mimeType = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        item.pending = pending != null && pending == 1;
        item.name = uniqueName(item.dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            item.dir.mkdirs();
            if (!item.file().createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        long id = nextId++;
        items.put(id, item);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Like MediaStore, a name already taken gets " (1)", " (2)", ... before its extension. */
    private static String uniqueName(File dir, String name) {
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        String result = name;
        for (int n = 1; new File(dir, result).exists() || new File(dir, ".pending-" + result).exists(); n++) {
            result = base + " (" + n + ")" + ext;
        }
        return result;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Item item = items.get(ContentUris.parseId(uri));
        if (item == null) throw new FileNotFoundException("No media item " + uri);
        return ParcelFileDescriptor.open(item.file(), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Item item = items.get(ContentUris.parseId(uri));
        if (item == null) return 0;
        // Only IS_PENDING is applied here; the real MediaStore also applies other columns, such as
        // a new DISPLAY_NAME.
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        if (pending != null && (pending == 1) != item.pending) {
            // Clearing IS_PENDING publishes the file under its display name.
            File from = item.file();
            item.pending = pending == 1;
            if (!from.renameTo(item.file())) {
                item.pending = !item.pending;
                return 0;
            }
        }
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        Item item = items.get(ContentUris.parseId(uri));
        return item == null ? null : item.mimeType;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Throws here, unlike the real MediaStore, which answers queries with a cursor.
        throw new UnsupportedOperationException("The app does not query the media store");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here, unlike the real MediaStore, which deletes the row and its file.
        throw new UnsupportedOperationException("The app does not delete through the media store");
    }
}
