package com.gallevex.cams.common.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Watches global layout passes on the content view and reports keyboard visibility and height to
 * one listener.
 */
class KeyboardHeightObserver(private val activity: Activity) {
    private var rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
    private var onKeyboardChanged: ((Boolean, Int) -> Unit)? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // The window's root keeps its full height in both resize and pan modes.
            val screenHeight = rootView.rootView.height
            // The visible frame shrinks when the keyboard opens, so the gap below its bottom is
            // taken as the keyboard height.
            val keypadHeight = screenHeight - rect.bottom

            // A gap above 15% of the window height counts as a keyboard; e.g. on 2000 px, more than
            // 300 px.
            val isVisible = keypadHeight > screenHeight * 0.15
            onKeyboardChanged?.invoke(isVisible, keypadHeight)
        }
    }

    fun setListener(block: (visible: Boolean, height: Int) -> Unit) {
        // Replaces any previous listener; only one is kept.
        onKeyboardChanged = block
    }
}
