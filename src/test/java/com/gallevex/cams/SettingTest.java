/*
 * Robolectric tests of the settings screen, using AppHost's own setup and teardown with no device
 * connection. They check the version label and where three buttons lead: the file manager, a web
 * page that loads the privacy policy URL, and the about screen with the version. Each click is
 * followed by AppHost.run, which returns the activity in front after 100 ms.
 */
package com.gallevex.cams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallevex.cams.common.app.Constants;
import com.gallevex.cams.ui.files.FileListActivity;
import com.gallevex.cams.ui.mine.AboutActivity;
import com.gallevex.cams.ui.mine.SettingActivity;
import com.gallevex.cams.ui.mine.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * Reads a TextView's text; a missing id or a view of another type fails the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowVersionAndOpenFileManagerAndPrivacyPage() throws Exception {
        Activity settings = AppHost.start(new Intent(AppHost.app(), SettingActivity.class));
        // The label shows the app version 3.1.2 with a "V " prefix.
        assertEquals("V 3.1.2", text(settings, R.id.tv_version));

        settings.findViewById(R.id.btn_file).performClick();
        assertTrue(AppHost.run(settings, 100) instanceof FileListActivity);

        // The about button opens the privacy policy in WebViewActivity, not the about screen.
        settings.findViewById(R.id.btn_about).performClick();
        Activity web = AppHost.run(settings, 100);
        assertTrue(web instanceof WebViewActivity);
        WebView page = web.findViewById(R.id.webView);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void versionButtonOpensAboutWithTheVersion() throws Exception {
        Activity settings = AppHost.start(new Intent(AppHost.app(), SettingActivity.class));
        settings.findViewById(R.id.btn_version).performClick();
        Activity about = AppHost.run(settings, 100);
        assertTrue(about instanceof AboutActivity);
        // The about screen puts the same version after its own Chinese label.
        assertEquals("当前版本: 3.1.2", text(about, R.id.tv_version));
    }
}
