package com.gallevex.cams;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.content.Intent;

import com.gallevex.cams.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private DeviceSocket device;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        device = new DeviceSocket();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.tearDown();
        device.close();
    }

    @Test
    public void connectsAndSendsOk() throws Exception {
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        AppHost.run(main, 1000);
        assertArrayEquals("OK".getBytes(StandardCharsets.US_ASCII), device.take());
    }
}
