package com.gallevex.cams.common.file

import android.webkit.MimeTypeMap
import java.io.File

/**
 * The file's MIME type from its extension, e.g. "image/jpeg" for a.jpg; "" for folders and
 * unknown extensions. FileData turns it into its MimeType.
 */
fun getMime(file: File): String {
    // A folder name may contain a dot, so folders return "" before any extension lookup.
    if (file.isDirectory) return ""
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""
}
