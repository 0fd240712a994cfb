/*
 * Robolectric tests that drive the login chooser as a player would. Each test starts a test server
 * and inits the SDK on a new Activity, so the chooser shows. It then taps a button and answers the
 * Google or Facebook page through EgmSDK.onActivityResult. The tests check the chooser's layout
 * and agreement box, the failure codes for a refused agreement, a cancelled sign-in and a rejected
 * signature, and the account stored after success. The listener and the chooser are shared between
 * tests, so setUp and tearDown start and stop the server and close the chooser around each one.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.dialog.ChooseLoginDialog;
import com.facebook.login.n;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import sdkserver.SdkServerStandIn;

import static com.norvimex.sdk.Game.PRIVATE_KEY;
import static com.norvimex.sdk.Game.PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login chooser, Google login and Facebook login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private SdkServerStandIn server;
    private Game game;
    /**
     * Kept so the rotation test can recreate the same Activity.
     */
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown stops.
        server = SdkServerStandIn.start(0, PUBLIC_KEY, PRIVATE_KEY);
        game = Game.listen();
    }

    @After
    public void tearDown() {
        Game.closeChooser();
        server.stop();
    }

    /** Starts the game with the server's private key, as a game does; the chooser shows. */
    private void startGame(String privateKey) throws Exception {
        // Set before init, so the SDK's requests go to this test's server.
        EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server.url());
        controller = Game.activityController();
        activity = controller.get();
        // After a successful five-argument init the chooser shows, and each test then taps it.
        EgmSDK.me().init(activity, PUBLIC_KEY, privateKey, 1001, "google-key");
        game.expect("initSuccess");
        assertTrue(Game.chooserShowing());
    }

    /**
     * Buttons are looked up in the shared dialog's view, so this works only while the chooser is
     * showing.
     */
    private View button(int id) {
        return ChooseLoginDialog.me().getDialog().findViewById(id);
    }

    @Test
    public void chooserOffersBothLoginsAndRefusesATapWithoutTheAgreement() throws Exception {
        startGame(PRIVATE_KEY);
        CheckBox agreement = (CheckBox) button(R.id.checkbox);
        // The agreement starts checked and shows the English policy text; in portrait the buttons
        // are stacked vertically.
        assertTrue(agreement.isChecked());
        assertEquals(activity.getString(R.string.policyText_en), agreement.getText().toString());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) button(R.id.tv_Google).getParent()).getOrientation());

        // With the agreement unchecked, a tap fails with 30002 and the chooser stays open.
        agreement.setChecked(false);
        button(R.id.tv_Google).performClick();
        game.expect("loginFail 30002");
        assertTrue(Game.chooserShowing());
        // the one dialog keeps its view state for its next showing
        agreement.setChecked(true);
    }

    @Test
    public void chooserInLandscapeSetsTheButtonsSideBySide() throws Exception {
        // The +land qualifier switches the configuration to landscape before the Activity is
        // built.
        RuntimeEnvironment.setQualifiers("+land");
        startGame(PRIVATE_KEY);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) button(R.id.tv_Google).getParent()).getOrientation());
    }

    @Test
    public void chooserRestoredAfterARotationStillStartsTheLogin() throws Exception {
        startGame(PRIVATE_KEY);

        // the system rebuilds the Activity and its dialog; the game starts the SDK again
        activity = controller.recreate().get();
        EgmSDK.me().init(activity, PUBLIC_KEY, PRIVATE_KEY, 1001, "google-key", false, false, false);
        game.expect("initSuccess");
        // The restored dialog is found by its "dialog" tag in the new Activity's fragment manager.
        DialogFragment restored = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        restored.getDialog().findViewById(R.id.tv_Google).performClick();
        // A tap on the restored dialog must still start Google sign-in on the new Activity.
        assertEquals(9001, Game.startedFor(activity, c.ACTION_SIGN_IN));
    }

    @Test
    public void googleLoginStoresTheServersAccount() throws Exception {
        startGame(PRIVATE_KEY);
        button(R.id.tv_Google).performClick();
        assertEquals(9001, Game.startedFor(activity, c.ACTION_SIGN_IN));

        // Answering request 9001 with an account id finishes the login with the server.
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(a.EXTRA_ACCOUNT_ID, "google-77"));
        game.expect("loginSuccess 10001 player10001");
        // storedAccount waits for the background write; the row holds the server's user id 10001
        // and platform 3 for Google.
        Map<String, String> account = Game.storedAccount("google-77");
        assertEquals("10001", account.get("UserID"));
        assertEquals("3", account.get("PlatformType"));
    }

    @Test
    public void cancelledGoogleSignInFailsWith30003() throws Exception {
        startGame(PRIVATE_KEY);
        button(R.id.tv_Google).performClick();
        assertEquals(9001, Game.startedFor(activity, c.ACTION_SIGN_IN));

        // A cancelled sign-in result ends the login with code 30003.
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
        game.expect("loginFail 30003");
    }

    @Test
    public void facebookLoginStoresTheServersAccount() throws Exception {
        startGame(PRIVATE_KEY);
        button(R.id.tv_Facebook).performClick();
        // Facebook's login page uses its own request code and action.
        assertEquals(n.LOGIN_REQUEST_CODE, Game.startedFor(activity, n.ACTION_LOGIN));

        EgmSDK.me().onActivityResult(n.LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(n.EXTRA_USER_ID, "fb-5"));
        game.expect("loginSuccess 10001 player10001");
        // Facebook accounts are stored with platform 4.
        assertEquals("4", Game.storedAccount("fb-5").get("PlatformType"));
    }

    @Test
    public void serverRefusingTheSignatureFailsWith30006() throws Exception {
        // The test inits with a private key the server does not hold; the server rejects the
        // request's signature, and the login fails with 30006.
        startGame("another-private-key");
        button(R.id.tv_Google).performClick();
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(a.EXTRA_ACCOUNT_ID, "google-78"));
        game.expect("loginFail 30006");
    }
}
