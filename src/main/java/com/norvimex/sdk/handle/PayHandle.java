/*
 * Relays payment outcomes and purchase-consumption outcomes to the pay listener that EgmSDK held
 * when this class was first initialised. Each call is skipped when that listener is null.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.IPayListener;

public class PayHandle {

    public static final String TAG = PayHandle.class.getSimpleName();
    private static IPayListener _payListener = EgmSDK.me().getPayListener();

    public static void onConsumeFail() {
        if (_payListener != null) {
            _payListener.onConsumeFail();
        }
    }

    public static void onConsumeSuccess() {
        if (_payListener != null) {
            _payListener.onConsumeSuccess();
        }
    }

    /**
     * The message is looked up in the map for EgmSDK's current locale, using the code as key. The
     * failure is logged whether or not a listener is set.
     */
    public static void onFail(int code) {
        String msg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
        if (_payListener != null)
            _payListener.onPaidFail(code, msg);
        Log.i(TAG, String.format("支付失败，错误码为：%s", code));
    }


    public static void onSuccess() {
        if (_payListener != null) {
            _payListener.onPaidSuccess();
        }
    }

    public static void onUserCanceled() {
        if (_payListener != null) {
            _payListener.onUserCanceled();
        }
    }
}
