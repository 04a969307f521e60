/*
 * Asks the app to exit by posting an ExitAppMessage, carrying the kill-process choice, on the
 * default EventBus; handling is left to its subscribers.
 */
package com.ralnozo.musician.util;

import com.ralnozo.musician.message.ExitAppMessage;

import org.greenrobot.eventbus.EventBus;

public class OtherUtils {

    public static void exitApp(boolean killProcess){
        ExitAppMessage message = new ExitAppMessage();
        message.setKillProcess(killProcess);

        EventBus.getDefault().post(message);
    }
}
