package com.gallevex.cams.model

/**
 * One item to send to the device. [what] is the constructor's cmd: 2 sends [message] as text in
 * the chosen charset, 3 sends [bytes] as they are.
 *
 * data, arg and obj are carried for callers that fill them; nothing in the app reads them yet.
 */
class SendBundle(
    cmd: Int,
    val data: Any? = null,
    val message: String? = null,
    val bytes: ByteArray? = null,
    val arg: Int = 0,
    val obj: Any? = null
) {
    /**
     * The cmd is stored as given; nothing limits it to 2 or 3.
     */
    val what: Int = cmd
}
