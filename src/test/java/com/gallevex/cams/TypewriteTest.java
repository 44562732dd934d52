/*
 * Tests the typewriter tab of MainActivity against the DeviceSocket that stands in for the
 * camera's command port. Typed text must leave as GB2312 bytes and the input must then clear.
 * Eight key buttons map to two-byte codes A0 20 to A0 27, the template radio choice goes to
 * PreferencesHelper, and a template text is stored when the tab is left. The static helpers
 * receive, mainOnTab and page are shared with the other tests; receive is the one place that
 * advances simulated time while collecting the device's bytes.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallevex.cams.common.helper.PreferencesHelper;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.fragment.TypewriteFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class TypewriteTest extends WithDevice {

    /** What the device receives while time passes, until it holds at least n bytes (at most 10 s). */
    static byte[] receive(DeviceSocket device, Activity shown, int n) throws Exception {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // At most 200 steps of 50 ms, so about 10 s of simulated time; it stops as soon as n bytes
        // have arrived. take() may add more than needed in one step, so the result can exceed n,
        // and a caller comparing arrays then fails.
        for (int i = 0; i < 200 && got.size() < n; i++) {
            AppHost.run(shown, 50);
            got.write(device.take());
        }
        return got.toByteArray();
    }

    /** MainActivity connected ("OK" received), showing the tab of the navigation item. */
    static MainActivity mainOnTab(DeviceSocket device, int item) throws Exception {
        MainActivity main = (MainActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        // The two "OK" bytes mark a live connection; checking them before switching tabs keeps
        // them out of the bytes a tab's test expects later.
        assertArrayEquals("OK".getBytes("US-ASCII"), receive(device, main, 2));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        AppHost.run(main, 100);
        return main;
    }

    /**
     * Returns the view of the first attached fragment of that type, or fails naming the type if
     * the tab was never shown.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void sendsTextAndKeysAndKeepsTemplates() throws Exception {
        MainActivity main = mainOnTab(device, R.id.navigation_write);
        View page = page(main, TypewriteFragment.class);

        // Typed text goes out in the charset of the shown language (中文 by default: GB2312).
        EditText input = page.findViewById(R.id.et_text_input);
        input.setText("你好 A1");
        page.findViewById(R.id.tv_send).performClick();
        byte[] text = "你好 A1".getBytes(Charset.forName("GB2312"));
        assertArrayEquals(text, receive(device, main, text.length));
        // An empty input after sending shows that the send cleared the text.
        assertEquals("", input.getText().toString());

        int[] keys = {R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_delete,
                R.id.btn_line_feed, R.id.btn_spacing, R.id.btn_format_painter};
        // Key i sends A0 (0x20 + i): up gives A0 20 and delete (i = 4) gives A0 24. Line feed (i =
        // 5) gives A0 25 and format painter (i = 7) gives A0 27, the same codes that begin and
        // separate a template in TemplateTabTest.sequence.
        for (int i = 0; i < keys.length; i++) {
            page.findViewById(keys[i]).performClick();
            assertArrayEquals("key " + i, new byte[]{(byte) 0xA0, (byte) (0x20 + i)}, receive(device, main, 2));
        }

        // The radio choice is stored and exactly one radio shows selected.
        page.findViewById(R.id.iv_template_name2).performClick();
        // Tapping the second radio stores template id 2.
        assertEquals(2, PreferencesHelper.getInstance().getTemplateId());
        // Each getDrawable call returns a new Drawable, so the drawables are compared by
        // ConstantState, which is shared between loads of the same resource.
        Drawable.ConstantState selected = main.getDrawable(R.mipmap.radio_button_selected).getConstantState();
        assertNotEquals(selected, ((ImageView) page.findViewById(R.id.iv_template_name1)).getDrawable().getConstantState());
        assertEquals(selected, ((ImageView) page.findViewById(R.id.iv_template_name2)).getDrawable().getConstantState());

        // A template text is stored when the tab is left.
        ((EditText) page.findViewById(R.id.tv_template_name3)).setText("模板三");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_control);
        // Leaving the tab for navigation_control and letting time pass is what triggers storing
        // the template texts.
        AppHost.run(main, 100);
        assertEquals("模板三", PreferencesHelper.getInstance().getKeyboardEditText(3));
    }
}
