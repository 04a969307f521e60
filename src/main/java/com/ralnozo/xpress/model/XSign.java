/*
 * Identifies a download by a type and an id. It is the key for the press pool and for engine
 * lookups, so equals and hashCode both use the two fields, with null equal only to null. check,
 * used by XPress.checkReady, demands that both be non-empty.
 */
package com.ralnozo.xpress.model;

import android.text.TextUtils;

public class XSign {

    private String type;
    private String id;

    public XSign(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public boolean check() {
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(id);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        XSign xSign = (XSign) o;

        if (type != null ? !type.equals(xSign.type) : xSign.type != null) return false;
        return id != null ? id.equals(xSign.id) : xSign.id == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal signs hash alike.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "XSign{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
