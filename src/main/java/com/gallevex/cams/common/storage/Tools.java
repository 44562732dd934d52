package com.gallevex.cams.common.storage;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /**
     * Tells the media store that the file at path was added, changed or deleted, so galleries and
     * the share sheet see the change.
     */
    public static void add_media(Context context, String path) {
        // The application context, so the pending scan holds no activity.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static Date LongToDate(long time) {
        return new Date(time);
    }

    /**
     * Parses a file-name timestamp such as "20240101120000"; null when it is not one.
     */
    public static Date StrToDate(String str) {
        try {
            // A new format per call, as SimpleDateFormat is not thread-safe. Trailing text is
            // ignored: "20240101120000.mp4" parses, "R2_20240101120000" gives null.
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
