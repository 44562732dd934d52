// Stand-in for the unserved BigImageViewer FrescoImageLoader module: hands on to the served
// GlideImageLoader, which loads the image file for BigImageView.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

public final class FrescoImageLoader {

    private FrescoImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return GlideImageLoader.with(context);
    }
}
