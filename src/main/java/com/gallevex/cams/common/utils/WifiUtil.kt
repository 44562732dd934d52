package com.gallevex.cams.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * Asks the system for the Wi-Fi state at the moment of the call (WifiMonitor keeps the same state
 * from change callbacks).
 */
object WifiUtil {

    /**
     * The application context, because an activity context handed to the Wi-Fi service can keep
     * that activity alive.
     */
    private fun wifiManager(context: Context): WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean = wifiManager(context).isWifiEnabled

    /** True when the active network goes over Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the answer is false.
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // The transport alone is checked, so a Wi-Fi network without internet, such as a camera's
        // own access point, still counts.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * The connected network's name without the quotes the system adds, or null when there is none
     * (or the system hides it, which it does without the location permission).
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getConnectedWifiSsid(context: Context): String? {
        val ssid = wifiManager(context).connectionInfo?.ssid ?: return null
        // The system reports UNKNOWN_SSID both when nothing is connected and when the name is
        // hidden.
        if (ssid.isEmpty() || ssid == WifiManager.UNKNOWN_SSID) return null
        // Strips only a matching pair of quotes: "\"WPS_CAM_01\"" gives WPS_CAM_01, and an
        // unquoted name is left as it is.
        return ssid.removeSurrounding("\"")
    }

    /** The camera's own Wi-Fi names WPS, e.g. "WPS_CAM_01". */
    @JvmStatic
    fun isWifiNameContainsWps(context: Context): Boolean =
        getConnectedWifiSsid(context)?.contains("WPS") == true
}
