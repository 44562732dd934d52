package com.gallevex.cams.common.widget.listener;

/**
 * Called when a dialog button is tapped (after the dialog is dismissed).
 */
public interface PopCallBack {
    /**
     * Takes no arguments: which button it stands for depends on where the callback is passed.
     */
    void onSuccess();
}
