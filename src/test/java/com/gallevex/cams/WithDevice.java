package com.gallevex.cams;

import org.junit.After;
import org.junit.Before;

/** Base of the tests that need the phone's host part and the camera's command port. */
public abstract class WithDevice {

    /**
     * A new one is made for each test, so bytes from one test never reach the next.
     */
    protected DeviceSocket device;

    @Before
    public void startHostAndDevice() throws Exception {
        AppHost.setUp();
        device = new DeviceSocket();
    }

    @After
    public void stopHostAndDevice() throws Exception {
        AppHost.tearDown();
        device.close();
    }
}
