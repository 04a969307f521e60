/*
 * Parsed notification push: Aps holds the title and alert text for the notification bar, and Ext
 * says where a tap should lead. Only getters exist, so the fields stay null until they are filled
 * by name from data shaped like the sample below.
 */
package com.ralnozo.musician.mispush;

/**
 * 通知类推送数据：aps 是通知栏的标题和内容，ext 是点击后的跳转目标
 */

public class MisApsMsg {

    /**
     * aps : {"title":"标题","alert":"内容"}
     * ext : {"type":"2","song_id":"123"}
     */

    private Aps aps;
    /**
     * Ext.type decides which other Ext field names the target; the table on Ext maps each type to
     * its field.
     */
    private Ext ext;

    public Aps getAps() {
        return aps;
    }

    public Ext getExt() {
        return ext;
    }

    /**
     * Both values may be null when the push omits them.
     */
    public static class Aps {
        private String title;
        private String alert;

        public String getTitle() {
            return title;
        }

        public String getAlert() {
            return alert;
        }
    }

    /**
     * type：1 网页(url)，2 歌曲(song_id)，3 专辑(album_id)，4 歌单(diy_id)，5 用户(user_id)，
     * 6 演出(show_id)，7 榜单(billboard_id)，8 动态(dynamic_id)，10 众筹(cf_id)
     */
    public static class Ext {
        /**
         * Kept as text, for example "2", so compare it with string equality rather than as a
         * number.
         */
        private String type;
        private String url;
        private String song_id;
        private String album_id;
        private String diy_id;
        private String user_id;
        private String show_id;
        private String billboard_id;
        private String dynamic_id;
        private String cf_id;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSong_id() {
            return song_id;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getDiy_id() {
            return diy_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getShow_id() {
            return show_id;
        }

        public String getBillboard_id() {
            return billboard_id;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public String getCf_id() {
            return cf_id;
        }
    }
}
