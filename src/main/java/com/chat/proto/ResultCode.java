/*
 * Enumerates result codes with their wire numbers, from SUCCESS at 0 through the constant numbered
 * 6, and maps numbers back to constants. getNumber supplies the value to encode, and forNumber
 * decodes it; forNumber can also be reached through ResultCodeValueMap.
 */
package com.chat.proto;

import com.google.protobuf.Internal;

public enum ResultCode implements Internal.EnumLite {
    SUCCESS(0),
    ERROR(1),
    NOT_EXIST(2),
    DISABLED(3),
    DISTURBED(4),
    ALREADY_HAVE(5),
    NO_BAIDU_UID(6);
    
    /**
     * Each int constant equals the getNumber value of the matching enum constant. Being a
     * compile-time constant, it can serve as a switch label on a raw number.
     */
    public static final int ALREADY_HAVE_VALUE = 5;
    public static final int DISABLED_VALUE = 3;
    public static final int DISTURBED_VALUE = 4;
    public static final int ERROR_VALUE = 1;
    public static final int NOT_EXIST_VALUE = 2;
    public static final int NO_BAIDU_UID_VALUE = 6;
    public static final int SUCCESS_VALUE = 0;
    private final int value;

    static class ResultCodeValueMap implements Internal.EnumLiteMap<ResultCode> {
        ResultCodeValueMap() {
        }

        public ResultCode findValueByNumber(int number) {
            return ResultCode.forNumber(number);
        }
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 6, so callers must check the result before using
     * it.
     */
    public static ResultCode forNumber(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return ERROR;
            case 2:
                return NOT_EXIST;
            case 3:
                return DISABLED;
            case 4:
                return DISTURBED;
            case 5:
                return ALREADY_HAVE;
            case 6:
                return NO_BAIDU_UID;
            default:
                return null;
        }
    }

    static {
        new ResultCodeValueMap();
    }

    private ResultCode(int value) {
        this.value = value;
    }
}
