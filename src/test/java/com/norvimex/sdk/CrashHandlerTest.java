/*
 * Init must make CrashHandler.me() the default uncaught-exception handler. The test then calls its
 * private handlerCrash directly and checks the result. Exactly one file whose name starts with
 * crash- must appear in the Activity's files directory. That file must hold the app version
 * fields, the device model and the whole cause chain of the exception.
 */
package com.norvimex.sdk;

import android.app.Activity;

import com.norvimex.sdk.exception.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Init installs the crash handler, which saves a report of each crash. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashReportIsSavedWithAppAndDeviceDetailsAndTheStackTraces() throws Exception {
        Game.listen();
        Activity activity = Game.activity();
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", false, false, false);
        // assertSame, because the installed handler must be the shared CrashHandler.me() instance
        // itself.
        assertSame(CrashHandler.me(), Thread.getDefaultUncaughtExceptionHandler());

        // what uncaughtException does before it ends the process
        Method handle = CrashHandler.class.getDeclaredMethod("handlerCrash", Throwable.class);
        // setAccessible lifts the private access check on handlerCrash, so reflection can call it.
        handle.setAccessible(true);
        // The nested cause checks that the report has a Caused by section as well as the top
        // exception.
        handle.invoke(CrashHandler.me(), new IllegalStateException("game state broken", new ArithmeticException("/ by zero")));

        // Only files starting with crash- are counted, so other files in the directory cannot
        // upset the single-report check.
        File[] reports = activity.getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        // Passing the report as the message prints all of it when a check fails.
        assertTrue(report, report.contains("versionCode="));
        assertTrue(report, report.contains("versionName="));
        assertTrue(report, report.contains("MODEL="));
        assertTrue(report, report.contains("java.lang.IllegalStateException: game state broken"));
        assertTrue(report, report.contains("Caused by: java.lang.ArithmeticException: / by zero"));
    }
}
