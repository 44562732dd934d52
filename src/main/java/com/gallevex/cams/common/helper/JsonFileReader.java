package com.gallevex.cams.common.helper;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {


    /**
     * Returns the text read so far, or an empty string, if the asset is missing or a read fails;
     * it decodes with the platform charset and closes the stream.
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (InputStream input = context.getAssets().open(fileName);
             BufferedInputStream bis = new BufferedInputStream(input)) {
            int len;
            byte[] bytes = new byte[1024];
            //通过while循环将文件读出来
            while ((len = bis.read(bytes)) != -1) {
                stream.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream.toString();
    }

}
