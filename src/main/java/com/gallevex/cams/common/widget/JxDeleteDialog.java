/*
 * Shows a modal confirmation dialog in a full-screen immersive window, with a message and close,
 * cancel and confirm controls. The constructor stores the message and callback, and onCreate then
 * builds the window, inflates the layout, looks up the views, fills in the text and wires the
 * buttons. Cancel and confirm report the tap to the callback and then dismiss. The close icon and
 * the back key never reach the callback.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.gallevex.cams.common.widget.dialog.JDialogCallback;

public class JxDeleteDialog extends Dialog {

    private String content;
    private JDialogCallback dialogCallback;


    public JxDeleteDialog(Context context, String content, JDialogCallback dialogCallback) {
        super(context, R.style.MyDialog_Them);
        this.content = content;
        this.dialogCallback = dialogCallback;
    }

    private TextView dialog_title, dialog_message;
    private TextView dialog_confirm_btn, dialog_cancel_btn;
    private ImageView dialog_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars in sticky immersive mode, so the system bars stay
        // hidden while the dialog is showing.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_jx_delete);
        // Tapping outside does not dismiss, so the dialog ends only through the close, cancel or
        // confirm controls.
        setCanceledOnTouchOutside(false);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_close = findViewById(R.id.dialog_close);
        dialog_message = findViewById(R.id.dialog_message);
        dialog_cancel_btn = findViewById(R.id.dialog_cancel_btn);
        dialog_confirm_btn = findViewById(R.id.dialog_confirm_btn);

        // Must run after the findViewById calls, since both methods dereference those view fields.
        initData();
        initEvent();
    }

    private void initData() {
        // A null or empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            dialog_message.setText(content);
        }
    }

    private void initEvent() {
        // Closing reports nothing to the callback, so the caller hears neither cancel nor confirm.
        dialog_close.setOnClickListener(v -> {
            dismiss();
        });
        dialog_cancel_btn.setOnClickListener(v -> {
            // The callback runs before dismiss, while the dialog is still showing.
            dialogCallback.cancel(v);
            dismiss();
        });
        dialog_confirm_btn.setOnClickListener(v -> {
            dialogCallback.confirm(v);
            dismiss();
        });
    }

    // Swallow the back key so the dialog closes only through its own buttons
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
