/*
 * Shows how a game hooks into the SDK. onCreate may point the SDK's English domain at a server
 * passed in the Intent and fixes the device's ANDROID_ID. It then registers this Activity as the
 * SDK, user and pay listener, adds an inner activity-event listener and calls init. Each callback
 * only prints a line tagged [game], and every activity result is forwarded to the SDK.
 */
package com.norvimex.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.vo.login.LoginResultVo;

/**
 * An example game's Activity: it sets the SDK's listeners, starts the SDK and hands activity
 * results on to it. The SDK server's address comes in the Intent's "server" extra.
 */
public class ExampleGameActivity extends Activity implements ISDKListener, IUserListener, IPayListener {

    /**
     * Key of the Intent extra that holds the SDK server's base URL.
     */
    public static final String EXTRA_SERVER = "server";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String server = getIntent().getStringExtra(EXTRA_SERVER);
        // Without the extra, the domain map keeps whatever English address it already holds.
        if (server != null) {
            EgmSDKConstant.Domain.DataMap.put(EgmSDKConstant.Locale.ENGLISH, server);
        }
        // a real device has an ANDROID_ID of its own
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4411");

        // All listeners are registered before init is called, so they are in place for anything
        // init reports.
        EgmSDK.me().setSDKListener(this);
        EgmSDK.me().setUserListener(this);
        EgmSDK.me().setPayListener(this);
        EgmSDK.me().setActivityListener(activityEvents);
        EgmSDK.me().init(this, "example-public-key", "example-private-key", 1001, "example-google-public-key");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK unfiltered, whatever its request code.
        EgmSDK.me().onActivityResult(requestCode, resultCode, data);
    }

    private static void print(String event) {
        System.out.println("[game] " + event);
    }

    @Override
    public void onSDKInitSuccess() {
        print("onSDKInitSuccess");
    }

    @Override
    public void onSDKInitFail(int code, String msg) {
        print("onSDKInitFail " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(LoginResultVo result) {
        print("onLoginSuccess userId=" + result.getUserId() + " username=" + result.getUsername());
    }

    @Override
    public void onLoginFail(int code, String msg) {
        print("onLoginFail " + code + " " + msg);
    }

    @Override
    public void onLogoutResult() {
        print("onLogoutResult");
    }

    @Override
    public void onPaidSuccess() {
        print("onPaidSuccess");
    }

    @Override
    public void onPaidFail(int code, String msg) {
        print("onPaidFail " + code + " " + msg);
    }

    @Override
    public void onUserCanceled() {
        print("onUserCanceled");
    }

    @Override
    public void onConsumeSuccess() {
        print("onConsumeSuccess");
    }

    @Override
    public void onConsumeFail() {
        print("onConsumeFail");
    }

    /** Prints the Activity events that the SDK forwards. */
    private final IActivityListener activityEvents = new IActivityListener() {
        public void onActivityResult(int requestCode, int resultCode, Intent data) { print("onActivityResult " + requestCode); }
        public void onBackPressed() { print("onBackPressed"); }
        public void onDestroy() { print("onDestroy"); }
        public void onNewIntent(Intent intent) { print("onNewIntent"); }
        public void onPause() { print("onPause"); }
        public void onRestart() { print("onRestart"); }
        public void onResume() { print("onResume"); }
        public void onStop() { print("onStop"); }
    };
}
