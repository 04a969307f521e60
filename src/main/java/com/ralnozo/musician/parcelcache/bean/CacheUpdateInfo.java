/*
 * Decides, for each field name, whether an update should be applied: either only the listed names
 * are allowed or only they are denied. Names are kept in a set and mirrored into a sorted array of
 * their hash codes, which checkNeedUpdate searches. Every change to the set rebuilds that array.
 */
package com.ralnozo.musician.parcelcache.bean;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 如果需要将某个要求放入忽略更新集合则使用该类
 */
public class CacheUpdateInfo {
    public static final int ALLOW = 0;
    public static final int DENY = 1;
    private HashSet<String> mFieldNames = new HashSet<>();
    private int mState = ALLOW;
    /**
     * Stays null while no name has ever been added. After a removal it is an empty array, which
     * gives the same answers in checkNeedUpdate as null.
     */
    private int[] mHashCodes;

    public CacheUpdateInfo(int state, String... fieldNames) {
        mState = state;
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                mFieldNames.add(fieldName);
                initHashCodes();
            }
        }
    }

    public CacheUpdateInfo(String... fieldNames) {
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                mFieldNames.add(fieldName);
                initHashCodes();
            }
        }
    }

    private void initHashCodes() {
        mHashCodes = new int[mFieldNames.size()];
        Iterator<String> iterator = mFieldNames.iterator();
        for (int count = 0; count < mHashCodes.length; count++) {
            if (iterator.hasNext()) {
                String next = iterator.next();
                if (next != null)
                    mHashCodes[count] = next.hashCode();
            }
        }
        // Arrays.binarySearch is only defined on sorted input.
        Arrays.sort(mHashCodes);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public CacheUpdateInfo addFieldName(String fieldName) {
        mFieldNames.add(fieldName);
        initHashCodes();
        return this;
    }

    public CacheUpdateInfo removeFieldName(String fieldName) {
        mFieldNames.remove(fieldName);
        initHashCodes();
        return this;
    }

    /**
     * 检查是否需要执行更新操作
     *
     * @param contentField 某个字段名
     * @return 是否需要执行更新动作 true 执行更新;false 不更新
     */
    public boolean checkNeedUpdate(String contentField) {
        if (TextUtils.isEmpty(contentField)) return false;

        //集合为空时,仅在禁止状态下更新
        if (mHashCodes == null) {
            return mState == DENY;
        }

        // In ALLOW state with "title" listed, needUpdate is false for "title", so the method
        // returns true and "title" updates, while every other name returns false. DENY inverts
        // this. Names are matched by hash code only.
        boolean needUpdate = mState == DENY == (Arrays.binarySearch(mHashCodes, contentField.hashCode()) >= 0);

        return !needUpdate;
    }
}
