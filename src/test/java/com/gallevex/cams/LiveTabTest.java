/*
 * Robolectric tests, with native graphics, of the live tab's MJPEG player inside MainActivity.
 * setUp opens MainActivity and keeps the LivePlayerFragment view and its MjpegView. A test that
 * needs frames binds a server socket on ServerHost's live address and port and runs
 * CameraDevice.acceptLoop on a daemon thread with a handler that writes the HTTP response;
 * tearDown closes that socket. Tests advance the main looper with AppHost.run or poll with
 * waitFor, then check when the player runs and what capture and record save under Pictures and
 * Movies. They also check the timer, the icons and the file list that opens afterwards.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallevex.cams.common.app.ServerHost;
import com.gallevex.cams.common.player.MjpegView;
import com.gallevex.cams.common.utils.FileUtils;
import com.gallevex.cams.device.CameraDevice;
import com.gallevex.cams.model.FileData;
import com.gallevex.cams.ui.MainActivity;
import com.gallevex.cams.ui.files.FileListActivity;
import com.gallevex.cams.ui.fragment.LivePlayerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Job 4: the live tab plays the camera's MJPEG stream, captures, records, opens the files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTabTest extends WithDevice {

    /**
     * Stays null in tests that start no stream; closing it in tearDown frees the port for the next
     * test's bind.
     */
    private ServerSocket stream;
    private Activity main;
    private View live;
    private MjpegView player;

    @Before
    public void setUp() throws Exception {
        // Headless mode lets jpeg() use ImageIO and BufferedImage without a display.
        System.setProperty("java.awt.headless", "true");
        main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        // Gives the activity 100 ms of looper time so its fragments are attached before the scan
        // below.
        AppHost.run(main, 100);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LivePlayerFragment) live = f.requireView();
        }
        player = live.findViewById(R.id.mjpegView);
    }

    @After
    public void tearDown() throws Exception {
        if (stream != null) stream.close();
    }

    /** The camera's stream port, serving frames drawn by the camera stand-in. */
    private void startStream() throws Exception {
        startStream(CameraDevice::serveHttp);
    }

    /**
     * The handler decides what each accepted connection receives; the accept loop hands every
     * connection to it.
     */
    private void startStream(CameraDevice.Handler camera) throws Exception {
        stream = new ServerSocket();
        // SO_REUSEADDR only has effect when set before bind, and it lets a later test bind the
        // same port while the old one lingers.
        stream.setReuseAddress(true);
        stream.bind(new InetSocketAddress(ServerHost.SERVER_URL, ServerHost.LIVE_PORT));
        Thread accept = new Thread(() -> CameraDevice.acceptLoop(stream, camera));
        // A daemon thread cannot keep the JVM alive while blocked in accept.
        accept.setDaemon(true);
        accept.start();
    }

    private void showTab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Polls every 50 ms for up to 8000 ms of looper time; the final assert fails the test if
        // the condition never became true.
        for (int t = 0; t < 8000 && !done.getAsBoolean(); t += 50) AppHost.run(main, 50);
        assertTrue(done.getAsBoolean());
    }

    /** The frame the view shows, the one the stream keeps decoding into. */
    private Bitmap shown() {
        // Only a mutable, unrecycled bitmap counts as the decoded frame; any other drawable or
        // bitmap state yields null.
        Drawable d = player.getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b != null && b.isMutable() && !b.isRecycled() ? b : null;
    }

    private static File[] saved(String publicDir) {
        // A missing Wps_cams folder makes listFiles return null, which is mapped to an empty array
        // so counts read 0.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(publicDir), "Wps_cams").listFiles();
        return files == null ? new File[0] : files;
    }

    private boolean icon(int resId) {
        Drawable d = ((ImageView) live.findViewById(R.id.iv_video)).getDrawable();
        // Drawables from the same resource share a constant state, so this tells which icon the
        // record button shows.
        return d.getConstantState() == ContextCompat.getDrawable(main, resId).getConstantState();
    }

    @Test
    public void showsStreamWhileTabShown() throws Exception {
        startStream();
        // The server already accepts connections, yet playback waits until the tab is shown.
        assertFalse(player.isPlaying());
        showTab(R.id.navigation_live);
        waitFor(() -> shown() != null);
        assertTrue(player.isPlaying());
        assertEquals(640, shown().getWidth());
        // the camera draws its frames on a dark blue ground (20, 40, 60)
        int pixel = shown().getPixel(4, 4);
        // Red sits in bits 16 to 23 and blue in bits 0 to 7; each must be within 12 of 20 and 60,
        // the camera's background.
        assertTrue(Math.abs(((pixel >> 16) & 0xff) - 20) < 12 && Math.abs((pixel & 0xff) - 60) < 12);

        // leaving the tab mid-recording stops the stream and keeps the recording
        live.findViewById(R.id.iv_video).performClick();
        showTab(R.id.navigation_home);
        assertFalse(player.isPlaying());
        // The recording started just before survives the tab switch as one saved .mp4 named with 8
        // and 6 digit groups.
        File[] movies = saved(Environment.DIRECTORY_MOVIES);
        assertEquals(1, movies.length);
        assertTrue(movies[0].getName().matches("MJPEG_\\d{8}_\\d{6}\\.mp4"));
        // the stopped view still draws when the tab is shown again
        AppHost.run(main, 1200);
        // The test only needs this draw to complete without throwing after the player has stopped.
        player.draw(new Canvas(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void capturesRecordsAndOpensFileManager() throws Exception {
        startStream();
        showTab(R.id.navigation_live);
        waitFor(() -> shown() != null);

        live.findViewById(R.id.iv_image).performClick();
        File[] pictures = saved(Environment.DIRECTORY_PICTURES);
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().matches("MJPEG_\\d{8}_\\d{6}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(pictures[0].toPath());
        // The saved JPEG decodes at the stream's full 640 px width.
        assertEquals(640, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        TextView timer = live.findViewById(R.id.tv_timer);
        live.findViewById(R.id.iv_video).performClick();
        assertTrue(player.isRecording());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(icon(R.mipmap.icon_on_video));
        // Waits until the timer reads two seconds of recording.
        waitFor(() -> "00:00:02".equals(timer.getText().toString()));
        // while the main thread is busy the ticks wait for it, and none is lost
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:04", timer.getText().toString());
        live.findViewById(R.id.iv_video).performClick();
        assertFalse(player.isRecording());
        assertEquals(View.GONE, timer.getVisibility());
        assertTrue(icon(R.mipmap.icon_video_default));
        // the recording is published under its name (Robolectric's recorder writes no bytes)
        File[] movies = saved(Environment.DIRECTORY_MOVIES);
        assertEquals(1, movies.length);
        assertTrue(movies[0].getName().matches("MJPEG_\\d{8}_\\d{6}\\.mp4"));

        // The file manager opens with one entry, the captured picture.
        live.findViewById(R.id.iv_file).performClick();
        Activity files = AppHost.run(main, 100);
        assertTrue(files instanceof FileListActivity);
        GridView grid = files.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(pictures[0].getName(), ((FileData) grid.getAdapter().getItem(0)).getName());
    }

    /**
     * A fresh TYPE_INT_RGB image is all black, so this gives a plain JPEG of the requested size.
     */
    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void showsLargerFramesAfterSizeChange() throws Exception {
        AtomicBoolean large = new AtomicBoolean();
        byte[] small = jpeg(320, 240), big = jpeg(640, 480);
        // Writes a multipart/x-mixed-replace response with boundary b: 200 parts, 100 ms apart,
        // each picking the small or big JPEG from the flag at that moment; an interrupt ends it.
        startStream(s -> {
            OutputStream out = s.getOutputStream();
            out.write("HTTP/1.0 200 OK\r\nContent-Type: multipart/x-mixed-replace;boundary=b\r\n\r\n".getBytes());
            for (int i = 0; i < 200; i++) {
                out.write("--b\r\nContent-Type: image/jpeg\r\n\r\n".getBytes());
                out.write(large.get() ? big : small);
                out.write("\r\n".getBytes());
                try { Thread.sleep(100); } catch (InterruptedException e) { return; }
            }
        });
        showTab(R.id.navigation_live);
        waitFor(() -> shown() != null);
        assertEquals(320, shown().getWidth());
        // the camera switches to larger frames while the view still shows a small one
        large.set(true);
        // Gives the larger frames time to arrive while the view may still hold a 320 px bitmap;
        // the draw below must cope with that.
        Thread.sleep(1000);
        player.draw(new Canvas(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
        // Passes once a 640 px frame is the one shown.
        waitFor(() -> shown() != null && shown().getWidth() == 640);
    }

    @Test
    public void screenRecordFolderIsMadeWithItsParents() {
        // DCIM/Video below a storage root that has no DCIM yet
        assertTrue(FileUtils.getRecordDir(main).isDirectory());
    }

    @Test
    public void quickTabSwitchKeepsOneStream() throws Exception {
        // accepted counts every connection the server took; open counts handlers still serving.
        AtomicInteger accepted = new AtomicInteger(), open = new AtomicInteger();
        startStream(s -> {
            accepted.incrementAndGet();
            open.incrementAndGet();
            try {
                CameraDevice.serveHttp(s);
            } finally {
                open.decrementAndGet();
            }
        });
        showTab(R.id.navigation_live);
        waitFor(() -> shown() != null);
        // away and back at once: the stream stops and starts again, one connection stays open
        showTab(R.id.navigation_home);
        showTab(R.id.navigation_live);
        // Two accepts with one still open means the first connection closed when the stream
        // stopped.
        waitFor(() -> accepted.get() == 2 && open.get() == 1);
        assertTrue(player.isPlaying());
    }

    @Test
    public void withoutFrameCaptureAndRecordSaveNothing() throws Exception {
        // no stream server: the tab keeps trying and never gets a frame
        showTab(R.id.navigation_live);
        AppHost.run(main, 200);
        live.findViewById(R.id.iv_image).performClick();
        // Capture with no frame shows the no-picture toast.
        assertEquals("当前无画面", ShadowToast.getTextOfLatestToast());
        live.findViewById(R.id.iv_video).performClick();
        // Record with no frame asks the user to wait for the picture and does not start recording.
        assertEquals("请等待画面加载", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isRecording());
        // nothing records, so no timer runs and the icon stays the default one
        AppHost.run(main, 1200);
        assertEquals(View.GONE, live.findViewById(R.id.tv_timer).getVisibility());
        assertTrue(icon(R.mipmap.icon_video_default));
        assertEquals(0, saved(Environment.DIRECTORY_PICTURES).length);
        assertEquals(0, saved(Environment.DIRECTORY_MOVIES).length);
    }
}
