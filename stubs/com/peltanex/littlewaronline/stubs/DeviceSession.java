package com.peltanex.littlewaronline.stubs;

import com.peltanex.littlewaronline.stubs.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's one session on Robolectric (which runs through JUnit): it starts the game server's
 * stand-in (unless -Dlwo.server=off), then the device with the app, and hands the device standard
 * input until "quit" or the app exits; the stand-in stops at the end. Android's log, where the
 * game's Gdx.app.log lines go, is printed to standard output. Main runs it; the test run skips it,
 * since its name is not a test's.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSession {

    @Test
    public void session() {
        ShadowLog.stream = System.out;
        GameServer server = "off".equals(System.getProperty("lwo.server")) ? null : GameServer.start();
        try {
            Device.start().serve(System.in, System.out);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
