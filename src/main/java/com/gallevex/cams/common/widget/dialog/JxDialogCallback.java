/*
 * Confirm and cancel handlers, where confirm also receives a String alongside its View.
 */
package com.gallevex.cams.common.widget.dialog;

import android.view.View;

public interface JxDialogCallback {
    void confirm(View v, String text);
    void cancel(View v);
}
