/*
 * Shows a two-button confirmation dialog with a title and a message, and reports the choice
 * through a JDialogCallback. The constructors only store the texts and the callback. onCreate
 * builds the views, fills any non-empty text over the layout defaults and attaches the button
 * listeners. Each button calls its callback method first and then dismisses, so the callback runs
 * while the dialog is still showing.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.gallevex.cams.common.widget.dialog.JDialogCallback;

public class JxOptionalDialog extends Dialog {

    private TextView title;
    private TextView content;
    private TextView btnConfirm;
    private TextView btnCancel;

    /**
     * Per dialog: the four-argument constructor leaves mConfirm and mCancel null, so the buttons
     * keep the layout's labels.
     */
    private String mTitle;
    private String mContent;
    private String mConfirm;
    private String mCancel;
    private JDialogCallback callback;

    public JxOptionalDialog(Context context, String title, String content, JDialogCallback callback) {
        super(context, R.style.JDialog_Them);
        mTitle = title;
        mContent = content;
        this.callback = callback;
    }

    /**
     * Use this form to replace the button labels; null or empty labels keep the layout's text.
     */
    public JxOptionalDialog(Context context,String title, String content,String confirm,String cancel, JDialogCallback callback) {
        super(context, R.style.JDialog_Them);
        mTitle = title;
        mContent = content;
        mConfirm = confirm;
        mCancel = cancel;
        this.callback = callback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jh_optional);
        //dialog 意外关闭
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        title   = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel = findViewById(R.id.btn_cancel);
    }

    public void initData(){
        if (!TextUtils.isEmpty(mTitle)){
            title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)){
            content.setText(mContent);
        }
        if (!TextUtils.isEmpty(mConfirm)){
            btnConfirm.setText(mConfirm);
        }
        if (!TextUtils.isEmpty(mCancel)){
            btnCancel.setText(mCancel);
        }
    }

    public void initEvent(){
        btnConfirm.setOnClickListener(view -> {
            // The callback is used without a check, so it must be non-null by the time either
            // button is clicked.
            callback.confirm(view);
            this.dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            callback.cancel(view);
            this.dismiss();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events are consumed, so leaving the dialog from within goes through one of the
        // two buttons and thus through the callback.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
