/*
 * Stand-in for Google Play services' API exception (not the real library), a checked
 * exception as the real one is.
 */
package com.google.android.gms.common.api;

public class b extends Exception {

    public b(int statusCode) {
        super(String.valueOf(statusCode));
    }
}
