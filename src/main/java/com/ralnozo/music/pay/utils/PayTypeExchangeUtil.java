/*
 * Translates a PayManager.PayChannel into two integer codes, a pay type and a pay client type.
 * Both methods are static lookups with a fixed default, so a null or unlisted channel still yields
 * a usable number.
 */
package com.ralnozo.music.pay.utils;

import com.ralnozo.music.pay.PayManager;

public class PayTypeExchangeUtil {

    public static int getPayType(PayManager.PayChannel payChannel) {
        // Stays 0 for a null channel or for any channel that has no case below.
        int newPayType = 0;
        if (payChannel != null) {
            switch (payChannel) {
                case ALIPAY:
                    newPayType = 1;
                    break;

                case WECHAT:
                    newPayType = 2;
                    break;

                // The two Baidu channels share code 3.
                case BAIDU_BALANCE:
                case BAIDU_BANK:
                    newPayType = 3;
                    break;

                case CMB:
                    newPayType = 7;
                    break;

                case JD:
                    newPayType = 8;
                    break;

                default:
                    break;
            }
        }
        return newPayType;
    }

    public static int getPayClientType(PayManager.PayChannel payChannel) {
        // Every channel except CMB, null included, keeps 3; CMB gives 1.
        int newPayClientType = 3;
        if (payChannel != null) {
            switch (payChannel) {
                case CMB:
                    newPayClientType = 1;
                    break;

                default:
                    break;
            }
        }
        return newPayClientType;
    }

}
