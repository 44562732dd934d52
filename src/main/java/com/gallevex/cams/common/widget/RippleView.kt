/*
 * Draws expanding, fading circles, centred in the view and filled with a horizontal gradient from
 * mColorStart to mColorEnd. Once the view is attached, a Handler loop adds one ring every mSpeed
 * ms until mCountCircle rings run. Each ring is driven by an infinitely repeating ValueAnimator
 * that writes radius and alpha into the shared lists that onDraw reads. Detaching the view cancels
 * the animators and resets the lists.
 */
package com.gallevex.cams.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.view.View

class RippleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circlePaint = Paint()

    private var mCountCircle = 6

    /**
     * 波纹半径
     */
    private var mRadius: MutableList<Float> = mutableListOf()

    /**
     * 波纹透明度
     */
    private var mAlphas: MutableList<Int> = mutableListOf()

    /**
     * 动画播放速度
     */
    private var mSpeed: Long = 500

    /**
     * 动画播放时间
     */
    private var mDuration = 3000

    private var index = 0

    private var mColorStart = Color.GREEN

    private var mColorEnd = Color.BLUE

    /**
     * The lists start with one ring at radius 0 and full alpha, so they always hold one more entry
     * than there are running animators.
     */
    init {
        circlePaint.color = Color.GREEN
        circlePaint.isAntiAlias = false
        circlePaint.style = Paint.Style.FILL
        mRadius.add(0f)
        mAlphas.add(255)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        // The gradient runs across the view's own width, in the view-local coordinates onDraw
        // draws in.
        circlePaint.shader = LinearGradient(0f, (b - t) / 2f, (r - l).toFloat(), (b - t) / 2f, intArrayOf(mColorStart, mColorEnd), null, Shader.TileMode.CLAMP)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each entry is drawn with its own alpha over the shared gradient shader, which replaces
        // the paint's solid color.
        for (i in 0..(mRadius.size - 1)) {
            circlePaint.alpha = mAlphas.get(i)
            canvas.drawCircle(width / 2f, height / 2f, mRadius.get(i), circlePaint)
        }
    }

    /**
     * The animator for a given index writes the entries at that position. At animated value 0.5
     * the alpha is 127 and the radius is a quarter of the width, so each ring grows to half the
     * view's width while fading to zero.
     */
    private fun createRippleAnimator(index: Int): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = mDuration.toLong()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener {
            mAlphas[index] = ((255 * (1 - it.animatedValue as Float)).toInt())
            mRadius[index] = (width / 2f * (it.animatedValue as Float))
            invalidate()
        }
        return valueAnimator
    }

    private val valueAnimators: MutableList<ValueAnimator> = mutableListOf()
    private val handler = Handler()
    private fun start() {
        // The first ring starts after 500 ms and the sixth at 3000 ms, so the six rings end up 500
        // ms apart around each 3000 ms cycle.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (index >= mCountCircle) {
                    return
                }

                mAlphas.add(255)
                mRadius.add(0f)

                val animator = createRippleAnimator(index)
                animator.start()
                valueAnimators.add(animator)

                index++
                handler.postDelayed(this, mSpeed)
            }

        }, mSpeed)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    /**
     * Starts only while index is 0, that is, before the first ring has been added or after
     * stopAnimator has reset it.
     */
    fun startAnimator() {
        if (index == 0) {
            start()
        }
    }

    fun stopAnimator() {
        // A pending start step is dropped, and the lists go back to the seeded ring, so each start
        // after a stop begins afresh.
        handler.removeCallbacksAndMessages(null)
        index = 0
        valueAnimators.forEach { it.cancel() }
        valueAnimators.clear()
        mRadius.subList(1, mRadius.size).clear()
        mAlphas.subList(1, mAlphas.size).clear()
    }


}
