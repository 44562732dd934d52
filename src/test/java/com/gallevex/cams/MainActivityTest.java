/*
 * Robolectric tests of MainActivity's link to the device and to Wi-Fi. One test checks that the
 * device receives "OK" within a second of the screen opening. The other fires a network-lost
 * callback and, separately, a Wi-Fi-disabled broadcast, and expects each to bring up
 * StartAppActivity and finish MainActivity.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

import com.gallevex.cams.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithDevice {

    @Test
    public void connectsAndSendsOk() throws Exception {
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        AppHost.run(main, 1000);
        // After 1000 ms of looper time the bytes taken from the device are exactly ASCII "OK".
        assertArrayEquals("OK".getBytes(StandardCharsets.US_ASCII), device.take());
    }

    @Test
    public void wifiLostOrSwitchedOffReturnsToStartScreen() throws Exception {
        // the system reports the Wi-Fi network available, then lost
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Leaves the phone with no joined Wi-Fi before the loss is reported.
        AppHost.joinWifi(null);
        // Every callback the app registered gets available and then lost for the same network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onLost(network);
        }
        assertTrue(AppHost.run(main, 100) instanceof StartAppActivity);
        assertTrue(main.isFinishing());

        // the system broadcasts Wi-Fi switched off
        main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        ((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        AppHost.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertTrue(AppHost.run(main, 100) instanceof StartAppActivity);
        assertTrue(main.isFinishing());
    }
}
