/*
 * Confirm and cancel handlers, each passed the View that was acted on.
 */
package com.gallevex.cams.common.widget.dialog;

import android.view.View;

public interface JDialogCallback {
    void confirm(View v);
    void cancel(View v);
}
