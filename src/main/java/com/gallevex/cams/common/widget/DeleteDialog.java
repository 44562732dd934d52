/*
 * Asks the user to confirm deleting a record or a photo, then reports the answer and the caller's
 * value through DeleteListener. The sure and cancel buttons only set the state flag and close the
 * dialog. The overridden dismiss is what calls the listener, so every dismissal reports the
 * current flag.
 */
package com.gallevex.cams.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gallevex.cams.R;

public class DeleteDialog extends Dialog {
    private boolean state = false;

    private Activity m_context;

    private int out_value;

    private boolean m_model;

    private DeleteListener m_listener;

    public interface DeleteListener {
        void onDelete(boolean confirmed, int value);
    }

    public DeleteDialog(Activity context, DeleteListener listener, int value, boolean model) {

        super(context, R.style.Dialog);

        setTitle("");

        m_listener = listener;
        m_context = context;

        out_value = value;

        // Set here rather than in onCreate, so the views exist when onCreate looks them up.
        setContentView(R.layout.dialog_delete);

        m_model = model;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_hint = findViewById(R.id.tv_content);
        // True picks the record hint and a confirm label; false picks the photo hint and keeps the
        // layout's label.
        if (m_model) {
            tv_hint.setText(m_context.getString(R.string.delete_record_hint));
        } else {
            tv_hint.setText(m_context.getString(R.string.delete_photo_hint));
        }
        TextView tv_sure = findViewById(R.id.sure);

        if (m_model) {
            tv_sure.setText(m_context.getString(R.string.delete_confirm));
        }
        tv_sure.setOnClickListener(v -> {
            state = true;
            dismiss();
        });

        TextView tv_cancel = findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(v -> {
            state = false;
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        m_listener.onDelete(state, out_value);
    }
}
