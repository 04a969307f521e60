/*
 * Maps an integer template code to a fixed name string, and codes 0 to 4 each have their own name.
 */
package com.ralnozo.music.pay.utils;

public class TplExchangeUtil {

    public static String getTplName(int tpl) {
        String tplName;
        switch (tpl) {
            case 0:
                tplName = "tmall";
                break;

            case 1:
                tplName = "baidu_music";
                break;

            case 2:
                tplName = "baidu_musician";
                break;

            case 3:
                tplName = "he_voice";
                break;

            case 4:
                tplName = "show_start";
                break;

            // Any code outside 0..4, such as -1 or 5, falls through to "other".
            default:
                tplName = "other";
                break;
        }
        return tplName;
    }

}
