package com.peltanex.littlewaronline.stubs;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program: AndroidLauncher on Robolectric with the stand-ins of this folder, driven by
 * standard input (see Device.serve). stubs/run.sh builds the project and runs this class.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(DeviceSession.class, "session"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
