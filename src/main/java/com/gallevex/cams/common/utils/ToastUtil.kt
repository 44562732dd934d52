/*
 * Shows a message briefly as a short toast on the given context.
 */
package com.gallevex.cams.common.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun showShort(context: Context, msg: String) {
        // Each call makes and queues a new toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
