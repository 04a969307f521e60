package com.ralnozo.musician.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-looper handler that holds its host weakly, so pending messages do not keep a finished
 * activity alive. Messages that arrive after the host is gone are dropped.
 */
public class SafeHandler extends Handler {

    public interface IHandlerHost {
        void handleMessage(Message msg);
    }

    private final WeakReference<IHandlerHost> mHost;

    public SafeHandler(IHandlerHost host) {
        super(Looper.getMainLooper());
        mHost = new WeakReference<>(host);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandlerHost host = mHost.get();
        if (host != null) {
            host.handleMessage(msg);
        }
    }
}
