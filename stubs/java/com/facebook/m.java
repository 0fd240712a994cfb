/*
 * Stand-in for the Facebook SDK's entry point (not the real library): holds the settings the
 * project's code reads. The application context is the one the running app has.
 */
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class m {

    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    private static boolean autoLogAppEvents;

    private m() {
    }

    /** Turns the automatic logging of app events on or off. */
    public static void a(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    /** The application context. */
    public static Context i() {
        return ActivityThread.currentApplication();
    }

    /** The app id from the manifest's meta-data, or null when it has none. */
    public static String m() {
        Context context = i();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(APPLICATION_ID_PROPERTY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
