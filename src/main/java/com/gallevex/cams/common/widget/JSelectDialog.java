/*
 * Offers a choice between camera and gallery and reports it through DialogCallback. onCreate sets
 * the layout and turns off closing by outside touch, then binds the views and their clicks. Camera
 * reports 0 and gallery 1 before closing; cancel closes without calling the callback. Back presses
 * are consumed, so the three rows are the only way to close it.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gallevex.cams.R;

public class JSelectDialog extends Dialog {

    private Context mContext;

    public JSelectDialog(Context context, DialogCallback _callback) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
        // Each dialog keeps its own callback.
        callback = _callback;
    }

    private DialogCallback callback;

    private TextView tvCamera;
    private TextView tvGallery;
    private TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // custom dialog
        setContentView(R.layout.dialog_jh_select);

        // dialog out-side touch event
        setCanceledOnTouchOutside(false);

        // Must run after setContentView so findViewById finds the rows, and before initEvent,
        // which uses them.
        initView();

        initEvent();
    }

    public void initView() {
        tvCamera = findViewById(R.id.tv_camera);
        tvGallery = findViewById(R.id.tv_gallery);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    public void initEvent() {
        tvCamera.setOnClickListener(v -> {
            callback.onSelected(0);
            dismiss();
        });

        tvGallery.setOnClickListener(v -> {
            callback.onSelected(1);
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface DialogCallback {
        /**
         * Receives 0 for camera or 1 for gallery.
         */
        void onSelected(int type);
    }
}
