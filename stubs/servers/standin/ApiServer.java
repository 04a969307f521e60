/*
 * Answers HTTP requests for the app's REST API, its image and audio hosts, its upload host and its
 * analytics pixels, all from the records of one ApiData. dispatch logs each path, then serves
 * media, pixels, uploads and share pages by path prefix, and only then looks the path up in the
 * route table. Routes can only enter that table through on(), which the constructor's calls to
 * MusicRoutes, SocialRoutes and ShopRoutes precede, so all routes exist before start(port) begins
 * listening. Each route runs while holding the lock on data, with a Ctx that resolves the caller
 * from the token cookie, and its result is wrapped in the errno envelope. The view methods turn
 * stored records into the JSON shapes the app's beans read, working out counts, relations,
 * statuses and URLs from the other sections on every call.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the app's REST API server (ApiConfig.HOST: every path of
 * com.ralnozo.musician.net.apiservice.*, plus tpay/pay_params), for the image upload host of
 * DynamicApiService (path "uploadfile"), for the song and picture CDNs (paths "audio/" and "img/")
 * and for the analytics pixels (path "v.gif" of the CRM and push-report hosts).
 *
 * Answers are computed from the in-memory data (ApiData) and the request, in the envelope the app
 * reads: {"errno":22000,"errmsg":"","data":...}; writes change the data. The caller is the user
 * whose passport token is in the Cookie header ("token=..."); calls that need a user answer 22452
 * without a token and 22551 for an unknown one.
 *
 * Requests that reach it through an HTTP proxy setting (absolute URIs for other hosts) are
 * routed by path like the others.
 */
public final class ApiServer extends HttpStandIn {
    /**
     * errno values of the envelope: every route result that is not an ApiError goes out with OK.
     */
    static final int OK = 22000;
    static final int TOKEN_EXPIRED = 22551;
    static final int NOT_LOGGED_IN = 22452;
    static final int SONG_DELETED = 23602;
    static final int BAD_REQUEST = 22001;

    /** Ends a request with an error answer. */
    static final class ApiError extends RuntimeException {
        /**
         * dispatch catches only this exception type and turns it into an envelope carrying this
         * errno and the message; any other exception leaves dispatch unchanged.
         */
        final int errno;

        ApiError(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** One request and its caller. */
    final class Ctx {
        final Http.Req req;
        final String token;
        final String me;

        Ctx(Http.Req req) {
            this.req = req;
            // A missing cookie, an empty one or the literal text "null" all count as no token, so
            // requireMe can tell "never signed in" apart from "signed in with a token the data
            // does not know".
            String t = req.cookies.get("token");
            this.token = t == null || t.isEmpty() || "null".equals(t) ? null : t;
            // uidForToken gives null for a null token, for a token with no session, and for a
            // session whose login id has no account, so me is null in each of those cases.
            this.me = data.uidForToken(token);
        }

        /** The caller's uid; ends the request when no user is signed in. */
        String requireMe() {
            if (me == null) {
                // With no token cookie the answer is 22452; with a cookie whose token maps to no
                // uid it is 22551.
                throw token == null ? new ApiError(NOT_LOGGED_IN, "请先登录") : new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return me;
        }

        String p(String name) {
            return req.param(name);
        }

        String need(String name) {
            String v = req.param(name);
            // A blank or whitespace-only value counts as missing and ends the request with 22001;
            // the value is returned trimmed, so "  7 " becomes "7".
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "缺少参数 " + name);
            }
            return v.trim();
        }

        int i(String name, int def) {
            return req.intParam(name, def);
        }
    }

    interface Route {
        Object handle(Ctx c) throws Exception;
    }

    /**
     * ApiData synchronizes its own methods on itself, and dispatch and the media paths also hold
     * that same lock, so a whole route, with all its reads and writes, runs without another route
     * interleaving.
     */
    final ApiData data;
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Keyed by the path the upload was given ("upload/N.ext"); entries are kept in memory for the
     * server's lifetime and read back by dispatch's "upload/" branch.
     */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    /** Every request path served, in order (tests read it to see what the app asked for). */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /** The analytics pixels received: one query map each. */
    final List<Map<String, String>> pixels = new CopyOnWriteArrayList<>();
    /** The pay server's base URL, handed to the app in tpay/pay_params. */
    String payBase = "";

    public ApiServer(ApiData data) {
        this.data = data;
        // Each pledge is stamped with the cf_id of the project that holds it, because pledge()
        // finds a pledge without its parent; crowdTotals matches on this "_cf_id" and pledgeView
        // reports it as cf_id.
        for (JsonObject p : data.all("crowds")) {
            for (JsonObject pl : Json.objects(Json.array(p, "_pledges"))) {
                pl.addProperty("_cf_id", Json.str(p, "cf_id"));
            }
        }
        // Each register call receives this server, which must already have data set, since route
        // lambdas read it when they run.
        MusicRoutes.register(this);
        SocialRoutes.register(this);
        ShopRoutes.register(this);
    }

    /** Loads the data file (ApiData.defaultFile()) and builds a server on it. */
    public static ApiServer fromDataFile() throws IOException {
        return new ApiServer(ApiData.load(ApiData.defaultFile()));
    }

    public static ApiServer fromDataFile(File file) throws IOException {
        return new ApiServer(ApiData.load(file));
    }

    /**
     * Requests are handled by dispatch; call this once the routes and payBase are as wanted.
     */
    public synchronized ApiServer start(int port) throws IOException {
        listen(port, this::dispatch);
        return this;
    }

    void on(String path, Route r) {
        // A second route for the same path replaces the first, since the table is a plain map.
        routes.put(path, r);
    }

    private Object dispatch(Http.Req req) throws Exception {
        // Logged before any branch, so unknown paths and 404s appear in requests as well.
        requests.add(req.path);
        // These prefix checks come before the route table, so no route can answer a path under
        // img/, audio/, upload/ or share/, or the exact paths v.gif and uploadfile.
        if (req.path.startsWith("img/")) {
            return image(req.path);
        }
        if (req.path.startsWith("audio/")) {
            return audio(req.path);
        }
        if (req.path.startsWith("upload/")) {
            // Only paths made by upload() exist here; every hit is sent as image/png, whatever
            // restype the upload used.
            byte[] b = uploads.get(req.path);
            return b == null ? Http.Raw.text(404, "text/plain", "not found") : new Http.Raw(200, "image/png", b);
        }
        if (req.path.equals("v.gif")) {
            // A copy of the query is kept, so each pixel entry holds the parameters of that one
            // request.
            pixels.add(new HashMap<>(req.query));
            return new Http.Raw(200, "image/gif", Media.gif());
        }
        if (req.path.equals("uploadfile")) {
            return upload(req);
        }
        if (req.path.startsWith("share/")) {
            return Http.Raw.text(200, "text/html; charset=utf-8", "<html><body>" + req.path + "</body></html>");
        }
        Route r = routes.get(req.path);
        if (r == null) {
            // An unknown path gets HTTP 404 with an envelope whose errno is also 404.
            return Http.Raw.text(404, "application/json", Json.GSON.toJson(envelope(404, "没有这个接口: " + req.path, null)));
        }
        try {
            Object out;
            // Ctx is built inside the lock too, because resolving the caller reads the accounts
            // section.
            synchronized (data) {
                out = r.handle(new Ctx(req));
            }
            if (out instanceof Http.Raw) {
                // A route that returns a raw answer (HTML, bytes, custom status) bypasses the
                // envelope entirely.
                return out;
            }
            // JsonElement results and null go into data as they are; any other object is first
            // converted by Json.el.
            return envelope(OK, "", out instanceof JsonElement || out == null ? (JsonElement) out : Json.el(out));
        } catch (ApiError e) {
            return envelope(e.errno, e.getMessage(), null);
        }
    }

    static JsonObject envelope(int errno, String msg, JsonElement data) {
        return Json.obj("errno", errno, "errmsg", msg, "data", data);
    }

    // ---- media ----------------------------------------------------------------------------

    /** img/<kind>/<id>.png: a solid square in the record's colour ("_color"). */
    private Object image(String path) {
        // "img/song/12.png" splits into ["img", "song", "12.png"], so p[1] is the kind and p[2]
        // without ".png" is the id "12"; a shorter path such as "img/x" is refused.
        String[] p = path.split("/");
        if (p.length < 3) {
            return Http.Raw.text(404, "text/plain", "not found");
        }
        String id = p[2].replace(".png", "");
        String color = null;
        synchronized (data) {
            JsonObject rec = record(p[1], id);
            if (rec != null) {
                color = Json.str(rec, "_color");
            }
        }
        // Both a record that does not exist and a record without "_color" give 404, so only
        // coloured records have pictures.
        if (color == null) {
            return Http.Raw.text(404, "text/plain", "not found");
        }
        return new Http.Raw(200, "image/png", Media.png(color, 64, 64));
    }

    /**
     * Maps the kind part of an image URL to a section and its id key; kinds img() is called with
     * must appear here or their pictures 404. An unlisted kind gives null.
     */
    private JsonObject record(String kind, String id) {
        switch (kind) {
            case "song":
                return data.find("songs", "song_id", id);
            case "album":
                return data.find("albums", "id", id);
            case "songlist":
                return data.find("songlists", "id", id);
            case "user":
                return data.find("users", "uid", id);
            case "show":
                return data.find("shows", "show_start_id", id);
            case "site":
                return data.find("sites", "id", id);
            case "hoster":
                return data.find("hosters", "id", id);
            case "crowd":
                return data.find("crowds", "cf_id", id);
            case "genre":
                return data.find("genres", "genre_id", id);
            case "focus":
                return data.find("focus", "id", id);
            case "recommend":
                return data.find("recommends", "recomment_id", id);
            case "photo":
                return data.find("photos", "id", id);
            case "video":
                return data.find("videos", "id", id);
            default:
                return null;
        }
    }

    /** audio/<song_id>.wav: the song's tone ("_tone_hz") for its whole length (file_duration). */
    private Object audio(String path) {
        // substring(6) drops "audio/", so "audio/7.wav" gives id "7".
        String id = path.substring(6).replace(".wav", "");
        JsonObject song;
        synchronized (data) {
            song = data.find("songs", "song_id", id);
        }
        // A song marked del_status "1" is not served, though its record still exists.
        if (song == null || "1".equals(Json.str(song, "del_status"))) {
            return Http.Raw.text(404, "text/plain", "not found");
        }
        Http.Raw raw = new Http.Raw(200, "audio/wav", Media.wavTone(toneOf(song), durationOf(song)));
        raw.headers.put("Accept-Ranges", "bytes");
        return raw;
    }

    static double toneOf(JsonObject song) {
        // A missing, zero or negative "_tone_hz" falls back to 440.
        double hz = Json.dbl(song, "_tone_hz");
        return hz > 0 ? hz : 440;
    }

    static int durationOf(JsonObject song) {
        long d = Json.num(song, "file_duration");
        // The length is clamped to 1..600 seconds: 0 gives 1, 900 gives 600, 215 stays 215.
        // songView uses the same value for the file_size and file_duration it advertises.
        return (int) Math.max(1, Math.min(d, 600));
    }

    /** uploadfile: keeps each uploaded file and answers {"code":0,"url":...}. */
    private Object upload(Http.Req req) {
        if (req.parts.isEmpty()) {
            // A request without multipart parts is answered with code 1 and an empty url, not an
            // error envelope.
            return Json.obj("code", 1, "url", "");
        }
        Http.Part part = null;
        // Picks the last part that has a filename; if none has one, the first part is kept,
        // because part is only null on the first pass.
        for (Http.Part p : req.parts.values()) {
            if (p.filename != null || part == null) {
                part = p;
            }
        }
        // The counter starts at 1 and the extension comes from restype, default png: a second
        // upload with restype=jpg is stored as "upload/2.jpg".
        String name = "upload/" + uploadCount.incrementAndGet() + "." + req.param("restype", "png");
        uploads.put(name, part.data);
        return Json.obj("code", 0, "url", url() + name);
    }

    // ---- shared views: records shaped as the app's beans read them ----------------------------

    String img(String kind, String id) {
        // The URL points back at this server's img/ branch, so kind and id must be ones that
        // record() resolves.
        return url() + "img/" + kind + "/" + id + ".png";
    }

    String share(String kind, String id) {
        return url() + "share/" + kind + "/" + id;
    }

    JsonObject user(String uid) {
        return data.find("users", "uid", uid);
    }

    /** 0 none, 1 me following them, 2 both ways, 3 them following me. */
    int relation(String me, String uid) {
        // No relation with oneself or when either side is unknown. Example: if me follows uid and
        // uid does not follow me, the answer is 1; if both follow, 2.
        if (me == null || uid == null || me.equals(uid)) {
            return 0;
        }
        boolean out = follows(me, uid);
        boolean in = follows(uid, me);
        return out && in ? 2 : out ? 1 : in ? 3 : 0;
    }

    boolean follows(String uid, String fuid) {
        // True when some follows record has this uid as follower of fuid; uid must not be null,
        // since equals is called on it.
        for (JsonObject f : data.all("follows")) {
            if (uid.equals(Json.str(f, "uid")) && fuid.equals(Json.str(f, "fuid"))) {
                return true;
            }
        }
        return false;
    }

    boolean isFavorite(String me, String type, String id) {
        // The type codes used by the views are 0 song, 6 album, 7 song list, 8 show and 9 crowd
        // project; with no caller nothing is a favourite.
        return me != null && favorite(me, type, id) != null;
    }

    JsonObject favorite(String me, String type, String id) {
        for (JsonObject f : data.all("favorites")) {
            // All three of me, type and id must be non-null, since equals is called on each.
            if (me.equals(Json.str(f, "uid")) && type.equals(Json.str(f, "type")) && id.equals(Json.str(f, "itemid"))) {
                return f;
            }
        }
        return null;
    }

    int count(String section, String key, String value) {
        // where skips every record when value is null, so a null value counts 0.
        return data.where(section, key, value).size();
    }

    int commentCount(String subjectType, String threadId) {
        int n = 0;
        for (JsonObject c : data.all("comments")) {
            // Subject types are plain strings agreed with the callers: "song", "album",
            // "songlist", "showstart", "zhongchou", "dynamic".
            if (subjectType.equals(Json.str(c, "subject_type")) && threadId.equals(Json.str(c, "thread_id"))) {
                n++;
            }
        }
        return n;
    }

    JsonArray genres(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject g = data.find("genres", "genre_id", id);
            // Ids that match no genre are left out, so the array can be shorter than the id list.
            if (g != null) {
                a.add(genreView(g));
            }
        }
        return a;
    }

    JsonObject genreView(JsonObject g) {
        JsonObject o = Json.publicCopy(g);
        o.addProperty("img_url", img("genre", Json.str(g, "genre_id")));
        return o;
    }

    /**
     * Splits on commas and drops blank items: "a, ,b " gives [a, b]; null gives an empty list.
     */
    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    /** A user (or musician) as bean.user.User reads it, seen by "me". */
    JsonObject userView(JsonObject u, String me, boolean full) {
        if (u == null) {
            return null;
        }
        String uid = Json.str(u, "uid");
        JsonObject o = Json.publicCopy(u);
        if (Json.str(u, "avatar_url") == null) {
            o.addProperty("avatar_url", img("user", uid));
        }
        o.addProperty("share_url", share("user", uid));
        o.addProperty("fans_cnt", count("follows", "fuid", uid));
        o.addProperty("follow_cnt", count("follows", "uid", uid));
        o.addProperty("dynamic_cnt", count("dynamics", "uid", uid));
        o.addProperty("cur_relation", relation(me, uid));
        o.add("genre_info", genres(Json.strings(u, "_genre_ids")));
        o.add("fav_genre_info", genres(Json.strings(u, "_fav_genre_ids")));
        // Without a stored genre the first entry of genre_info supplies its name; with neither,
        // genre stays absent.
        if (Json.str(u, "genre") == null && o.getAsJsonArray("genre_info").size() > 0) {
            o.addProperty("genre", Json.str(o.getAsJsonArray("genre_info").get(0).getAsJsonObject(), "genre_name"));
        }
        if (full) {
            JsonObject top = null;
            // The song with the highest hot_listen wins, and a tie keeps the first one found
            // because the comparison is strict. It is shaped without its artist, which would lead
            // straight back into userView.
            for (JsonObject s : data.where("songs", "artist_id", uid)) {
                if (top == null || Json.num(s, "hot_listen") > Json.num(top, "hot_listen")) {
                    top = s;
                }
            }
            if (top != null) {
                o.add("song_info", songView(top, me, false));
            }
        }
        return o;
    }

    /** A song as bean.infos.Song reads it. */
    JsonObject songView(JsonObject s, String me, boolean withArtist) {
        String id = Json.str(s, "song_id");
        JsonObject o = Json.publicCopy(s);
        JsonObject artist = user(Json.str(s, "artist_id"));
        // artist, all_artist and all_artist_id are only filled when the record lacks them, so
        // stored values win over the artist's name and uid.
        if (artist != null) {
            if (!o.has("artist")) {
                o.addProperty("artist", Json.str(artist, "un"));
            }
            if (!o.has("all_artist")) {
                o.addProperty("all_artist", Json.str(artist, "un"));
            }
            if (!o.has("all_artist_id")) {
                o.addProperty("all_artist_id", Json.str(artist, "uid"));
            }
            if (withArtist) {
                o.add("artist_info", userView(artist, me, false));
            }
            if (Json.bool(artist, "is_rewardable")) {
                // A rewardable artist makes the song payable with the pay code "reward-" plus the
                // song id.
                o.addProperty("pay_code", "reward-" + id);
            }
        }
        o.addProperty("img_url", img("song", id));
        o.addProperty("share_url", share("song", id));
        o.addProperty("is_favorite", isFavorite(me, "0", id) ? 1 : 0);
        o.addProperty("comment_cnt", commentCount("song", id));
        // Favourites whose itemid is this id plus the stored "likes", sent as text.
        o.addProperty("likes", String.valueOf(count("favorites", "itemid", id) + Json.num(s, "likes")));
        // New means published less than 30 days (2,592,000 s) before now, counted in epoch
        // seconds.
        o.addProperty("is_new", ApiData.now() - Json.num(s, "publishtime") < 30L * 86400 ? 1 : 0);
        if (!o.has("del_status")) {
            o.addProperty("del_status", "0");
        }
        JsonObject album = data.find("albums", "id", Json.str(s, "_album_id"));
        if (album != null) {
            JsonObject a = Json.publicCopy(album);
            a.addProperty("img_url", img("album", Json.str(album, "id")));
            // The embedded album drops its song_list, which is only needed by albumView.
            a.remove("song_list");
            o.add("album_info", a);
        }
        int seconds = durationOf(s);
        // file_size is computed rather than measured: a 44-byte header plus seconds × SAMPLE_RATE
        // × 2 bytes, for the same clamped length audio() serves.
        int size = 44 + seconds * Media.SAMPLE_RATE * 2;
        JsonArray links = new JsonArray();
        links.add(Json.obj("file_link", url() + "audio/" + id + ".wav", "file_bitrate", "128", "file_extension", "wav",
                "file_size", String.valueOf(size), "file_duration", String.valueOf(seconds), "file_lrclink", ""));
        o.add("link_list", links);
        o.addProperty("max_rate", "128");
        return o;
    }

    List<JsonObject> songsOf(List<String> ids, String me) {
        List<JsonObject> out = new ArrayList<>();
        // Order follows the id list, and ids without a song are skipped; each song carries its
        // artist_info.
        for (String id : ids) {
            JsonObject s = data.find("songs", "song_id", id);
            if (s != null) {
                out.add(songView(s, me, true));
            }
        }
        return out;
    }

    /** An album as bean.infos.Album reads it. */
    JsonObject albumView(JsonObject a, String me, boolean withSongs) {
        String id = Json.str(a, "id");
        JsonObject o = Json.publicCopy(a);
        List<String> ids = Json.strings(a, "song_list");
        o.addProperty("img_url", img("album", id));
        o.addProperty("share_url", share("album", id));
        o.addProperty("song_num", String.valueOf(ids.size()));
        o.addProperty("is_favorite", isFavorite(me, "6", id) ? 1 : 0);
        o.addProperty("comment_cnt", commentCount("album", id));
        // Published within 30 days of now, by publish_time in epoch seconds.
        o.addProperty("is_new", ApiData.now() - Json.num(a, "publish_time") < 30L * 86400);
        long listens = 0;
        // listen_count sums hot_listen over the album's listed songs.
        for (String sid : ids) {
            listens += Json.num(data.find("songs", "song_id", sid), "hot_listen");
        }
        o.addProperty("listen_count", String.valueOf(listens));
        o.add("artist_info", userView(user(Json.str(a, "artist_id")), me, false));
        if (withSongs) {
            o.add("songinfo_list", Json.arr(songsOf(ids, me)));
        }
        if (!o.has("del_status")) {
            o.addProperty("del_status", "0");
        }
        return o;
    }

    /** A song list as bean.home.SongList reads it. */
    JsonObject songlistView(JsonObject l, String me, boolean withSongs) {
        String id = Json.str(l, "id");
        JsonObject o = Json.publicCopy(l);
        o.addProperty("img_url", img("songlist", id));
        o.addProperty("share_url", share("songlist", id));
        o.addProperty("is_favorite", isFavorite(me, "7", id) ? 1 : 0);
        o.addProperty("comment_cnt", commentCount("songlist", id));
        // Always 0 here, whatever the record holds, unlike songs and albums that keep a stored
        // del_status.
        o.addProperty("del_status", 0);
        JsonArray tags = new JsonArray();
        for (String t : Json.strings(l, "_tags")) {
            // Tag ids from "_tags" are looked up by tagId; unknown ones are skipped.
            JsonObject tag = data.find("songlist_tags", "tagId", t);
            if (tag != null) {
                tags.add(Json.publicCopy(tag));
            }
        }
        o.add("songlist_tag_list", tags);
        if (withSongs) {
            o.add("songinfo_list", Json.arr(songsOf(Json.strings(l, "song_list"), me)));
        }
        return o;
    }

    /** 0 before the show, 1 while it runs, -1 once it has ended. */
    static int showStatus(JsonObject s) {
        // Both bounds are inclusive for "running": at show_starttime exactly the status is 1, and
        // at show_endtime exactly it is still 1.
        long now = ApiData.now();
        if (now < Json.num(s, "show_starttime")) {
            return 0;
        }
        return now <= Json.num(s, "show_endtime") ? 1 : -1;
    }

    JsonObject siteView(String siteId) {
        JsonObject site = data.find("sites", "id", siteId);
        if (site == null) {
            return null;
        }
        JsonObject o = Json.publicCopy(site);
        o.addProperty("avatar", img("site", siteId));
        return o;
    }

    JsonObject hosterView(String hosterId) {
        JsonObject h = data.find("hosters", "id", hosterId);
        if (h == null) {
            return null;
        }
        JsonObject o = Json.publicCopy(h);
        o.addProperty("avatar", img("hoster", hosterId));
        return o;
    }

    String cityName(String code) {
        // An unknown code gives an empty name.
        return Json.str(data.find("show_cities", "code", code), "name", "");
    }

    JsonObject ticketView(JsonObject show, JsonObject t) {
        JsonObject o = Json.publicCopy(t);
        long stock = Json.num(t, "ticketStock");
        // Checked in order: no stock gives 4 even before the show, an ended show gives 1, before
        // "_sale_start" gives 2, otherwise 3. Example: stock 5, show running, sale started an hour
        // ago gives 3.
        int status = stock <= 0 ? 4 : showStatus(show) == -1 ? 1 : ApiData.now() < Json.num(t, "_sale_start") ? 2 : 3;
        o.addProperty("ticketStatus", status);
        o.addProperty("status", status);
        o.addProperty("ticket_url", share("ticket", Json.str(t, "id")));
        return o;
    }

    /** A show as bean.showstart.ShowStartInfo reads it. */
    JsonObject showView(JsonObject s, String me, boolean full) {
        String id = Json.str(s, "show_start_id");
        JsonObject o = Json.publicCopy(s);
        // show_id defaults to the show's own show_start_id when the record has none.
        if (!o.has("show_id")) {
            o.addProperty("show_id", id);
        }
        JsonObject site = siteView(Json.str(s, "_site_id"));
        o.add("site", site);
        o.addProperty("show_site", site == null ? "" : Json.str(site, "name"));
        o.addProperty("cityCode", Json.num(s, "cityCode"));
        o.addProperty("cityName", cityName(Json.str(s, "cityCode")));
        o.add("hoster", hosterView(Json.str(s, "_hoster_id")));
        o.addProperty("avatar_url", img("show", id));
        o.add("avatar_album", Json.el(Collections.singletonList(img("show", id))));
        o.addProperty("show_status", showStatus(s));
        o.addProperty("share_url", share("show", id));
        o.addProperty("is_favorite", isFavorite(me, "8", id) ? 1 : 0);
        o.addProperty("comment_cnt", commentCount("showstart", id));
        o.addProperty("target", "musician://show/home?show_id=" + id);
        if (!o.has("del_status")) {
            o.addProperty("del_status", "0");
        }
        // min starts at Long.MAX_VALUE so a show without tickets is recognisable afterwards and
        // gets no show_price or max_price at all.
        long min = Long.MAX_VALUE;
        long max = 0;
        JsonArray tickets = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(s, "_tickets"))) {
            tickets.add(ticketView(s, t));
            min = Math.min(min, Json.num(t, "price"));
            max = Math.max(max, Json.num(t, "price"));
        }
        if (min != Long.MAX_VALUE) {
            o.addProperty("show_price", String.valueOf(min));
            o.addProperty("max_price", String.valueOf(max));
        }
        if (full) {
            o.add("ticket_list", tickets);
            o.add("performer_list", users(Json.strings(s, "_performers"), me));
            o.add("guest_list", users(Json.strings(s, "_guests"), me));
            JsonArray tours = new JsonArray();
            // Other shows by the same show_artist form the tour list; the identity check keeps the
            // show itself out.
            for (JsonObject other : data.all("shows")) {
                if (other != s && Json.str(s, "show_artist", "").equals(Json.str(other, "show_artist"))) {
                    tours.add(Json.obj("show_start_id", Json.str(other, "show_start_id"), "site", siteView(Json.str(other, "_site_id")),
                            "cityCode", Json.num(other, "cityCode"), "show_starttime", Json.num(other, "show_starttime"),
                            "show_endtime", Json.num(other, "show_endtime"), "cityName", cityName(Json.str(other, "cityCode"))));
                }
            }
            o.add("tour_list", tours);
        }
        return o;
    }

    JsonArray users(List<String> uids, String me) {
        JsonArray a = new JsonArray();
        for (String uid : uids) {
            JsonObject u = user(uid);
            // Unknown uids are skipped.
            if (u != null) {
                a.add(userView(u, me, false));
            }
        }
        return a;
    }

    /** Money raised (in fen) and backers of a project: its seed values plus every paid pledge order. */
    long[] crowdTotals(JsonObject p) {
        long money = Json.num(p, "_seed_money");
        long backers = Json.num(p, "_seed_backers");
        // Only orders of goods_type "3" are pledge orders; their pay_code is the pledge id, which
        // pledge() resolves to find the project.
        for (JsonObject order : data.where("orders", "goods_type", "3")) {
            JsonObject pledge = pledge(Json.str(order, "pay_code"));
            if (pledge != null && Json.str(p, "cf_id").equals(Json.str(pledge, "_cf_id")) && paid(order)) {
                // Order prices are in yuan and converted to fen: 19.9 becomes 1990. Each paid
                // order adds one backer, whatever its count.
                money += Math.round(Json.dbl(order, "price") * 100);
                backers++;
            }
        }
        return new long[]{money, backers};
    }

    static boolean paid(JsonObject order) {
        int st = (int) Json.num(order, "status");
        // Paid, shipped and complete all count as paid; status codes come from ShopRoutes.
        return st == ShopRoutes.PAID || st == ShopRoutes.SHIPPED || st == ShopRoutes.COMPLETE;
    }

    /** 7 before the start, 8 while raising, then 10 (reached the goal) or 9 (fell short). */
    int crowdStatus(JsonObject p) {
        long now = ApiData.now();
        if (now < Json.num(p, "start_time")) {
            return 7;
        }
        // end_time itself still counts as raising; after it, status depends on whether the money
        // raised in fen reaches amount.
        if (now <= Json.num(p, "end_time")) {
            return 8;
        }
        return crowdTotals(p)[0] >= Json.num(p, "amount") ? 10 : 9;
    }

    /**
     * Indexed by the status number; crowdStatus only yields 7 to 10, so only those entries are
     * read here.
     */
    private static final String[] CROWD_WORDS = {"", "草稿", "下线", "删除", "审核失败", "结束", "审核中", "待上线", "众筹中", "众筹失败", "众筹成功", "回报中", "完成"};

    /** A project as bean.crowd.CrowdProject reads it. */
    JsonObject crowdView(JsonObject p, String me) {
        String id = Json.str(p, "cf_id");
        JsonObject o = Json.publicCopy(p);
        long[] totals = crowdTotals(p);
        // amount is raised to at least 1 so progress never divides by zero; progress is a whole
        // percent and can pass 100, e.g. 2500 of 2000 fen gives 125.
        long amount = Math.max(1, Json.num(p, "amount"));
        int status = crowdStatus(p);
        o.addProperty("support_money", String.valueOf(totals[0]));
        o.addProperty("support_number", String.valueOf(totals[1]));
        o.addProperty("progress", (int) (totals[0] * 100 / amount));
        o.add("project_status", Json.obj("status", status, "word", CROWD_WORDS[status]));
        o.addProperty("image", img("crowd", id));
        o.addProperty("share_url", share("crowd", id));
        // Unlike the other views, is_favorite is sent as the text "1" or "0" here.
        o.addProperty("is_favorite", isFavorite(me, "9", id) ? "1" : "0");
        o.addProperty("comment_cnt", String.valueOf(commentCount("zhongchou", id)));
        o.addProperty("un", Json.str(user(Json.str(p, "uid")), "un", ""));
        // Whole days left, rounded down and never negative: 1.5 days left gives "1天", and after
        // end_time "0天".
        o.addProperty("overplus_time", Math.max(0, (Json.num(p, "end_time") - ApiData.now()) / 86400) + "天");
        o.addProperty("verify_status", "1");
        return o;
    }

    JsonObject pledge(String pleId) {
        for (JsonObject p : data.all("crowds")) {
            for (JsonObject pl : Json.objects(Json.array(p, "_pledges"))) {
                // The first pledge with this ple_id across all projects is returned; a null pleId
                // matches none, because the default "" never equals null.
                if (Json.str(pl, "ple_id", "").equals(pleId)) {
                    return pl;
                }
            }
        }
        return null;
    }

    /** A pledge as bean.crowd.CrowdPledges reads it, with what "me" may still buy. */
    JsonObject pledgeView(JsonObject pl, String me) {
        JsonObject o = Json.publicCopy(pl);
        String pleId = Json.str(pl, "ple_id");
        long sold = 0;
        long mine = 0;
        // Unpaid orders reserve stock as well as paid ones, and the order counts add up, not the
        // number of orders.
        for (JsonObject order : data.where("orders", "pay_code", pleId)) {
            if ("3".equals(Json.str(order, "goods_type")) && (paid(order) || Json.num(order, "status") == ShopRoutes.NOT_PAID)) {
                sold += Json.num(order, "count");
                if (me != null && me.equals(Json.str(order, "uid"))) {
                    mine += Json.num(order, "count");
                }
            }
        }
        long limit = Json.num(pl, "limit_number");
        o.addProperty("cf_id", Json.str(pl, "_cf_id"));
        o.addProperty("support_number", String.valueOf(sold + Json.num(pl, "_seed_backers")));
        // limit_number 0 or less means unlimited and gives stock -1; otherwise e.g. limit 50 with
        // 48 sold gives 2, and 60 sold gives 0.
        o.addProperty("stock", String.valueOf(limit > 0 ? Math.max(0, limit - sold) : -1));
        long perUser = Json.num(pl, "support_limit");
        o.addProperty("buy_limited", perUser > 0 ? 1 : 0);
        // With a per-user limit of 3 and 2 already ordered by me, buy_amount is 1; without a limit
        // it is 0 and buy_limited is 0.
        o.addProperty("buy_amount", perUser > 0 ? Math.max(0, perUser - mine) : 0);
        long now = ApiData.now();
        // A pledge with a positive start_time is time-limited: required_time counts seconds until
        // it opens, remaining_time seconds until end_time, both floored at 0.
        boolean timed = Json.num(pl, "start_time") > 0;
        o.addProperty("time_limited", timed ? 1 : 0);
        o.addProperty("required_time", timed ? Math.max(0, Json.num(pl, "start_time") - now) : 0);
        o.addProperty("remaining_time", timed ? Math.max(0, Json.num(pl, "end_time") - now) : 0);
        o.addProperty("image", img("crowd", Json.str(pl, "_cf_id")));
        // Sold out only when a limit exists and orders have reached it.
        o.addProperty("support_status", limit > 0 && sold >= limit ? 0 : 1);
        return o;
    }

    /** The content block of a dynamic (bean.dynamic.DynamicContent), its shared item filled in. */
    JsonObject contentView(JsonObject d, String me) {
        JsonObject c = Json.object(d, "content");
        JsonObject o = Json.obj("type", Json.num(c, "type"), "msg", Json.str(c, "msg", ""));
        JsonObject info = Json.publicCopy(Json.object(c, "info"));
        // Types 3 song, 4 album, 5 show, 6 video and 8 crowd project get their item's current
        // details merged into info; any other type keeps info as stored.
        int type = (int) Json.num(c, "type");
        if (type == 3) {
            JsonObject s = data.find("songs", "song_id", Json.str(info, "song_id"));
            if (s != null) {
                info.addProperty("title", Json.str(s, "title"));
                info.addProperty("un", Json.str(user(Json.str(s, "artist_id")), "un", ""));
                info.addProperty("img_url", img("song", Json.str(s, "song_id")));
                info.addProperty("del_status", Json.str(s, "del_status", "0"));
            }
        } else if (type == 4) {
            JsonObject a = data.find("albums", "id", Json.str(info, "album_id"));
            if (a != null) {
                info.addProperty("title", Json.str(a, "title"));
                info.addProperty("un", Json.str(user(Json.str(a, "artist_id")), "un", ""));
                info.addProperty("img_url", img("album", Json.str(a, "id")));
                info.addProperty("desc", Json.str(a, "intro", ""));
                info.addProperty("del_status", Json.str(a, "del_status", "0"));
            }
        } else if (type == 5) {
            // The show id comes from show_start_id, falling back to show_id when that is absent.
            String sid = Json.str(info, "show_start_id", Json.str(info, "show_id"));
            JsonObject s = data.find("shows", "show_start_id", sid);
            if (s != null) {
                JsonObject v = showView(s, me, false);
                for (String k : new String[]{"show_id", "show_start_id", "show_name", "show_artist", "show_starttime",
                        "show_endtime", "show_site", "show_price", "max_price", "avatar_url", "show_status", "target", "del_status"}) {
                    // Only these fields are taken from the full show view, so info stays small.
                    info.add(k, v.get(k));
                }
                info.addProperty("show_url", share("show", sid));
            }
        } else if (type == 8) {
            JsonObject p = data.find("crowds", "cf_id", Json.str(info, "cf_id"));
            if (p != null) {
                JsonObject v = crowdView(p, me);
                for (String k : new String[]{"title", "image", "support_money", "support_number", "progress", "project_status"}) {
                    info.add(k, v.get(k));
                }
                info.addProperty("un", Json.str(v, "un"));
            }
        } else if (type == 6) {
            JsonObject v = data.find("videos", "id", Json.str(info, "video_id"));
            if (v != null) {
                info.addProperty("title", Json.str(v, "desc"));
                info.addProperty("img_url", img("video", Json.str(v, "id")));
                // Without a stored source_url the video's share link is used.
                info.addProperty("source_url", Json.str(v, "source_url", share("video", Json.str(v, "id"))));
            }
        }
        o.add("info", info);
        return o;
    }

    List<JsonObject> thumbsOf(String did) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : data.all("thumbs")) {
            // Only thumbs whose actid is "dynamic" belong to dynamics; itemid is the dynamic's
            // did.
            if ("dynamic".equals(Json.str(t, "actid")) && did.equals(Json.str(t, "itemid"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** A dynamic as bean.dynamic.DynamicInfo (or DynamicDetails with the thumbs) reads it. */
    JsonObject dynamicView(JsonObject d, String me, boolean details) {
        String did = Json.str(d, "did");
        // recommand_time is simply create_time.
        JsonObject o = Json.obj("did", did, "create_time", Json.num(d, "create_time"),
                "recommand_time", Json.num(d, "create_time"), "spec_flag", Json.num(d, "spec_flag"));
        o.add("content", contentView(d, me));
        o.add("user_info", userView(user(Json.str(d, "uid")), me, false));
        o.addProperty("comment_cnt", commentCount("dynamic", did));
        List<JsonObject> thumbs = thumbsOf(did);
        o.addProperty("thumb_cnt", thumbs.size());
        boolean mine = false;
        for (JsonObject t : thumbs) {
            // is_thumbed is true when any thumb of this dynamic comes from me.
            mine |= me != null && me.equals(Json.str(t, "uid"));
        }
        o.addProperty("is_thumbed", mine);
        if (details) {
            JsonArray list = new JsonArray();
            for (JsonObject t : thumbs) {
                String uid = Json.str(t, "uid");
                JsonObject u = user(uid);
                // A thumb by an unknown user gets an empty avatar_url; otherwise the avatar comes
                // from the user view, which supplies the img/ URL when none is stored.
                list.add(Json.obj("uid", uid, "avatar_url", u == null ? "" : Json.str(userView(u, me, false), "avatar_url")));
            }
            o.add("thumb", Json.obj("count", thumbs.size(), "list", list));
        }
        return o;
    }

    boolean commentLiked(String me, String replyId) {
        if (me == null) {
            return false;
        }
        for (JsonObject l : data.all("comment_likes")) {
            if (me.equals(Json.str(l, "uid")) && replyId.equals(Json.str(l, "reply_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A comment as bean.dynamic.CommentInfo reads it. */
    JsonObject commentView(JsonObject c, String me) {
        String id = Json.str(c, "reply_id");
        JsonObject o = Json.obj("reply_id", id, "thread_id", Json.str(c, "thread_id"), "content", Json.str(c, "content"),
                "create_time", Json.num(c, "create_time"), "like_count", String.valueOf(count("comment_likes", "reply_id", id)),
                "like_status", commentLiked(me, id) ? "1" : "0");
        o.add("user_info", userView(user(Json.str(c, "uid")), me, false));
        // The replied-to comment is looked up by "_reply_to"; it may no longer exist.
        JsonObject to = data.find("comments", "reply_id", Json.str(c, "_reply_to"));
        o.addProperty("is_reply", Json.str(c, "_reply_to") != null);
        if (Json.str(c, "_reply_to") != null) {
            JsonObject tu = to == null ? null : user(Json.str(to, "uid"));
            // A reply whose target comment is gone still has reply_data, with empty fields and
            // del_status true.
            o.add("reply_data", Json.obj("uid", to == null ? "" : Json.str(to, "uid"), "un", tu == null ? "" : Json.str(tu, "un"),
                    "content", to == null ? "" : Json.str(to, "content"), "del_status", to == null));
        }
        return o;
    }

    /** One page of items: offset page*size (pages start at 0). */
    static <T> List<T> page(List<T> all, int page, int size) {
        // A size of 0 or less means 20 and a negative page means page 0. Example: 25 items, size
        // 10: page 2 gives items 20..24 and page 3 gives an empty list.
        if (size <= 0) {
            size = 20;
        }
        int from = Math.max(0, page) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** {"list":[...],"total_count":n}, as bean.PagingModel reads it. */
    static JsonObject paging(List<JsonObject> all, int page, int size) {
        // total_count is the size of the whole list, not of the page.
        return Json.obj("list", Json.arr(page(all, page, size)), "total_count", all.size());
    }

    static void sortDesc(List<JsonObject> items, final String key) {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                // Largest value of key first; ties are broken by "_order" text, also descending,
                // and records without it sort as "".
                int c = Long.compare(Json.num(b, key), Json.num(a, key));
                return c != 0 ? c : Json.str(b, "_order", "").compareTo(Json.str(a, "_order", ""));
            }
        });
    }
}
