/*
 * Lists network connection kinds with the numbers that stand for them on the wire, and maps a
 * number back to a constant. getNumber gives the number to encode and forNumber decodes it.
 * NetworkTypeValueMap exposes forNumber through the protobuf EnumLiteMap interface.
 */
package com.chat.proto;

import com.google.protobuf.Internal;

public enum NetworkType implements Internal.EnumLite {
    WIFI(0),
    MOBILE_UNKNOWN(1),
    MOBILE_TSG(2),
    MOBILE_TTG(3),
    MOBILE_TFG(4);
    
    public static final int MOBILE_TFG_VALUE = 4;
    public static final int MOBILE_TSG_VALUE = 2;
    public static final int MOBILE_TTG_VALUE = 3;
    public static final int MOBILE_UNKNOWN_VALUE = 1;
    public static final int WIFI_VALUE = 0;
    private final int value;

    static class NetworkTypeValueMap implements Internal.EnumLiteMap<NetworkType> {
        NetworkTypeValueMap() {
        }

        public NetworkType findValueByNumber(int number) {
            return NetworkType.forNumber(number);
        }
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 4, e.g. 5 or -1, so callers must check the result
     * before using it.
     */
    public static NetworkType forNumber(int value) {
        switch (value) {
            case 0:
                return WIFI;
            case 1:
                return MOBILE_UNKNOWN;
            case 2:
                return MOBILE_TSG;
            case 3:
                return MOBILE_TTG;
            case 4:
                return MOBILE_TFG;
            default:
                return null;
        }
    }

    static {
        new NetworkTypeValueMap();
    }

    private NetworkType(int value) {
        this.value = value;
    }
}
