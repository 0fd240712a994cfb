/*
 * Robolectric tests for two things. Each ActivityHandle forwarder must reach the listener set by
 * Game.listen, in call order. EgmSDK.runOnMainThread, when called from another thread, must queue
 * its work on the main looper instead of running it at once.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvimex.sdk.handle.ActivityHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Activity events reach the game's listener; runOnMainThread runs on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEventsTest {

    @Test
    public void eachForwarderReachesTheGamesActivityListener() throws Exception {
        Game game = Game.listen();
        ActivityHandle.onResume();
        ActivityHandle.onPause();
        ActivityHandle.onStop();
        ActivityHandle.onRestart();
        ActivityHandle.onDestroy();
        ActivityHandle.onBackPressed();
        // Game records only the intent's action, so this checks that the Intent itself came
        // through.
        ActivityHandle.onNewIntent(new Intent("game.OPEN"));
        ActivityHandle.onActivityResult(7, Activity.RESULT_OK, null);
        // Game records one line per callback, and expect compares them in order;
        // Activity.RESULT_OK is -1, so the last line ends in -1.
        game.expect("onResume", "onPause", "onStop", "onRestart", "onDestroy", "onBackPressed",
                "onNewIntent game.OPEN", "onActivityResult 7 -1");
    }

    @Test
    public void runOnMainThreadFromAnotherThreadRunsOnTheMainLooper() throws Exception {
        // A one-element array lets the lambda store the thread it ran on, and the test thread
        // reads it after join.
        Thread[] ranOn = new Thread[1];
        Thread other = new Thread(() -> EgmSDK.me().runOnMainThread(() -> ranOn[0] = Thread.currentThread()));
        other.start();
        other.join();
        // The value is still null after join, which shows the task was queued and not run on the
        // other thread.
        assertNull(ranOn[0]);
        // Draining the paused main looper runs the queued task, so it records the main thread.
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
