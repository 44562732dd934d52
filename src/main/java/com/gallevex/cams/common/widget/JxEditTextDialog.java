/*
 * Shows a modal dialog with a title and an editable field prefilled with given text. It returns
 * the edited text to a callback only when that text is non-empty. The constructor stores the
 * inputs, and onCreate inflates the layout, finds the views, then fills and colours them before
 * wiring the two buttons. Tapping outside and the back key do not close it.
 */
package com.gallevex.cams.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.gallevex.cams.common.widget.dialog.JxDialogCallback;

public class JxEditTextDialog extends Dialog {
    private TextView contentTv;
    private EditText editContent;
    private Button btnConfirm;
    private Button btnCancel;

    private String title;

    private String text;

    private JxDialogCallback callback;

    private Activity mContext;

    public JxEditTextDialog(Activity context, String title,String text, JxDialogCallback callback) {
        super(context, R.style.MyDialog_Them);
        this.mContext = context;
        this.title = title;
        this.text = text;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jx_edit);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setCanceledOnTouchOutside(false);
        contentTv = findViewById(R.id.contentTv);
        editContent = findViewById(R.id.edit_content);
        btnConfirm = findViewById(R.id.okBtn);
        btnCancel = findViewById(R.id.cancelBtn);
        initData();
        initEvent();
    }

    private void initData() {
        // title and text must be non-null here, since isEmpty is called on them directly; an empty
        // value keeps the layout's default.
        if(!title.isEmpty()){
            contentTv.setText(title);
        }
        // The colours are applied whether or not a title or text was given.
        contentTv.setTextColor(mContext.getResources().getColor(R.color.greyE0_color));
        editContent.setTextColor(mContext.getResources().getColor(R.color.txt_input));
        if(!text.isEmpty()){
            editContent.setText(text);
        }
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(v -> {
            // This local shadows the text field and holds the user's current input.
            String text = editContent.getText().toString();
            // With empty input, the dialog stays open and the callback is not called. Input of
            // spaces only, such as "  ", is not empty and passes.
            if(!text.isEmpty()){
                // Here dismiss happens before the callback, which receives the entered string.
                dismiss();
                callback.confirm(v,text);
            }
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
            callback.cancel(v);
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
