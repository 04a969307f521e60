/*
 * Names the client platforms a device can report, each with its wire number, and converts between
 * numbers and constants for protobuf encoding. DeviceInfo decodes its device type with forNumber
 * and uses ANDROID, number 0, as its default.
 */
package com.chat.proto;

import com.google.protobuf.Internal;

public enum Platform implements Internal.EnumLite {
    ANDROID(0),
    IOS(1),
    PC(2),
    WINPHONE(3);
    
    public static final int ANDROID_VALUE = 0;
    public static final int IOS_VALUE = 1;
    public static final int PC_VALUE = 2;
    public static final int WINPHONE_VALUE = 3;
    private final int value;

    static class PlatformValueMap implements Internal.EnumLiteMap<Platform> {
        PlatformValueMap() {
        }

        public Platform findValueByNumber(int number) {
            return Platform.forNumber(number);
        }
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for numbers outside 0 to 3; when that happens, DeviceInfo's parser drops the
     * field.
     */
    public static Platform forNumber(int value) {
        switch (value) {
            case 0:
                return ANDROID;
            case 1:
                return IOS;
            case 2:
                return PC;
            case 3:
                return WINPHONE;
            default:
                return null;
        }
    }

    static {
        new PlatformValueMap();
    }

    private Platform(int value) {
        this.value = value;
    }
}
