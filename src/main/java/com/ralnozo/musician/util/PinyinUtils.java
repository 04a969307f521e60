/*
 * Maps a pinyin string to its index header. An ASCII first letter is upper-cased ("beijing" gives
 * "B"), a leading "1" gives "热门", and null, empty or any other first character gives "定位".
 */
package com.ralnozo.musician.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 获取拼音头
     *
     * @param pinyin
     * @return
     */
    public static String getFirstLetter(String pinyin) {
        String first;
        if (TextUtils.isEmpty(pinyin))
            first = "定位";
        else {
            first = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");  // 正则表达式
            if (pattern.matcher(first).matches()) { // 如果是英文字母
                first = first.toUpperCase();        // 转成大写
            }
            else if ("0".equals(first)){
                first = "定位";
            }
            else if ("1".equals(first)) {
                first = "热门";
            }
            else {
                first = "定位";       // 其它情况
            }

        }
        return first;
    }
}
