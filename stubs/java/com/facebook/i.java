/*
 * Stand-in for the Facebook SDK's exception (not the real library).
 */
package com.facebook;

public class i extends RuntimeException {

    public i(String message) {
        super(message);
    }
}
