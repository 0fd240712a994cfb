package com.norvimex.sdk.example;

import android.app.Activity;
import android.content.Intent;

import com.norvimex.sdk.dialog.ChooseLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import sdkserver.SdkServerStandIn;

/**
 * Starts the example game under Robolectric, against the SDK server stand-in on this machine, and
 * prints what the game receives. Not part of the test run: see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {

    @Test
    public void run() throws Exception {
        SdkServerStandIn server = SdkServerStandIn.start(0, "example-public-key", "example-private-key");
        System.out.println("[host] SDK server stand-in on " + server.url());
        Intent intent = new Intent().putExtra(ExampleGameActivity.EXTRA_SERVER, server.url());
        Activity game = Robolectric.buildActivity(ExampleGameActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("[host] login chooser showing: " + ChooseLoginDialog.me().isVisible()
                + " (" + game.getClass().getSimpleName() + ")");
        server.stop();
    }
}
