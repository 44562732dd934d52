package com.gallevex.cams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevex.cams.common.helper.HardwareSocket;
import com.gallevex.cams.host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * The host's part, as the phone does it: Wi-Fi on and joined to the camera's network, the user's
 * permission grants, one external storage root with the public folders inside it, a media store,
 * the activity stack's lifecycle, time passing.
 */
public final class AppHost {

    /**
     * The network name setUp joins, standing for the camera's Wi-Fi.
     */
    public static final String CAMERA_SSID = "WPS_CAM_01";

    /**
     * The phone's one external storage root, the same for the whole test JVM as FileProvider and
     * NConstant keep it once read; emptied for each test.
     */
    private static final Path STORAGE = Path.of(System.getProperty("java.io.tmpdir"), "cams-storage-" + ProcessHandle.current().pid());

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wi-Fi on and connected to the camera's network (or, with ssid null, to none). */
    public static void joinWifi(String ssid) {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With no network joined, the system reports UNKNOWN_SSID, not null.
        shadowOf(info).setSSID(ssid == null ? WifiManager.UNKNOWN_SSID : ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Only a joined network carries the Wi-Fi transport; with ssid null the capabilities carry
        // none.
        if (ssid != null) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Wi-Fi joined to the camera, every permission the app asks for granted, storage, a media store. */
    public static void setUp() {
        // Deepest paths first, so each folder is already empty when it is deleted; File.delete
        // fails on a folder with entries.
        try (Stream<Path> old = Files.walk(STORAGE)) {
            old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException none) {
            // nothing stored yet
        }
        // Both roots are one folder, so Pictures, Movies and the like lie inside it.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        joinWifi(CAMERA_SSID);
        shadowOf(app()).grantPermissions(
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // The media store is registered under the real authority, so the app's MediaStore calls
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Every activity started, oldest first; destroyed ones stay in the list until tearDown clears
     * it.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The activity on top of the stack (the one shown), or null. */
    private static ActivityController<? extends Activity> top() {
        // Scans from the newest: the last one not destroyed is the one shown.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) return started.get(i);
        }
        return null;
    }

    /** Starts the activity an intent names, as the system does: the one shown is paused, then stopped. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Explicit intents only: a null component throws here, which is why run() never passes one
        // in.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = top();
        // The order a device keeps: the old top pauses before the new one starts, and stops only
        // once the new one is shown.
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        controller.setup();
        if (below != null) below.stop();
        return controller.get();
    }

    /**
     * Destroys the activities that finished (the one shown is paused and stopped first); when the
     * one shown went, the one below is restarted and resumed. Returns the one shown then, or null.
     */
    private static Activity finishActivities() {
        ActivityController<? extends Activity> shown = top();
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            // Skips activities still running and those already destroyed, so each one is destroyed
            // only once.
            if (!controller.get().isFinishing() || controller.get().isDestroyed()) continue;
            // Only the shown one is resumed, so only it needs pause and stop; the others were
            // stopped when they were covered.
            if (controller == shown) controller.pause().stop();
            controller.destroy();
        }
        ActivityController<? extends Activity> top = top();
        // An activity uncovered by the finish is brought back through restart and resume.
        if (top != null && top != shown) top.restart().resume();
        return top == null ? null : top.get();
    }

    /** Closes what a test started: its activities (the one shown first) and the device connection. */
    public static void tearDown() {
        ActivityController<? extends Activity> shown = top();
        // Only the shown activity is resumed; the rest were already stopped.
        if (shown != null) shown.pause().stop();
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) started.get(i).destroy();
        }
        // The list is static, so clearing it keeps one test's activities out of the next.
        started.clear();
        // Closes the device connection after every test.
        HardwareSocket.destroy();
    }

    /**
     * Lets ms of time pass on the main looper while the app's own threads (socket, stream) run,
     * starting each activity that the app asks for and destroying each that finished; returns the
     * one shown last.
     */
    public static Activity run(Activity shown, long ms) throws Exception {
        // Each step sleeps 50 ms of real time for the app's threads, then idles 50 ms of looper
        // time. Example: ms 120 runs three steps, 150 ms in all.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            // Drains every intent started during the step, in order; one with no component is
            // meant for the system to resolve, so it is only logged.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("(the system opens " + next.getAction() + ")");
                } else {
                    shown = start(next);
                }
            }
            Activity top = finishActivities();
            // Once every activity is gone, the last one shown is returned rather than null.
            if (top != null) shown = top;
        }
        return shown;
    }

    /** The dialog that the activity shows on top, if any. */
    public static Dialog dialog(Activity activity) {
        // Only the latest dialog is checked, so an older dialog that is still open is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        // A dialog's context may wrap the activity, so the wrappers are peeled off until the
        // activity is reached.
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return owner == activity ? dialog : null;
    }

    /** The visible texts of a view tree, buttons and inputs marked. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view off screen or hidden is skipped together with its whole subtree.
        if (!view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // EditText and Button both extend TextView, so they are tested first; buttons and
            // clickable texts are listed even when empty.
            if (view instanceof EditText) out.append("[input: ").append(text).append("]\n");
            else if (view instanceof Button || view.isClickable()) out.append("[").append(text).append("]\n");
            else if (!text.isEmpty()) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the screen, with the dialog on top, into a PNG file. */
    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap throws on a zero size, as with a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // The dialog's window is not laid out with the activity, so it is measured within the
            // screen's size and laid out here.
            top.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Alpha 0x80 is about half opaque black, dimming the screen under the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog. Example: screen 480 wide, dialog 400 wide, offset (480 − 400) /
            // 2 = 40.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
