/*
 * Exercises the template list tab of MainActivity end to end: listing stored templates, adding one
 * through the editor, opening a row, deleting with confirmation, and sending a row to the
 * DeviceSocket. The static helpers are shared with TemplateEditorTest. FIELDS supplies twelve
 * label/value pairs, sequence turns such pairs into the exact bytes the device must receive, and
 * idOf finds a stored row's id by its name. The single test seeds its rows through TemplateHelper
 * before starting MainActivity, then reads the list only from the row views the ListView has laid
 * out.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallevex.cams.common.db.TemplateVo;
import com.gallevex.cams.common.helper.TemplateHelper;
import com.gallevex.cams.common.widget.JxSendDialog;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.fragment.TemplateFragment;
import com.gallevex.cams.ui.mine.TemplateActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class TemplateTabTest extends WithDevice {

    /** Twelve label/value pairs, all different, one of them not ASCII. */
    static final String[] FIELDS = {"a", "管", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x"};

    /** What the device must receive for the given pairs: A0 27, then A0 25 between and after. */
    static byte[] sequence(String[] fields) throws Exception {
        // Worked example for FIELDS: A0 27, "a", the two GB2312 bytes of "管", then A0 25, "c",
        // "d", and so on. Twelve pairs give twelve markers, and one closing A0 25 after "w" and
        // "x" makes thirteen.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Steps by two and reads fields[i + 1], so an array of odd length would throw
        // ArrayIndexOutOfBoundsException on its last label.
        for (int i = 0; i < fields.length; i += 2) {
            out.write(new byte[]{(byte) 0xA0, (byte) (i == 0 ? 0x27 : 0x25)});
            // GB2312 is the charset the app sends in for its default language (中文), as
            // TypewriteTest also checks for typed text.
            out.write(fields[i].getBytes(Charset.forName("GB2312")));
            out.write(fields[i + 1].getBytes(Charset.forName("GB2312")));
        }
        // The closing A0 25 follows the last pair, so the template's last value is followed by the
        // same code that separates pairs.
        out.write(new byte[]{(byte) 0xA0, 0x25});
        return out.toByteArray();
    }

    /** The id of the newest stored template with that name. */
    static long idOf(String name) {
        long id = 0;
        // With duplicate names, the last match in getList's order wins; with no match the result
        // stays 0.
        for (TemplateVo vo : TemplateHelper.getList(AppHost.app())) if (name.equals(vo.getName())) id = vo.getId();
        return id;
    }

    /** The names the list shows, a line each. */
    private static String names(ListView list) {
        StringBuilder out = new StringBuilder();
        // getChildCount counts only the row views the ListView has created, so a template that is
        // not laid out would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append('\n');
        }
        return out.toString();
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        // Fails the test with the missing name, instead of returning null and causing a
        // NullPointerException later.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listsOpensDeletesAndSends() throws Exception {
        Context context = AppHost.app();
        // First start: StartAppActivity seeds the default template when there is none.
        if (TemplateHelper.getList(context).isEmpty()) TemplateHelper.init(context);
        // Id 0 is the new-template case, so this inserts a row named "T4". An unknown non-zero id
        // inserts nothing, as TemplateDbTest shows.
        TemplateHelper.update(context, 0, "T4", FIELDS[0], FIELDS[1], FIELDS[2], FIELDS[3], FIELDS[4],
                FIELDS[5], FIELDS[6], FIELDS[7], FIELDS[8], FIELDS[9], FIELDS[10], FIELDS[11], FIELDS[12],
                FIELDS[13], FIELDS[14], FIELDS[15], FIELDS[16], FIELDS[17], FIELDS[18], FIELDS[19],
                FIELDS[20], FIELDS[21], FIELDS[22], FIELDS[23]);
        // Both ids are read before any UI runs, so the later open and delete checks compare
        // against the stored rows.
        long defaultId = idOf("默认模版"), id = idOf("T4");

        Activity main = AppHost.start(new Intent(context, MainActivity.class));
        assertEquals("OK", new String(TypewriteTest.receive(device, main, 2), "US-ASCII"));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_temp);
        View page = null;
        // Looks through the fragments for TemplateFragment to reach the tab's root view; page
        // stays null if the tab was never attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplateFragment) page = f.requireView();
        }
        ListView list = page.findViewById(R.id.gridView);
        // Lets 100 ms pass so the list's rows exist before they are read.
        AppHost.run(main, 100);
        String shown = names(list);
        assertTrue(shown, shown.contains("默认模版") && shown.contains("T4"));

        // Add opens the editor for a new template; saved there, it is listed once back.
        page.findViewById(R.id.abActionTextBtn).performClick();
        // AppHost.run returns the activity in front after the time passes, here the editor that
        // Add started.
        Activity add = AppHost.run(main, 100);
        assertTrue(add instanceof TemplateActivity);
        // "0" is the id extra the editor treats as a new template that still needs a name.
        assertEquals("0", add.getIntent().getStringExtra("id"));
        add.findViewById(R.id.tv_save).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_content)).setText("T5");
        ask.findViewById(R.id.okBtn).performClick();
        // Getting main back means the editor finished after saving; T5 being listed then means the
        // list reloads when the tab is shown again.
        assertSame(main, AppHost.run(add, 100));
        assertTrue(names(list).contains("T5"));

        // A row opens the editor for that template.
        int position = list.getPositionForView(row(list, "T4"));
        list.performItemClick(row(list, "T4"), position, list.getItemIdAtPosition(position));
        // The item click only queues the intent, so getNextStartedActivity reads it; the id extra
        // is a String, compared with String.valueOf(id).
        assertEquals(String.valueOf(id), shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("id"));

        // Delete asks first; the row goes only on confirm.
        row(list, "默认模版").findViewById(R.id.btn_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Before the confirm click the row must still be stored, so the delete button alone must
        // not remove it.
        assertNotNull(TemplateHelper.getById(context, defaultId));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Time passes so the list can refresh before its rows are read again.
        AppHost.run(main, 100);
        assertNull(TemplateHelper.getById(context, defaultId));
        assertFalse(names(list).contains("默认模版"));

        // Send shows the progress dialog and the device gets the template's sequence.
        row(list, "T4").findViewById(R.id.btn_send).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof JxSendDialog);
        // sequence(FIELDS) is expected because T4 was stored from exactly those 24 strings.
        byte[] want = sequence(FIELDS);
        assertArrayEquals(want, TypewriteTest.receive(device, main, want.length));
        // Waiting a further 300 ms after the last bytes checks that the progress dialog closes by
        // itself once sending ends.
        AppHost.run(main, 300);
        assertFalse(progress.isShowing());
    }
}
