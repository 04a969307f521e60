/*
 * Gson target for the fans push payload (serverid 10101), parsed in MisPushReceiver.pushFansInfo,
 * where a non-null result marks that the user has fans.
 */
package com.ralnozo.musician.mispush;

/**
 * “粉丝”推送数据
 */

public class PushFansInfo {

    /**
     * content : 0
     * serverid : 10101
     */

    private String content;
    private int serverid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }
}
