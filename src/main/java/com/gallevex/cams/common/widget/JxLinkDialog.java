/*
 * Shows a waiting dialog with a loading indicator, a title, a message and a cancel button, and
 * tells a DialogCallback when the wait is abandoned. Title and content must be set through the
 * setters before the dialog is first shown, because initData copies them into the views once, in
 * onCreate. An optional 30-second timer started by initTimer hides the indicator and calls the
 * callback with a null view when it runs out. The cancel button stops that timer.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.wang.avi.AVLoadingIndicatorView;

public class JxLinkDialog extends Dialog {
    private TextView title;
    private TextView content;
    private TextView btnCancel;
    private AVLoadingIndicatorView loadingView;
    private CountDownTimer timer;
    private String mTitle;
    private String mContent;
    private DialogCallback callback;

    public JxLinkDialog(Context context) {
        super(context, R.style.JDialog_Them);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jh_link);
    //dialog 意外关闭
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        title   = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        loadingView = findViewById(R.id.iv_loading);
        btnCancel = findViewById(R.id.btn_cancel);
    }

    public void initData(){
        if (!TextUtils.isEmpty(mTitle)){
            title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)){
            content.setText(mContent);
        }
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text is
     * kept for the layout's title view and is not used as the window title.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;

    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void initEvent(){
        btnCancel.setOnClickListener(view -> {
            // The timeout stops with the dialog. The callback runs before dismiss, and it must be
            // set or the click throws.
            if (timer != null) timer.cancel();
            callback.cancel(view);
            this.dismiss();
        });
    }

    public void initTimer(){
        // Ticks once a second for 30 s and only logs the seconds left. Finishing does not dismiss
        // the dialog; that is left to the callback.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("gallevexDialog","倒计时:" + millisUntilFinished/1000);
            }
            @Override
            public void onFinish() {
                Log.d("gallevexDialog","倒计时结束");
                loadingView.smoothToHide();
                callback.cancel(null);
            }
        }.start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are consumed and never cancel the dialog; other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public interface DialogCallback {
        void cancel(View view);
    }
}
