/*
 * Loads images into ImageViews with Glide. Each method falls back to R.mipmap.ic_normal, either as
 * the placeholder and error image or, for an empty url, as the image itself. The methods differ
 * only in source type and transformation: none, circle crop, or rounded corners.
 */
package com.gallevex.cams.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gallevex.cams.R
import com.nadia.totoro.widget.SquareImageView

object GlideUtils {

    @JvmStatic
    fun loadView(context: Context, url: String, view: ImageView) {
        // An empty url skips the request and shows the default image directly. A non-empty url
        // that fails to load ends on the same image through error().
        if (url.isEmpty()) {
            Glide.with(context)
                .load(R.mipmap.ic_normal)
                .into(view)
        } else {
            val options: RequestOptions = RequestOptions()
                .placeholder(R.mipmap.ic_normal)
                .error(R.mipmap.ic_normal)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(view)
        }
    }

    @JvmStatic
    fun loadCircleView(context: Context, url: String, view: ImageView) {
        // There is no empty check here, so an empty url goes to Glide as it is.
        val options: RequestOptions = RequestOptions()
            .circleCrop()
            .placeholder(R.mipmap.ic_normal)
            .error(R.mipmap.ic_normal)
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * The same request as the non-empty branch of loadView, but the target is a SquareImageView.
     */
    @JvmStatic
    fun load(context: Context, url: String, view: SquareImageView) {
        val options: RequestOptions = RequestOptions()
            .placeholder(R.mipmap.ic_normal)
            .error(R.mipmap.ic_normal)
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadRoundedView(context: Context, url: String, radius: Int, view: ImageView) {
        // The image is decoded at 300×300 and radius is in pixels of that bitmap, so a radius of
        // 30 curves a tenth of each edge whatever the view's size.
        val options: RequestOptions = RequestOptions
            .bitmapTransform(RoundedCorners(radius))
            .override(300, 300)
            .placeholder(R.mipmap.ic_normal)
            .error(R.mipmap.ic_normal)
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadRoundedView(context: Context, resId: Int, radius: Int, view: ImageView) {
        val options: RequestOptions = RequestOptions
            .bitmapTransform(RoundedCorners(radius))
            .override(300, 300)
            .placeholder(R.mipmap.ic_normal)
            .error(R.mipmap.ic_normal)
        Glide.with(context)
            .load(resId)
            .apply(options)
            .into(view)
    }
}
