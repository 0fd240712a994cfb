/*
 * Robolectric test of logout in three states. Before any init there is no user plugin. After a
 * failed init, logout repeats that failure. After a Google login, logout clears the stored account
 * and tells the game, and the next init shows the chooser instead of logging in again.
 */
package com.norvimex.sdk;

import android.app.Activity;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServerStandIn;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheStoredAccountAndTellsTheGame() throws Exception {
        SdkServerStandIn server = SdkServerStandIn.start(0, PUBLIC_KEY, PRIVATE_KEY);
        EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server.url());
        Game game = Game.listen();
        Activity activity = Game.activity();

        // before any init there is no user plugin; after a failed init, that failure
        UserService.doLogout();
        // With no init yet, logout reports loginFail with 30001.
        game.expect("loginFail 30001");
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 0, "google-key");
        game.expect("initFail 10003 参数[GameID]不允许为空，请联系SDK服务器索取！");
        // After the failed init, logout repeats the init failure instead of logging out.
        UserService.doLogout();
        game.expect("initFail 10003 参数[GameID]不允许为空，请联系SDK服务器索取！");

        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", false, false, false);
        game.expect("initSuccess");
        // logInWithGoogle waits for the stored account, so logout starts from a stored login.
        game.logInWithGoogle("google-3", "loginSuccess 10001 player10001");

        UserService.doLogout();
        game.expect("logout");
        // Logout removes the stored account.
        assertFalse(DBManager.me().hasAccount());

        // With no account stored, init shows the chooser and does not log in by itself.
        EgmSDK.me().init(Game.activity(), PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key");
        game.expect("initSuccess");
        assertTrue(Game.chooserShowing());
        server.stop();
    }
}
