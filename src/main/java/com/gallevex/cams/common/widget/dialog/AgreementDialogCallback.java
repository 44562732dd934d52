/*
 * Confirm, cancel and agreement handlers, each passed a View; agreement also gets an int resource
 * id.
 */
package com.gallevex.cams.common.widget.dialog;

import android.view.View;

public interface AgreementDialogCallback {
    void confirm(View view);

    void cancel(View view);

    void agreement(View view, int resId);
}
