package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's REST API, part 2 (stand-in, see ApiServer): users and musicians, follows,
 * favourites, the dynamic feed, comments, likes, reports and the message centre
 * (UserApiService, DynamicApiService).
 */
final class SocialRoutes {
    private SocialRoutes() {
    }

    private static final String[][] FAVORITE_TYPES = {
            {"0", "songs", "song_id"}, {"6", "albums", "id"}, {"7", "songlists", "id"},
            {"8", "shows", "show_start_id"}, {"9", "crowds", "cf_id"}};

    static void register(final ApiServer s) {
        final ApiData d = s.data;

        // ---- users ----
        s.on("app/user/info", c -> {
            JsonObject u = s.user(c.requireMe());
            JsonObject v = s.userView(u, c.me, true);
            JsonObject bind = d.find("reward_binds", "uid", c.me);
            JsonObject real = d.find("real_names", "uid", c.me);
            v.addProperty("reward_status", real == null ? 0 : Json.num(real, "real_name_status"));
            if (bind != null) {
                v.addProperty("reward_mobile", Json.str(bind, "mobile"));
                v.addProperty("reward_third_party_type", Json.num(bind, "third_party_type"));
                v.addProperty("reward_third_party_openid", Json.str(bind, "third_party_openid"));
                v.addProperty("reward_name", Json.str(bind, "third_party_nickname"));
            }
            return v;
        });
        s.on("app/user/home", c -> {
            JsonObject u = findUser(s, c.p("uid"), c.p("artist_id"));
            String uid = Json.str(u, "uid");
            JsonObject home = Json.obj("user_info", s.userView(u, c.me, true));
            List<JsonObject> songs = new ArrayList<>(d.where("songs", "artist_id", uid));
            songs.removeIf(song -> "1".equals(Json.str(song, "del_status")));
            ApiServer.sortDesc(songs, "hot_listen");
            List<JsonObject> songViews = new ArrayList<>();
            for (JsonObject song : ApiServer.page(songs, 0, 5)) {
                songViews.add(s.songView(song, c.me, true));
            }
            home.add("songs", Json.obj("list", Json.arr(songViews)));
            home.add("albums", Json.obj("list", Json.arr(ApiServer.page(albumsOf(s, uid, c.me), 0, 6))));
            List<JsonObject> events = eventsOf(s, uid, c.me);
            home.add("events", Json.obj("showCount", String.valueOf(events.size()), "show", !events.isEmpty(),
                    "list", Json.arr(ApiServer.page(events, 0, 3))));
            home.add("photos", photos(s, uid, 0, 9));
            home.add("videos", videos(s, uid, 0, 4));
            home.add("crowd_fund", ApiServer.paging(crowdsOf(s, uid, c.me), 0, 3));
            return home;
        });
        s.on("app/user/edit", c -> {
            JsonObject u = s.user(c.requireMe());
            for (String key : new String[]{"avatar_url", "gender", "birth", "signature", "introduction", "experience",
                    "achievement", "area"}) {
                String v = c.p(key);
                if (v != null && !"null".equals(v)) {
                    u.addProperty(key, v);
                }
            }
            String un = c.p("un");
            if (un != null && !"null".equals(un) && !un.equals(Json.str(u, "un"))) {
                if (Json.str(u, "artist_id") != null) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "音乐人不能修改昵称");
                }
                if (un.trim().isEmpty() || un.length() > 20) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "昵称长度应为1-20个字");
                }
                for (JsonObject other : d.all("users")) {
                    if (other != u && un.equals(Json.str(other, "un"))) {
                        throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "昵称已被占用");
                    }
                }
                u.addProperty("un", un);
            }
            if (c.p("genre_id") != null) {
                u.add("_genre_ids", Json.el(ApiServer.csv(c.p("genre_id"))));
            }
            if (c.p("fav_genre_ids") != null) {
                u.add("_fav_genre_ids", Json.el(ApiServer.csv(c.p("fav_genre_ids"))));
            }
            return new JsonObject();
        });
        s.on("app/user/albumlist", c -> {
            JsonObject u = findUser(s, c.p("uid"), null);
            return Json.obj("albums", Json.arr(ApiServer.page(albumsOf(s, Json.str(u, "uid"), c.me), c.i("page", 0), c.i("size", 20))),
                    "user_info", s.userView(u, c.me, false));
        });
        s.on("app/artist/eventlist", c -> {
            List<JsonObject> events = eventsOf(s, Json.str(findUser(s, c.p("uid"), null), "uid"), c.me);
            return Json.obj("total_count", String.valueOf(events.size()), "list", Json.arr(ApiServer.page(events, c.i("page", 0), c.i("size", 20))));
        });
        s.on("app/artist/videolist", c -> videos(s, Json.str(findUser(s, c.p("uid"), null), "uid"), c.i("page", 0), c.i("size", 20)));
        s.on("app/artist/photolist", c -> photos(s, Json.str(findUser(s, c.p("uid"), null), "uid"), c.i("page", 0), c.i("size", 20)));
        s.on("app/user/projectshow", c -> {
            String uid = Json.str(findUser(s, c.p("uid"), null), "uid");
            List<JsonObject> crowds = crowdsOf(s, uid, c.me);
            List<JsonObject> events = eventsOf(s, uid, c.me);
            return Json.obj("crowd", crowds.isEmpty() ? null : crowds.get(0), "show_start", events.isEmpty() ? null : events.get(0));
        });

        // ---- follows ----
        s.on("app/follow/add", c -> {
            String me = c.requireMe();
            JsonObject target = findUser(s, c.need("fuid"), null);
            String fuid = Json.str(target, "uid");
            if (me.equals(fuid)) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不能关注自己");
            }
            if (!s.follows(me, fuid)) {
                d.add("follows", Json.obj("uid", me, "fuid", fuid, "time", String.valueOf(ApiData.now())));
            }
            return s.userView(target, me, false);
        });
        s.on("app/follow/mv", c -> {
            String me = c.requireMe();
            JsonObject target = findUser(s, c.need("fuid"), null);
            for (JsonObject f : d.where("follows", "uid", me)) {
                if (Json.str(target, "uid").equals(Json.str(f, "fuid"))) {
                    d.remove("follows", f);
                }
            }
            return s.userView(target, me, false);
        });
        s.on("app/follow/list", c -> relationList(s, c, "uid", "fuid"));
        s.on("app/fans/list", c -> relationList(s, c, "fuid", "uid"));

        // ---- favourites ----
        s.on("app/user/favorite", c -> {
            String me = c.requireMe();
            String type = c.need("type");
            String item = c.need("itemid");
            String[] kind = favoriteKind(type);
            if (d.find(kind[1], kind[2], item) == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "收藏的内容不存在");
            }
            JsonObject existing = s.favorite(me, type, item);
            if ("mv".equals(c.p("actiontype"))) {
                if (existing != null) {
                    d.remove("favorites", existing);
                }
            } else if (existing == null) {
                d.add("favorites", Json.obj("uid", me, "type", type, "itemid", item, "time", String.valueOf(ApiData.now()),
                        "_order", String.format("%012d", d.list("favorites").size())));
            }
            return new JsonObject();
        });
        s.on("app/favorite/songlist", c -> {
            List<JsonObject> items = favorites(s, c.requireMe(), "0");
            return Json.obj("total_count", items.size(), "songs", Json.arr(ApiServer.page(items, c.i("page", 0), c.i("size", 20))));
        });
        s.on("app/favorite/albumlist", c -> {
            List<JsonObject> items = favorites(s, c.requireMe(), "6");
            return Json.obj("total_count", items.size(), "albums", Json.arr(ApiServer.page(items, c.i("page", 0), c.i("size", 20))));
        });
        s.on("app/favorite/songlistpage", c -> ApiServer.paging(favorites(s, c.requireMe(), "7"), c.i("page", 0), c.i("size", 20)));
        s.on("app/favorite/showstartlist", c -> ApiServer.paging(favorites(s, c.requireMe(), "8"), c.i("page", 0), c.i("size", 20)));
        s.on("app/favorite/crowdfunding", c -> ApiServer.paging(favorites(s, c.requireMe(), "9"), c.i("page", 0), c.i("size", 20)));

        // ---- dynamics ----
        s.on("app/msg/get_dynamic_by_id", c -> {
            JsonArray out = new JsonArray();
            for (String id : ApiServer.csv(c.need("dy_ids"))) {
                JsonObject dyn = d.find("dynamics", "did", id);
                if (dyn != null) {
                    out.add(s.dynamicView(dyn, c.me, true));
                }
            }
            if (out.size() == 0) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "动态已被删除");
            }
            return out;
        });
        s.on("app/msg/get_dynamic_list", c -> feed(s, c, null, c.p("recommand_time")));
        s.on("app/msg/get_dynamic_list_myself", c -> {
            String uid = c.p("uid") == null || c.p("uid").isEmpty() ? c.requireMe() : c.p("uid");
            return feed(s, c, uid, c.p("create_time"));
        });
        s.on("app/msg/add_dynamic", c -> {
            String me = c.requireMe();
            String type = c.need("type");
            String msg = c.p("msg") == null ? "" : c.p("msg");
            JsonObject info = new JsonObject();
            switch (type) {
                case "1":
                    if (msg.trim().isEmpty()) {
                        throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "动态内容不能为空");
                    }
                    break;
                case "2": {
                    List<String> photos = ApiServer.csv(c.p("photo_url_list"));
                    if (photos.isEmpty() || photos.size() > 9) {
                        throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "图片数量应为1-9张");
                    }
                    info.add("photo_url_list", Json.el(photos));
                    break;
                }
                case "3":
                    info.addProperty("song_id", existing(d, "songs", "song_id", c.need("song_id")));
                    break;
                case "4":
                    info.addProperty("album_id", existing(d, "albums", "id", c.need("album_id")));
                    break;
                case "5":
                    info.addProperty("show_start_id", existing(d, "shows", "show_start_id", c.need("show_id")));
                    break;
                case "8":
                    info.addProperty("cf_id", existing(d, "crowds", "cf_id", c.need("cf_id")));
                    break;
                default:
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不支持的动态类型");
            }
            if (msg.length() > 500) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "动态内容不能超过500字");
            }
            String did = d.nextId("dynamics", "did");
            d.add("dynamics", Json.obj("did", did, "uid", me, "create_time", String.valueOf(ApiData.now()),
                    "content", Json.obj("type", Integer.parseInt(type), "msg", msg, "info", info)));
            return new JsonObject();
        });
        s.on("app/msg/delete_dynamic", c -> {
            String me = c.requireMe();
            JsonObject dyn = d.find("dynamics", "did", c.need("dynamic_id"));
            if (dyn == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "动态不存在");
            }
            if (!me.equals(Json.str(dyn, "uid"))) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "只能删除自己的动态");
            }
            d.remove("dynamics", dyn);
            return new JsonObject();
        });
        s.on("app/report/add_dynamic", c -> {
            c.requireMe();
            existing(d, "dynamics", "did", c.need("did"));
            d.add("reports", Json.obj("uid", c.me, "kind", "dynamic", "report_type", c.need("report_type"),
                    "content", c.p("content"), "did", c.p("did")));
            return new JsonObject();
        });
        s.on("app/report/add_comment", c -> {
            c.requireMe();
            existing(d, "comments", "reply_id", c.need("reply_id"));
            d.add("reports", Json.obj("uid", c.me, "kind", "comment", "report_type", c.need("report_type"),
                    "content", c.p("content"), "subject_type", c.p("subject_type"), "thread_id", c.p("thread_id"),
                    "reply_id", c.p("reply_id")));
            return new JsonObject();
        });

        // ---- comments ----
        s.on("app/comment/list", c -> {
            String type = c.need("subject_type");
            String thread = c.need("thread_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject cm : d.all("comments")) {
                if (type.equals(Json.str(cm, "subject_type")) && thread.equals(Json.str(cm, "thread_id"))) {
                    found.add(cm);
                }
            }
            ApiServer.sortDesc(found, "create_time");
            int page = c.i("page", 0);
            JsonObject first = d.find("comments", "reply_id", c.p("reply_id"));
            if (page == 0 && first != null && found.remove(first)) {
                found.add(0, first);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cm : ApiServer.page(found, page, c.i("size", 20))) {
                out.add(s.commentView(cm, c.me));
            }
            return Json.obj("total", found.size(), "list", Json.arr(out));
        });
        s.on("app/comment/add", c -> addComment(s, c, null));
        s.on("app/comment/reply", c -> addComment(s, c, c.need("reply_id")));
        s.on("app/comment/delete", c -> {
            String me = c.requireMe();
            JsonObject cm = d.find("comments", "reply_id", c.need("reply_id"));
            if (cm == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "评论不存在");
            }
            if (!me.equals(Json.str(cm, "uid")) && !me.equals(subjectOwner(s, Json.str(cm, "subject_type"), Json.str(cm, "thread_id")))) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "只能删除自己的评论");
            }
            d.remove("comments", cm);
            return new JsonObject();
        });
        s.on("app/comment/up", c -> {
            String me = c.requireMe();
            String replyId = c.need("reply_id");
            existing(d, "comments", "reply_id", replyId);
            boolean like = !"0".equals(c.p("operate"));
            boolean liked = s.commentLiked(me, replyId);
            if (like && !liked) {
                d.add("comment_likes", Json.obj("uid", me, "reply_id", replyId, "create_time", String.valueOf(ApiData.now())));
            } else if (!like && liked) {
                for (JsonObject l : d.where("comment_likes", "reply_id", replyId)) {
                    if (me.equals(Json.str(l, "uid"))) {
                        d.remove("comment_likes", l);
                    }
                }
            }
            return new JsonObject();
        });

        // ---- likes of dynamics ----
        s.on("app/vote/add", c -> {
            String me = c.requireMe();
            String item = existing(d, "dynamics", "did", c.need("itemid"));
            for (JsonObject t : s.thumbsOf(item)) {
                if (me.equals(Json.str(t, "uid"))) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已经赞过了");
                }
            }
            d.add("thumbs", Json.obj("uid", me, "tid", c.p("tid"), "actid", c.p("actid") == null ? "dynamic" : c.p("actid"),
                    "itemid", item, "create_time", String.valueOf(ApiData.now()), "msg_id", d.nextId("thumbs", "msg_id")));
            return new JsonObject();
        });
        s.on("app/vote/delete", c -> {
            String me = c.requireMe();
            String item = c.need("itemid");
            for (JsonObject t : s.thumbsOf(item)) {
                if (me.equals(Json.str(t, "uid"))) {
                    d.remove("thumbs", t);
                    return new JsonObject();
                }
            }
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "还没有赞过");
        });

        // ---- message centre ----
        s.on("app/msg/get_message_states", c -> {
            String me = c.requireMe();
            JsonObject st = new JsonObject();
            st.addProperty("unread_1", unread(s, me, "comment", commentMessages(s, me)));
            st.addProperty("unread_2", unread(s, me, "thumb", thumbMessages(s, me)));
            List<JsonObject> ops = operateMessages(s);
            st.addProperty("unread_3", unread(s, me, "operate", ops));
            st.addProperty("unread_4", unread(s, me, "reward", rewardMessages(s, me)));
            st.addProperty("unread_6", 0);
            if (!ops.isEmpty()) {
                st.add("newest_content_3", Json.obj("msg_id", Json.str(ops.get(0), "msg_id"), "msg", Json.str(ops.get(0), "msg"),
                        "create_time", Json.str(ops.get(0), "create_time")));
            }
            return st;
        });
        s.on("app/comment/comment_mine_list", c -> {
            String me = c.requireMe();
            List<JsonObject> all = commentMessages(s, me);
            long seen = markRead(s, me, "comment");
            List<JsonObject> pageItems = cursorPage(all, c.p("create_time"), c.i("size", 20));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cm : pageItems) {
                out.add(commentMessage(s, cm, me, seen));
            }
            return Json.obj("hasMore", pageItems.size() < remaining(all, c.p("create_time")), "list", Json.arr(out));
        });
        s.on("app/vote/thumb_mine_list", c -> {
            String me = c.requireMe();
            List<JsonObject> all = thumbMessages(s, me);
            long seen = markRead(s, me, "thumb");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : cursorPage(all, c.p("create_time"), c.i("size", 20))) {
                JsonObject dyn = d.find("dynamics", "did", Json.str(t, "itemid"));
                JsonObject v = Json.obj("msg_id", Json.str(t, "msg_id"), "unread", Json.num(t, "create_time") > seen,
                        "create_time", Json.num(t, "create_time"), "isThumbThread", true, "isDelThumb", false, "isDelMsg", dyn == null,
                        "isDelReply", false);
                v.add("user_info", s.userView(s.user(Json.str(t, "uid")), me, false));
                v.add("thread", threadView(s, "dynamic", Json.str(t, "itemid")));
                out.add(v);
            }
            return Json.obj("list", Json.arr(out), "total_count", all.size());
        });
        s.on("app/operate/list", c -> {
            String me = c.requireMe();
            List<JsonObject> all = operateMessages(s);
            markRead(s, me, "operate");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : cursorPage(all, c.p("create_time"), c.i("size", 20))) {
                out.add(Json.obj("msg_id", Json.str(m, "msg_id"), "msg", Json.str(m, "msg"), "create_time", Json.str(m, "create_time")));
            }
            JsonObject assistant = s.user(Json.str(d.single("sysconfig"), "_assistant_uid"));
            return Json.obj("user_info", s.userView(assistant, me, false), "msgs", Json.arr(out));
        });
        s.on("app/reward/reward_mine_list", c -> {
            String me = c.requireMe();
            List<JsonObject> all = rewardMessages(s, me);
            long seen = markRead(s, me, "reward");
            List<JsonObject> pageItems = cursorPage(all, c.p("create_time"), c.i("size", 20));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : pageItems) {
                JsonObject v = Json.obj("msg_id", Json.str(r, "reward_id"), "create_time", Json.num(r, "reward_time"),
                        "total_amount", Json.dbl(r, "total_amount"), "unread", Json.num(r, "reward_time") > seen);
                v.add("user_info", s.userView(s.user(Json.str(r, "uid")), me, false));
                JsonObject song = d.find("songs", "song_id", Json.str(r, "song_id"));
                v.add("song_info", song == null ? null : s.songView(song, me, false));
                out.add(v);
            }
            return Json.obj("has_more", pageItems.size() < remaining(all, c.p("create_time")), "list", Json.arr(out));
        });
    }

    static JsonObject findUser(ApiServer s, String uid, String artistId) {
        JsonObject u = uid == null || uid.isEmpty() ? null : s.user(uid);
        if (u == null && uid != null && !uid.isEmpty()) {
            u = s.data.find("users", "artist_id", uid);
        }
        if (u == null && artistId != null && !artistId.isEmpty()) {
            u = s.data.find("users", "artist_id", artistId);
        }
        if (u == null) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "用户不存在");
        }
        return u;
    }

    static String existing(ApiData d, String section, String key, String id) {
        if (d.find(section, key, id) == null) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "内容不存在或已被删除");
        }
        return id;
    }

    static String[] favoriteKind(String type) {
        for (String[] k : FAVORITE_TYPES) {
            if (k[0].equals(type)) {
                return k;
            }
        }
        throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不支持的收藏类型");
    }

    /** The caller's favourites of one type, the latest first, as their beans. */
    static List<JsonObject> favorites(ApiServer s, String me, String type) {
        String[] kind = favoriteKind(type);
        List<JsonObject> favs = new ArrayList<>();
        for (JsonObject f : s.data.where("favorites", "uid", me)) {
            if (type.equals(Json.str(f, "type"))) {
                favs.add(f);
            }
        }
        ApiServer.sortDesc(favs, "time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favs) {
            JsonObject item = s.data.find(kind[1], kind[2], Json.str(f, "itemid"));
            if (item == null) {
                continue;
            }
            switch (type) {
                case "0":
                    out.add(s.songView(item, me, true));
                    break;
                case "6":
                    out.add(s.albumView(item, me, false));
                    break;
                case "7":
                    out.add(s.songlistView(item, me, false));
                    break;
                case "8":
                    out.add(s.showView(item, me, false));
                    break;
                default:
                    out.add(s.crowdView(item, me));
                    break;
            }
        }
        return out;
    }

    private static JsonObject relationList(ApiServer s, ApiServer.Ctx c, String ownKey, String otherKey) {
        String uid = c.p("uid") == null || c.p("uid").isEmpty() ? c.requireMe() : Json.str(findUser(s, c.p("uid"), null), "uid");
        List<JsonObject> rel = s.data.where("follows", ownKey, uid);
        ApiServer.sortDesc(rel, "time");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : rel) {
            JsonObject u = s.user(Json.str(f, otherKey));
            if (u != null) {
                users.add(s.userView(u, c.me, false));
            }
        }
        return Json.obj("list", Json.arr(ApiServer.page(users, c.i("page", 0), c.i("size", 20))));
    }

    static List<JsonObject> albumsOf(ApiServer s, String uid, String me) {
        List<JsonObject> albums = new ArrayList<>(s.data.where("albums", "artist_id", uid));
        ApiServer.sortDesc(albums, "publish_time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : albums) {
            out.add(s.albumView(a, me, false));
        }
        return out;
    }

    /** Shows a musician performs in, the soonest first. */
    static List<JsonObject> eventsOf(ApiServer s, String uid, String me) {
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject show : s.data.all("shows")) {
            if (Json.strings(show, "_performers").contains(uid) || Json.strings(show, "_guests").contains(uid)) {
                shows.add(show);
            }
        }
        shows.sort((a, b) -> Long.compare(Json.num(a, "show_starttime"), Json.num(b, "show_starttime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject show : shows) {
            out.add(s.showView(show, me, false));
        }
        return out;
    }

    static List<JsonObject> crowdsOf(ApiServer s, String uid, String me) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> projects = new ArrayList<>(s.data.where("crowds", "uid", uid));
        ApiServer.sortDesc(projects, "start_time");
        for (JsonObject p : projects) {
            out.add(s.crowdView(p, me));
        }
        return out;
    }

    static JsonObject photos(ApiServer s, String uid, int page, int size) {
        List<JsonObject> all = new ArrayList<>();
        int index = 0;
        for (JsonObject p : s.data.where("photos", "uid", uid)) {
            all.add(Json.obj("img_url", s.img("photo", Json.str(p, "id")), "cdate", Json.str(p, "cdate"), "img_index", index++));
        }
        return Json.obj("total_count", String.valueOf(all.size()), "list", Json.arr(ApiServer.page(all, page, size)));
    }

    static JsonObject videos(ApiServer s, String uid, int page, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : s.data.where("videos", "uid", uid)) {
            all.add(Json.obj("desc", Json.str(v, "desc"), "img_url", s.img("video", Json.str(v, "id")), "source_url", Json.str(v, "source_url", s.share("video", Json.str(v, "id")))));
        }
        return Json.obj("total_count", String.valueOf(all.size()), "list", Json.arr(ApiServer.page(all, page, size)));
    }

    /**
     * One page of the feed (all users, or one user's posts), the latest first. The cursor is the
     * last item of the previous page: its time and id.
     */
    private static JsonObject feed(ApiServer s, ApiServer.Ctx c, String uid, String cursorTime) {
        List<JsonObject> all = new ArrayList<>(uid == null ? s.data.all("dynamics") : s.data.where("dynamics", "uid", uid));
        all.sort((a, b) -> {
            int r = Long.compare(Json.num(b, "create_time"), Json.num(a, "create_time"));
            return r != 0 ? r : Long.compare(Json.num(b, "did"), Json.num(a, "did"));
        });
        long t = cursorTime == null || cursorTime.isEmpty() ? 0 : Long.parseLong(cursorTime.trim());
        String did = c.p("did");
        List<JsonObject> after = new ArrayList<>();
        for (JsonObject x : all) {
            long xt = Json.num(x, "create_time");
            if (t == 0 || xt < t || (xt == t && did != null && !did.isEmpty() && Json.num(x, "did") < Long.parseLong(did))) {
                after.add(x);
            }
        }
        int size = c.i("size", 20);
        List<JsonObject> pageItems = ApiServer.page(after, 0, size);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : pageItems) {
            out.add(s.dynamicView(x, c.me, false));
        }
        JsonObject res = Json.obj("list", Json.arr(out), "has_more", after.size() > pageItems.size() ? 1 : 0);
        if (!pageItems.isEmpty()) {
            JsonObject last = pageItems.get(pageItems.size() - 1);
            res.addProperty("last_msg_id", Json.str(last, "did"));
            res.addProperty("last_timestamp", Json.num(last, "create_time"));
        } else {
            res.addProperty("last_timestamp", 0);
        }
        int fresh = 0;
        if (t == 0 && c.me != null) {
            long seen = markRead(s, c.me, uid == null ? "feed" : "feed-" + uid);
            for (JsonObject x : all) {
                if (Json.num(x, "create_time") > seen && seen > 0) {
                    fresh++;
                }
            }
        }
        res.addProperty("new_dynamic_count", fresh);
        return res;
    }

    /** The owner of a commented thing: who hears of comments on it. */
    static String subjectOwner(ApiServer s, String type, String id) {
        ApiData d = s.data;
        switch (type) {
            case "dynamic":
                return Json.str(d.find("dynamics", "did", id), "uid");
            case "song":
                return Json.str(d.find("songs", "song_id", id), "artist_id");
            case "album":
                return Json.str(d.find("albums", "id", id), "artist_id");
            case "songlist":
                return Json.str(d.find("songlists", "id", id), "_uid");
            case "showstart": {
                List<String> performers = Json.strings(d.find("shows", "show_start_id", id), "_performers");
                return performers.isEmpty() ? null : performers.get(0);
            }
            case "zhongchou":
                return Json.str(d.find("crowds", "cf_id", id), "uid");
            default:
                return null;
        }
    }

    private static boolean subjectExists(ApiServer s, String type, String id) {
        ApiData d = s.data;
        switch (type) {
            case "dynamic":
                return d.find("dynamics", "did", id) != null;
            case "song":
                return d.find("songs", "song_id", id) != null;
            case "album":
                return d.find("albums", "id", id) != null;
            case "songlist":
                return d.find("songlists", "id", id) != null;
            case "showstart":
                return d.find("shows", "show_start_id", id) != null;
            case "zhongchou":
                return d.find("crowds", "cf_id", id) != null;
            default:
                return false;
        }
    }

    private static Object addComment(ApiServer s, ApiServer.Ctx c, String replyTo) {
        String me = c.requireMe();
        String type = c.need("subject_type");
        String thread = c.need("thread_id");
        String content = c.p("content") == null ? "" : c.p("content").trim();
        if (!subjectExists(s, type, thread)) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "评论的内容不存在");
        }
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "评论内容不能为空");
        }
        if (content.length() > 140) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "评论不能超过140字");
        }
        if (replyTo != null) {
            JsonObject to = s.data.find("comments", "reply_id", replyTo);
            if (to == null || !thread.equals(Json.str(to, "thread_id"))) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "回复的评论不存在");
            }
        }
        String id = s.data.nextId("comments", "reply_id");
        JsonObject cm = Json.obj("reply_id", id, "subject_type", type, "thread_id", thread, "uid", me, "content", content,
                "create_time", String.valueOf(ApiData.now()), "_order", String.format("%012d", Long.parseLong(id)));
        if (replyTo != null) {
            cm.addProperty("_reply_to", replyTo);
        }
        s.data.add("comments", cm);
        return new JsonObject();
    }

    /** The thing a message is about (bean.thumb.Thread). */
    static JsonObject threadView(ApiServer s, String type, String id) {
        ApiData d = s.data;
        JsonObject content = new JsonObject();
        switch (type) {
            case "dynamic": {
                JsonObject dyn = d.find("dynamics", "did", id);
                if (dyn != null) {
                    JsonObject dc = s.contentView(dyn, null);
                    content.addProperty("type", String.valueOf(Json.num(dc, "type")));
                    content.addProperty("message", Json.str(dc, "msg"));
                    content.add("info", dc.get("info"));
                }
                break;
            }
            case "song":
                content.addProperty("song_id", id);
                content.addProperty("title", Json.str(d.find("songs", "song_id", id), "title"));
                break;
            case "album":
                content.addProperty("album_id", id);
                content.addProperty("title", Json.str(d.find("albums", "id", id), "title"));
                break;
            case "songlist":
                content.addProperty("songlist_id", id);
                content.addProperty("title", Json.str(d.find("songlists", "id", id), "title"));
                break;
            case "showstart":
                content.addProperty("show_start_id", id);
                content.addProperty("show_name", Json.str(d.find("shows", "show_start_id", id), "show_name"));
                break;
            case "zhongchou":
                content.addProperty("cf_id", id);
                content.addProperty("title", Json.str(d.find("crowds", "cf_id", id), "title"));
                break;
            default:
                break;
        }
        content.addProperty("type", content.has("type") ? Json.str(content, "type") : type);
        return Json.obj("thread_id", id, "type", type, "content", content);
    }

    /** Comments by others on the caller's things, or replying to the caller's comments; latest first. */
    static List<JsonObject> commentMessages(ApiServer s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : s.data.all("comments")) {
            if (me.equals(Json.str(cm, "uid"))) {
                continue;
            }
            JsonObject to = s.data.find("comments", "reply_id", Json.str(cm, "_reply_to"));
            if (me.equals(subjectOwner(s, Json.str(cm, "subject_type"), Json.str(cm, "thread_id")))
                    || (to != null && me.equals(Json.str(to, "uid")))) {
                out.add(cm);
            }
        }
        ApiServer.sortDesc(out, "create_time");
        return out;
    }

    private static JsonObject commentMessage(ApiServer s, JsonObject cm, String me, long seen) {
        String type = Json.str(cm, "subject_type");
        String thread = Json.str(cm, "thread_id");
        JsonObject v = Json.obj("msg_id", Json.str(cm, "reply_id"), "create_time", Json.num(cm, "create_time"),
                "like_count", String.valueOf(s.count("comment_likes", "reply_id", Json.str(cm, "reply_id"))),
                "like_status", s.commentLiked(me, Json.str(cm, "reply_id")) ? "1" : "0",
                "isReply", Json.str(cm, "_reply_to") != null, "isDelReply", false, "isDelMsg", !subjectExists(s, type, thread),
                "unread", Json.num(cm, "create_time") > seen);
        JsonObject author = s.user(Json.str(cm, "uid"));
        v.add("user_info", s.userView(author, me, false));
        v.add("reply", Json.obj("reply_id", Json.str(cm, "reply_id")));
        v.add("thread", threadView(s, type, thread));
        v.add("replyData", Json.obj("uid", Json.str(cm, "uid"), "un", Json.str(author, "un", ""),
                "content", Json.str(cm, "content"), "del_status", false));
        return v;
    }

    static List<JsonObject> thumbMessages(ApiServer s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.data.all("thumbs")) {
            if (!me.equals(Json.str(t, "uid")) && me.equals(Json.str(s.data.find("dynamics", "did", Json.str(t, "itemid")), "uid"))) {
                out.add(t);
            }
        }
        ApiServer.sortDesc(out, "create_time");
        return out;
    }

    static List<JsonObject> operateMessages(ApiServer s) {
        List<JsonObject> out = new ArrayList<>(s.data.all("operate_msgs"));
        ApiServer.sortDesc(out, "create_time");
        return out;
    }

    /** Rewards paid for the caller's songs. */
    static List<JsonObject> rewardMessages(ApiServer s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.data.all("rewards")) {
            if (me.equals(Json.str(s.data.find("songs", "song_id", Json.str(r, "song_id")), "artist_id"))) {
                out.add(r);
            }
        }
        ApiServer.sortDesc(out, "reward_time");
        return out;
    }

    /** Items newer than what the caller last read of this kind (operate messages keep milliseconds). */
    private static int unread(ApiServer s, String me, String kind, List<JsonObject> items) {
        long seen = readMark(s, me, kind);
        int n = 0;
        for (JsonObject x : items) {
            long t = Json.num(x, x.has("reward_time") ? "reward_time" : "create_time");
            if ("operate".equals(kind)) {
                t /= 1000;
            }
            if (t > seen) {
                n++;
            }
        }
        return n;
    }

    private static long readMark(ApiServer s, String me, String kind) {
        for (JsonObject m : s.data.where("msg_read", "uid", me)) {
            if (kind.equals(Json.str(m, "kind"))) {
                return Json.num(m, "time");
            }
        }
        return 0;
    }

    /** Records that the caller has now read this kind; returns the previous mark. */
    private static long markRead(ApiServer s, String me, String kind) {
        for (JsonObject m : s.data.where("msg_read", "uid", me)) {
            if (kind.equals(Json.str(m, "kind"))) {
                long before = Json.num(m, "time");
                m.addProperty("time", String.valueOf(ApiData.now()));
                return before;
            }
        }
        s.data.add("msg_read", Json.obj("uid", me, "kind", kind, "time", String.valueOf(ApiData.now())));
        return 0;
    }

    private static long timeOf(JsonObject x) {
        return Json.num(x, x.has("reward_time") ? "reward_time" : "create_time");
    }

    /** The items older than the cursor time (all when there is none), at most size of them. */
    private static List<JsonObject> cursorPage(List<JsonObject> all, String cursor, int size) {
        long t = cursor == null || cursor.isEmpty() || "0".equals(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor.trim());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : all) {
            if (timeOf(x) < t && out.size() < size) {
                out.add(x);
            }
        }
        return out;
    }

    private static int remaining(List<JsonObject> all, String cursor) {
        long t = cursor == null || cursor.isEmpty() || "0".equals(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor.trim());
        int n = 0;
        for (JsonObject x : all) {
            if (timeOf(x) < t) {
                n++;
            }
        }
        return n;
    }
}
