/*
 * register binds request paths on the given ApiServer to handlers that build JSON answers from the
 * collections in ApiData, reading parameters through the handler context (p, i, need) and the
 * caller's id from c.me. A few handlers also append records: device starts, searches, feedback and
 * sent SMS codes. The helpers musicians, recommend, recommends, rank and topFans assemble lists
 * that several routes share, ordering them with ApiServer.sortDesc and cutting them with
 * ApiServer.page or paging, while the per-record JSON comes from ApiServer's view methods. Songs
 * whose del_status is "1" are left out of charts, the song ranking and search, and song/info
 * refuses them. Failures are thrown as ApiServer.ApiError carrying a code and a message. A number
 * may be sent at most three SMS codes within 3600 units of ApiData.now(), and a check accepts only
 * the latest code, and only within 600 units.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The app's REST API, part 1 (stand-in, see ApiServer): home and discovery (HomeApiService),
 * songs, albums, song lists, charts and search (MusicApiService), and the small lookups of
 * UserApiService (cities, genres, feedback, SMS codes).
 */
final class MusicRoutes {
    private MusicRoutes() {
    }

    static void register(final ApiServer s) {
        final ApiData d = s.data;

        // ---- home ----
        s.on("app/suggest/v2/preview", c -> Json.obj("result", recommend(s, c.me), "model",
                Json.array(d.single("home"), "model")));
        s.on("app/suggest/preview", c -> recommend(s, c.me));
        s.on("app/suggest/dailylist", c -> recommendList(s, "1", c));
        s.on("app/suggest/topiclist", c -> recommendList(s, "2", c));
        s.on("app/suggest/artisttopiclist", c -> recommendList(s, "3", c));
        s.on("app/suggest/artist", c -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : d.all("genres")) {
                List<JsonObject> artists = musicians(s, Json.str(g, "genre_id"), c.me);
                if (!artists.isEmpty()) {
                    groups.add(Json.obj("genre_info", s.genreView(g), "artist_list", Json.arr(ApiServer.page(artists, 0, 6))));
                }
            }
            return Json.obj("suggest_artist", groups);
        });
        s.on("app/sysconfig", c -> Json.publicCopy(d.single("sysconfig")));
        s.on("app/config", c -> {
            JsonObject update = Json.publicCopy(d.single("update"));
            // The record holds the APK's path on this server.
            update.addProperty("download_url", s.url() + Json.str(update, "download_url"));
            JsonObject tinker = Json.object(update, "tinker_info");
            // A patch the client already has is not offered again.
            if (tinker.has("patch_code") && Json.str(tinker, "patch_code").equals(c.p("patch_code"))) {
                update.remove("tinker_info");
            }
            return update;
        });
        s.on("app/extension/devicestart", c -> {
            JsonObject rec = Json.obj("muid", c.p("muid"), "version", c.p("version"), "brand", c.p("brand"),
                    "networkstate", c.p("networkstate"), "model", c.p("model"), "client_ip", c.p("client_ip"),
                    "time", String.valueOf(ApiData.now()));
            d.add("device_starts", rec);
            return new JsonObject();
        });

        // ---- charts ----
        s.on("app/rank/toprank", c -> {
            // The app hands a chart's desc.type on as "genre" (Router.openRankListActivity): a genre
            // that names a chart selects that chart; any other genre filters the chart of "type".
            String genre = c.p("genre");
            if (genre != null && d.find("ranks", "type", genre) != null) {
                return rank(s, genre, null, c.me);
            }
            return rank(s, c.p("type") == null ? "song" : c.p("type"), genre, c.me);
        });
        s.on("app/rank/songrank", c -> {
            List<JsonObject> songs = new ArrayList<>(d.all("songs"));
            ApiServer.sortDesc(songs, "publishtime");
            List<JsonObject> out = new ArrayList<>();
            songs.removeIf(song -> "1".equals(Json.str(song, "del_status")));
            for (JsonObject song : ApiServer.page(songs, 0, 50)) {
                out.add(s.songView(song, c.me, true));
            }
            return Json.arr(out);
        });
        s.on("app/rank/albumrank", c -> {
            List<JsonObject> albums = new ArrayList<>(d.all("albums"));
            ApiServer.sortDesc(albums, "publish_time");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : ApiServer.page(albums, 0, 50)) {
                out.add(s.albumView(a, c.me, false));
            }
            return Json.arr(out);
        });
        s.on("app/indie/artistlist", c -> ApiServer.paging(musicians(s, c.p("genre"), c.me), c.i("page", 0), c.i("size", 20)));

        // ---- songs, albums, song lists ----
        s.on("app/song/info", c -> {
            JsonObject song = d.find("songs", "song_id", c.need("song_id"));
            if (song == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "歌曲不存在");
            }
            if ("1".equals(Json.str(song, "del_status"))) {
                throw new ApiServer.ApiError(ApiServer.SONG_DELETED, "歌曲已被删除");
            }
            return s.songView(song, c.me, true);
        });
        s.on("app/album/info", c -> {
            JsonObject album = d.find("albums", "id", c.need("album_id"));
            if (album == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "专辑不存在");
            }
            return s.albumView(album, c.me, true);
        });
        s.on("app/songlist/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : d.all("songlists")) {
                out.add(s.songlistView(l, c.me, false));
            }
            return ApiServer.paging(out, c.i("page", 0), c.i("size", 20));
        });
        s.on("app/songlist/taglist", c -> {
            String tag = c.p("tag_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : d.all("songlists")) {
                if (tag == null || tag.isEmpty() || Json.strings(l, "_tags").contains(tag)) {
                    out.add(s.songlistView(l, c.me, false));
                }
            }
            JsonObject page = ApiServer.paging(out, c.i("page", 0), c.i("size", 20));
            page.addProperty("page", String.valueOf(c.i("page", 0)));
            page.addProperty("size", String.valueOf(c.i("size", 20)));
            // bean.TagSonglistListPagingModel reads the tags as one {tag id: tag name} map each.
            JsonArray tags = new JsonArray();
            for (JsonObject t : d.all("songlist_tags")) {
                tags.add(Json.obj(Json.str(t, "tagId"), Json.str(t, "tagName")));
            }
            page.add("tag_list", tags);
            return page;
        });
        s.on("app/songlist/info", c -> {
            JsonObject l = d.find("songlists", "id", c.need("songlist_id"));
            if (l == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "歌单不存在");
            }
            return s.songlistView(l, c.me, true);
        });

        // ---- search ----
        s.on("app/search", c -> {
            String key = c.need("key").toLowerCase();
            String type = c.p("type") == null ? "0" : c.p("type");
            int page = c.i("page", 0);
            int size = c.i("size", 20);
            List<JsonObject> artists = new ArrayList<>();
            List<JsonObject> songs = new ArrayList<>();
            if (!"3".equals(type)) {
                for (JsonObject u : d.all("users")) {
                    if (Json.str(u, "un", "").toLowerCase().contains(key)) {
                        artists.add(s.userView(u, c.me, false));
                    }
                }
            }
            if (!"1".equals(type)) {
                for (JsonObject song : d.all("songs")) {
                    String artist = Json.str(s.user(Json.str(song, "artist_id")), "un", "");
                    if (!"1".equals(Json.str(song, "del_status")) && (Json.str(song, "title", "").toLowerCase().contains(key)
                            || artist.toLowerCase().contains(key))) {
                        songs.add(s.songView(song, c.me, true));
                    }
                }
            }
            d.add("searches", Json.obj("key", key, "type", type, "uid", c.me));
            return Json.obj("data", Json.obj("artist", Json.arr(ApiServer.page(artists, page, size)),
                    "song", Json.arr(ApiServer.page(songs, page, size))));
        });

        // ---- reward detail of a song ----
        s.on("app/reward/song_detail", c -> {
            JsonObject song = d.find("songs", "song_id", c.need("song_id"));
            JsonObject artist = song == null ? null : s.user(Json.str(song, "artist_id"));
            if (artist == null || !Json.bool(artist, "is_rewardable")) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该歌曲暂不支持赞赏");
            }
            JsonObject cfg = d.single("reward_config");
            JsonObject out = Json.obj("custom_amount", Json.array(cfg, "custom_amount"), "min_amount", Json.dbl(cfg, "min_amount"),
                    "max_amount", Json.dbl(cfg, "max_amount"), "pay_type", Json.array(cfg, "pay_type"));
            out.add("list", Json.arr(topFans(s, Json.str(song, "song_id"), c.me)));
            return out;
        });

        // ---- lookups ----
        s.on("app/city", c -> Json.obj("province_list", Json.publicCopy(d.list("provinces"))));
        s.on("app/artist/genre", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : d.all("genres")) {
                a.add(s.genreView(g));
            }
            return Json.obj("musican_style", a);
        });
        s.on("app/feedback/add", c -> {
            d.add("feedback", Json.obj("uid", c.me, "platform", c.p("platform"), "device_model", c.p("device_model"),
                    "system_version", c.p("system_version"), "contact_way", c.p("contact_way"), "content", c.need("content"),
                    "time", String.valueOf(ApiData.now())));
            return new JsonObject();
        });
        s.on("sms/send_verify_code", c -> {
            String mobile = c.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "手机号格式不正确");
            }
            int recent = 0;
            for (JsonObject sms : d.where("sms", "mobile", mobile)) {
                if (ApiData.now() - Json.num(sms, "time") < 3600) {
                    recent++;
                }
            }
            if (recent >= 3) {
                throw new ApiServer.ApiError(22654, "验证码发送过于频繁，请一小时后再试");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            d.add("sms", Json.obj("mobile", mobile, "code", code, "time", String.valueOf(ApiData.now())));
            return new JsonObject();
        });
        s.on("sms/check_verify_code", c -> {
            checkSmsCode(d, c.need("mobile"), c.need("code"));
            return new JsonObject();
        });
    }

    /** Accepts the latest code sent to the number within 10 minutes. */
    static void checkSmsCode(ApiData d, String mobile, String code) {
        List<JsonObject> sent = d.where("sms", "mobile", mobile);
        if (sent.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请先获取验证码");
        }
        JsonObject last = sent.get(sent.size() - 1);
        if (ApiData.now() - Json.num(last, "time") > 600) {
            throw new ApiServer.ApiError(22656, "验证码已过期");
        }
        if (!Json.str(last, "code").equals(code)) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "验证码错误");
        }
    }

    /** Musicians (users with an artist_id), optionally of one genre, the most listened first. */
    static List<JsonObject> musicians(ApiServer s, String genre, String me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : s.data.all("users")) {
            if (Json.str(u, "artist_id") != null
                    && (genre == null || genre.isEmpty() || Json.strings(u, "_genre_ids").contains(genre))) {
                found.add(u);
            }
        }
        ApiServer.sortDesc(found, "hot_listen");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : found) {
            out.add(s.userView(u, me, true));
        }
        return out;
    }

    static JsonObject recommend(ApiServer s, String me) {
        ApiData d = s.data;
        JsonObject home = d.single("home");
        JsonObject r = new JsonObject();
        JsonArray focus = new JsonArray();
        for (JsonObject f : d.all("focus")) {
            focus.add(Json.obj("img", s.img("focus", Json.str(f, "id")), "target", Json.str(f, "target")));
        }
        r.add("focus", focus);
        r.add("suggest_songs", Json.arr(s.songsOf(Json.strings(home, "suggest_songs"), me)));
        JsonArray albums = new JsonArray();
        for (String id : Json.strings(home, "suggest_albums")) {
            JsonObject a = d.find("albums", "id", id);
            if (a != null) {
                albums.add(s.albumView(a, me, false));
            }
        }
        r.add("suggest_albums", albums);
        JsonArray artists = new JsonArray();
        for (String uid : Json.strings(home, "suggest_artists")) {
            if (s.user(uid) != null) {
                artists.add(Json.obj("image_url", s.img("user", uid), "target", "musician://user/home?uid=" + uid));
            }
        }
        r.add("suggest_artists", artists);
        List<JsonObject> dynamics = new ArrayList<>(d.all("dynamics"));
        ApiServer.sortDesc(dynamics, "create_time");
        JsonArray dyn = new JsonArray();
        for (JsonObject x : ApiServer.page(dynamics, 0, 3)) {
            dyn.add(s.dynamicView(x, me, false));
        }
        r.add("suggest_dynamic", dyn);
        JsonArray events = new JsonArray();
        for (JsonObject show : d.all("shows")) {
            if (ApiServer.showStatus(show) != -1) {
                events.add(s.showView(show, me, false));
            }
        }
        r.add("suggest_events", events);
        JsonArray lists = new JsonArray();
        for (String id : Json.strings(home, "suggest_songlist")) {
            JsonObject l = d.find("songlists", "id", id);
            if (l != null) {
                lists.add(s.songlistView(l, me, false));
            }
        }
        r.add("suggest_songlist", lists);
        JsonArray crowds = new JsonArray();
        for (JsonObject p : d.all("crowds")) {
            if (s.crowdStatus(p) == 8) {
                crowds.add(s.crowdView(p, me));
            }
        }
        r.add("suggest_crowd", crowds);
        r.add("suggest_daily", Json.arr(ApiServer.page(recommends(s, "1", me), 0, 3)));
        r.add("suggest_topic", Json.arr(ApiServer.page(recommends(s, "2", me), 0, 3)));
        JsonArray ranks = new JsonArray();
        JsonArray tbang = new JsonArray();
        for (JsonObject rank : d.all("ranks")) {
            String type = Json.str(rank, "type");
            ("tbang".equals(type) ? tbang : ranks).add(rank(s, type, null, me));
        }
        r.add("suggest_bang", Json.obj("rank_list", ranks, "tbang_data", tbang));
        return r;
    }

    /** Recommendations of one kind (1 daily, 2 topics, 3 musician groups) that have started, newest first. */
    static List<JsonObject> recommends(ApiServer s, String type, String me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.data.where("recommends", "type", type)) {
            long end = Json.num(r, "end_time");
            if (Json.num(r, "start_time") <= ApiData.now() && (end == 0 || end >= ApiData.now())) {
                found.add(r);
            }
        }
        ApiServer.sortDesc(found, "start_time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : found) {
            String id = Json.str(r, "recomment_id");
            String target = Json.str(r, "target_id");
            JsonObject o = Json.publicCopy(r);
            o.addProperty("image_url", s.img("recommend", id));
            switch (Json.str(r, "target_type", "")) {
                case "2":
                    o.addProperty("target", "musician://user/home?uid=" + target);
                    break;
                case "3": {
                    JsonObject song = s.data.find("songs", "song_id", target);
                    o.add("song_info", song == null ? null : s.songView(song, me, true));
                    o.addProperty("target", "musician://player/play?song_id=" + target + "&type=song");
                    break;
                }
                case "4": {
                    JsonObject a = s.data.find("albums", "id", target);
                    o.add("album_info", a == null ? null : s.albumView(a, me, true));
                    o.addProperty("target", "musician://album/home?album_id=" + target);
                    break;
                }
                case "5": {
                    JsonObject l = s.data.find("songlists", "id", target);
                    o.add("songlist_info", l == null ? null : s.songlistView(l, me, true));
                    o.addProperty("target", "musician://songlist/home?songlist_id=" + target);
                    break;
                }
                case "6": {
                    JsonObject p = s.data.find("crowds", "cf_id", target);
                    o.add("crowd_info", p == null ? null : s.crowdView(p, me));
                    o.addProperty("target", "musician://crowd/detail?cf_id=" + target);
                    break;
                }
                case "7": {
                    JsonObject show = s.data.find("shows", "show_start_id", target);
                    o.add("showstart_info", show == null ? null : s.showView(show, me, false));
                    o.addProperty("target", "musician://show/home?show_id=" + target);
                    break;
                }
                default:
                    o.addProperty("target", Json.str(r, "target_url", ""));
                    break;
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject recommendList(ApiServer s, String type, ApiServer.Ctx c) {
        return ApiServer.paging(recommends(s, type, c.me), c.i("page", 0), c.i("size", 20));
    }

    /**
     * A chart (bean.home.Rank): the songs of the chart's genre (all when none), the most listened
     * first; xrank is the place, state 2 marks songs new this month.
     */
    static JsonObject rank(ApiServer s, String type, String genre, String me) {
        JsonObject def = s.data.find("ranks", "type", type);
        if (def == null) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "没有这个榜单");
        }
        String g = genre != null && !genre.isEmpty() ? genre : Json.str(def, "_genre");
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject song : s.data.all("songs")) {
            if (!"1".equals(Json.str(song, "del_status")) && (g == null || g.equals(Json.str(song, "_genre_id")))) {
                songs.add(song);
            }
        }
        ApiServer.sortDesc(songs, "hot_listen");
        JsonArray list = new JsonArray();
        int place = 0;
        for (JsonObject song : ApiServer.page(songs, 0, (int) Math.max(1, Json.num(def, "_size")))) {
            JsonObject v = s.songView(song, me, true);
            v.addProperty("xrank", String.valueOf(++place));
            v.addProperty("state", Json.num(v, "is_new") == 1 ? 2 : 0);
            list.add(v);
        }
        String rankId = Json.str(def, "type");
        JsonObject desc = Json.publicCopy(Json.object(def, "desc"));
        desc.addProperty("type", rankId);
        desc.addProperty("avatar", s.img("song", list.size() > 0 ? Json.str(list.get(0).getAsJsonObject(), "song_id") : ""));
        desc.addProperty("target", "musician://rank/home?rank_id=" + rankId);
        JsonObject out = Json.obj("desc", desc, "song_list", list);
        out.add("webconfig", Json.obj("song_url", s.share("rank-song", rankId), "ranklist_url", s.share("rank-list", rankId),
                "home_url", s.share("rank", rankId)));
        if (def.has("cur_activity")) {
            out.add("cur_activity", Json.publicCopy(Json.object(def, "cur_activity")));
        }
        return out;
    }

    /** The users who rewarded a song most, with their total as their hot value. */
    static List<JsonObject> topFans(ApiServer s, String songId, String me) {
        final Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject r : s.data.where("rewards", "song_id", songId)) {
            String uid = Json.str(r, "uid");
            totals.put(uid, (totals.containsKey(uid) ? totals.get(uid) : 0) + Json.dbl(r, "total_amount"));
        }
        List<String> uids = new ArrayList<>(totals.keySet());
        uids.sort((a, b) -> Double.compare(totals.get(b), totals.get(a)));
        List<JsonObject> out = new ArrayList<>();
        Map<String, Boolean> seen = new HashMap<>();
        for (String uid : uids) {
            JsonObject u = s.user(uid);
            if (u != null && seen.put(uid, true) == null) {
                JsonObject v = s.userView(u, me, false);
                v.addProperty("hot", String.valueOf(totals.get(uid)));
                out.add(v);
            }
        }
        return out;
    }
}
