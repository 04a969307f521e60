/*
 * Logs a play event with the song title, numeric id, singer, the pt, ct and clt values and the
 * islocal flag, each one added as a string on top of the base parameters.
 */
package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class PlayLogAction extends BasicLogAction {
    private String title;
    private long suid;
    private String singer;
    private long pt;
    private long ct;
    private long clt;
    private int islocal;

    /**
     * Values are stored exactly as given; no range or unit check is made, so each caller decides
     * what they mean.
     */
    public PlayLogAction(String title, long suid, String singer, long pt, long ct, long clt, int islocal) {
        this.title = title;
        this.suid = suid;
        this.singer = singer;
        this.pt = pt;
        this.ct = ct;
        this.clt = clt;
        this.islocal = islocal;
    }

    @Override
    public String getActionId() {
        return ActionId.PLAY_ACTION;
    }

    @Override
    protected @NonNull Map<String, String> onDataRefresh(@NonNull HashMap<String, String> params) {
        Map<String, String> ret = super.onDataRefresh(params);
        ret.put("title", title);
        // Numbers go through String.valueOf, so a suid of 123 is sent as "123".
        ret.put("suid", String.valueOf(suid));
        ret.put("singer", singer);
        ret.put("pt", String.valueOf(pt));
        ret.put("ct", String.valueOf(ct));
        ret.put("clt", String.valueOf(clt));
        ret.put("islocal", String.valueOf(islocal));
        return ret;
    }
}
