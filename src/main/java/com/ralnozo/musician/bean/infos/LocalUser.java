/*
 * Plain mutable holder for a local song's artist id and name, with getters and setters, not
 * Parcelable.
 */
package com.ralnozo.musician.bean.infos;

/**
 * 本地歌曲的艺人, 只保存 uid 和 un
 */
public class LocalUser {

    private String uid;
    private String un;

    public LocalUser() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }
}
