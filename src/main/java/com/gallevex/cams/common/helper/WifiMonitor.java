/*
 * Tracks two separate WiFi facts in static state: whether the radio is on and whether a
 * WiFi-transport network is connected. It tells one listener when either changes. init reads both
 * values synchronously, then registers a broadcast receiver for radio state and a network callback
 * for WiFi networks. Both routes update the volatile flags and notify only when the new value
 * differs from the stored one. All state is static, so a second init replaces the listener,
 * receiver and callback references, and release unregisters only the ones held at that moment.
 */
package com.gallevex.cams.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiMonitor {

    private static final String TAG = "WifiMonitor";

    public interface OnWifiChangeListener {

        void onWifiEnabledChanged(boolean enabled);

        void onWifiConnectedChanged(boolean connected);
    }

    /**
     * Volatile because the receiver and the network callback write these flags on their own
     * threads while the getters may read them from any thread. Both stay false until init runs.
     */
    private static volatile boolean sWifiEnabled = false;
    private static volatile boolean sWifiConnected = false;

    /**
     * BroadcastReceiver（监听 WiFi 开关打开/关闭）
     */
    private static BroadcastReceiver sReceiver;

    /**
     * ConnectivityManager.NetworkCallback（监听 WiFi 是否真正连接）
     */
    private static ConnectivityManager.NetworkCallback sNetworkCallback;

    /**
     * 外部监听器
     */
    private static OnWifiChangeListener sListener;

    @SuppressWarnings("deprecation")
    public static void init(Context context, OnWifiChangeListener listener) {
        // Set before registration so that events arriving immediately reach it. The initial values
        // read below are not sent to the listener; callers get them through the getters.
        sListener = listener;

        // 1) 同步读取初始 WiFi 开关状态
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager counts as disabled.
        sWifiEnabled = (wm != null && wm.isWifiEnabled());

        // 2) 同步读取初始 WiFi 连接状态
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as connected only when the active network itself uses WiFi. If cm or the active
        // network is null, the flag keeps whatever value it held before.
        if (cm != null) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                sWifiConnected = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }

        Log.d(TAG, "init → wifiEnabled=" + sWifiEnabled + ", wifiConnected=" + sWifiConnected);

        // 3) 注册 BroadcastReceiver（监听开关变化）
        registerWifiStateReceiver(context);

        // 4) 注册 NetworkCallback（监听连接变化）
        registerNetworkCallback(context);
    }

    // ============================================================
    // 1) 监听 WiFi 开/关（WIFI_STATE_CHANGED）
    // ============================================================
    @SuppressWarnings("deprecation")
    private static void registerWifiStateReceiver(Context context) {
        // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so registering delivers the current
        // state at once. The comparison with sWifiEnabled keeps that delivery from producing a
        // duplicate notification.
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) return;

                int state = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
                // Only WIFI_STATE_ENABLED counts as on, while ENABLING, DISABLING, DISABLED and
                // UNKNOWN all read as off. So turning WiFi on produces one change, at ENABLED.
                boolean enabled = (state == WifiManager.WIFI_STATE_ENABLED);
                if (enabled != sWifiEnabled) {
                    sWifiEnabled = enabled;
                    Log.d(TAG, "WiFi enabled changed → " + sWifiEnabled);
                    if (sListener != null) {
                        sListener.onWifiEnabledChanged(sWifiEnabled);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on the context passed in, not the application context, so release has to
        // receive the same context to unregister it.
        context.registerReceiver(sReceiver, filter);
    }

    // ============================================================
    // 2) 监听 WiFi 是否真正连接（NetworkCallback）
    // ============================================================
    @SuppressWarnings("deprecation")
    private static void registerNetworkCallback(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return;

        try {
            // Matches any network with WiFi transport, not only the default network. A connected
            // WiFi network is therefore reported even while another network is the default.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            sNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    setWifiConnected(true);
                }

                @Override
                public void onLost(Network network) {
                    setWifiConnected(false);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                    // The request admits only WiFi networks, so this is normally true; it mainly
                    // confirms a connection that onAvailable already reported.
                    boolean connected = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    setWifiConnected(connected);
                }
            };

            cm.registerNetworkCallback(request, sNetworkCallback);
        } catch (Exception e) {
            // After a failure, connection changes are not tracked and the flag keeps the value
            // init read.
            Log.e(TAG, "registerNetworkCallback failed", e);
        }
    }

    /**
     * Notifies only on a transition, so repeated onAvailable or onCapabilitiesChanged calls for
     * the same state stay silent.
     */
    private static void setWifiConnected(boolean connected) {
        if (connected != sWifiConnected) {
            sWifiConnected = connected;
            Log.d(TAG, "WiFi connected changed → " + sWifiConnected);
            if (sListener != null) {
                sListener.onWifiConnectedChanged(sWifiConnected);
            }
        }
    }

    // ============================================================
    // 外部获取状态
    // ============================================================
    public static boolean isWifiEnabled() {
        return sWifiEnabled;
    }

    public static boolean isWifiConnected() {
        return sWifiConnected;
    }

    // ============================================================
    // 释放
    // ============================================================
    public static void release(Context context) {
        // unregisterReceiver throws when the receiver is not registered on this context. That is
        // ignored, and the reference is dropped either way.
        if (sReceiver != null) {
            try {
                context.unregisterReceiver(sReceiver);
            } catch (Exception ignored) {
            }
            sReceiver = null;
        }

        if (sNetworkCallback != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    cm.unregisterNetworkCallback(sNetworkCallback);
                }
            } catch (Exception ignored) {
            }
            sNetworkCallback = null;
        }

        // The flags are not reset, so the getters keep returning the last known values after
        // release.
        sListener = null;
    }
}
