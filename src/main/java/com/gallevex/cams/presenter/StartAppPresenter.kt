/*
 * Runs a countdown for the start screen that ticks once a second. Each tick shows the whole
 * seconds left on the view, and the end calls loadView with no text; detachView stops it.
 */
package com.gallevex.cams.presenter

import android.os.CountDownTimer
import android.util.Log
import com.gallevex.cams.view.StartAppView
import com.nadia.totoro.presenter.BasePresenter

class StartAppPresenter : BasePresenter<StartAppView>() {

    private var countDownTimer: CountDownTimer? = null

    fun initTimer(millisInFuture: Long) {
        //倒计时控件
        //第一个参数：表示总时间
        //第二个参数：表示间隔时间  每隔一秒 会走到onTick方法
        countDownTimer?.cancel()
        // The earlier timer was just cancelled, so calling initTimer again restarts the count
        // rather than leaving two timers that both update the view.
        countDownTimer =
            object : CountDownTimer(millisInFuture, 1000) {
                //倒计时执行的行为
                //每隔一段时间走一次
                override fun onTick(millisUntilFinished: Long) {
                    Log.d("StartAppActivity", "开始倒计时" )
                    val logMessage =
                        "倒计时" + millisUntilFinished / 1000 + "秒"
                    // Integer division drops the remainder: 3400 ms left gives 3, shown as "3 s".
                    val secondsLeft = millisUntilFinished / 1000
                    mvpView?.loadView("$secondsLeft s")

                    Log.d("StartAppActivity", logMessage)
                }

                //倒计时结束的行为
                override fun onFinish() {
                    Log.d("StartAppActivity", "倒计时结束" )
                    mvpView?.loadView()

                }
            }

        //开启
        countDownTimer?.start()
    }

    override fun detachView() {
        // The countdown ends with the screen, so it keeps neither the screen nor this presenter.
        countDownTimer?.cancel()
        super.detachView()
    }
}
