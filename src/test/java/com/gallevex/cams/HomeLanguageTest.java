/*
 * Robolectric tests that drive MainActivity's bottom navigation against the connected device from
 * WithDevice. They check that the home tab shows the camera's Wi-Fi name and that text typed on
 * the write tab reaches the device in the charset of the current language. They also check that
 * picking a language in the home tab's dialog stores language and country, rebuilds MainActivity
 * in that language and switches the send charset. The helpers work as a chain: tab finds a tab's
 * view, received collects device bytes, and assertSends uses both to type, send and compare.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallevex.cams.common.language.LocalUtils;
import com.gallevex.cams.common.language.SPUtils;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.fragment.HomeFragment;
import com.gallevex.cams.ui.fragment.TypewriteFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class HomeLanguageTest extends WithDevice {

    @After
    public void tearDown() throws Exception {
        // SPUtils keeps its preferences process-wide: leave the next test with no chosen language
        SPUtils.saveLanguageString(AppHost.app(), LocalUtils.LOCALE_LANGUAGE, "");
        SPUtils.saveLanguageString(AppHost.app(), LocalUtils.LOCALE_COUNTRY, "");
    }

    /** The view of the tab's fragment that MainActivity shows for the menu item. */
    private static View tab(Activity main, int item, Class<? extends Fragment> type) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the device receives within 3 s, once it has at least the expected length. */
    private byte[] received(Activity main, byte[] expected) throws Exception {
        // Runs the main looper in 50 ms steps for at most 3000 ms, appending each chunk the device
        // has taken in. The loop stops as soon as the count reaches the expected length: for "OK"
        // (2 bytes) arriving within the first 100 ms it ends after two steps. A late extra chunk
        // can make the result longer, and running out of time makes it shorter, so either case
        // fails the caller's array comparison.
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        for (int t = 0; t < 3000 && got.size() < expected.length; t += 50) {
            AppHost.run(main, 50);
            got.write(device.take());
        }
        return got.toByteArray();
    }

    private void assertSends(Activity main, String text, String charset) throws Exception {
        View write = tab(main, R.id.navigation_write, TypewriteFragment.class);
        ((EditText) write.findViewById(R.id.et_text_input)).setText(text);
        write.findViewById(R.id.tv_send).performClick();
        // The bytes expected on the wire are the text encoded in the given charset; in GB2312 "中文"
        // is 4 bytes, two per character.
        byte[] expected = text.getBytes(Charset.forName(charset));
        assertArrayEquals(expected, received(main, expected));
    }

    @Test
    public void homeShowsWifiAndLanguageSwitchIsStoredAndSetsTheCharset() throws Exception {
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        View home = tab(main, R.id.navigation_home, HomeFragment.class);
        assertEquals(AppHost.CAMERA_SSID, ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // Drains the "OK" the app sends on connecting, so those bytes do not land in front of the
        // first send's bytes.
        received(main, "OK".getBytes());
        // With no stored language, which tearDown guarantees, the app sends in GB2312.
        assertSends(main, "中文", "GB2312");

        // The home view is looked up again because the send switched to the write tab.
        home = tab(main, R.id.navigation_home, HomeFragment.class);
        home.findViewById(R.id.tv_language).performClick();
        // The language dialog is the latest one shown; item 2 is the entry that stores ja and JP,
        // as the next asserts show.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(choices).performItemClick(2);
        assertEquals("ja", SPUtils.getLanguageString(main, LocalUtils.LOCALE_LANGUAGE));
        assertEquals("JP", SPUtils.getLanguageString(main, LocalUtils.LOCALE_COUNTRY));

        // After 100 ms of looper time the foreground activity is a new MainActivity, recreated by
        // the language change.
        Activity rebuilt = AppHost.run(main, 100);
        assertTrue(rebuilt instanceof MainActivity && rebuilt != main && main.isDestroyed());
        View write = tab(rebuilt, R.id.navigation_write, TypewriteFragment.class);
        // The Japanese title shows that the rebuilt screen loaded the Japanese resources.
        assertEquals("文字入力", ((TextView) write.findViewById(R.id.abTitleTV)).getText().toString());
        assertSends(rebuilt, "日本語", "Shift_JIS");
        // the rebuilt screen kept the connection: its first send needed no reconnect
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
