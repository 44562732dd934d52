package com.gallevex.cams;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as the phone does: mvn -q test -Dtest=StartApp -Dcams.host=127.0.0.1
 * [-Dstart.seconds=2] [-Dstart.agree=true]. Prints the screen that shows then and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Asserts nothing: prints the screen's text and any dialog's text, then saves a PNG.
     */
    @Test
    public void start() throws Exception {
        AppHost.setUp();
        Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity shown = AppHost.start(launcher);
        // Boolean.getBoolean reads a system property. When it is absent this is false, so the
        // agreement dialog is left showing.
        if (Boolean.getBoolean("start.agree")) {
            // the user's tap on the agreement dialog's Agree button
            AppHost.run(shown, 500);
            AppHost.dialog(shown).findViewById(R.id.okBtn).performClick();
        }
        // Seconds from the property, 2 by default, turned into milliseconds: 2 gives 2000.
        shown = AppHost.run(shown, Long.getLong("start.seconds", 2) * 1000);

        System.out.println("=== " + shown.getClass().getSimpleName() + " ===");
        System.out.print(AppHost.text(shown.getWindow().getDecorView()));
        // Null when no dialog shows.
        Dialog dialog = AppHost.dialog(shown);
        if (dialog != null) {
            System.out.println("=== dialog ===");
            System.out.print(AppHost.text(dialog.getWindow().getDecorView()));
        }
        File png = new File("target/start-screen.png");
        AppHost.savePng(shown, png.getPath());
        System.out.println("=== saved " + png.getAbsolutePath() + " ===");
    }
}
