/*
 * Shows a non-cancelable message with two buttons, each with its own settable text, background and
 * click callback. Builder gathers these values, and build() copies them onto a new dialog through
 * its setters. The values reach the views only in initView, which is called from onCreate, so they
 * must be set before the dialog is first shown. The dialog observes the given LifecycleOwner from
 * construction, and when that owner is destroyed it dismisses itself and unregisters.
 */
package com.gallevex.cams.common.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.gallevex.cams.R
import com.gallevex.cams.common.widget.listener.PopCallBack

class StandardTwoButtonDialog(activity: Activity, lifecycleOwner: LifecycleOwner
) : Dialog(activity, R.style.Dialog), LifecycleObserver {

    /**
     * Kept so that onDestroy can remove this observer from the same lifecycle it was added to.
     */
    private val mLifecycleOwner: LifecycleOwner

    private var mBtnLeft: TextView? = null
    private var mBtnRight: TextView? = null
    private var mTvContent: TextView? = null
    private var message: String? = null
    private var leftMsg: String? = null
    private var rightMsg: String? = null
    /**
     * A value of -1 means no background was set, so the layout's own background stays.
     */
    private var leftBackgroundResId: Int = -1
    private var rightBackgroundResId: Int = -1
    private var mLeftCallback: PopCallBack? = null
    private var mRightCallback: PopCallBack? = null

    init {
        mLifecycleOwner = lifecycleOwner

        // Registered in the constructor, so the ON_DESTROY handler is in place before any show.
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete)

        // With cancel disabled, the dialog closes only through a button, the owner's ON_DESTROY or
        // an explicit dismiss call.
        setCancelable(false)

        initView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        dismiss()
        mLifecycleOwner.lifecycle.removeObserver(this)
    }

    private fun initView() {

        // The left button is bound to the sure view and the right button to the cancel view.
        mTvContent = findViewById<TextView>(R.id.tv_content)
        mBtnLeft = findViewById<TextView>(R.id.sure)
        mBtnRight = findViewById<TextView>(R.id.cancel)

        // Null or empty strings keep the layout's default text, so setLeftText("") leaves the sure
        // label as it was inflated.
        if (!TextUtils.isEmpty(message))
            mTvContent?.text = message

        if (!TextUtils.isEmpty(leftMsg))
            mBtnLeft?.text = leftMsg

        if (!TextUtils.isEmpty(rightMsg))
            mBtnRight?.text = rightMsg

        if (leftBackgroundResId != -1) {
            mBtnLeft?.setBackgroundResource(leftBackgroundResId)
        }
        if (rightBackgroundResId != -1) {
            mBtnRight?.setBackgroundResource(rightBackgroundResId)
        }

        // Each click dismisses the dialog first and then runs the callback's onSuccess; with no
        // callback set, the click only dismisses.
        mBtnLeft?.setOnClickListener {
            this.dismiss()
            mLeftCallback?.onSuccess()
        }
        mBtnRight?.setOnClickListener {
            this.dismiss()
            mRightCallback?.onSuccess()
        }
    }

    fun setContent(message: String?) {
        this.message = message
    }

    fun setLeftText(msg: String?) {
        this.leftMsg = msg
    }

    fun setRightText(msg: String?) {
        this.rightMsg = msg
    }

    fun setLeftBackground(resId: Int) {
        this.leftBackgroundResId = resId
    }

    fun setRightBackground(resId: Int) {
        this.rightBackgroundResId = resId
    }

    fun setLeftCallback(callback: PopCallBack?) {
        this.mLeftCallback = callback
    }

    fun setRightCallback(callback: PopCallBack?) {
        this.mRightCallback = callback
    }

    /**
     * Collects the same fields as the dialog with the same -1 and null defaults, so any value left
     * unset falls back to the layout's own.
     */
    class Builder constructor(private val activity: Activity, private val lifecycleOwner: LifecycleOwner) {

        private var message: String? = null
        private var leftMsg: String? = null
        private var rightMsg: String? = null
        private var leftBackgroundResId: Int = -1
        private var rightBackgroundResId: Int = -1
        private var mLeftCallback: PopCallBack? = null
        private var mRightCallback: PopCallBack? = null

        fun setContent(message: String?): Builder {
            this.message = message
            return this
        }

        fun setLeftText(msg: String?): Builder {
            this.leftMsg = msg
            return this
        }

        fun setRightText(msg: String?): Builder {
            this.rightMsg = msg
            return this
        }

        fun setLeftBackground(resId: Int): Builder {
            this.leftBackgroundResId = resId
            return this
        }

        fun setRightBackground(resId: Int): Builder {
            this.rightBackgroundResId = resId
            return this
        }

        fun setLeftCallback(callback: PopCallBack): Builder {
            this.mLeftCallback = callback
            return this
        }

        fun setRightCallback(callback: PopCallBack): Builder {
            this.mRightCallback = callback
            return this
        }

        /**
         * Each call builds a new dialog, and the caller must still show the dialog that is
         * returned.
         */
        fun build() : StandardTwoButtonDialog {
            val dialog = StandardTwoButtonDialog(activity, lifecycleOwner)

            dialog.setContent(message)
            dialog.setLeftText(leftMsg)
            dialog.setRightText(rightMsg)
            dialog.setLeftBackground(leftBackgroundResId)
            dialog.setRightBackground(rightBackgroundResId)
            dialog.setLeftCallback(mLeftCallback)
            dialog.setRightCallback(mRightCallback)

            return dialog
        }
    }
}
