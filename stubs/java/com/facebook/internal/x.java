/*
 * Stand-in for the Facebook SDK's utility class (not the real library).
 */
package com.facebook.internal;

public final class x {

    private x() {
    }

    /** True for null or an empty string. */
    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }

    /** True when both are equal or both null. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
