// Stand-in for the unserved BigImageViewer FrescoImageLoader module's view factory: still images use
// the served ImageViewFactory (SubsamplingScaleImageView); animated ones (GIF) play in an ImageView
// through Glide instead of Fresco.
package com.github.piasy.biv.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class FrescoImageViewFactory extends ImageViewFactory {

    @Override
    protected View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }

    @Override
    public void loadAnimatedContent(View view, int imageType, File imageFile) {
        Glide.with(view).load(imageFile).into((ImageView) view);
    }
}
