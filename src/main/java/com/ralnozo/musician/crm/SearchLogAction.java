/*
 * Logs a search with the searched word and whether it hit; both are set through setters that
 * return this, so the calls can be chained.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SearchLogAction extends BasicLogAction {
    /**
     * Values for ishit. A fresh action has ishit 0, the same as ISHIT_MISS, until setIshit is
     * called.
     */
    public static final int ISHIT_MISS = 0;
    public static final int ISHIT_HIT = 1;
    private String word;
    private int ishit;

    @Override
    public String getActionId() {
        return ActionId.SEARCH_ACTION;
    }

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        Map<String, String> ret = super.onDataRefresh(params);
        // word stays null if setWord was never called.
        ret.put("word", word);
        ret.put("ishit", String.valueOf(ishit));
        return ret;
    }

    public String getWord() {
        return word;
    }

    public SearchLogAction setWord(String word) {
        this.word = word;
        return this;
    }

    public int getIshit() {
        return ishit;
    }

    public SearchLogAction setIshit(int ishit) {
        this.ishit = ishit;
        return this;
    }
}
