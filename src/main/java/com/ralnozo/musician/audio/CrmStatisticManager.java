/*
 * Collects play statistics for one song at a time and reports them through CrmUtils.
 * startStatistic() first flushes the previous song, then records the new id and the link-selection
 * start time. setInfo() fills title and singer and starts the play clock only for that id, and
 * songPause() banks elapsed play time. sendCrmStatistic() computes the totals, sends only if every
 * field is set, and always resets. chooseLinkError() sends a failure record instead.
 */
package com.ralnozo.musician.audio;

import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StringUtils;

/**
 * 处理Crm相关数据统计
 */
public class CrmStatisticManager {

    private static CrmStatisticManager instance;
    public static final int ONLINE_SONG = 0;
    public static final int LOCAL_SONG = 1;

    private String crmTitle = "";
    private String crmSongId = "";
    private String crmSinger = "";
    private long crmPlayTime;
    private long crmconnentTime;
    /**
     * -1 means unknown; no report is sent until setCrmIsLocal() replaces it.
     */
    private int crmIsLocal = -1;

    private long cLinkSuccessTime;// 选链成功所用时间
    private long actionStartTime;// 进行选链操作的开始时间
    private long actionEndTime;// 选链操作结束时间
    private long songStartTime;// 播放单首歌时候记录当前歌曲播放开始的开始时间
    private long templayTime;// 全部歌曲累计播放时间

    private int playStatus;

    /**
     * Lazily creates the single shared manager on first use.
     */
    public static CrmStatisticManager getInstance() {
        if (instance == null) {
            synchronized (CrmStatisticManager.class) {
                if (instance == null) {
                    instance = new CrmStatisticManager();
                }
            }
        }
        return instance;
    }

    public void setPlayStatus(int status) {
        this.playStatus = status;
    }


    /**
     * 当歌曲开始选链时进行一些初始值设置
     */
    public void startStatistic(String id) {
        sendCrmStatistic();
        crmSongId = id;
        actionStartTime = System.currentTimeMillis();
    }

    /**
     * 设置是否是本地歌曲
     */
    public void setCrmIsLocal(int isLocal) {
        this.crmIsLocal = isLocal;
    }

    /**
     * 当歌曲暂停的时候需要累计当前播放时间
     */
    public void songPause() {
        // With no started song (songStartTime 0) nothing is added.
        if (songStartTime > 0)
            templayTime += System.currentTimeMillis() - songStartTime;
    }

    /**
     * 播放的歌曲开始查询后设置一些值
     *
     * @param title  歌曲名字
     * @param id     歌曲ID
     * @param singer 歌手名字
     */
    public void setInfo(String title, String id, String singer) {
        // Info for any other id is ignored, so a late callback for an earlier song cannot
        // overwrite the current one; a null id throws here.
        if (id.equals(crmSongId)) {
            crmTitle = title;
            crmSongId = id;
            crmSinger = singer;
            songStartTime = System.currentTimeMillis();
            // Only the first matching call sets the end time, so connect time runs from
            // startStatistic() to the first play.
            if (actionEndTime == 0)
                actionEndTime = songStartTime;
        }
    }

    private void reset() {
        crmTitle = "";
        crmSongId = "";
        crmSinger = "";
        crmIsLocal = -1;
        crmPlayTime = 0;
        crmconnentTime = 0;
        actionStartTime = 0;
        actionEndTime = 0;
        songStartTime = 0;
        templayTime = 0;
        cLinkSuccessTime = 0;
    }

    /**
     * 发送Crm统计
     */
    public void sendCrmStatistic() {
        // While paused only the banked time counts; otherwise the running segment is added, e.g.
        // 30000 ms banked plus 5000 ms since setInfo() gives 35000.
        if (playStatus == BasePlayService.STATUS_PAUSE) {
            crmPlayTime = templayTime;
        } else {
            crmPlayTime = System.currentTimeMillis() - songStartTime + templayTime;
        }
        crmconnentTime = actionEndTime - actionStartTime;
        // An empty field, a zero play or connect time, or an unknown local flag skips the send,
        // but reset() still runs below.
        if (!StringUtils.isEmpty(crmTitle) && !StringUtils.isEmpty(crmSongId) && !StringUtils.isEmpty(crmSinger) && crmPlayTime != 0 && crmconnentTime != 0 && crmIsLocal != -1) {
            // Long.valueOf throws on a non-numeric id, and that exception is not caught here.
            CrmUtils.sendCRMPlay(crmTitle, Long.valueOf(crmSongId), crmSinger, crmPlayTime, crmconnentTime, cLinkSuccessTime, crmIsLocal);
            LogUtils.e("***CRM统计发送 " + crmTitle + " " + crmSongId + " " + crmSinger + " " + crmPlayTime + " " + crmconnentTime + " " + crmIsLocal);
        }
        reset();
    }

    /**
     * 选链成功
     */
    public void chooseLinkSuccess() {
        cLinkSuccessTime = System.currentTimeMillis() - actionStartTime;
    }

    /**
     * 选链失败
     */
    public void chooseLinkError() {
        try {
            if (!StringUtils.isEmpty(crmSongId)) {
                // Sends only the id, with empty names, zero times and -3 in the link-success-time
                // slot.
                CrmUtils.sendCRMPlay("", Long.valueOf(crmSongId), "", 0, 0, -3, 0);
                LogUtils.e("***CRM统计发送-选链失败 " + crmSongId + " " + (System.currentTimeMillis() - actionStartTime) + " " + crmIsLocal);
            }
            reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
