/*
 * A view that plays an MJPEG stream fetched over HTTP, and can save the current frame as a JPEG or
 * record the frames as an MP4. start() runs streamLoop on a daemon thread. The loop connects, uses
 * MjpegInputStream to split the bytes into JPEG frames, and decodes each frame into the shared
 * reusableBitmap. It posts that bitmap to the UI at most about every 40 ms, and while recording it
 * also draws the bitmap onto the MediaRecorder surface. capture() copies the bitmap under the same
 * lock that the decoder holds. stop() clears isPlaying, interrupts the thread and finishes any
 * recording. Landscape mode shows the frame rotated 90 degrees through an image matrix.
 */
package com.gallevex.cams.common.player;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class MjpegView extends AppCompatImageView {
    private static final String TAG = "MjpegView";
    private String url;
    private Thread playThread;
    /**
     * Shared by the UI thread and the stream thread. start() sets it before the thread runs,
     * stop() clears it, and both loops in streamLoop check it before each pass.
     */
    private final AtomicBoolean isPlaying = new AtomicBoolean(false);

    // --- 复用 Bitmap ---
    private Bitmap reusableBitmap;

    // --- 录制相关 ---
    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    /**
     * Created in startRecord and cleared in stopRecordingInternal. The stream thread draws into
     * recordSurface, the recorder's input surface, only while isRecording is true. The MediaStore
     * entry for the file stays pending until stopRecord publishes it.
     */
    private MediaRecorder mediaRecorder;
    private Surface recordSurface;
    private String currentRecordingUriStr;

    /**
     * Taken from the first decoded frame, the only place these are assigned, and never reset. The
     * recorder's video size therefore stays the size of that first frame.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * A read that stalls longer than this throws, which ends the current connection and starts the
     * one-second wait before reconnecting.
     */
    private static final int FRAME_READ_TIMEOUT_MS = 5000;

    // 横屏模式标志
    private boolean isLandscapeMode = false;

    /**
     * onConnectionStart is called directly on the stream thread. onError is posted to the UI
     * thread. onCaptureSuccess and onRecordSuccess run on whichever thread called capture or
     * stopRecord.
     */
    private OnMjpegListener listener;

    public interface OnMjpegListener {
        void onError(String msg);
        void onCaptureSuccess(Uri uri);
        void onRecordSuccess(Uri uri);
        void onConnectionStart();
    }

    public MjpegView(Context context) { super(context); }
    public MjpegView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MjpegView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setOnMjpegListener(OnMjpegListener listener) { this.listener = listener; }

    /**
     * 设置是否为横屏模式
     * @param landscape true=横屏，false=竖屏
     */
    public void setLandscapeMode(boolean landscape) {
        // Acts only on a real change. Switching to portrait restores FIT_CENTER and drops the
        // matrix, and updateTransformMatrix then returns at once. Switching to landscape builds
        // the rotation if a frame and a size are already known.
        if (this.isLandscapeMode != landscape) {
            this.isLandscapeMode = landscape;

            // 竖屏时恢复默认缩放方式
            if (!landscape) {
                setScaleType(ScaleType.FIT_CENTER);
                setImageMatrix(null);              // 清空Matrix
            }

            // 触发重新变换
            updateTransformMatrix();
        }
    }

    /**
     * 获取当前是否为横屏模式
     * @return true=横屏，false=竖屏
     */
    public boolean isLandscapeMode() {
        return isLandscapeMode;
    }

    public void setUrl(String url) { this.url = url; }

    /**
     * Does nothing without a URL, or while a stream thread is already flagged as playing.
     */
    public void start() {
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "URL is empty");
            return;
        }
        if (isPlaying.get()) return;
        // A thread that stop() ended may still be finishing its last read. It is awaited, so it
        // cannot see the flag set again and keep running beside the new one.
        Thread old = playThread;
        if (old != null) {
            try {
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }

        // The flag is set before the thread starts, so the thread's first check of the loop
        // condition passes.
        isPlaying.set(true);
        playThread = new Thread(this::streamLoop, "Mjpeg-Thread");
        playThread.setDaemon(true);
        playThread.start();
    }

    /**
     * The interrupt wakes the one-second reconnect sleep. A blocked socket read instead ends when
     * it returns or when FRAME_READ_TIMEOUT_MS expires, after which the loop sees the cleared
     * flag. Stopping also finalises any active recording.
     */
    public void stop() {
        isPlaying.set(false);
        Thread t = playThread;
        if (t != null) {
            t.interrupt();
        }

        stopRecord();
    }

    // ==========================================
    // 核心功能：截图
    // ==========================================
    public void capture() {
        // The stream thread drops the shared bitmap when it stops, so the capture takes it once
        // and checks it before copying.
        final Bitmap frame = reusableBitmap;
        if (frame == null || frame.isRecycled()) {
            Toast.makeText(getContext(), "当前无画面", Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy is taken so the stream thread can keep decoding into reusableBitmap while this
        // copy is compressed and saved. The lock keeps a decode into it from running meanwhile.
        final Bitmap shotBitmap;
        synchronized (this) {
            shotBitmap = frame.copy(Bitmap.Config.ARGB_8888, false);
        }
        if (shotBitmap == null) return;

        // The name has one-second resolution, so two captures within the same second get the same
        // display name.
        String fileName = "MJPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Wps_cams");
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;

        try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
            if (out != null) {
                shotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                getContext().getContentResolver().update(uri, values, null, null);
            }
            if (listener != null) listener.onCaptureSuccess(uri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "截图失败", Toast.LENGTH_SHORT).show();
        } finally {
            // The copy is recycled whether saving succeeded or failed, so it never outlives this
            // call.
            shotBitmap.recycle();
        }
    }

    // ==========================================
    // 核心功能：录屏
    // ==========================================
    public void startRecord() {
        if (isRecording.get()) return;
        // Zero until the stream thread decodes its first frame, and the recorder needs a size
        // before prepare().
        if (videoWidth == 0 || videoHeight == 0) {
            Toast.makeText(getContext(), "请等待画面加载", Toast.LENGTH_SHORT).show();
            return;
        }

        String fileName = "MJPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Wps_cams");
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        Uri uri = getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;

        ParcelFileDescriptor pfd = null;
        try {
            currentRecordingUriStr = uri.toString();
            // MediaRecorder requires this order: source, then format, then output and encoder
            // settings, then prepare(). getSurface() is valid only after prepare() and before
            // start().
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            pfd = getContext().getContentResolver().openFileDescriptor(uri, "w");
            mediaRecorder.setOutputFile(pfd.getFileDescriptor());
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(videoWidth, videoHeight);
            mediaRecorder.setVideoFrameRate(15); // 15fps
            // 2 * 1024 * 1024 = 2,097,152 bits per second.
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024); // 码率 2Mbps

            mediaRecorder.prepare();
            recordSurface = mediaRecorder.getSurface();
            mediaRecorder.start();

            // Set only after start() succeeds, so the stream thread begins drawing into
            // recordSurface only for a recorder that is running.
            isRecording.set(true);
            Toast.makeText(getContext(), "开始录屏", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "录屏启动失败", Toast.LENGTH_SHORT).show();
            stopRecordingInternal();
            // isRecording is still false, so the recorder and the pending entry go here.
            if (mediaRecorder != null) mediaRecorder.release();
            mediaRecorder = null;
            // Removes the pending MediaStore entry so that a failed start leaves no empty video
            // behind.
            getContext().getContentResolver().delete(uri, null, null);
            currentRecordingUriStr = null;
        } finally {
            // The prepared recorder holds its own copy of the descriptor.
            if (pfd != null) try { pfd.close(); } catch (IOException ignore) {}
        }
    }

    public void stopRecord() {
        // stopRecordingInternal stops and releases the recorder and clears isRecording. Only after
        // that is the pending entry published and the listener told about its URI.
        if (!isRecording.get()) return;
        stopRecordingInternal();

        if (currentRecordingUriStr != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    getContext().getContentResolver().update(Uri.parse(currentRecordingUriStr), values, null, null);
                }
                if (listener != null) listener.onRecordSuccess(Uri.parse(currentRecordingUriStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentRecordingUriStr = null;
        }
        Toast.makeText(getContext(), "录屏已保存", Toast.LENGTH_SHORT).show();
    }

    public boolean isRecording() { return isRecording.get(); }
    public boolean isPlaying() { return isPlaying.get(); }

    // ==========================================
    // 生命周期
    // ==========================================
    @Override
    protected void onAttachedToWindow() { super.onAttachedToWindow(); }

    /**
     * Leaving the window stops both playback and recording. onAttachedToWindow does not restart
     * the stream, so the owner must call start() again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    // ==========================================
    // 尺寸变化时重新计算缩放矩阵
    // ==========================================
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransformMatrix();
    }

    // ==========================================
    // 横屏时计算旋转 + 缩放矩阵
    // ==========================================
    private void updateTransformMatrix() {
        // 只在横屏模式下执行变换
        if (!isLandscapeMode) return;

        // Needs a decoded frame and a laid-out view. It is called from onSizeChanged, from
        // setLandscapeMode, and once posted after the first frame, so whichever of these comes
        // last applies the matrix.
        if (reusableBitmap == null || getWidth() == 0 || getHeight() == 0) return;

        int viewW = getWidth();
        int viewH = getHeight();

        int bmpW = reusableBitmap.getWidth();
        int bmpH = reusableBitmap.getHeight();

        if (bmpW == 0 || bmpH == 0) return;

        float cx = viewW / 2.0f;
        float cy = viewH / 2.0f;

        // 画面旋转 90 度，宽高互换后取较大缩放比铺满视图
        float scaleX = (float) viewW / bmpH;
        float scaleY = (float) viewH / bmpW;
        float scale = Math.max(scaleX, scaleY);

        Matrix matrix = new Matrix();
        // The frame's centre is moved to the origin so the rotation and scaling happen about that
        // centre. The last translate then places it at the view's centre.
        matrix.postTranslate(-bmpW / 2f, -bmpH / 2f);
        matrix.postRotate(90);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx, cy);

        // ScaleType设为MATRIX使setImageMatrix生效
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    // ==========================================
    // 子线程：流解析 + 录制
    // ==========================================
    private void streamLoop() {
        // Called once for each start(), not again on each reconnect.
        if (listener != null) listener.onConnectionStart();

        // Each pass of this loop is one connection. After any failure or end of stream, it waits a
        // second and reconnects until stop() clears the flag.
        while (isPlaying.get()) {
            HttpURLConnection conn = null;
            MjpegInputStream stream = null;
            try {
                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(FRAME_READ_TIMEOUT_MS);
                conn.setRequestProperty("Connection", "keep-alive");
                stream = new MjpegInputStream(conn.getInputStream());

                // 帧率控制：UI 更新限制在 25fps
                final long targetFrameTime = 1000000000L / 25; // 25fps目标
                long lastFrameTime = System.nanoTime();

                while (isPlaying.get()) {
                    byte[] frame = stream.readFrame();
                    // Null means the stream ended, or a frame filled the 500000-byte buffer
                    // without an end marker. Both leave this connection and reconnect.
                    if (frame == null) break;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;

                    // Each frame is decoded into the previous bitmap to avoid a new allocation per
                    // frame.
                    // Only a mutable bitmap can be decoded into, so every frame is decoded mutable.
                    options.inMutable = true;
                    if (reusableBitmap != null && !reusableBitmap.isRecycled()) {
                        options.inBitmap = reusableBitmap;
                    }

                    Bitmap bmp;
                    // Held while the frame is decoded into the old bitmap, so a capture never
                    // copies it half written.
                    synchronized (this) {
                        try {
                            bmp = BitmapFactory.decodeByteArray(frame, 0, frame.length, options);
                        } catch (IllegalArgumentException e) {
                            // Thrown when the frame does not fit in the old bitmap.
                            bmp = null;
                        }
                    }
                    // The retry without inBitmap is needed only when a reuse was attempted. When
                    // reusableBitmap is null, the first decode already had no inBitmap.
                    if (bmp == null) {
                        if (reusableBitmap != null) {
                            options.inBitmap = null;
                            bmp = BitmapFactory.decodeByteArray(frame, 0, frame.length, options);
                        }
                    }
                    // Frames that cannot be decoded are dropped, and the next frame is read.
                    if (bmp == null) continue;

                    // Runs only for the first decoded frame. The matrix update is posted because
                    // it touches the view from the UI thread.
                    if (videoWidth == 0) {
                        videoWidth = bmp.getWidth();
                        videoHeight = bmp.getHeight();
                        post(this::updateTransformMatrix);
                    }

                    // If a new bitmap was allocated, the old one is recycled. The UI may still
                    // show it from an earlier post, so it is recycled on the UI thread once the
                    // view shows the new one.
                    if (bmp != reusableBitmap) {
                        if (reusableBitmap != null && !reusableBitmap.isRecycled()) {
                            final Bitmap old = reusableBitmap, fresh = bmp;
                            post(() -> {
                                setImageBitmap(fresh);
                                old.recycle();
                            });
                        }
                        reusableBitmap = bmp;
                    }

                    // 录制时将帧绘制到录制 Surface
                    if (isRecording.get() && recordSurface != null) {
                        try {
                            Canvas canvas = recordSurface.lockCanvas(null);
                            if (canvas != null) {
                                canvas.drawBitmap(reusableBitmap, 0, 0, null);
                                recordSurface.unlockCanvasAndPost(canvas);
                            }
                        } catch (Exception ignore) {}
                    }

                    // 只有达到目标帧时间时才更新UI
                    long currentTime = System.nanoTime();
                    // Example: frames arrive every 33 ms. At 33 ms the 40 ms gap is not yet
                    // reached. At 66 ms the frame is posted and the timer resets. The next post is
                    // at 132 ms, so the UI shows about every second frame, roughly 15 per second.
                    if (currentTime - lastFrameTime >= targetFrameTime) {
                        // When decoding reuses the bitmap, this is the same object that later
                        // frames are decoded into in place.
                        final Bitmap displayBitmap = reusableBitmap;
                        post(() -> setImageBitmap(displayBitmap));
                        lastFrameTime = currentTime;
                    }
                }

            } catch (Throwable e) {
                if (isPlaying.get() && listener != null) {
                    post(() -> listener.onError("连接断开，重连中..."));
                }
            } finally {
                if (stream != null) try { stream.close(); } catch (IOException ignore) {}
                if (conn != null) conn.disconnect();
            }

            if (!isPlaying.get()) break;
            // The one-second pause spaces out reconnect attempts. An interrupt from stop() ends
            // the loop at once.
            try { Thread.sleep(1000); } catch (InterruptedException e) { break; }
        }

        // The bitmap is recycled only after both loops have exited, so no decode is still using
        // it, and on the UI thread once the view no longer shows it.
        if (reusableBitmap != null && !reusableBitmap.isRecycled()) {
            final Bitmap last = reusableBitmap;
            reusableBitmap = null;
            post(() -> {
                setImageDrawable(null);
                last.recycle();
            });
        }
    }

    // 录制内部停止
    private void stopRecordingInternal() {
        // Does nothing unless a recorder exists and is marked recording. MediaRecorder.stop()
        // throws when no valid data was recorded; that exception is swallowed here, and the fields
        // are cleared either way.
        if (mediaRecorder != null && isRecording.get()) {
            try {
                // 只有在录制时才调用 stop
                mediaRecorder.stop();
                mediaRecorder.release();
            } catch (Exception ignore) {}
            mediaRecorder = null;
            recordSurface = null;
            isRecording.set(false);
        }
    }

    // ==========================================
    // MJPEG 流解析
    // ==========================================
    private static class MjpegInputStream extends InputStream {
        private final InputStream in;
        private final int[] startMark = {0xFF, 0xD8};
        private final int[] endMark = {0xFF, 0xD9};
        /**
         * Caps one frame at 500000 bytes, markers included. It is reused across frames, and each
         * frame is returned as a trimmed copy.
         */
        private final byte[] buffer = new byte[500000];

        MjpegInputStream(InputStream is) { this.in = is; }

        /**
         * Returns 1 once FF then D8 have been read in sequence, leaving the stream just after the
         * marker. It returns -1 at end of stream.
         */
        private int skipToStart() throws IOException {
            int matchState = 0, b;
            while ((b = in.read()) != -1) {
                if (b == startMark[matchState]) {
                    matchState++;
                    if (matchState == startMark.length) return 1;
                } else {
                    matchState = 0;
                }
            }
            return -1;
        }

        public byte[] readFrame() throws IOException {
            if (skipToStart() == -1) return null;

            // skipToStart consumed the start marker, so its two bytes are written back so that the
            // returned array is a complete JPEG.
            int count = 2;
            buffer[0] = (byte) startMark[0];
            buffer[1] = (byte) startMark[1];
            int matchState = 0, b;

            // Bytes are stored until FF D9 completes. For example, a 12,345-byte image, markers
            // included, returns a 12,345-byte array.
            while (count < buffer.length && (b = in.read()) != -1) {
                buffer[count++] = (byte) b;
                if (b == endMark[matchState]) {
                    matchState++;
                    if (matchState == endMark.length) {
                        byte[] out = new byte[count];
                        System.arraycopy(buffer, 0, out, 0, count);
                        return out;
                    }
                } else {
                    matchState = 0;
                }
            }
            return null;
        }

        @Override public int read() throws IOException { return in.read(); }
        /**
         * Closing also closes the connection's input stream, which streamLoop relies on in its
         * finally block.
         */
        @Override public void close() throws IOException { super.close(); in.close(); }
    }
}
