package com.norvimex.sdk.network;

import android.os.Handler;
import android.os.HandlerThread;

import com.norvimex.sdk.network.task.AbstractTask;

/**
 * Runs request tasks one after another off the caller's thread. The worker is a HandlerThread, so
 * the callbacks that run on it have a Looper and can show toasts.
 */
public class EgmSDKHttpKit {

    private static Handler _handler;

    public static synchronized void submit(AbstractTask task) {
        if (_handler == null) {
            HandlerThread thread = new HandlerThread("EgmSDKHttpKit");
            thread.start();
            _handler = new Handler(thread.getLooper());
        }
        _handler.post(task);
    }
}
