/*
 * Plain bean for a musician-assistant push, holding a string content and an int server id, each
 * with a getter and a setter.
 */
package com.ralnozo.musician.mispush;

/**
 * “音乐人助手”推送数据
 */

public class PushArtInfo {

    /**
     * content : 0
     * serverid : 10004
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
