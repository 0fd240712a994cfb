package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.dialog.ChooseLoginDialog;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.vo.login.LoginResultVo;
import com.google.android.gms.auth.api.signin.a;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's side in tests: one listener for all of the SDK's callbacks, recording each as a line,
 * and the Activities the SDK runs on.
 */
public class Game implements ISDKListener, IUserListener, IPayListener, IActivityListener {

    public static final String PUBLIC_KEY = "test-public-key";
    public static final String PRIVATE_KEY = "test-private-key";

    /** The handles keep the first listeners they see, so every test shares this one. */
    public static final Game GAME = new Game();

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    /** Sets the listeners, as a game does before init, and forgets earlier events. */
    public static Game listen() {
        EgmSDK.me().setSDKListener(GAME);
        EgmSDK.me().setUserListener(GAME);
        EgmSDK.me().setPayListener(GAME);
        EgmSDK.me().setActivityListener(GAME);
        GAME.events.clear();
        return GAME;
    }

    /** A started Activity on a device with an ANDROID_ID. */
    public static Activity activity() {
        return activityController().get();
    }

    /** The controller of a started Activity on a device with an ANDROID_ID. */
    public static ActivityController<Activity> activityController() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        return controller;
    }

    /** The next callback, waiting up to ten seconds for it. */
    public String next() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        String event = events.poll(10, TimeUnit.SECONDS);
        return event == null ? "(nothing)" : event;
    }

    public void expect(String... expected) throws InterruptedException {
        for (String event : expected) {
            assertEquals(event, next());
        }
    }

    /** No further callback within a short wait. */
    public void expectNothing() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        assertNull(events.poll(300, TimeUnit.MILLISECONDS));
    }

    /** The request code of the page the SDK started last, checking its action. */
    public static int startedFor(Activity activity, String action) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        return started.requestCode;
    }

    /**
     * Logs in with Google as a player does when no account is signed in: the sign-in page answers
     * with the account, and the login ends in the given callback and a stored account.
     */
    public void logInWithGoogle(String accountId, String expected) throws Exception {
        UserService.me().doGoogleLogin();
        EgmSDK.me().onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(a.EXTRA_ACCOUNT_ID, accountId));
        expect(expected);
        storedAccount(accountId);
    }

    /** The AccessToken of the accounts that tests store themselves. */
    public static final String OLD_TOKEN = "old-token";

    /**
     * The stored account once a login has stored it for the given OpenID, with a token from the
     * server (the login stores it on a thread of its own).
     */
    public static Map<String, String> storedAccount(String openId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Map<String, String> account = DBManager.me().findFirst();
            if (openId.equals(account.get("OpenID")) && !OLD_TOKEN.equals(account.get("AccessToken"))) {
                return account;
            }
            Thread.sleep(50);
        }
        return DBManager.me().findFirst();
    }

    public static boolean chooserShowing() {
        ShadowLooper.idleMainLooper();
        return ChooseLoginDialog.me().getDialog() != null && ChooseLoginDialog.me().getDialog().isShowing();
    }

    /** Closes the chooser, so that the next Activity can show it again. */
    public static void closeChooser() {
        if (ChooseLoginDialog.me().isAdded()) {
            ChooseLoginDialog.me().dismissAllowingStateLoss();
            ShadowLooper.idleMainLooper();
        }
    }

    private void record(String event) {
        events.add(event);
    }

    public void onSDKInitSuccess() { record("initSuccess"); }
    public void onSDKInitFail(int code, String msg) { record("initFail " + code + " " + msg); }
    public void onLoginSuccess(LoginResultVo result) { record("loginSuccess " + result.getUserId() + " " + result.getUsername()); }
    public void onLoginFail(int code, String msg) { record("loginFail " + code); }
    public void onLogoutResult() { record("logout"); }
    public void onPaidSuccess() { record("paidSuccess"); }
    public void onPaidFail(int code, String msg) { record("paidFail " + code + " " + msg); }
    public void onUserCanceled() { record("userCanceled"); }
    public void onConsumeSuccess() { record("consumeSuccess"); }
    public void onConsumeFail() { record("consumeFail"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { record("onActivityResult " + requestCode + " " + resultCode); }
    public void onBackPressed() { record("onBackPressed"); }
    public void onDestroy() { record("onDestroy"); }
    public void onNewIntent(Intent intent) { record("onNewIntent " + intent.getAction()); }
    public void onPause() { record("onPause"); }
    public void onRestart() { record("onRestart"); }
    public void onResume() { record("onResume"); }
    public void onStop() { record("onStop"); }
}
