/*
 * Robolectric checks of ByteUtils' charset for each language label and its byte lengths, of
 * HardwareSocket's hex conversion in both directions, and of what a send does while no device
 * listens. The last test starts MainActivity with no DeviceSocket bound and waits for the failed
 * connect. It then binds a DeviceSocket and checks that only the bundle posted through the
 * activity reaches it.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.gallevex.cams.common.helper.HardwareSocket;
import com.gallevex.cams.common.utils.ByteUtils;
import com.gallevex.cams.model.SendBundle;
import com.gallevex.cams.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class BytesTest {

    @After
    public void tearDown() {
        // Closes activities and the socket even in tests that never call AppHost.setUp, so none of
        // them leaks into the next test.
        AppHost.tearDown();
    }

    @Test
    public void charsetPerLanguageLabel() {
        assertEquals(Charset.forName("GB2312"), ByteUtils.getCharset("中文"));
        assertEquals(Charset.forName("US-ASCII"), ByteUtils.getCharset("English"));
        assertEquals(Charset.forName("Shift_JIS"), ByteUtils.getCharset("日本語"));
        assertEquals(Charset.forName("EUC-KR"), ByteUtils.getCharset("한국어"));
        // A label other than the three above, here French, gets the same charset as 中文.
        assertEquals(Charset.forName("GB2312"), ByteUtils.getCharset("Français"));
    }

    @Test
    public void lengthsAreAtLeastOne() {
        // Empty, null and empty-array input each count as 1, never 0. A String counts characters,
        // so 你好 is 2.
        assertEquals(1, ByteUtils.toLength(""));
        assertEquals(1, ByteUtils.toLength((String) null));
        assertEquals(2, ByteUtils.toLength("你好"));
        assertEquals(1, ByteUtils.toLength(new byte[0]));
        // The send delay counts encoded bytes: two GB2312 characters are four bytes.
        assertEquals(4, ByteUtils.toLength(ByteUtils.toByteArray("你好", ByteUtils.getCharset("中文"))));
    }

    @Test
    public void hexHelpers() {
        assertEquals("0A A0 0F", HardwareSocket.toHexString(new byte[]{0x0A, (byte) 0xA0, 0x0F}));
        assertEquals("", HardwareSocket.toHexString(null));
        // Input may mix upper and lower case and may separate pairs with spaces or newlines. A
        // lone digit such as F is rejected.
        assertArrayEquals(new byte[]{(byte) 0xA0, 0x0F, 0x1B}, HardwareSocket.hexToBytes("a0 0F\n1b"));
        assertThrows(IllegalArgumentException.class, () -> HardwareSocket.hexToBytes("A0 F"));
    }

    @Test
    public void notConnectedDropsThenReconnectsAndSends() throws Exception {
        AppHost.setUp();
        // No device yet: the first connect fails (its error is shown as a toast).
        MainActivity main = (MainActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        // Runs up to 100 rounds of 50 ms and stops as soon as the connect error toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) AppHost.run(main, 50);
        try (DeviceSocket device = new DeviceSocket()) {
            HardwareSocket.send(new byte[]{(byte) 0xA0, 0x20});
            main.postValue(new SendBundle(3, null, null, new byte[]{(byte) 0xA0, 0x30}, 0, null));
            assertEquals(main.getString(R.string.bluetooth_disconnected), ShadowToast.getTextOfLatestToast());
            // Only the posted bundle arrives, once the reconnect succeeds.
            assertArrayEquals(new byte[]{(byte) 0xA0, 0x30}, TypewriteTest.receive(device, main, 2));
            AppHost.run(main, 200);
            // Nothing more arrives, so the direct send made while disconnected was dropped, not
            // queued.
            assertEquals(0, device.take().length);
        }
    }
}
