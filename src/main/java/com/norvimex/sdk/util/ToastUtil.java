/*
 * Shows long or short toasts and does nothing when the EgmSDK singleton reports toasts as
 * disabled. The overloads that take only a message use the SDK's current activity as the context.
 */
package com.norvimex.sdk.util;

import android.app.Activity;
import android.widget.Toast;

import com.norvimex.sdk.EgmSDK;

public class ToastUtil {
    public static void showLong(Activity activity, String message) {
        // The flag is checked before makeText, so no Toast is created while toasts are disabled.
        if (!EgmSDK.me().isEnableToast()) return;
        Toast.makeText(activity, message, Toast.LENGTH_LONG)
                .show();
    }

    public static void showLong(String message) {
        // Requires the SDK to hold an activity, because that activity is passed to Toast.makeText
        // as its context.
        showLong(EgmSDK.me().getActivity(), message);
    }

    public static void showShort(Activity activity, String message) {
        if (!EgmSDK.me().isEnableToast()) return;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                .show();
    }

    public static void showShort(String message) {
        showShort(EgmSDK.me().getActivity(), message);
    }
}
