package com.gallevex.cams.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.gallevex.cams.model.MimeType
import java.io.File

object ShareUtils {

    /** A content uri for the file through the app's FileProvider ("<package>.fileProvider"). */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)

    /**
     * Opens the system share sheet for the uris; type 2 shares them as images, 3 as videos. One uri
     * is sent as a single stream, more as a list.
     */
    @JvmStatic
    fun startIntentList(context: Context, uris: ArrayList<Uri>, type: Int) {
        // An empty list takes the multiple branch and is shared with no attachment.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = when (type) {
            2 -> MimeType.IMAGE.mimeString
            3 -> MimeType.VIDEO.mimeString
            else -> MimeType.OTHER.mimeString
        }
        // Without this grant the receiving app cannot open the content uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title lets the system use its default chooser heading.
        val chooser = Intent.createChooser(intent, null)
        // The context may not be an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
