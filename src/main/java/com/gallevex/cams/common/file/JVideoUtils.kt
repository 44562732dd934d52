package com.gallevex.cams.common.file

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.gallevex.cams.MyApplication
import com.gallevex.cams.common.utils.ImageUtil
import java.io.File

object JVideoUtils {

    /** The video's first frame (through ImageUtil.getFirstFrame), or null when it cannot be read. */
    @JvmStatic
    fun getFirstFrameFromVideo(file: File): Bitmap? = try {
        ImageUtil.getFirstFrame(MyApplication.getInstance(), file.path)
    } catch (e: Exception) {
        // Any exception while reading gives null instead of reaching the caller.
        null
    }

    /** [width, height] of the video, 0 for what cannot be read. */
    @JvmStatic
    fun getVideoResolution(path: String): IntArray {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(path)
            // A missing or non-numeric value gives 0 for that side only, so [1920, 0] can occur.
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            intArrayOf(width, height)
        } catch (e: Exception) {
            intArrayOf(0, 0)
        } finally {
            // Released on every path, failure included, as the retriever holds native resources.
            mmr.release()
        }
    }
}
