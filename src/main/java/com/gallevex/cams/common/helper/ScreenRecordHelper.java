/*
 * Records the screen to an MP4 file with microphone audio by feeding a MediaProjection virtual
 * display into a MediaRecorder surface. startRecording either reuses a held projection or launches
 * the system capture consent screen. The host activity has to forward its onActivityResult here,
 * so that a granted result becomes a projection and recording begins. While recording, a runnable
 * on the main thread reports elapsed time once a second. stopRecording tears down the recorder,
 * virtual display and projection and then reports the file path; because the projection is stopped
 * there, the next startRecording asks for consent again.
 */
package com.gallevex.cams.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.gallevex.cams.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenRecordHelper {

    /**
     * Request code the consent screen is started with; onActivityResult ignores results that carry
     * any other code.
     */
    public static final int REQUEST_CODE = 2001;

    private final Activity activity;
    private final OnRecordCallback callback;
    /**
     * Bound to the main looper, so onRecording ticks reach the callback on the UI thread.
     */
    private final Handler uiHandler;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private MediaRecorder mediaRecorder;

    /**
     * Read by the duration runnable and by getRecordDuration. It is set only after
     * mediaRecorder.start succeeds and is cleared first thing in stopRecordingInternal.
     */
    private boolean isRecording = false;
    private long recordStartTime;
    private String currentRecordFilePath;
    private int screenWidth;
    private int screenHeight;
    private int screenDensity;

    public interface OnRecordCallback {
        void onRecordStart();
        void onRecording(long durationMs);
        void onRecordStop(String filePath);
        void onRecordError(String errorMsg);
    }

    /**
     * Screen size and density are read once here, so a rotation after construction does not change
     * the recorded frame size.
     */
    public ScreenRecordHelper(Activity activity, OnRecordCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.projectionManager = (MediaProjectionManager)
                activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        initScreenMetrics();
    }

    /**
     * getRealMetrics reports the whole physical display, system bar areas included. For example, a
     * 1080 x 2400 display at 440 dpi gives the video size and the virtual display size used later.
     */
    private void initScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = metrics.densityDpi;
    }

    /**
     * With a projection already held, recording restarts directly, since setup first tears down
     * any current recorder. If projectionManager is null, nothing happens and no callback fires.
     */
    public void startRecording() {
        if (mediaProjection != null) {
            setupAndStartRecording();
            return;
        }
        if (projectionManager != null) {
            Intent intent = projectionManager.createScreenCaptureIntent();
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * A cancelled request and a missing data intent both report an error. If getMediaProjection
     * returns null, nothing is reported and no recording starts.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                if (mediaProjection != null) {
                    setupAndStartRecording();
                }
            } else {
                if (callback != null) {
                    callback.onRecordError("用户拒绝了录屏权限");
                }
            }
        }
    }

    private void setupAndStartRecording() {
        try {
            // Tears down any previous recorder and display first. The projection just granted (or
            // reused) is kept out of that teardown, which would stop and clear it, so the
            // createVirtualDisplay call below still has it.
            MediaProjection projection = mediaProjection;
            mediaProjection = null;
            stopRecordingInternal();
            mediaProjection = projection;

            // 创建录屏文件
            File recordDir = FileUtils.getRecordDir(activity);
            // The millisecond part of the timestamp keeps file names distinct for recordings
            // started within the same second.
            String fileName = "recording_" +
                    new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
                            .format(new Date()) + ".mp4";
            File recordFile = new File(recordDir, fileName);
            currentRecordFilePath = recordFile.getAbsolutePath();

            // 配置MediaRecorder
            mediaRecorder = new MediaRecorder();
            // MediaRecorder requires the sources to be set before the output format, and
            // everything else after the format and before prepare; any other order raises
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(currentRecordFilePath);
            // 5 * 1024 * 1024 = 5,242,880 bits per second of video.
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoSize(screenWidth, screenHeight);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 128 * 1024 = 131,072 bits per second of AAC audio.
            mediaRecorder.setAudioEncodingBitRate(128 * 1024);

            // 设置视频旋转方向（屏幕旋转值换算为角度）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Surface rotation constants run from 0 to 3, so multiplying by 90 gives the hint
                // in degrees; a display rotated one quarter turn yields 1 * 90 = 90. Below Q no
                // hint is set.
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                mediaRecorder.setOrientationHint(rotation * 90);
            }

            // The recorder's input surface exists only after prepare, so prepare must come before
            // getSurface.
            mediaRecorder.prepare();

            // 创建虚拟屏幕
            Surface inputSurface = mediaRecorder.getSurface();
            // Mirrors the display at the same size and density into the recorder's surface; no
            // state callback or handler is passed.
            virtualDisplay = mediaProjection.createVirtualDisplay(
                    "MjpegPlayerRecord",
                    screenWidth,
                    screenHeight,
                    screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    inputSurface,
                    null,
                    null
            );

            // 开始录制
            mediaRecorder.start();
            // The start time is taken after start, so the reported duration leaves out setup time.
            isRecording = true;
            recordStartTime = System.currentTimeMillis();

            // 启动计时回调
            durationUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each run reports the time since recordStartTime and reschedules itself 1000
                    // ms later. The chain ends once isRecording is false or the callbacks are
                    // removed; with no callback, it stops after its first run.
                    if (isRecording && callback != null) {
                        long duration = System.currentTimeMillis() - recordStartTime;
                        callback.onRecording(duration);
                        uiHandler.postDelayed(this, 1000);
                    }
                }
            };
            // The first tick comes about one second after start, then once a second.
            uiHandler.postDelayed(durationUpdateRunnable, 1000);

            if (callback != null) {
                callback.onRecordStart();
            }

        } catch (IOException e) {
            // Only IOException is handled here. The recorder is released, but a held projection
            // stays, so a later startRecording reuses it without asking for consent.
            releaseRecorder();
            if (callback != null) {
                callback.onRecordError("录制初始化失败: " + e.getMessage());
            }
        }
    }

    /**
     * The callback receives the path of the last started recording, or null if nothing was started
     * since the last stop. The path is cleared only after the callback runs.
     */
    public void stopRecording() {
        stopRecordingInternal();
        if (callback != null) {
            callback.onRecordStop(currentRecordFilePath);
        }
        currentRecordFilePath = null;
    }

    /**
     * The flag and the pending tick are cleared first, so no duration update runs during teardown.
     * The recorder is stopped before the virtual display feeding it is released, and the
     * projection goes last. Each step checks for null, so repeated calls do nothing.
     */
    private void stopRecordingInternal() {
        isRecording = false;
        if (durationUpdateRunnable != null) {
            uiHandler.removeCallbacks(durationUpdateRunnable);
            durationUpdateRunnable = null;
        }

        if (mediaRecorder != null) {
            try {
                // stop throws a runtime exception when no data was captured, for example when
                // stopped right after starting. It is swallowed so the rest of the teardown still
                // runs.
                mediaRecorder.stop();
            } catch (Exception e) {
            }
            releaseRecorder();
        }

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Resets and then releases the recorder. Errors are ignored and the field is nulled, so later
     * teardown skips it.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (Exception e) {
            }
            mediaRecorder = null;
        }
    }

    /**
     * Assigned in setupAndStartRecording; removed from the handler and nulled in
     * stopRecordingInternal.
     */
    private Runnable durationUpdateRunnable;

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * 0 whenever not recording, otherwise the milliseconds since start.
     */
    public long getRecordDuration() {
        if (!isRecording) return 0;
        return System.currentTimeMillis() - recordStartTime;
    }

    /**
     * Same teardown as stopRecording, but without the onRecordStop call and with the path left as
     * it is.
     */
    public void release() {
        stopRecordingInternal();
    }
}
