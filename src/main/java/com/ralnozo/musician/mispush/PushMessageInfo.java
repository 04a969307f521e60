/*
 * Gson target for the unread-count push payload (serverid 10003). Gson matches fields to JSON keys
 * by name, so renaming a field breaks the mapping, and a key missing from the payload leaves its
 * field at 0. MisPushReceiver only checks that the parsed result is non-null.
 */
package com.ralnozo.musician.mispush;

public class PushMessageInfo {
    private int unread_1;
    private int unread_2;
    private int unread_3;
    private int unread_4;
    /**
     * No unread_5 field exists, so an "unread_5" key in the payload is ignored.
     */
    private int unread_6;
    private int serverid;

    public int getUnread_3() {
        return unread_3;
    }

    public void setUnread_3(int unread_3) {
        this.unread_3 = unread_3;
    }

    public int getUnread_2() {
        return unread_2;
    }

    public void setUnread_2(int unread_2) {
        this.unread_2 = unread_2;
    }

    public int getUnread_1() {
        return unread_1;
    }

    public void setUnread_1(int unread_1) {
        this.unread_1 = unread_1;
    }


    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public int getUnread_4() {
        return unread_4;
    }

    public void setUnread_4(int unread_4) {
        this.unread_4 = unread_4;
    }

    public int getUnread_6() {
        return unread_6;
    }

    public void setUnread_6(int unread_6) {
        this.unread_6 = unread_6;
    }
}
