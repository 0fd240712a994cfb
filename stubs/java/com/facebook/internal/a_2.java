/*
 * Stand-in for the Facebook SDK's attribution identifiers (not the real library): the device's
 * ANDROID_ID.
 */
package com.facebook.internal;

import android.content.Context;
import android.provider.Settings;

public class a_2 {

    private final String androidId;

    private a_2(String androidId) {
        this.androidId = androidId;
    }

    public static a_2 b(Context context) {
        return new a_2(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
