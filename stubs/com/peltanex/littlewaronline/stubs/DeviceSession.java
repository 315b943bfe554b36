package com.peltanex.littlewaronline.stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's one session on Robolectric (which runs through JUnit): it starts the device with
 * the app and hands it standard input until "quit" or the app exits. Android's log, where the
 * game's Gdx.app.log lines go, is printed to standard output. Main runs it; the test run skips it,
 * since its name is not a test's.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSession {

    @Test
    public void session() {
        ShadowLog.stream = System.out;
        Device.start().serve(System.in, System.out);
    }
}
