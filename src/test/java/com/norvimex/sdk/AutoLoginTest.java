/*
 * Robolectric test of init with an account already stored. Each scenario inserts a row into
 * tb_user through DBManager, then inits the SDK on a new Activity. A Facebook row (4) starts the
 * Facebook login page. A Google row (3) starts Google sign-in, or goes straight to the server once
 * an account has signed in. Any other platform shows the chooser. Pages are answered through
 * EgmSDK.onActivityResult, and the test waits for the login's own write to the stored account
 * before the next scenario changes the table.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.db.DBManager;
import com.facebook.login.n;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

import sdkserver.SdkServerStandIn;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Init with a stored account logs in again by the stored platform. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    /**
     * Every scenario inits the same way, so the stored account is the only thing that differs
     * between them.
     */
    private static void start(Activity activity) {
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", false, false, false);
    }

    @Test
    public void initLogsInAgainByTheStoredPlatform() throws Exception {
        // Pointing the English domain entry at the test server's URL sends the SDK's requests
        // there.
        SdkServerStandIn server = SdkServerStandIn.start(0, PUBLIC_KEY, PRIVATE_KEY);
        EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server.url());
        Game game = Game.listen();
        start(Game.activity());
        game.expect("initSuccess");

        // Facebook (4), with no valid Facebook token: the login page, then the server
        DBManager.me().insert(501, "saved-fb", "fb-9", Game.OLD_TOKEN, 4);
        // Each scenario uses a new Activity, because startedFor reads the intents started on the
        // Activity that was given to init.
        Activity next = Game.activity();
        start(next);
        game.expect("initSuccess");
        // Facebook's login page is started with its own request code; answering it completes the
        // login with the server.
        assertEquals(n.LOGIN_REQUEST_CODE, Game.startedFor(next, n.ACTION_LOGIN));
        EgmSDK.me().onActivityResult(n.LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(n.EXTRA_USER_ID, "fb-9"));
        game.expect("loginSuccess 10001 saved-fb");
        // Waits until the login has replaced the old token for fb-9, so clearing the table next
        // does not race that background write.
        Game.storedAccount("fb-9");

        // Google (3), first with no signed-in account, then with the one signed in before
        DBManager.me().clearTable();
        DBManager.me().insert(502, "saved-google", "google-9", Game.OLD_TOKEN, 3);
        next = Game.activity();
        start(next);
        game.expect("initSuccess");
        // No Google account is signed in yet, so init starts the sign-in page with request code
        // 9001.
        assertEquals(9001, Game.startedFor(next, c.ACTION_SIGN_IN));
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(a.EXTRA_ACCOUNT_ID, "google-9"));
        game.expect("loginSuccess 10002 saved-google");
        // Values come back from the table as text, so platform 3 reads as the string "3".
        assertEquals("3", Game.storedAccount("google-9").get("PlatformType"));

        // The same row is stored again with the old token; now that google-9 has signed in, the
        // login needs no page.
        DBManager.me().insert(502, "saved-google", "google-9", Game.OLD_TOKEN, 3);
        next = Game.activity();
        start(next);
        // the login answers on the request's thread, so either may come first
        assertEquals(new TreeSet<>(Arrays.asList("initSuccess", "loginSuccess 10002 saved-google")),
                new TreeSet<>(Arrays.asList(game.next(), game.next())));
        // No page was started for this login.
        assertNull(shadowOf(next).getNextStartedActivityForResult());
        // Waits for the login's write again before the table is cleared.
        Game.storedAccount("google-9");

        // any other platform: the chooser
        DBManager.me().clearTable();
        // Platform 0 matches neither Facebook (4) nor Google (3).
        DBManager.me().insert(503, "saved", "open-0", Game.OLD_TOKEN, 0);
        // Checked before init, so the later true shows that this init opened the chooser.
        assertFalse(Game.chooserShowing());
        start(Game.activity());
        assertTrue(Game.chooserShowing());
        game.expect("initSuccess");
        // The chooser waits for a tap, so no login callback follows.
        game.expectNothing();
        server.stop();
    }
}
