package com.gallevex.cams.common.event

/**
 * Wi-Fi state posted by MyApplication: 1/0 switched on/off, 11/10 connected/disconnected.
 */
class JStatusEvent(val state: Int)
