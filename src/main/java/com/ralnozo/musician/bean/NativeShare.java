/*
 * Immutable holder: the constructor sets all four fields and only getters follow.
 */
package com.ralnozo.musician.bean;

/**
 * H5调用原生分享的参数, 以json形式放在跳转链接中
 */
public class NativeShare {

    private String url;
    private String text;
    private String imageurl;
    private String title;

    /**
     * All parameters are String, so swapping two arguments still compiles; the order is url, text,
     * imageurl, title.
     */
    public NativeShare(String url, String text, String imageurl, String title) {
        this.url = url;
        this.text = text;
        this.imageurl = imageurl;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTitle() {
        return title;
    }
}
