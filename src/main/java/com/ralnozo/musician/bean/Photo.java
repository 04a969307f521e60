/*
 * Serializable picker entry whose identity is its path alone. equals and hashCode ignore remoteUrl
 * and selected, so a copy with a different selection state still matches.
 */
package com.ralnozo.musician.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 图片选择器中的一张图片
 * path: 本地路径(或网络图片的地址), remoteUrl: 上传后的地址, selected: 是否选中
 * 两张图片路径相同即相等, 经过Intent传递的副本也能在选中列表中找到
 */
public class Photo implements Serializable {

    private String path;
    private String remoteUrl;
    private boolean selected;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        // TextUtils.equals accepts nulls, so two photos with null paths are equal.
        return TextUtils.equals(path, ((Photo) o).path);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, with 0 for a null path, so hashed collections agree with
        // equals.
        return path != null ? path.hashCode() : 0;
    }
}
