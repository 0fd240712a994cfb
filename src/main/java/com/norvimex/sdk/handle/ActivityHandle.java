/*
 * Forwards Activity lifecycle events and activity results to the activity listener held by the
 * EgmSDK singleton. Each static method does nothing when no listener is present.
 */
package com.norvimex.sdk.handle;

import android.content.Intent;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.listener.IActivityListener;

public class ActivityHandle {

    /**
     * Read once, when the class is initialised. A listener that EgmSDK gets after that point is
     * not seen here, and a null at that moment turns every call below into a no-op.
     */
    private static IActivityListener _activityListener = EgmSDK.me().getActivityListener();

    /**
     * Passes the request code, result code and returned Intent through unchanged.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (_activityListener != null) {
            _activityListener.onActivityResult(requestCode, resultCode, result);
        }
    }

    public static void onBackPressed() {
        if (_activityListener != null) {
            _activityListener.onBackPressed();
        }
    }

    public static void onDestroy() {
        if (_activityListener != null) {
            _activityListener.onDestroy();
        }
    }

    public static void onNewIntent(Intent newIntent) {
        if (_activityListener != null) {
            _activityListener.onNewIntent(newIntent);
        }
    }

    public static void onPause() {
        if (_activityListener != null) {
            _activityListener.onPause();
        }
    }

    public static void onRestart() {
        if (_activityListener != null) {
            _activityListener.onRestart();
        }
    }

    public static void onResume() {
        if (_activityListener != null) {
            _activityListener.onResume();
        }
    }

    public static void onStop() {
        if (_activityListener != null) {
            _activityListener.onStop();
        }
    }
}
