package com.baidu.music.push.engine;

/**
 * Commands that CommandReceiver hands to the running engine (MessageEngine).
 */
public interface PushCommandListener {

    /** "Sync Config": an app's stored configuration changed. */
    void onSyncConfig(int appId);

    /** "App Start": an app started and registers again. */
    void onAppStart(int appId);

    /** "App Uninstall" or a removed package. */
    void onAppRemoved(int appId);

    /** A connectivity broadcast with at least one network connected. */
    void onConnectivityChanged(boolean wifiConnected, boolean mobileConnected);

    /** The restart alarm or a user-present broadcast found the service running. */
    void onCheckTimeout();

    /** "user custom message" from an app. */
    void onCustomCommand(int appId, String message);

    /** "live message": a live-room request of the given frame type. */
    void onLiveMessage(int appId, String json, short type, long roomId, long userId);
}
