package com.norvimex.sdk.listener;

/**
 * Payment callbacks sent from PayHandle. On failure, msg is the locale text for code.
 */
public interface IPayListener {

    void onConsumeFail();

    void onConsumeSuccess();

    void onPaidFail(int code, String msg);

    void onPaidSuccess();

    void onUserCanceled();

}
