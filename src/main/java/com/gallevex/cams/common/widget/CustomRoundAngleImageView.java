package com.gallevex.cams.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that clips its content to a rectangle with rounded corners of a fixed 15 pixel radius.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // clipPath is not supported on hardware-accelerated canvases below API 18, so older
        // devices draw in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // use a software layer for clipPath on API levels below 18
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The size is cached here for onDraw. Before the first layout both values are 0, so no
        // clipping is applied.
        width = getWidth();
        height = getHeight();
    }

    private static final float radius = 15;

    @Override
    protected void onDraw(Canvas canvas) {

        // The view must be at least twice the radius each way, or the corner curves would overlap.
        // For example, at 100x40 each corner curves from 15 pixels along one edge to 15 pixels
        // along the next.
        if (width >= 2 * radius && height >= 2 * radius) {
            Path path = new Path();

            // draw border
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);

            // Clipping must happen before super.onDraw so that the image is drawn inside the path.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
