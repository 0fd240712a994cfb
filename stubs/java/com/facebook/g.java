/*
 * Stand-in for the Facebook login callback (not the real library).
 */
package com.facebook;

public interface g<T> {

    void onSuccess(T result);

    void onCancel();

    void onError(i error);
}
