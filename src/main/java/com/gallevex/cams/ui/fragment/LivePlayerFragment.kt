/*
 * Shows a live MJPEG stream in an MjpegView and lets the user open FileListActivity, capture a
 * frame or toggle recording. Playback follows PageEvent from EventBus. Page 1 sets shouldPlay and
 * starts the stream; any other page clears it and stops the stream. onPause always stops playback,
 * and onResume restarts it only while shouldPlay is set. During a recording, a java.util.Timer
 * posts a message every second to uiHandler, which keeps the elapsed seconds as text in tv_time
 * and shows the formatted value in tv_timer.
 */
package com.gallevex.cams.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gallevex.cams.R
import com.gallevex.cams.common.app.ServerHost
import com.gallevex.cams.common.base.BaseFragment
import com.gallevex.cams.common.event.PageEvent
import com.gallevex.cams.common.player.MjpegView
import com.gallevex.cams.common.utils.TimeUtil
import com.gallevex.cams.ui.MainActivity
import com.gallevex.cams.ui.files.FileListActivity
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePlayerFragment : BaseFragment<MainActivity, LivePlayerFragment>() {

    private var isLandscape = false

    /**
     * Builds and returns a separate fragment whose arguments hold index under INDEX; the instance
     * it is called on is left unchanged.
     */
    fun newInstance(index: Int): LivePlayerFragment {
        val fragment = LivePlayerFragment()
        val bundle = Bundle()
        bundle.putInt(INDEX, index)
        fragment.arguments = bundle
        return fragment
    }

    override fun initLayout(): Int = R.layout.fragment_live

    override fun afterInjectView(savedInstanceState: Bundle?) {
        registerEventBus(this)
        initEvent()
    }

    private fun initEvent() {
        requireView().findViewById<ImageView>(R.id.iv_file).setOnClickListener {
            startActivity(Intent(act, FileListActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            onToggleRecord()
        }
        requireView().findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            onCapture()
        }
        // Only a successful capture gives the user feedback; the connection, error and record
        // callbacks do nothing.
        requireView().findViewById<MjpegView>(R.id.mjpegView).setOnMjpegListener(object : MjpegView.OnMjpegListener {
            override fun onConnectionStart() {

            }

            override fun onError(msg: String) {

            }

            override fun onRecordSuccess(uri: Uri) {

            }

            override fun onCaptureSuccess(uri: Uri) {
                Toast.makeText(requireContext(), "截图成功", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun onCapture() {
        requireView().findViewById<MjpegView>(R.id.mjpegView)?.capture()
    }

    private fun onToggleRecord() {
        // Gives up silently if the layout has no mjpegView.
        val player = requireView().findViewById<MjpegView>(R.id.mjpegView) ?: return

        if (player.isRecording) {
            player.stopRecord()
            showTimerView(false)
        } else {
            player.startRecord()
            // Reads isRecording again after startRecord, so the timer and the recording icon
            // appear only if recording really began.
            if (player.isRecording) showTimerView(true)
        }
    }

    /**
     * Passing false also shows the stop_record toast, so stopPlayback repeats the reset steps
     * itself instead of calling this.
     */
    private fun showTimerView(isShow: Boolean) {
        if (isShow) {
            startTimerTask()
            requireView().findViewById<TextView>(R.id.tv_timer)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_video).setImageResource(R.mipmap.icon_on_video)
        } else {
            stopTimerTask()
            requireView().findViewById<TextView>(R.id.tv_timer).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_video).setImageResource(R.mipmap.icon_video_default)
            toastShowShort(R.string.stop_record)
        }
    }

    private var timer: Timer? = null
    private var time = 0
    private var count = -1

    /**
     * Ticks start after 1 ms and repeat every 1000 ms. Each tick has the main thread read tv_time
     * and add one, so 5 becomes 6.
     */
    private fun startTimerTask() {
        count = -1
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, so the view is read and written in uiHandler.
                val msg = Message()
                msg.what = 0
                uiHandler.sendMessage(msg)
            }
        }, 1, 1000)
    }

    private fun stopTimerTask() {
        time = 0
        requireView().findViewById<TextView>(R.id.tv_time).text = "0"
        count = -1
        timer?.cancel()
        timer = null
        // A tick still queued would count on from the old value or find the view gone.
        uiHandler.removeMessages(0)
    }

    /**
     * Holds no counter of its own: the count is read back from tv_time each tick. After
     * stopTimerTask writes "0", the first tick writes 1 to tv_time and TimeUtil.formatTime(1) to
     * tv_timer. Any text that is not an integer would make toInt throw.
     */
    private val uiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val time = txtToString(requireView().findViewById(R.id.tv_time)).toInt() + 1
                val timeText = TimeUtil.formatTime(time.toLong())

                Log.d("ddddd", "$time -- $timeText")
                requireView().findViewById<TextView>(R.id.tv_time).text = time.toString()
                requireView().findViewById<TextView>(R.id.tv_timer).text = timeText
            }
        }
    }
    /**
     * Set only by PageEvent and read in onResume, so the stream restarts after a pause only if
     * page 1 was the last page selected.
     */
    private var shouldPlay = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PageEvent) {
        if (event.page == 1) {
            shouldPlay = true
            startPlayback()
        } else {
            shouldPlay = false
            stopPlayback()
        }
    }

    private fun startPlayback() {
        // The isPlaying guard keeps repeated page-1 events and resumes from restarting a stream
        // that is already running.
        if (requireView().findViewById<MjpegView>(R.id.mjpegView).isPlaying) return

        // 启动播放
        requireView().findViewById<MjpegView>(R.id.mjpegView).setUrl(ServerHost.LIVE_URL)
        requireView().findViewById<MjpegView>(R.id.mjpegView).setLandscapeMode(true)
        requireView().findViewById<MjpegView>(R.id.mjpegView).start()
    }

    private fun stopPlayback() {
        // The timer and the recording UI are reset only if a recording is running; the stream is
        // stopped only if it is playing.
        if(requireView().findViewById<MjpegView>(R.id.mjpegView).isRecording) {
            // 重置定时器UI
            stopTimerTask()
            requireView().findViewById<TextView>(R.id.tv_timer)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_video)?.setImageResource(R.mipmap.icon_video_default)
        }
        if (requireView().findViewById<MjpegView>(R.id.mjpegView).isPlaying) {
            // 停止播放
            requireView().findViewById<MjpegView>(R.id.mjpegView).stop()
        }
    }

    override fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        // 如果当前页应该播放，则恢复播放
        if (shouldPlay) {
            startPlayback()
        }
    }

    override fun onPause() {
        // Stops even when this page is not shown, but leaves shouldPlay as it is so that onResume
        // can decide whether to restart.
        stopPlayback()
        super.onPause()
    }

    override fun onDestroyView() {
        // Subscriptions end here because onEvent reaches requireView, which throws once the view
        // is gone.
        stopPlayback()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
}
