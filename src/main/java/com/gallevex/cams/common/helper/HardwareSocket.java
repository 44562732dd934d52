/*
 * Keeps one TCP connection to a device in static state that every caller shares. The expected
 * order is: init to set the address, setListener, then connect. connect runs on a thread pool; on
 * success it opens the streams, posts onConnected and starts a separate reader thread that posts
 * each chunk it receives. send and sendHex queue writes on the same pool. A failed write, or a
 * reader that ends or throws, goes through handleExceptionDisconnect, which resets everything and
 * posts onError and then onDisconnected. All listener callbacks run on the main looper, and
 * destroy tears everything down.
 */
package com.gallevex.cams.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 硬件通信网络模块工具类 (TCP Socket)
 */
public class HardwareSocket {

    private static final String TAG = "HardwareSocket";

    // 默认连接超时时间（毫秒）
    private static final int DEFAULT_TIMEOUT = 5000;

    /**
     * Empty address and port 0 until init runs; the connect worker reads whatever values are set
     * when it starts.
     */
    private static String targetIp = "";
    private static int targetPort = 0;

    private static Socket socket;
    private static OutputStream outputStream;
    private static InputStream inputStream;

    /**
     * Volatile because pool and reader threads write these flags and the caller's thread reads
     * them; isConnecting blocks a second connect while the first attempt is still pending.
     */
    private static volatile boolean isConnected = false;
    private static volatile boolean isConnecting = false;

    private static Thread receiveThread;
    /**
     * Cached pool that reuses idle threads and creates new ones as needed; destroy shuts it down
     * and ensureExecutorAlive replaces it.
     */
    private static ExecutorService ioExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread no matter which
     * thread produced it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ================================================================
    // 1. 回调接口定义
    // ================================================================
    public interface SocketListener {
        void onConnected();
        void onDisconnected();
        void onReceived(byte[] data);
        void onSent(byte[] data);
        void onError(String msg);
    }

    /**
     * Single listener that a new setListener call replaces; null is allowed because every post
     * checks it before calling.
     */
    private static SocketListener listener;

    public static void setListener(SocketListener l) {
        listener = l;
    }

    // ================================================================
    // 2. 核心业务方法
    // ================================================================

    public static boolean isConnected() {
        return isConnected;
    }

    /**
     * 初始化网络参数
     *
     * @param ip   设备IP地址
     * @param port 设备端口号
     */
    public static void init(String ip, int port) {
        targetIp = ip;
        targetPort = port;
    }

    /**
     * After destroy calls shutdownNow, execute would reject tasks, so this builds a new pool and
     * connect and send keep working.
     */
    private static void ensureExecutorAlive() {
        if (ioExecutor == null || ioExecutor.isShutdown()) {
            ioExecutor = Executors.newCachedThreadPool();
        }
    }

    /**
     * 连接 Socket (异步耗时操作放至线程池)
     */
    public static void connect() {
        // A connect while one is pending or established is ignored with a warning.
        if (isConnecting || isConnected) {
            Log.w(TAG, "已连接或正在连接中，取消重复请求");
            return;
        }

        // Set before the task is queued so that an immediate second connect from the same thread
        // already sees it.
        isConnecting = true;
        // 使用原线程池执行网络连接
        ensureExecutorAlive();
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket();
                    // 连接至指定地址，并设置超时时间
                    SocketAddress socketAddress = new InetSocketAddress(targetIp, targetPort);
                    // Blocks this pool thread for at most DEFAULT_TIMEOUT (5000 ms); a timeout,
                    // refusal or bad address throws into the catch below.
                    socket.connect(socketAddress, DEFAULT_TIMEOUT);
                    socket.setSoTimeout(0); // 设置读取超时为0，表示永不超时，专门交给专属读取线程死守阻塞

                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();

                    // Must be true before startListening runs, since the reader loop exits at once
                    // while isConnected is false.
                    isConnected = true;
                    isConnecting = false;
                    Log.d(TAG, "✔ 连接成功");

                    mainHandler.post(() -> {
                        if (listener != null) listener.onConnected();
                    });

                    // 连接成功后，立即启动读取监听线程
                    startListening();

                } catch (Exception e) {
                    isConnecting = false;
                    Log.e(TAG, "✘ 连接失败: " + e.getMessage());
                    mainHandler.post(() -> {
                        if (listener != null) listener.onError("连接失败: " + e.getMessage());
                    });
                    // Closes any half-open socket and nulls the streams; only onError is reported,
                    // because no connection was ever announced.
                    disconnectInternal(); // 连接失败，确保网络环境干净复位
                }
            }
        });
    }

    /**
     * 发送指令 (异步非阻塞)
     */
    public static void send(final byte[] bytes) {
        // First check on the caller's thread, so bytes are dropped without queuing a task when
        // nothing is connected.
        if (!isConnected) {
            Log.w(TAG, "未连接，发送指令已丢弃");
            return;
        }

        ensureExecutorAlive();
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked again on the worker because the connection can drop between queueing the
                // send and running it; the stream is read once, as the reader thread may null it.
                OutputStream out = outputStream;
                if (!isConnected || out == null) {
                    Log.w(TAG, "执行发送时连接已断开，安全丢弃");
                    return;
                }
                try {
                    out.write(bytes);
                    out.flush();
                    Log.d(TAG, "发送成功 -> " + toHexString(bytes));

                    mainHandler.post(() -> {
                        if (listener != null) listener.onSent(bytes);
                    });
                } catch (IOException e) {
                    Log.e(TAG, "发送异常断开");
                    // A failed write tears the connection down and reports onError followed by
                    // onDisconnected.
                    handleExceptionDisconnect();
                }
            }
        });
    }

    /**
     * 发送十六进制字符串 (自动 Hex -> Byte 转换)
     */
    public static void sendHex(String hex) {
        // An odd-length string makes hexToBytes throw, and that is only logged, so nothing is
        // sent.
        try {
            byte[] data = hexToBytes(hex);
            send(data);
        } catch (Exception e) {
            Log.e(TAG, "十六进制格式错误: " + e.getMessage());
        }
    }

    /**
     * Resets state first, then posts both callbacks in one runnable, so onError comes directly
     * before onDisconnected.
     */
    private static void handleExceptionDisconnect() {
        disconnectInternal();
        mainHandler.post(() -> {
            if (listener != null) listener.onError("连接异常断开");
            if (listener != null) listener.onDisconnected();
        });
    }

    /**
     * Flags are cleared first so the reader loop and queued sends stop. Interrupt does not wake a
     * blocked socket read, but closing the socket below makes that read throw.
     */
    private static void disconnectInternal() {
        isConnected = false;
        isConnecting = false;
        if (receiveThread != null) {
            receiveThread.interrupt();
            receiveThread = null;
        }
        try {
            if (outputStream != null) outputStream.close();
        } catch (Exception ignored) {}
        try {
            if (inputStream != null) inputStream.close();
        } catch (Exception ignored) {}
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {}

        socket = null;
        outputStream = null;
        inputStream = null;
    }

    /**
     * 彻底销毁 (用于 onDestroy 中)
     */
    public static void destroy() {
        // removeCallbacksAndMessages(null) drops every callback still queued on the shared
        // handler, so no listener call arrives after destroy.
        disconnectInternal();
        mainHandler.removeCallbacksAndMessages(null);
        ioExecutor.shutdownNow();
        Log.d(TAG, "Socket资源已彻底销毁");
    }

    // ================================================================
    // 3. 专属监听读取线程
    // ================================================================
    private static void startListening() {
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                int len;
                try {
                    // 只要网络连接还在，就阻塞在这里等待数据
                    while (isConnected && !Thread.currentThread().isInterrupted()) {
                        // With a read timeout of 0 this waits until data arrives, the stream ends
                        // (-1) or the socket is closed (exception); a 0-byte result just loops.
                        len = inputStream.read(buffer); // 核心阻塞点
                        if (len > 0) {
                            // The buffer is reused by the next read, so each chunk is copied
                            // first; a 3-byte read posts a 3-byte array.
                            final byte[] data = new byte[len];
                            System.arraycopy(buffer, 0, data, 0, len);
                            Log.d(TAG, "Received <- " + toHexString(data));

                            // 丢回主线程进行业务UI更新
                            mainHandler.post(() -> {
                                if (listener != null) listener.onReceived(data);
                            });
                        } else if (len == -1) {
                            // 返回 -1 代表流已结束
                            break;
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "读取异常断开");
                } finally {
                    // 无论是读到流结束，还是抛出异常，一旦跳出循环，立即执行断联逻辑复位
                    if (isConnected) {
                        handleExceptionDisconnect();
                    }
                }
            }
        });
        receiveThread.start();
    }

    // ================================================================
    // 4. 辅助工具方法
    // ================================================================
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two uppercase hex digits plus a space, with negative bytes shown
            // unsigned; {0x0A, (byte) 0xFF} gives "0A FF" after trim.
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    public static byte[] hexToBytes(String hex) {
        // Spaces and newlines are stripped first, so "0A FF" and "0aff" both give {0x0A, (byte)
        // 0xFF}. Each pair is the high digit shifted left 4 plus the low digit: 15<<4 + 15 = 255,
        // which casts to -1.
        hex = hex.replace(" ", "").replace("\n", "").trim();
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("十六进制字符串长度必须是偶数");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }
}
