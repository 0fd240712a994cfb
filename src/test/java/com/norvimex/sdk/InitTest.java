/*
 * Robolectric test of init's checks on one Activity. A good five-argument init reports success and
 * shows the chooser. Each bad setting then yields initFail with its own code and locale message.
 * Last, an init against the test server is followed by a Google login that must reach
 * loginSuccess.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.vo.common.InitDataVo;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServerStandIn;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Initialise the SDK. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @After
    public void tearDown() {
        // Dismisses the chooser if it is still added, so a failed assertion does not leave it
        // attached for later tests.
        Game.closeChooser();
    }

    @Test
    public void initReportsSuccessOrEachMissingSettingAndLeavesNoOldFailureBehind() throws Exception {
        Game game = Game.listen();
        Activity activity = Game.activity();

        // On success, the five-argument init also shows the login chooser, so it is closed before
        // the failing inits.
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key");
        game.expect("initSuccess");
        assertTrue(Game.chooserShowing());
        Game.closeChooser();

        // Codes seen here: 10008 for null settings, 10001 for the public key, 10002 for the
        // private key, 10003 for GameID 0 and 10009 for the Google key.
        EgmSDK.me().init(activity, (InitDataVo) null);
        game.expect("initFail 10008 Abnormal parameter verification");
        // Both an empty string and null count as unset.
        EgmSDK.me().init(activity, "", PRIVATE_KEY, 1001, "google-key");
        game.expect("initFail 10001 Parameter[EgmPublicKey]Not Set，Please contact the SDK server！");
        EgmSDK.me().init(activity, PUBLIC_KEY, null, 1001, "google-key");
        game.expect("initFail 10002 Parameter[EgmPrivateKey]Not Set，Please contact the SDK server！");
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 0, "google-key");
        game.expect("initFail 10003 Parameter[GameID]Not Set，Please contact the SDK server！");
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "", false, false);
        game.expect("initFail 10009 Parameter[GooglePublicKey]Not Set，Please contact the SDK server！");

        // a good init after a failed one: a login reaches the server
        SdkServerStandIn server = SdkServerStandIn.start(0, PUBLIC_KEY, PRIVATE_KEY);
        EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server.url());
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", false, false, false);
        game.expect("initSuccess");
        // doGoogleLogin starts the sign-in page on the Activity from the last init; answering
        // request 9001 with an account finishes the login with the server.
        UserService.me().doGoogleLogin();
        assertEquals(9001, Game.startedFor(activity, c.ACTION_SIGN_IN));
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(a.EXTRA_ACCOUNT_ID, "g-1"));
        // If any state from the failed inits were left over, the login would not reach success.
        game.expect("loginSuccess 10001 player10001");
        server.stop();
    }
}
