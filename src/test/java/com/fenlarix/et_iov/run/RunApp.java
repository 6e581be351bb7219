package com.fenlarix.et_iov.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric (its host) by running LaunchApp through JUnitCore. */
public final class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
