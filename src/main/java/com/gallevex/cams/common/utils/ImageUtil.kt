/*
 * Loads images into views through Glide with one placeholder and error image shared by all
 * loaders, and grabs a video's first frame as a Bitmap. Each loader builds its RequestOptions and
 * hands a URL or resource id to Glide, bound to the given Context. The frame grab uses a one-off
 * MediaMetadataRetriever that is released on both the missing-file return and the try path.
 */
package com.gallevex.cams.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gallevex.cams.R
import com.nadia.totoro.widget.SquareImageView
import java.io.File
import java.io.IOException

object ImageUtil {

    /**
     * 获取视频第一帧
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getFirstFrame(context: Context, path: String):Bitmap? {
        val mmr = MediaMetadataRetriever()
        var ret: Bitmap? = null
        // A missing file is reported with a short toast and yields null, so setDataSource is never
        // reached for it.
        if (!File(path).exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show()
            mmr.release()
            return null
        }
        try {
            mmr.setDataSource(path)

            // The time is in microseconds, so 0L asks for the frame at the very start; the result
            // can be null when no frame can be decoded.
            ret = mmr.getFrameAtTime(0L)
        } finally {
            // Released also when setDataSource or getFrameAtTime throws.
            mmr.release()
        }
        return  ret
    }

    @JvmStatic
    fun loadCircleView(context: Context, url: String, view: ImageView) {
        // circleCrop crops the image to a circle, and the same ic_normal image shows while loading
        // and on failure.
        val options = RequestOptions().apply {
            this.circleCrop()
            this.placeholder(R.mipmap.ic_normal)
            this.error(R.mipmap.ic_normal)
        }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun load(context: Context, url: String, view: SquareImageView) {
        val options = RequestOptions().apply {

            this.placeholder(R.mipmap.ic_normal)
            this.error(R.mipmap.ic_normal)
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view)
    }

    @JvmStatic
    fun loadRoundedView(context: Context, url: String, radius: Int, view: ImageView) {
        // The image is decoded at a 300x300 override size and its corners rounded by radius
        // pixels, so radius 20 gives 20-pixel corners on that 300x300 bitmap.
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius)).apply {
            this.override(300, 300)
            this.placeholder(R.mipmap.ic_normal)
            this.error(R.mipmap.ic_normal)
        }



        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view)
    }

    /**
     * This uses the same options as the URL overload, but Glide loads a resource id.
     */
    @JvmStatic
    fun loadRoundedView(context: Context, resId: Int, radius: Int, view: ImageView) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius)).apply {
            this.override(300, 300)
            this.placeholder(R.mipmap.ic_normal)
            this.error(R.mipmap.ic_normal)
        }



        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(view)
    }
}
