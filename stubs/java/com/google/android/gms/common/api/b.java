/*
 * Stand-in for Google Play services' API exception (not the real library), unchecked here.
 */
package com.google.android.gms.common.api;

public class b extends RuntimeException {

    public b(int statusCode) {
        super(String.valueOf(statusCode));
    }
}
