/*
 * Robolectric tests of StartAppActivity, the launch screen. setUp clears the stored agreement so
 * each test starts as a first launch unless it sets the flag. The tests cover the agreement dialog
 * and its links, Wi-Fi states, the countdown to MainActivity and how back cancels it, and refused
 * location permission. Started activities are read one by one from the application's queue with
 * nextStarted, and looper time is moved with AppHost.run or idleFor.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallevex.cams.common.app.Constants;
import com.gallevex.cams.common.helper.PreferencesHelper;
import com.gallevex.cams.common.widget.AgreementDialog;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.mine.SettingActivity;
import com.gallevex.cams.ui.mine.WebViewActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest extends WithDevice {

    /**
     * The permission the refusal tests deny; all others in a request are granted.
     */
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    @Before
    public void setUp() throws Exception {
        // The agreement flag lives in a process-wide helper: each test starts as a first launch.
        PreferencesHelper.getInstance().isAgreement(false);
    }

    private static Activity startScreen() throws Exception {
        return AppHost.start(new Intent(AppHost.app(), StartAppActivity.class));
    }

    /**
     * Takes the next intent from the application's started queue; null once it is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The link must start WebViewActivity with the expected URL in the WEB_URL extra.
     */
    private static void assertOpensPage(View link, String url) {
        link.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(Constants.web.WEB_URL));
    }

    @Test
    public void firstLaunchAgreementThenCameraWifiCountsDownToMain() throws Exception {
        Activity start = startScreen();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        assertOpensPage(agreement.findViewById(R.id.tv_privacy), Constants.PRIVACY_POLICY_URL);
        assertOpensPage(agreement.findViewById(R.id.tv_agreement), Constants.AGREEMENT_URL);
        agreement.findViewById(R.id.okBtn).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(PreferencesHelper.getInstance().isAgreement());

        // On the camera's Wi-Fi the name shows and the link button hides.
        assertEquals(start.getString(R.string.current_link) + AppHost.CAMERA_SSID, text(start, R.id.tv_wifi));
        assertEquals(View.GONE, start.findViewById(R.id.btn_link).getVisibility());
        // At 2500 ms the start screen still shows the connecting tip; by 3500 ms MainActivity is
        // in front and the start screen is finishing.
        assertSame(start, AppHost.run(start, 2500));
        assertEquals(start.getString(R.string.msg_connecting), text(start, R.id.tv_tips));
        assertTrue(AppHost.run(start, 1000) instanceof MainActivity);
        assertTrue(start.isFinishing());

        // accepted once: the next launch shows no agreement
        startScreen();
        // The latest dialog is still the first launch's, so no new agreement was shown.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    /** The app launched from the phone's launcher. */
    private static Activity launch() throws Exception {
        return AppHost.start(AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName()));
    }

    @Test
    public void laterLaunchCountsDownOnceToOneMainScreen() throws Exception {
        PreferencesHelper.getInstance().isAgreement(true);
        Activity start = launch();
        // After 4.5 s exactly one MainActivity was started: the second poll is null, so the
        // countdown fired once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backDuringTheCountdownStartsNothing() throws Exception {
        PreferencesHelper.getInstance().isAgreement(true);
        Activity start = AppHost.run(launch(), 1000);
        // Back after 1000 ms destroys the screen within 100 ms.
        start.onBackPressed();
        assertSame(start, AppHost.run(start, 100));
        assertTrue(start.isDestroyed());
        // the countdown went with the screen: nothing is left to run, and nothing starts
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        assertSame(start, AppHost.run(start, 2900));
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() throws Exception {
        Activity start = startScreen();
        // Cancel finishes the screen and leaves the agreement unaccepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertTrue(start.isFinishing());
        assertFalse(PreferencesHelper.getInstance().isAgreement());
    }

    @Test
    public void otherWifiShowsItsNameAndStaysGearAndLinkOpenSettings() throws Exception {
        PreferencesHelper.getInstance().isAgreement(true);
        AppHost.joinWifi("HomeNet");
        Activity start = startScreen();
        // On another network there is no countdown: 3500 ms later the screen is still open and not
        // finishing.
        assertSame(start, AppHost.run(start, 3500));
        assertFalse(start.isFinishing());
        assertEquals(start.getString(R.string.current_link) + "HomeNet", text(start, R.id.tv_wifi));

        // The link button opens the Wi-Fi settings and the gear opens SettingActivity.
        start.findViewById(R.id.btn_link).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        start.findViewById(R.id.iv_set).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wifiNotConnectedOrOffAsksForWifi() throws Exception {
        PreferencesHelper.getInstance().isAgreement(true);
        AppHost.joinWifi(null);
        Activity start = startScreen();
        // With no Wi-Fi joined the screen reports a link error.
        assertEquals(start.getString(R.string.wifi_link_error), text(start, R.id.tv_wifi));

        ((WifiManager) start.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // With Wi-Fi switched off, the link button asks for Wi-Fi to be turned on and opens the
        // Wi-Fi settings.
        start.findViewById(R.id.btn_link).performClick();
        assertEquals(start.getString(R.string.confirm_wifi_is_open), text(start, R.id.tv_wifi));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
    }

    /** The user refuses a permission: the system answers the request the app made. */
    private static void refuse(Activity start) {
        // Idling lets the request go out; the empty loop pops every started intent, the permission
        // prompt among them, so later polls only see what the app starts next.
        shadowOf(Looper.getMainLooper()).idle();
        while (nextStarted() != null) {
            // the system's permission prompt
        }
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Denies only FINE and grants every other permission in the same request, then hands that
        // result back to the activity.
        for (int i = 0; i < results.length; i++) {
            results[i] = FINE.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedPermissionToastsThenOffersSettingsAndNoAgreement() throws Exception {
        // Denied with a rationale: the app toasts the refusal rather than opening its settings.
        shadowOf(AppHost.app()).denyPermissions(FINE);
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        Activity start = startScreen();
        refuse(start);
        assertEquals(start.getString(R.string.denied_permission), ShadowToast.getTextOfLatestToast());
        // Even with the agreement unaccepted, no agreement dialog appears after a refusal.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AgreementDialog);

        // refused for good: the link button asks again and the app offers its settings page
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        start.findViewById(R.id.btn_link).performClick();
        refuse(start);
        AlertDialog goSettings = (AlertDialog) ShadowDialog.getLatestDialog();
        goSettings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertFalse(PreferencesHelper.getInstance().isAgreement());
    }
}
