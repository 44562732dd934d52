/*
 * Drives TemplateActivity, the template editor, under Robolectric while a DeviceSocket from
 * WithDevice plays the camera's command port. Each test first starts MainActivity and, where the
 * device is up, waits for its two "OK" bytes so the connection exists before the editor sends
 * anything. The editor is opened with a String "id" extra ("0" for a new template) and the
 * language MainActivity reports. Expected bytes come from TemplateTabTest.sequence and the FIELDS
 * it encodes, and TypewriteTest.receive advances simulated time while it collects what the device
 * got.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.gallevex.cams.common.db.TemplateVo;
import com.gallevex.cams.common.helper.TemplateHelper;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.mine.TemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplateEditorTest extends WithDevice {

    /** The editor's label/value inputs, in the order of TemplateTabTest.FIELDS. */
    private static final int[] INPUTS = {R.id.et_company_name, R.id.et_test_company,
            R.id.et_diameter_name, R.id.et_pipe_diameter, R.id.et_desc_name, R.id.et_project_desc,
            R.id.et_operator_name, R.id.et_operator, R.id.et_coding_name, R.id.et_project_code,
            R.id.et_unit_name, R.id.et_unit, R.id.et_task_name, R.id.et_task, R.id.et_det_dir_name,
            R.id.et_det_dir, R.id.et_det_site_name, R.id.et_det_site, R.id.et_pipe_type_name,
            R.id.et_pipe_type, R.id.et_start_name, R.id.et_start, R.id.et_material_name,
            R.id.et_pipe_material};

    /**
     * The id goes in as a String extra, so a stored row's long id is passed through String.valueOf
     * by the callers.
     */
    private static Activity editor(String id, String language) throws Exception {
        return AppHost.start(new Intent(AppHost.app(), TemplateActivity.class)
                .putExtra("id", id).putExtra("language", language));
    }

    @Test
    public void savesNewThenSendsAndUpdatesIt() throws Exception {
        Context context = AppHost.app();
        MainActivity main = (MainActivity) AppHost.start(new Intent(context, MainActivity.class));
        // "OK" is the first thing the device receives once MainActivity connects; until it
        // arrives, a send from the editor could have no connection to go out on.
        assertEquals("OK", new String(TypewriteTest.receive(device, main, 2), "US-ASCII"));

        // A new template (id "0") asks for a name; an empty one is ignored, then the row is saved.
        Activity created = editor("0", main.getLanguage());
        // INPUTS and FIELDS both hold 24 entries, so input i gets FIELDS[i]: labels at even
        // indexes, values at odd ones.
        for (int i = 0; i < INPUTS.length; i++) {
            ((EditText) created.findViewById(INPUTS[i])).setText(TemplateTabTest.FIELDS[i]);
        }
        created.findViewById(R.id.tv_save).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The first OK click comes with the name still empty, so the dialog must stay up and the
        // editor must not finish.
        ask.findViewById(R.id.okBtn).performClick();
        assertTrue(ask.isShowing());
        assertFalse(created.isFinishing());
        ((EditText) ask.findViewById(R.id.edit_content)).setText("T8");
        ask.findViewById(R.id.okBtn).performClick();
        assertTrue(created.isFinishing());
        // idOf gives 0 when no row has that name, so a non-zero id proves the row was stored under
        // "T8".
        long id = TemplateTabTest.idOf("T8");
        assertTrue(id != 0);

        // Opened by its id, it shows the stored fields; send sends them as shown, edits included.
        Activity edit = editor(String.valueOf(id), main.getLanguage());
        String[] shown = TemplateTabTest.FIELDS.clone();
        // Index 7 is et_operator, the operator value; "改" is not ASCII, so the bytes only match if
        // it is encoded as GB2312.
        shown[7] = "改";
        ((EditText) edit.findViewById(INPUTS[7])).setText(shown[7]);
        edit.findViewById(R.id.tv_send).performClick();
        // want is built from shown, not from the stored FIELDS, so the edited but unsaved operator
        // text must be what goes out.
        byte[] want = TemplateTabTest.sequence(shown);
        assertArrayEquals(want, TypewriteTest.receive(device, edit, want.length));

        // Save overwrites the same row.
        int rows = TemplateHelper.getList(context).size();
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(edit.isFinishing());
        // An unchanged row count shows that saving an opened template overwrote its row instead of
        // inserting one, and no name dialog was needed.
        assertEquals(rows, TemplateHelper.getList(context).size());
        TemplateVo row = TemplateHelper.getById(context, id);
        assertEquals("T8", row.getName());
        assertEquals("改", row.getOperator());
        // FIELDS[8] is the coding label, a field not edited here, so it must survive the overwrite
        // unchanged.
        assertEquals(TemplateTabTest.FIELDS[8], row.getCoding_name());
    }

    @Test
    public void sendWaitsAfterEachItemForItsOwnLength() throws Exception {
        MainActivity main = (MainActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        assertEquals("OK", new String(TypewriteTest.receive(device, main, 2), "US-ASCII"));
        Activity edit = editor("0", main.getLanguage());
        ((EditText) edit.findViewById(INPUTS[0])).setText("a");
        ((EditText) edit.findViewById(INPUTS[1])).setText("twenty letters: 2 s.");
        // Only the first pair is filled, so the send starts with A0 27, then "a", then the
        // twenty-letter value.
        edit.findViewById(R.id.tv_send).performClick();
        // A0 27, "a" 200 ms later, the twenty letters 100 ms after "a"; then 2 s until A0 25
        AppHost.run(edit, 1000);
        assertEquals("\u00a0'atwenty letters: 2 s.", new String(device.take(), "ISO-8859-1"));
    }

    @Test
    public void sendWithTheCameraUnreachableShowsNoSuccess() throws Exception {
        // Closing the device first leaves nothing listening on the command port, so MainActivity
        // cannot connect and no "OK" is awaited.
        device.close();
        MainActivity main = (MainActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        Activity edit = editor("0", main.getLanguage());
        edit.findViewById(R.id.tv_send).performClick();
        AppHost.run(edit, 500);
        // showedToast matches a toast's exact text: one reading "失败" (failure) must have appeared,
        // and none reading "发送成功" (sent successfully).
        assertTrue(ShadowToast.showedToast("失败"));
        assertFalse(ShadowToast.showedToast("发送成功"));
    }
}
