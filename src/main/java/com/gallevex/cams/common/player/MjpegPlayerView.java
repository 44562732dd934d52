/*
 * Plays an HTTP MJPEG stream inside a View. startPlay resets the flags and submits
 * connectAndReadStream to a single-thread executor. That loop opens the connection, reads the body
 * as ISO-8859-1 text and splits it into JPEG frames, either by multipart boundary (using
 * Content-Length or a scan for the JPEG start) or by raw JPEG markers, reconnecting after errors.
 * Each frame is decoded on the worker thread and posted to the main thread, which swaps
 * currentFrame and redraws it in onDraw. The volatile isPlaying and isPaused flags and
 * disconnectRequested are written on one thread and polled by the other between reads. stopPlay
 * also disconnects the shared connection, which unblocks a pending read. State changes and frame
 * rates reach the listeners on the main thread.
 */
package com.gallevex.cams.common.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MJPEG 播放视图
 *
 * 自定义 View，通过 HTTP 流读取 MJPEG 帧并渲染到 Canvas。
 * 不依赖第三方播放器库。
 *
 * 支持标准 MJPEG (multipart/x-mixed-replace) 流。
 */
public class MjpegPlayerView extends View {

    private static final String TAG = "MjpegPlayerView";

    /** 连接超时（毫秒） */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    /** 读取超时（毫秒） */
    private static final int READ_TIMEOUT_MS = 15000;

    /** 重连等待时间（毫秒） */
    private static final int RECONNECT_DELAY_MS = 3000;

    /** MJPEG 流的 Content-Type */
    private static final String CONTENT_TYPE_MULTIPART = "multipart/x-mixed-replace";

    /** 单帧最大字节数 */
    private static final int MAX_FRAME_SIZE = 10 * 1024 * 1024;

    /** 当前帧 Bitmap */
    private Bitmap currentFrame;

    /** 绘图 Paint */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 播放状态 */
    private volatile boolean isPlaying = false;
    /**
     * While paused, the worker keeps reading the stream, but decodeAndDisplay drops each frame
     * before decoding it. The connection stays open.
     */
    private volatile boolean isPaused = false;

    /** 网络流连接 */
    private HttpURLConnection connection;
    /**
     * Read again by the worker on every reconnect attempt. It is set before the executor is
     * started.
     */
    private String streamUrl;

    /** 后台线程池 */
    private ExecutorService executor;

    /** 主线程 Handler */
    private Handler uiHandler;

    /** 断开请求标志 */
    private AtomicBoolean disconnectRequested = new AtomicBoolean(false);

    /** 当前帧率统计 */
    private int frameCount = 0;
    /**
     * lastFpsTime, frameCount and currentFps are only changed inside the runnable that
     * decodeAndDisplay posts to the main thread.
     */
    private long lastFpsTime = System.currentTimeMillis();
    private int currentFps = 0;

    /** 播放状态回调 */
    private OnPlayerStateListener stateListener;

    /** 帧率回调 */
    private OnFpsUpdateListener fpsUpdateListener;

    /** 播放状态枚举 */
    public enum PlayerState {
        /**
         * Reported through notifyStateChange. STOPPED is also sent at the start of every
         * startPlay, before CONNECTING.
         */
        IDLE, CONNECTING, PLAYING, PAUSED, STOPPED, ERROR
    }

    /**
     * 播放状态监听接口
     */
    public interface OnPlayerStateListener {
        void onStateChanged(PlayerState state);
    }

    /**
     * 帧率更新监听接口
     */
    public interface OnFpsUpdateListener {
        void onFpsUpdate(int fps);
    }

    public MjpegPlayerView(Context context) {
        super(context);
        init();
    }

    public MjpegPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MjpegPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        loadingPaint.setColor(Color.WHITE);
        loadingPaint.setTextSize(48f);
        loadingPaint.setTextAlign(Paint.Align.CENTER);
        // A Handler on the main looper, so the frame swaps, invalidate calls and listener
        // callbacks posted by the worker run on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // currentFrame is drawn whenever it is set, even after stopPlay, so the last frame stays
        // on screen until a new one replaces it.
        super.onDraw(canvas);

        if (currentFrame != null && !currentFrame.isRecycled()) {
            // 计算缩放以适应视图
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            int bmpWidth = currentFrame.getWidth();
            int bmpHeight = currentFrame.getHeight();

            if (bmpWidth > 0 && bmpHeight > 0) {
                // The smaller ratio fits the whole frame and centres it. A 640x480 frame in a
                // 1080x1920 view gives scale 1.6875, a size of 1080x810 and offsetY 555.
                float scaleX = (float) viewWidth / bmpWidth;
                float scaleY = (float) viewHeight / bmpHeight;
                float scale = Math.min(scaleX, scaleY);

                float scaledWidth = bmpWidth * scale;
                float scaledHeight = bmpHeight * scale;
                float offsetX = (viewWidth - scaledWidth) / 2;
                float offsetY = (viewHeight - scaledHeight) / 2;

                RectF destRect = new RectF(offsetX, offsetY,
                        offsetX + scaledWidth, offsetY + scaledHeight);
                // A null source rectangle draws the whole bitmap into destRect.
                canvas.drawBitmap(currentFrame, null, destRect, bitmapPaint);
            }
        } else if (isPlaying) {
            // 加载中状态
            canvas.drawColor(Color.BLACK);
            // isPlaying is true but no frame has arrived yet, so a connecting placeholder is
            // shown.
            canvas.drawText("连接中...", getWidth() / 2f, getHeight() / 2f, loadingPaint);
        } else {
            // 空闲状态
            canvas.drawColor(Color.parseColor("#1A1A2E"));
            canvas.drawText("等待播放", getWidth() / 2f, getHeight() / 2f, loadingPaint);
        }
    }

    /**
     * 启动播放
     *
     * @param streamUrl MJPEG 流地址
     */
    public void startPlay(String streamUrl) {
        // A null or empty URL is ignored. No state is reported, and a stream already playing keeps
        // running.
        if (streamUrl == null || streamUrl.isEmpty()) {
            Log.e(TAG, "Stream URL is null or empty");
            return;
        }

        this.streamUrl = streamUrl;
        // Stops any earlier stream first and waits for its reader to end, so it cannot see the
        // flags reset below. That shuts the old executor down, so a fresh one is made below and
        // two readers never run at once. stopPlay also sends a STOPPED state before CONNECTING.
        ExecutorService old = executor;
        stopPlay();
        if (old != null) {
            try {
                // Blocks the calling thread until the old worker returns. stopPlay has already
                // disconnected and interrupted it, so its pending read or reconnect sleep ends.
                old.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // The flags are reset only after the old worker has finished. A late check in the old loop
        // therefore still sees the stop.
        isPlaying = true;
        disconnectRequested.set(false);
        isPaused = false;

        // stopPlay always leaves executor null, so each startPlay creates a new single-thread
        // executor.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.submit(this::connectAndReadStream);
        notifyStateChange(PlayerState.CONNECTING);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // The flags change first, so the worker sees the stop. Closing the connection then makes a
        // blocked read throw. shutdownNow interrupts a worker sleeping in waitForReconnect.
        isPlaying = false;
        isPaused = false;
        disconnectRequested.set(true);
        closeConnection();

        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        notifyStateChange(PlayerState.STOPPED);
        // Posted so that invalidate runs on the main thread from any caller.
        uiHandler.post(this::invalidate);
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Only the flag changes. The connection, the worker and the current frame all stay as they
        // are.
        isPaused = true;
        notifyStateChange(PlayerState.PAUSED);
    }

    /**
     * 恢复播放
     */
    public void resumePlay() {
        isPaused = false;
        notifyStateChange(PlayerState.PLAYING);
    }

    /**
     * 截图当前帧
     *
     * @return 当前帧的 Bitmap，无可用帧时返回 null
     */
    public Bitmap captureFrame() {
        if (currentFrame != null && !currentFrame.isRecycled()) {
            // Returns a copy, so the caller keeps a bitmap that the recycle of a later frame swap
            // does not touch.
            return currentFrame.copy(Bitmap.Config.ARGB_8888, false);
        }
        return null;
    }

    /**
     * 获取当前播放状态
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 获取当前帧率
     */
    public int getCurrentFps() {
        return currentFps;
    }

    /**
     * 建立 HTTP 连接并读取 MJPEG 流
     */
    private void connectAndReadStream() {
        // Each pass is one connection. When readMjpegFrames returns because the stream ended, the
        // loop reconnects at once with no delay. Only the error paths wait RECONNECT_DELAY_MS.
        while (isPlaying && !disconnectRequested.get()) {
            InputStream inputStream = null;
            try {
                URL url = new URL(streamUrl);
                // Kept in a field so that stopPlay can disconnect it from another thread.
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(READ_TIMEOUT_MS);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Connection", "keep-alive");

                // 支持认证（从 URL 中提取用户名密码）
                if (streamUrl.contains("@")) {
                    try {
                        String userInfo = streamUrl.substring(
                                streamUrl.indexOf("://") + 3);
                        int atIndex = userInfo.indexOf("@");
                        if (atIndex > 0) {
                            String basicAuth = "Basic " + Base64.encodeToString(
                                    userInfo.substring(0, atIndex).getBytes(), Base64.NO_WRAP);
                            connection.setRequestProperty("Authorization", basicAuth);
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "Failed to parse auth from URL", e);
                    }
                }

                // The request is sent here. A non-200 reply reports ERROR and waits 3 s, then the
                // finally block closes the connection before the next attempt.
                int responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "HTTP error: " + responseCode);
                    notifyStateChange(PlayerState.ERROR);
                    waitForReconnect();
                    continue;
                }

                // 验证 Content-Type
                String contentType = connection.getContentType();
                // A missing or other content type only logs a warning. Reading goes ahead, and
                // readMjpegFrames falls back to raw JPEG scanning if neither this header nor the
                // first lines of the body declare a boundary.
                if (contentType == null || !contentType.toLowerCase()
                        .contains(CONTENT_TYPE_MULTIPART)) {
                    Log.w(TAG, "Unexpected content type: " + contentType
                            + ", attempting to read anyway");
                }

                inputStream = connection.getInputStream();
                // ISO-8859-1 让每个字符与一个字节一一对应
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "ISO-8859-1"), 8192);

                // Reported once per connection, before any frame is parsed.
                notifyStateChange(PlayerState.PLAYING);

                // 读取 MJPEG 帧
                readMjpegFrames(reader, contentType);

            } catch (Exception e) {
                // After stopPlay, the exception that disconnect causes is expected. It is
                // swallowed with no ERROR state and no reconnect wait.
                if (!disconnectRequested.get() && isPlaying) {
                    Log.e(TAG, "Stream error, will reconnect: " + e.getMessage());
                    notifyStateChange(PlayerState.ERROR);
                    waitForReconnect();
                }
            } finally {
                // Runs on every exit from the pass, including continue, so each attempt releases
                // its stream and connection.
                closeConnectionSafely(inputStream);
            }
        }
    }

    /**
     * 读取 MJPEG 帧
     *
     * 解析 boundary 标记，提取每帧的 JPEG 数据并解码。
     */
    private void readMjpegFrames(BufferedReader reader, String contentType) throws Exception {
        String boundary = null;

        // 查找 boundary 声明: the Content-Type header normally carries it, and only a stream whose
        // header has none is searched for it in the first lines of the body.
        String line;
        if (contentType != null && contentType.contains("boundary=")) {
            // "boundary=" is 9 characters. "multipart/x-mixed-replace; boundary=--frame" gives
            // "--frame", and then "frame". The lines "--frame" then match by contains.
            boundary = contentType.substring(contentType.indexOf("boundary=") + 9).trim();
            if (boundary.startsWith("--")) boundary = boundary.substring(2);
        }
        // Only the first lines of the body are searched, stopping at the first blank line. If none
        // names a boundary, raw marker scanning takes over.
        while (boundary == null && (line = reader.readLine()) != null) {
            if (disconnectRequested.get()) return;

            if (line.contains("boundary=")) {
                boundary = line.substring(line.indexOf("boundary=") + 9).trim();
                if (boundary.startsWith("--")) {
                    boundary = boundary.substring(2);
                }
                break;
            }

            // 遇到空行则停止查找
            if (line.trim().isEmpty()) {
                break;
            }
        }

        if (boundary == null) {
            // 尝试从数据流中直接读取 JPEG 帧（raw MJPEG）
            readRawMjpegFrames(reader);
            return;
        }

        Log.d(TAG, "Found boundary: " + boundary);

        // Each pass handles one part: find a boundary line, read the part headers, then read the
        // body by Content-Length. When no length is given, the body is scanned up to the next
        // boundary.
        while (isPlaying && !disconnectRequested.get()) {
            // 查找 boundary
            boolean foundBoundary = false;
            // Skips everything up to a line holding the boundary, including a trailing CRLF left
            // from the last part. End of stream ends this connection's reading.
            while ((line = reader.readLine()) != null) {
                if (disconnectRequested.get()) return;
                if (line.contains(boundary)) {
                    foundBoundary = true;
                    break;
                }
            }

            if (!foundBoundary) {
                Log.d(TAG, "Stream ended");
                return;
            }

            // 读取分段头部，解析 Content-Length
            int contentLength = -1;
            // Part headers run to the first blank line. Only Content-Length is used, and a value
            // that does not parse leaves it at -1, which selects the boundary scan.
            while ((line = reader.readLine()) != null) {
                if (disconnectRequested.get()) return;
                if (line.trim().isEmpty()) break;
                if (line.toLowerCase().startsWith("content-length:")) {
                    try {
                        // "content-length:" is 15 characters. "Content-Length: 34567" gives 34567.
                        contentLength = Integer.parseInt(line.substring(15).trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            // 读取 JPEG 数据
            if (contentLength > MAX_FRAME_SIZE) {
                // 帧过大，跳过该帧数据
                long remaining = contentLength;
                // Since ISO-8859-1 maps one char to one byte, skipping contentLength chars skips
                // the whole oversized frame. For example, a frame of 11,000,000 bytes is above
                // MAX_FRAME_SIZE (10,485,760) and is skipped.
                while (remaining > 0) {
                    long skipped = reader.skip(remaining);
                    if (skipped <= 0) break;
                    remaining -= skipped;
                }
                // 读取结尾换行
                reader.readLine();
            } else if (contentLength > 0) {
                // contentLength is at most MAX_FRAME_SIZE here, so the buffer size is bounded.
                byte[] jpegData = new byte[contentLength];
                int bytesRead = 0;
                while (bytesRead < contentLength) {
                    // Each char is a value from 0 to 255, and the cast turns it back into the
                    // original byte.
                    int read = reader.read();
                    if (read == -1) break;
                    jpegData[bytesRead++] = (byte) read;
                }
                // A frame cut short by end of stream is not decoded.
                if (bytesRead == contentLength) {
                    decodeAndDisplay(jpegData);
                }
                // 读取结尾换行
                reader.readLine();
            } else {
                // 没有 Content-Length，读取到下一个 boundary
                readFrameUntilBoundary(reader, boundary);
            }
        }
    }

    /**
     * 读取原始 MJPEG 帧（通过 JPEG 文件头/尾标记识别）
     */
    private void readRawMjpegFrames(BufferedReader reader) throws Exception {
        Log.d(TAG, "Reading raw MJPEG frames");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        boolean inFrame = false;

        while (isPlaying && !disconnectRequested.get()) {
            // Each char from the ISO-8859-1 reader is one stream byte, from 0 to 255, so it
            // compares directly with the byte values below.
            int b = reader.read();
            if (b == -1) break;

            if (!inFrame) {
                // 寻找 JPEG 起始字节 0xFF
                buffer.reset();
                // A frame starts at any 0xFF byte. Bytes that do not form an image make
                // decodeByteArray return null, and decodeAndDisplay drops them.
                if (b == 0xFF) {
                    inFrame = true;
                    buffer.write(b);
                }
            } else {
                buffer.write(b);
                // 检测 JPEG 结束标记 0xFF 0xD9
                if (b == 0xD9 && buffer.size() >= 2) {
                    byte[] data = buffer.toByteArray();
                    // The frame ends only where 0xD9 follows 0xFF. A lone 0xD9 inside the data
                    // does not end it.
                    if (data.length >= 2 && (data[data.length - 2] & 0xFF) == 0xFF) {
                        decodeAndDisplay(data);
                        inFrame = false;
                    }
                }
                // 防止缓冲区过大
                if (buffer.size() > MAX_FRAME_SIZE) {
                    // The oversized data is dropped. With inFrame false, the next byte resets the
                    // buffer and the search for a start byte begins again.
                    inFrame = false;
                }
            }
        }
    }

    /**
     * 读取帧内容直到 boundary
     */
    private void readFrameUntilBoundary(BufferedReader reader, String boundary) throws Exception {
        // Collects a frame's lines from the JPEG start up to the next boundary line. It decodes
        // what was collected when that line is reached.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        String line;
        boolean foundJpegStart = false;

        while ((line = reader.readLine()) != null) {
            if (disconnectRequested.get()) return;
            // Returns on the boundary line. A buffer that is still empty, because no JPEG start
            // was seen, decodes nothing.
            if (line.contains(boundary)) {
                if (buffer.size() > 0) {
                    decodeAndDisplay(buffer.toByteArray());
                }
                return;
            }

            // readLine has stripped the line terminator, so CRLF is written back after every line
            // from the one where the frame starts. The bytes are therefore approximate if the data
            // held bare CR or LF.
            byte[] lineBytes = line.getBytes("ISO-8859-1");
            if (!foundJpegStart) {
                // 寻找 JPEG 起始
                for (int i = 0; i < lineBytes.length - 1; i++) {
                    // 0xFF 0xD8 is the JPEG start-of-image marker. Bytes before it on the same
                    // line are left out of the frame.
                    if ((lineBytes[i] & 0xFF) == 0xFF && (lineBytes[i + 1] & 0xFF) == 0xD8) {
                        buffer.write(lineBytes, i, lineBytes.length - i);
                        buffer.write('\r');
                        buffer.write('\n');
                        foundJpegStart = true;
                        break;
                    }
                }
            } else {
                buffer.write(lineBytes);
                buffer.write('\r');
                buffer.write('\n');
                // 防止缓冲区过大
                if (buffer.size() > MAX_FRAME_SIZE) {
                    // An oversized frame is dropped, and the scan for a new 0xFF 0xD8 start begins
                    // again.
                    buffer.reset();
                    foundJpegStart = false;
                }
            }
        }
    }

    /**
     * 解码 JPEG 并在主线程显示
     */
    private void decodeAndDisplay(byte[] jpegData) {
        // Checked before decoding, so paused or stopping playback skips the decode work.
        if (isPaused || disconnectRequested.get()) return;

        try {
            // Decoding runs on the worker thread. Only the bitmap swap is posted to the main
            // thread.
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
            if (bitmap != null) {
                uiHandler.post(() -> {
                    // Checked again because pause or stop may happen between the post and its run.
                    // The unused bitmap is then recycled at once.
                    if (isPaused || disconnectRequested.get()) {
                        if (bitmap != currentFrame) {
                            bitmap.recycle();
                        }
                        return;
                    }
                    // The old bitmap is recycled on the main thread after the swap, so onDraw,
                    // which runs on that same thread, never draws a recycled bitmap.
                    Bitmap old = currentFrame;
                    currentFrame = bitmap;
                    if (old != null && old != bitmap) {
                        old.recycle();
                    }
                    invalidate();

                    // 更新帧率统计
                    frameCount++;
                    long now = System.currentTimeMillis();
                    // Counts frames shown over a window of at least 1000 ms. For example, 25
                    // frames shown before the check at 1040 ms gives currentFps 25 and starts a
                    // new window.
                    if (now - lastFpsTime >= 1000) {
                        currentFps = frameCount;
                        frameCount = 0;
                        lastFpsTime = now;
                        if (fpsUpdateListener != null) {
                            fpsUpdateListener.onFpsUpdate(currentFps);
                        }
                        Log.d(TAG, "FPS: " + currentFps);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Decode error: " + e.getMessage());
        }
    }

    /**
     * shutdownNow interrupts this sleep. The interrupt flag is restored, and the loop then exits
     * on the flags that stopPlay set.
     */
    private void waitForReconnect() {
        try {
            Thread.sleep(RECONNECT_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void closeConnection() {
        // Called from both the worker and stopPlay. The field is cleared so a second call does
        // nothing.
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception ignored) {
            }
            connection = null;
        }
    }

    /**
     * Closes the stream before disconnecting the connection.
     */
    private void closeConnectionSafely(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception ignored) {
            }
        }
        closeConnection();
    }

    /**
     * Only reports when a listener is set at call time. The posted runnable checks again, so
     * clearing the listener before it runs suppresses the callback.
     */
    private void notifyStateChange(PlayerState state) {
        if (stateListener != null) {
            uiHandler.post(() -> {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            });
        }
    }

    // ============ 监听器设置 ============

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        // Read by notifyStateChange on the worker and the main thread, so a change applies to
        // states reported afterwards.
        this.stateListener = listener;
    }

    public void setOnFpsUpdateListener(OnFpsUpdateListener listener) {
        this.fpsUpdateListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the view stops the worker and closes the connection, so no frames are posted to
        // a detached view.
        stopPlay();
    }
}
