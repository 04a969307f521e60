/*
 * String constants grouped by feature, most built by appending a suffix to their group's BASE
 * prefix. When one is used as a vmId in ViewModelManager, lookup is exact string equality, so
 * every space, including leading and trailing ones, is part of the key.
 */
package com.ralnozo.musician.viewmodel;

public class VmIds {

    /**
     * These top-level ids all begin with a space and most end with one, e.g. play is "
     * playViewModel ".
     */
    public static final String inmmerse = " inmmerse ";
    public static final String play = " playViewModel ";
    public static final String icon = " iconFontViewModel ";
    public static final String search = " searchViewModel ";
    /**
     * search_song equals search followed by "Song", so the three search ids are all distinct.
     */
    public static final String search_song = " searchViewModel Song";
    public static final String search_user = " searchViewModel User";
    public static final String timing_closure= " TimingClosureViewModel ";

    /**
     * 首页
     */
    public static class Home {
        private static final String BASE = "ViewModel Home ";
        /**
         * Resolves to "ViewModel Home home".
         */
        public static final String home = BASE + "home";

        private static final String MESSAGE = "ViewModel Message ";
        /**
         * Built from BASE, not MESSAGE: "ViewModel Home home message"; the next four use MESSAGE,
         * e.g. daily_play is "ViewModel Message daily_play".
         */
        public static final String home_message = BASE + "home message";
        public static final String daily_play = MESSAGE + "daily_play";
        public static final String parise = MESSAGE + "parise";
        public static final String comment = MESSAGE + "comment";
        public static final String artist = MESSAGE + "artist";


        public static final String home_recommend = BASE + "home_recommend";

        public static class Recommend {
            /**
             * This BASE shadows Home.BASE inside Recommend; suffixes are appended with no
             * separator, so musician is "ViewModel Home home_recommendmusician".
             */
            private static final String BASE = Home.home_recommend;
            public static final String musician = BASE + "musician";
            public static final String carousel = BASE + "carousel";
            public static final String dynamic = BASE + "dynamic";
            public static final String daily = BASE + "daily";
            public static final String songList = BASE + "songList";
            public static final String musicList = BASE + "musicList";
            public static final String singles = BASE + "singles";
            public static final String artists = BASE + "artists";
            public static final String crowd = BASE + "crowd";
            public static final String events = BASE + "events";
            public static final String topic = BASE + "topic";
            public static final String albums = BASE + "albums";
        }

        public static final String home_dynamic = BASE + "home_dynamic";

        public static class Dynamic {
            /**
             * Likewise image resolves to "ViewModel Home home_dynamicimage".
             */
            private static final String BASE = Home.home_dynamic;
            public static final String image = BASE + "image";
            public static final String message = BASE + "message";
        }

        public static final String dynamic_comment = BASE + "dynamic_comment";
    }

    /**
     * 展示开始相关
     */
    public static class ShowStart {
        private static final String BASE = "ViewModel showstart";
        /**
         * Resolves to "ViewModel showstartshowdetail".
         */
        public static final String showDetail = BASE + "showdetail";
    }

    /**
     * 系统相关
     */
    public static class Sys {
        private static final String BASE = "ViewModel Sys ";
        /**
         * config resolves to "ViewModel Sys sysconfig".
         */
        public static final String config = BASE + "sysconfig";
        public static final String timeconsuming = BASE + "timeconsuming";
    }
    /**
     * 钱包相关
     */
    public static class Wallet {
        private static final String BASE = "ViewModel Wallet";
        /**
         * Resolves to "ViewModel Walletwallet".
         */
        public static final String wallet = BASE + "wallet";
    }
    /**
     * 支付
     */
    public static class Pay {
        private static final String BASE = "ViewModel pay";
        /**
         * The id is the bare prefix "ViewModel pay".
         */
        public static final String pay = BASE;

    }

    /**
     * info相关
     */
    public static class Info {
        private static final String BASE = "ViewModel Info ";
        /**
         * Info.album and User.album share a field name but differ by prefix: "ViewModel Info
         * album" versus "ViewModel User album".
         */
        public static final String album = BASE + "album";
        public static final String rank = BASE + "rank";
        public static final String song = BASE + "song";
    }

    /**
     * 用户相关
     */
    public static class User {
        private static final String BASE = "ViewModel User ";
        public static final String mine = BASE + "mine";
        public static final String download = BASE + "download";
        public static final String favorite = BASE + "favorite";
        public static final String follow = BASE + "follow";
        public static final String fans = BASE + "fans";
        public static final String relation = BASE + "relation";
        public static final String photo = BASE + "photo";
        public static final String album = BASE + "album";
    }

    /**
     * 打赏相关
     */
    public static class Reward {
        private static final String BASE = "Reward ";
        /**
         * Both parts contribute a space, giving "Reward  open reward" with two spaces; this group
         * has no "ViewModel" prefix.
         */
        public static final String oepn_reward = BASE + " open reward";

    }

    /**
     * 众筹
     */
    public static class Crowd {
        private static final String BASE = "ViewModel Crowd ";
        public static final String consignee = BASE + "consignee";

    }
}
