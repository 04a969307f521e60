/*
 * Pairs a favorite kind with a value string. The kind is an enum whose constants each carry a
 * fixed code string, and the holder hands out that code rather than the enum constant.
 */
package com.ralnozo.musician.bean;

/**
 * 收藏类型数据
 *
 */

public class FavoriteInfo {

    public enum FavoriteType {
        /**
         * 收藏歌曲
         */
        SONG("0"),
        /**
         * 收藏专辑
         */
        ALBUM("6"),
        /**
         * 收藏歌单
         */
        SONG_LIST("7"),
        /**
         * 收藏明星秀
         */
        SHOW_STAR("8"),
        /**
         * 收藏众筹
         */
        CROWD("9");

        private final String value;

        FavoriteType(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }

    private FavoriteType favoriteType;
    private String favoriteValue;

    public FavoriteInfo(FavoriteType favoriteType, String favoriteValue) {
        this.favoriteType = favoriteType;
        this.favoriteValue = favoriteValue;
    }


    /**
     * Returns the code string, for example "6" for ALBUM. A null type throws a
     * NullPointerException here.
     */
    public String getFavoriteType() {
        return favoriteType.getValue();
    }

    public String getFavoriteValue() {
        return favoriteValue;
    }

}
