/*
 * Shows an agreement prompt that cannot be cancelled and passes the user's choices to an
 * AgreementDialogCallback. onCreate sets the layout, then binds views, fills text and wires
 * clicks, in that order, since each step needs the one before. Confirm and cancel report to the
 * callback and then close the dialog. The two link views only report and leave it open. Back
 * presses are swallowed, so the buttons are the only way out.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.gallevex.cams.common.widget.dialog.AgreementDialogCallback;

public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context, AgreementDialogCallback callback) {
        super(context, R.style.JDialog_Them);
        // Each dialog keeps its own callback.
        this.callback = callback;
    }

    private AgreementDialogCallback callback;
    /**
     * Static, so one text is shared by every instance; when it is null or empty, the layout's own
     * text is kept.
     */
    private static String contentStr;

    private TextView contentTv;
    private TextView okBtn;
    private TextView cancelBtn;
    private TextView tvAgreement;
    private TextView tvPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // custom dialog
        setContentView(R.layout.dialog_agreement);

        // dialog out-side touch event
        setCanceledOnTouchOutside(false);

        // Must follow setContentView, or findViewById returns null for each view.
        initView();

        initData();

        initEvent();
    }

    public void initView() {
        contentTv = findViewById(R.id.contentTv);
        okBtn = findViewById(R.id.okBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvPrivacy = findViewById(R.id.tv_privacy);
    }

    public void initData() {
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setText(contentStr);
        }
    }

    public void initEvent() {
        okBtn.setOnClickListener(v -> {
            callback.confirm(okBtn);
            dismiss();
        });

        cancelBtn.setOnClickListener(v -> {
            callback.cancel(cancelBtn);
            dismiss();
        });

        // The value 1 is passed with the privacy link, 0 with the service agreement link.
        tvPrivacy.setOnClickListener(v -> callback.agreement(tvPrivacy, 1));
        tvAgreement.setOnClickListener(v -> callback.agreement(tvAgreement, 0));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Consumes both the down and up back events, so the back key never closes the dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
