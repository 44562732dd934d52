package com.gallevex.cams.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A round stick on a round base. While it is held, the listener gets (angle, strength) every
 * [LOOP_INTERVAL_MS], whether or not the finger moves: angle 0..359 counter-clockwise from the
 * right (90 is up), strength 0..100 from the centre to the rim. ControlFragment counts these
 * reports to tell a short push from a hold.
 *
 * On release the stick springs back to the centre and the listener gets (0, 0) twice: once as the
 * finger lifts (ControlFragment sends its stop code) and once when the stick is at rest (it resets
 * its count).
 */
class JoystickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(60, 0, 0, 0) }
    private val stickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 60, 60, 60) }

    private var centerX = 0f
    private var centerY = 0f
    private var baseRadius = 0f
    private var stickRadius = 0f
    private var stickX = 0f
    private var stickY = 0f

    private var listener: ((angle: Int, strength: Int) -> Unit)? = null

    /**
     * Re-posts itself until removeCallbacks, so a one-second hold gives about 20 reports.
     */
    private val repeat = object : Runnable {
        override fun run() {
            report()
            postDelayed(this, LOOP_INTERVAL_MS)
        }
    }

    fun setOnMoveListener(listener: (angle: Int, strength: Int) -> Unit) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // For a 200×300 view: half 100, stickRadius 30, baseRadius 70.
        val half = min(w, h) / 2f
        // The stick's centre travels up to baseRadius, so the stick's edge stays inside the view.
        stickRadius = half * 0.3f
        baseRadius = half - stickRadius
        stickX = centerX
        stickY = centerY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawn radius is baseRadius + stickRadius = half, so the base fills the view's
        // smaller side.
        canvas.drawCircle(centerX, centerY, baseRadius + stickRadius, basePaint)
        canvas.drawCircle(stickX, stickY, stickRadius, stickPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moveStick(event.x, event.y)
                // Removed first, so a second ACTION_DOWN cannot start a second loop that reports
                // at twice the rate.
                removeCallbacks(repeat)
                // Posted rather than run, so the first report comes after this touch event, with
                // the stick already moved.
                post(repeat)
            }
            MotionEvent.ACTION_MOVE -> moveStick(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> release()
        }
        // Returning true keeps the gesture here, so MOVE and UP events keep arriving.
        return true
    }

    override fun onDetachedFromWindow() {
        // Stops the loop, which would otherwise keep posting itself after the view is gone.
        removeCallbacks(repeat)
        super.onDetachedFromWindow()
    }

    /** Puts the stick under the finger, held to the rim when the finger goes beyond it. */
    private fun moveStick(x: Float, y: Float) {
        val dx = x - centerX
        val dy = y - centerY
        val distance = hypot(dx, dy)
        // The distance > 0 check prevents a division by zero when baseRadius is 0, before the
        // first layout.
        if (distance > baseRadius && distance > 0f) {
            stickX = centerX + dx * baseRadius / distance
            stickY = centerY + dy * baseRadius / distance
        } else {
            stickX = x
            stickY = y
        }
        invalidate()
    }

    private fun release() {
        removeCallbacks(repeat)
        stickX = centerX
        stickY = centerY
        invalidate()
        listener?.invoke(0, 0)
        // The posted call runs after this touch event, as the second (0, 0) with the stick at
        // rest.
        post { listener?.invoke(0, 0) }
    }

    private fun report() {
        listener?.invoke(angle(), strength())
    }

    private fun angle(): Int {
        // Screen y grows downwards, so it is negated to count counter-clockwise.
        val degrees = Math.toDegrees(atan2((centerY - stickY).toDouble(), (stickX - centerX).toDouble()))
        // atan2 gives -180..180; -90 (straight down) becomes 270. toInt cuts toward zero, so -0.5
        // gives 0.
        return ((degrees.toInt() % 360) + 360) % 360
    }

    private fun strength(): Int {
        // baseRadius is 0 before the first layout.
        if (baseRadius <= 0f) return 0
        val distance = hypot(stickX - centerX, stickY - centerY)
        // A distance of 35 with baseRadius 70 gives 50. The cap of 100 is a guard, since moveStick
        // already keeps the distance within baseRadius.
        return min(100, (distance * 100 / baseRadius).toInt())
    }

    companion object {
        /**
         * 50 ms gives 20 reports per second while the stick is held.
         */
        const val LOOP_INTERVAL_MS = 50L
    }
}
