package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallevex.cams.common.helper.HardwareSocket;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.fragment.ControlFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ControlTest extends WithDevice {

    /**
     * The device comes from WithDevice; each test starts on the control tab.
     */
    private MainActivity main;
    private View page;

    @Before
    public void setUp() throws Exception {
        main = TypewriteTest.mainOnTab(device, R.id.navigation_control);
        page = TypewriteTest.page(main, ControlFragment.class);
    }

    /**
     * Pushes the stick to its rim at angle (counter-clockwise from the right), holds it for ms of
     * main-looper time and then 100 ms more, lets go; returns the bytes the device got, in hex.
     */
    private String push(int stick, int angle, long ms, int bytes) throws Exception {
        View view = page.findViewById(stick);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Screen y grows downward, so angle 90 gives the top edge. Example: a view 200 wide at
        // angle 0 gives x = 100 + 100 = 200.
        float x = cx + (float) (cx * Math.cos(Math.toRadians(angle)));
        float y = cy - (float) (cy * Math.sin(Math.toRadians(angle)));
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The stick reports every 50 ms of looper time; the last 100 ms pass in real time too, so a
        // hold code is on the wire before the release code follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppHost.run(main, 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return HardwareSocket.toHexString(TypewriteTest.receive(device, main, bytes));
    }

    @Test
    public void buttonsAndSticksSendTheirBytes() throws Exception {
        // The second byte for iv_control1 to iv_control16, in that order; every click sends A0 and
        // then its code.
        int[] codes = {0x30, 0x31, 0x32, 0x33, 0x38, 0x39, 0x3b, 0x3a, 0x3c, 0x3d, 0x3e, 0x3f, 0x10, 0x11, 0x12, 0x13};
        for (int i = 0; i < codes.length; i++) {
            // Looked up by name, because the ids are numbered iv_control1 through iv_control16.
            page.findViewById(main.getResources().getIdentifier("iv_control" + (i + 1), "id", main.getPackageName())).performClick();
            assertArrayEquals("button " + (i + 1), new byte[]{(byte) 0xA0, (byte) codes[i]}, TypewriteTest.receive(device, main, 2));
        }
        // A short push right sends the sector's release code; a hold its hold code, then A0 0F.
        assertEquals("A0 03", push(R.id.jv_lower_left_controller, 0, 0, 2));
        // 1000 ms at one report per 50 ms makes 20 reports, enough to reach the hold code.
        assertEquals("A0 04 A0 0F", push(R.id.jv_lower_left_controller, 0, 1000, 4));
    }

    @Test
    public void pushAgainAfterDipSendsItsCode() throws Exception {
        // Right to the rim, back to the centre for one report while held, right again, let go:
        // two short pushes right, each ending in its release code.
        View view = page.findViewById(R.id.jv_lower_left_controller);
        float right = view.getWidth(), cx = right / 2f, cy = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, cy, 0));
        // Lets the first report for the down event go out before the move.
        shadowOf(Looper.getMainLooper()).idle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, cx, cy, 0));
        // One report period, so exactly one report sees the stick at the centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, right, cy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, right, cy, 0));
        assertEquals("A0 03 A0 03", HardwareSocket.toHexString(TypewriteTest.receive(device, main, 4)));
    }

    @Test
    public void sticksHoldAndReleaseCodes() throws Exception {
        int ll = R.id.jv_lower_left_controller, lr = R.id.jv_lower_right_controller, ur = R.id.jv_upper_right_controller;
        // Lower left: per sector (up, left, down) a release code after a short push, a hold code
        // from the 20th report on, then A0 0F.
        assertEquals("A0 05", push(ll, 90, 0, 2));
        assertEquals("A0 01", push(ll, 180, 0, 2));
        assertEquals("A0 07", push(ll, 270, 0, 2));
        assertEquals("A0 06 A0 0F", push(ll, 90, 1000, 4));
        assertEquals("A0 02 A0 0F", push(ll, 180, 1000, 4));
        assertEquals("A0 08 A0 0F", push(ll, 270, 1000, 4));
        // Lower right: right and left alike; up and down repeat (reports 1, 15, ...), no release code.
        assertEquals("A0 09", push(lr, 0, 0, 2));
        assertEquals("A0 0B", push(lr, 180, 0, 2));
        assertEquals("A0 0A A0 0F", push(lr, 0, 1000, 4));
        assertEquals("A0 0C A0 0F", push(lr, 180, 1000, 4));
        // Only two codes in 20 reports, because up repeats at reports 1 and 15.
        assertEquals("A0 0D A0 0D", push(lr, 90, 1000, 4));
        // A short push down sends its code once, on the first report.
        assertEquals("A0 0E", push(lr, 270, 0, 2));
        // Upper right: a release code after a short push; a hold repeats from the 10th report and
        // then sends no release code.
        assertEquals("A0 3F", push(ur, 0, 0, 2));
        assertEquals("A0 3B", push(ur, 90, 0, 2));
        assertEquals("A0 3E", push(ur, 180, 0, 2));
        assertEquals("A0 3A", push(ur, 270, 0, 2));
        // Held past the 10th report, so the hold code goes out and the release sends nothing.
        assertEquals("A0 37", push(ur, 0, 450, 2));
        assertEquals("A0 34", push(ur, 90, 450, 2));
        assertEquals("A0 36", push(ur, 180, 450, 2));
        assertEquals("A0 35", push(ur, 270, 450, 2));
        // Nothing trails the last push, neither a repeat nor a release code.
        AppHost.run(main, 200);
        assertEquals("", HardwareSocket.toHexString(device.take()));
    }
}
