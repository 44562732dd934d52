/*
 * Robolectric tests drive the file screens against real files under AppHost's temporary storage
 * root. Helpers write files whose content is their own name and give them chosen modification
 * times. Other helpers start screens with a "path" extra, tap or long-press grid rows by entry
 * name, fill and confirm the edit dialog, and click views. After each action AppHost.run lets 100
 * ms pass, so activities the app starts are brought up and finished ones are destroyed; the
 * helpers return whichever screen is shown then. Each test then checks both the disk and what the
 * screens show.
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
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevex.cams.common.storage.Storage;
import com.gallevex.cams.model.FileData;
import com.gallevex.cams.ui.files.FileCopyActivity;
import com.gallevex.cams.ui.files.FileListActivity;
import com.gallevex.cams.ui.files.FileListsActivity;
import com.gallevex.cams.ui.files.FileMoveActivity;
import com.gallevex.cams.ui.files.FilePathActivity;
import com.gallevex.cams.ui.files.ShowImageActivity;
import com.gallevex.cams.ui.files.ShowVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Job 10: the file manager lists, shows, renames, deletes, moves and copies files on disk. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Before
    public void setUp() {
        // Empties the storage root and grants permissions, so each test starts with no files from
        // an earlier one.
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        // Destroys every activity this test started, so the next test begins with an empty stack.
        AppHost.tearDown();
    }

    /** Where the live tab saves (Pictures/Wps_cams, Movies/Wps_cams). */
    private static File saved(String publicDir) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(publicDir), "Wps_cams");
        // Creates the folder before a test puts files into it; when it already exists this does
        // nothing.
        dir.mkdirs();
        return dir;
    }

    private static File file(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        // The content is the file's own name in UTF-8, so later checks can tell which file's bytes
        // ended up where.
        Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // The modification time sets the list order: with 1_000_000 and 2_000_000, the newer file
        // is listed first.
        f.setLastModified(modified);
        return f;
    }

    private static byte[] read(Uri uri) throws Exception {
        // Reads through the content resolver, so the bytes come from whatever file the provider
        // maps the uri to.
        try (InputStream in = AppHost.app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static Activity start(Class<? extends Activity> type, String path) throws Exception {
        // A null path is passed for the top-level list, which finds its own folders.
        Activity activity = AppHost.start(new Intent(AppHost.app(), type).putExtra("path", path));
        // The 100 ms let the screen load its entries before the caller reads them.
        return AppHost.run(activity, 100);
    }

    private static AdapterView<?> grid(Activity activity) {
        // The list screens and the copy and move pickers all use this id, so the helpers work on
        // each of them.
        return activity.findViewById(R.id.gridView);
    }

    /** Taps the row of the named entry (folders list in file-system order); returns the screen shown. */
    private static Activity tap(Activity activity, String name) throws Exception {
        AdapterView<?> grid = grid(activity);
        // The row is found by name rather than by a fixed index, so file-system order does not
        // matter. The clicked view is null.
        grid.performItemClick(null, position(grid, name), 0);
        return AppHost.run(activity, 100);
    }

    private static int position(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((FileData) grid.getAdapter().getItem(i)).getName().equals(name)) return i;
        }
        // Fails the test with the missing name, where a bad index would give a less clear error.
        throw new AssertionError(name + " not listed");
    }

    private static void longPress(Activity activity, String name) throws Exception {
        AdapterView<?> grid = grid(activity);
        // Calls the listener directly instead of sending a gesture. This needs the screen to have
        // set a long-click listener.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position(grid, name), 0);
        AppHost.run(activity, 100);
    }

    /** Types a name into the JxEditTextDialog the activity shows and confirms it. */
    private static void enterName(Activity activity, String name) {
        // Only a dialog that is showing and belongs to this activity is found. Otherwise this is
        // null, and the next line throws.
        Dialog dialog = AppHost.dialog(activity);
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(name);
        // The text is set before OK is clicked, so the dialog reads the new name.
        dialog.findViewById(R.id.okBtn).performClick();
    }

    /** Clicks the view; returns the screen shown then. */
    private static Activity click(Activity activity, int id) throws Exception {
        // The click happens at once. The run that follows lets any screen it starts, or any screen
        // it finishes, take effect.
        activity.findViewById(id).performClick();
        return AppHost.run(activity, 100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as the phone does: these test files are no pictures
    public void picturesOpenViewerThatRenamesAndDeletes() throws Exception {
        File dir = saved(Environment.DIRECTORY_PICTURES);
        // older has the smaller time, so it is listed after MJPEG_2.jpg.
        File older = file(dir, "MJPEG_1.jpg", 1_000_000);
        file(dir, "MJPEG_2.jpg", 2_000_000);
        Activity list = start(FileListActivity.class, null);
        assertEquals("MJPEG_1.jpg", ((FileData) grid(list).getAdapter().getItem(1)).getName());

        // newest first: the second row opens the viewer on the older picture
        Activity viewer = tap(list, "MJPEG_1.jpg");
        assertTrue(viewer instanceof ShowImageActivity);
        assertEquals("MJPEG_1.jpg", ((TextView) viewer.findViewById(R.id.abTitleTV)).getText().toString());
        // share asks the system to open the file through the app's FileProvider
        viewer.findViewById(R.id.btn_share).performClick();
        // The intent is taken here, before any run, so AppHost.run never sees it. It names no
        // component anyway.
        Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.gallevex.cams.fileProvider", open.getData().getAuthority());
        // The file served by the provider has the same bytes as the file on disk.
        assertArrayEquals(Files.readAllBytes(older.toPath()), read(open.getData()));
        // info on a picture that does not decode still shows its path
        click(viewer, R.id.abActionIBtn);
        // The path is shown even though the file does not decode as a picture.
        assertEquals(older.getPath(), ((TextView) AppHost.dialog(viewer).findViewById(R.id.tv_path)).getText().toString());
        AppHost.dialog(viewer).findViewById(R.id.dialog_close).performClick();
        // btn_reset opens the edit dialog that enterName fills.
        click(viewer, R.id.btn_reset);
        enterName(viewer, "pipe.jpg");
        File renamed = new File(dir, "pipe.jpg");
        assertTrue(renamed.exists() && !older.exists());
        // The viewer finishes itself after the rename. It stays on the stack until the next run
        // destroys it.
        assertTrue(viewer.isFinishing());

        // No run has happened since the rename, so the list still holds the old name. The viewer
        // opened from that row shows the renamed file.
        viewer = tap(list, "MJPEG_1.jpg");
        assertEquals("pipe.jpg", ((TextView) viewer.findViewById(R.id.abTitleTV)).getText().toString());
        click(viewer, R.id.btn_del);
        // Deletion happens only after the confirm button in the dialog is clicked.
        AppHost.dialog(viewer).findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(renamed.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videosOpenPlayerThatRenamesAndDeletes() throws Exception {
        File dir = saved(Environment.DIRECTORY_MOVIES);
        File video = file(dir, "MJPEG_1.mp4", 1_000_000);
        Activity list = start(FileListActivity.class, null);
        ((AdapterView<?>) list.findViewById(R.id.actionView)).performItemClick(null, 1, 1);
        Activity player = tap(list, "MJPEG_1.mp4");
        assertTrue(player instanceof ShowVideoActivity);

        click(player, R.id.btn_reset);
        enterName(player, "pipe.mp4");
        File renamed = new File(dir, "pipe.mp4");
        assertTrue(renamed.exists() && !video.exists());
        assertTrue(player.isFinishing());

        // the list, resumed, lists the new name on its video tab
        assertSame(list, AppHost.run(player, 100));
        // The list reloaded when it resumed, so the row is found under its new name.
        player = tap(list, "pipe.mp4");
        click(player, R.id.btn_del);
        AppHost.dialog(player).findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(renamed.exists());
        assertTrue(player.isFinishing());
    }

    @Test
    public void folderSelectAllDeletesAndNewFolderIsCreated() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        dir.mkdirs();
        File a = file(dir, "a.jpg", 1_000_000);
        File b = file(dir, "b.jpg", 1_000_000);
        // Tapping a folder row opens it in FileListsActivity.
        Activity folder = tap(start(FileListActivity.class, null), "trip");
        assertTrue(folder instanceof FileListsActivity);
        assertEquals("trip", ((TextView) folder.findViewById(R.id.abTitleTV)).getText().toString());

        // The long press selects a.jpg, and the next click selects all entries, so the share below
        // carries two uris.
        longPress(folder, "a.jpg");
        click(folder, R.id.aActionIBtn);
        // share of both opens the system's chooser with both content uris
        folder.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Each uri's last segment is a file name, so its content is compared with the file of that
        // name in the folder.
        for (Uri uri : uris) assertArrayEquals(Files.readAllBytes(new File(dir, uri.getLastPathSegment()).toPath()), read(uri));
        click(folder, R.id.layout_delete);
        AppHost.dialog(folder).findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(a.exists() || b.exists());
        // After the delete, the grid is empty without any run, so the list updates in the same
        // step.
        assertEquals(0, grid(folder).getAdapter().getCount());

        // This button opens the edit dialog for a new folder name.
        click(folder, R.id.aActionTextBtn);
        enterName(folder, "day1");
        assertTrue(new File(dir, "day1").isDirectory());
        // The new folder is listed at once, as the only entry.
        assertEquals("day1", ((FileData) grid(folder).getAdapter().getItem(0)).getName());
    }

    @Test
    public void folderDeletesOnlyTheLongPressedFileEachTime() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        dir.mkdirs();
        File a = file(dir, "a.jpg", 1_000_000);
        File b = file(dir, "b.jpg", 1_000_000);
        File c = file(dir, "c.jpg", 1_000_000);
        Activity folder = tap(start(FileListActivity.class, null), "trip");

        for (File gone : new File[] {a, b}) {
            // Each pass selects only the one file it deletes.
            longPress(folder, gone.getName());
            click(folder, R.id.layout_delete);
            AppHost.dialog(folder).findViewById(R.id.dialog_confirm_btn).performClick();
            // The run lets the folder reload before the next long press looks the row up by name.
            AppHost.run(folder, 100);
            assertFalse(gone.exists());
        }
        // c.jpg, never selected, stays (a reused row used to check the item it showed before)
        assertTrue(c.exists());
        assertEquals(1, grid(folder).getAdapter().getCount());
        // a tap opens the viewer on that file of this folder
        Activity viewer = tap(folder, "c.jpg");
        assertEquals("c.jpg", ((TextView) viewer.findViewById(R.id.abTitleTV)).getText().toString());
    }

    @Test
    public void folderCopiesAndMovesIntoPickedFolder() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        File target = new File(dir, "keep");
        // One mkdirs call creates trip, keep and inner.
        new File(target, "inner").mkdirs();
        // A video inside inner marks the row of the file shown there.
        file(new File(target, "inner"), "v.mp4", 1_000_000);
        file(dir, "a.jpg", 1_000_000);
        file(dir, "b.jpg", 1_000_000);
        Activity folder = start(FileListsActivity.class, dir.getPath());

        longPress(folder, "a.jpg");
        // The click starts FileCopyActivity, and the run brings it to the front.
        Activity copy = click(folder, R.id.layout_copy);
        assertTrue(copy instanceof FileCopyActivity);
        // Tapping a folder row in the picker moves into that folder on the same screen.
        tap(copy, "keep");
        // into inner (a video row) and one press back: keep is shown, its folder row without the video mark
        tap(copy, "inner");
        // The first row inside inner is the video, so its mark is visible.
        assertEquals(View.VISIBLE, grid(copy).getChildAt(0).findViewById(R.id.iv_video).getVisibility());
        click(copy, R.id.aBackIBtn);
        assertEquals(target.getPath(), ((TextView) copy.findViewById(R.id.tv_path)).getText().toString());
        // Going back reuses the row for the keep folder, and its video mark must be hidden again.
        assertEquals(View.GONE, grid(copy).getChildAt(0).findViewById(R.id.iv_video).getVisibility());
        // Confirms the copy into the folder shown, keep.
        click(copy, R.id.aActionIBtn);
        assertArrayEquals(Files.readAllBytes(new File(dir, "a.jpg").toPath()),
                Files.readAllBytes(new File(target, "a.jpg").toPath()));
        // A successful copy finishes the picker. The source file stays in place.
        assertTrue(copy.isFinishing());

        // back in the folder (resumed, so reloaded) select mode is left; select b.jpg and move that one
        assertEquals(View.GONE, folder.findViewById(R.id.layout_bottom).getVisibility());
        longPress(folder, "b.jpg");
        Activity move = click(folder, R.id.layout_move);
        assertTrue(move instanceof FileMoveActivity);
        tap(move, "keep");
        tap(move, "inner");
        click(move, R.id.aBackIBtn);
        // Here the move goes into keep after the same way in and back out.
        click(move, R.id.aActionIBtn);
        assertTrue(new File(target, "b.jpg").exists());
        assertFalse(new File(dir, "b.jpg").exists());
        assertTrue(new File(dir, "a.jpg").exists());
        assertTrue(move.isFinishing());
        // the folder shown again lists what is there, and redrawing leaves no trace of b.jpg
        assertSame(folder, AppHost.run(move, 100));
        // The folder now holds a.jpg and keep.
        assertEquals(2, grid(folder).getAdapter().getCount());
        assertFalse(new File(dir, "b.jpg").exists());
    }

    @Test
    public void copyIntoItsOwnFolderKeepsTheFile() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        dir.mkdirs();
        File a = file(dir, "a.jpg", 1_000_000);
        Activity folder = start(FileListsActivity.class, dir.getPath());

        // confirmed in the folder shown, without picking another one
        longPress(folder, "a.jpg");
        Activity copy = click(folder, R.id.layout_copy);
        // Confirms without picking another folder, so the destination is the file's own folder.
        click(copy, R.id.aActionIBtn);
        // The file keeps its bytes; copying it onto itself leaves its content as it was.
        assertArrayEquals("a.jpg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(a.toPath()));
    }

    @Test
    public void folderCopyThatFailsIsNotShownAsDone() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        new File(dir, "sub").mkdirs();
        file(new File(dir, "sub"), "a.jpg", 1_000_000);
        Activity folder = start(FileListsActivity.class, dir.getPath());

        // the folder's file cannot be copied onto itself, so the copy screen stays with no success
        longPress(folder, "sub");
        Activity copy = click(folder, R.id.layout_copy);
        click(copy, R.id.aActionIBtn);
        // The picker stays open when the copy fails.
        assertFalse(copy.isFinishing());
        // The copy did not empty the file.
        assertTrue(new File(dir, "sub/a.jpg").length() > 0);
    }

    @Test
    public void renameOfFolderNamedLikeItsParentKeepsTheParent() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        new File(dir, "trip").mkdirs();
        file(new File(dir, "trip"), "a.jpg", 1_000_000);
        Activity folder = start(FileListsActivity.class, dir.getPath());

        longPress(folder, "trip");
        click(folder, R.id.layout_edit);
        // Only the selected inner folder is renamed. The outer trip with the same name stays, and
        // holds day1.
        enterName(folder, "day1");
        assertTrue(new File(dir, "day1/a.jpg").exists());
        assertFalse(new File(dir, "trip").exists());
    }

    @Test
    public void renameOrMoveOntoATakenNameKeepsBothFiles() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        new File(dir, "keep").mkdirs();
        File a = file(dir, "a.jpg", 1_000_000);
        File b = file(dir, "b.jpg", 1_000_000);
        File kept = file(new File(dir, "keep"), "b.jpg", 1_000_000);
        // Replaces the name written by file() so the file in keep has content different from
        // b.jpg.
        Files.write(kept.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        Activity folder = start(FileListsActivity.class, dir.getPath());

        longPress(folder, "a.jpg");
        click(folder, R.id.layout_edit);
        // b.jpg is already taken, so the rename changes nothing and both files keep their content.
        enterName(folder, "b.jpg");
        assertArrayEquals("a.jpg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(a.toPath()));
        assertArrayEquals("b.jpg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(b.toPath()));

        // Lets the folder settle before the next selection.
        AppHost.run(folder, 100);
        longPress(folder, "b.jpg");
        Activity move = click(folder, R.id.layout_move);
        tap(move, "keep");
        click(move, R.id.aActionIBtn);
        // The move onto a taken name leaves the source in place and the target's content
        // unchanged.
        assertTrue(b.exists());
        assertArrayEquals("kept".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(kept.toPath()));
    }

    @Test
    public void albumAndRecordListsLoadWithOddNames() throws Exception {
        File data = new File(Storage.getDataPath());
        new File(data, "VIDEO").mkdirs();
        // A file with no extension, placed straight in the data folder.
        file(data, "notes", 1_000_000);
        file(new File(data, "VIDEO"), "1.mp4", 1_000_000);
        assertTrue(Storage.get_album_item_list().get(0).getPath().endsWith("/notes"));
        // The record list is empty even though VIDEO holds an mp4.
        assertEquals(0, Storage.get_record_item_list().size());
    }

    @Test
    public void folderPickerCreatesFolderAndConfirms() throws Exception {
        File dir = saved(Environment.DIRECTORY_PICTURES);
        file(dir, "a.jpg", 1_000_000);
        // The type extra is the String "0", not an int.
        Activity picker = AppHost.start(new Intent(AppHost.app(), FilePathActivity.class)
                .putExtra("name", "SD").putExtra("path", dir.getPath()).putExtra("type", "0"));
        AdapterView<?> folders = picker.findViewById(R.id.listView);
        // The folder holds a.jpg, but no entry is listed.
        assertEquals(0, folders.getAdapter().getCount());

        click(picker, R.id.tv_new);
        enterName(picker, "reports");
        assertTrue(new File(dir, "reports").isDirectory());
        // The new folder is listed as soon as the dialog is confirmed, without any run.
        assertEquals(1, folders.getAdapter().getCount());
        click(picker, R.id.aActionIBtn);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result names the folder just created, not the starting path.
        assertEquals(new File(dir, "reports").getPath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nothingSelectedOrEmptyNameChangesNothing() throws Exception {
        File dir = new File(saved(Environment.DIRECTORY_PICTURES), "trip");
        dir.mkdirs();
        File a = file(dir, "a.jpg", 1_000_000);
        Activity folder = start(FileListsActivity.class, dir.getPath());

        longPress(folder, "a.jpg");
        // In select mode a tap unchecks the entry the long press selected.
        tap(folder, "a.jpg");
        click(folder, R.id.layout_delete);
        // With nothing selected, delete shows this toast and opens no confirm dialog.
        assertEquals("请选择条目", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.dialog(folder));
        // Move with nothing selected starts no picker, so the same screen stays shown.
        assertSame(folder, click(folder, R.id.layout_move));
        // select all, uncheck a.jpg, deselect all: a.jpg stays unselected
        click(folder, R.id.aActionIBtn);
        tap(folder, "a.jpg");
        click(folder, R.id.aActionIBtn);
        click(folder, R.id.layout_delete);
        // After select all and deselect all, nothing is selected, so again no confirm dialog
        // opens.
        assertNull(AppHost.dialog(folder));
        assertTrue(a.exists());

        // Leaves select mode, so the next button opens the new-folder dialog.
        click(folder, R.id.operate_back);
        click(folder, R.id.aActionTextBtn);
        enterName(folder, "");
        // The dialog stays open after an empty name is confirmed.
        assertNotNull(AppHost.dialog(folder));
        // No folder was created, so the folder holds only a.jpg.
        assertEquals(1, dir.list().length);
    }
}
