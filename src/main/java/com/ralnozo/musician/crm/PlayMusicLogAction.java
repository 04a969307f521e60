package com.ralnozo.musician.crm;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Log record for one finished song play, built entirely from constructor values.
 */
public class PlayMusicLogAction extends BasicLogAction {

    private String title;
    private long   suid;
    private String singer;
    private long pt;
    private long ct;
    private long clt;
    private int  islocal;

    /**
     * @param title   歌曲名称(string)
     * @param suid    串ID,唯一,网络歌曲就是slowId, 本地歌曲即为本地MusicInfo中的lSongID (number)
     * @param singer  歌手名字(string)
     * @param ct      播放完成的播放时长(number)，不能大于这首歌的时长
     * @param pt      这首歌曲的时长(number)
     * @param clt     Unix time stamp of client,以秒为单位, 为播放完这首歌曲的时间(number)
     * @param islocal 是否是本地歌曲(number), 值为0 (num:0) or 1 (num:1)
     */
    public PlayMusicLogAction(String title, long suid, String singer, long pt,
                              long ct, long clt, int islocal) {
        // Values are stored unchecked, so callers must keep ct no larger than pt, clt in seconds,
        // and islocal at 0 or 1.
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
        return "play";
    }

    @NonNull
    @Override
    protected Map<String, String> onDataRefresh(@NonNull HashMap<String, String> hashMap) {
        // The base entries are filled first, so any key put below replaces a base entry of the
        // same name.
        Map<String, String> map = super.onDataRefresh(hashMap);
        map.put("title",title);
        // Numbers are sent as decimal strings; a suid of 123 becomes "123".
        map.put("suid",String.valueOf(suid));
        map.put("singer", singer);
        map.put("pt", String.valueOf(pt));
        map.put("ct", String.valueOf(ct));
        map.put("clt", String.valueOf(clt));
        map.put("islocal", String.valueOf(islocal));
        return map;
    }
}
