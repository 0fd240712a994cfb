/*
 * Stand-in for the Facebook SDK's anonymous app device id (not the real library): a random id made
 * once and kept in the app's preferences.
 */
package com.facebook.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class g_2 {

    static synchronized String b(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = preferences.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
