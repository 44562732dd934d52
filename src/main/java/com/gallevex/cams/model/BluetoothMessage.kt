package com.gallevex.cams.model

import android.bluetooth.BluetoothDevice

/**
 * A found Bluetooth device and whether it is linked.
 */
class BluetoothMessage(val bluetoothDevice: BluetoothDevice) {

    /**
     * Starts unlinked; only setLink changes it.
     */
    private var link = false

    fun isLink(): Boolean = link

    fun setLink(link: Boolean) {
        this.link = link
    }
}
