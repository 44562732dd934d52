/*
 * Single callback that reports a switch state change as the boolean isOn.
 */
package com.gallevex.cams.common.widget.listener;

public interface OnSwitchStateChangeListener {
    void onSwitchStateChange(boolean isOn);
}
