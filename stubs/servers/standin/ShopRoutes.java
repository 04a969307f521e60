package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's REST API, part 3 (stand-in, see ApiServer): shows and tickets
 * (ShowStartApiService), crowdfunding, shipping addresses and refunds (CrowdApiService), orders,
 * the payment parameters of tpay/pay_params, rewards and the wallet (RewardApiService and the
 * reward calls of UserApiService).
 */
final class ShopRoutes {
    /** An unpaid order closes after 15 minutes. */
    static final long PAY_WINDOW = 15 * 60;
    /** A shipped order is confirmed by itself after 10 days. */
    static final long RECEIVE_WINDOW = 10 * 86400;
    static final int NOT_PAID = 0;
    static final int PAID = 1;
    static final int CANCEL = 4;
    static final int SHIPPED = 6;
    static final int COMPLETE = 9;
    static final int CLOSED = 10;
    /** Refund statuses as bean.order.Order names them: 8 待审核, 6 已撤销 (3 驳回, 1 退款中, 2 已退款). */
    static final int REFUND_PENDING = 8;
    static final int REFUND_REVOKED = 6;
    private static final Map<Long, String> REFUND_TITLES = new TreeMap<>();

    static {
        REFUND_TITLES.put((long) REFUND_PENDING, "申请提交成功");
        REFUND_TITLES.put((long) REFUND_REVOKED, "已撤销申请");
        REFUND_TITLES.put(3L, "申请被驳回");
    }
    private static final AtomicInteger ORDER_SEQ = new AtomicInteger();

    private ShopRoutes() {
    }

    static void register(final ApiServer s) {
        final ApiData d = s.data;

        // ---- shows ----
        s.on("app/showstart/geocoder", c -> nearestCity(s, c.need("lng"), c.need("lat")));
        s.on("app/showstart/citylist", c -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            JsonArray hot = new JsonArray();
            for (JsonObject city : d.all("show_cities")) {
                JsonObject v = Json.obj("name", Json.str(city, "name"), "code", Json.str(city, "code"), "pinyin", Json.str(city, "pinyin"));
                String letter = Json.str(city, "pinyin", "#").substring(0, 1).toUpperCase();
                if (!groups.containsKey(letter)) {
                    groups.put(letter, new JsonArray());
                }
                groups.get(letter).add(v);
                if (Json.bool(city, "_hot")) {
                    hot.add(v);
                }
            }
            JsonArray list = new JsonArray();
            if (hot.size() > 0) {
                list.add(Json.obj("title", "热门城市", "cityentry", hot));
            }
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                list.add(Json.obj("title", g.getKey(), "cityentry", g.getValue()));
            }
            JsonObject cur = c.p("lng") == null || c.p("lat") == null ? null : nearestCity(s, c.p("lng"), c.p("lat"));
            return Json.obj("cur_city", cur, "cur_time", ApiData.now(), "list", list);
        });
        s.on("app/showstart/list", c -> {
            String city = c.p("city_code");
            long from = parseLong(c.p("start_time"));
            long to = parseLong(c.p("end_time"));
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> inCity = new ArrayList<>();
            for (JsonObject show : d.all("shows")) {
                if (city != null && !city.isEmpty() && !city.equals(Json.str(show, "cityCode"))) {
                    continue;
                }
                inCity.add(show);
                long start = Json.num(show, "show_starttime");
                boolean inRange = from == 0 && to == 0 ? ApiServer.showStatus(show) != -1 : start >= from && (to == 0 || start <= to);
                if (inRange) {
                    found.add(show);
                }
            }
            return showList(s, found, inCity, c);
        });
        s.on("app/showstart/detail", c -> {
            JsonObject show = d.find("shows", "show_start_id", c.need("showstart_id"));
            if (show == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "演出不存在");
            }
            return s.showView(show, c.me, true);
        });
        s.on("app/showstart/site", c -> {
            JsonObject site = s.siteView(c.need("site_id"));
            if (site == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "场地不存在");
            }
            site.addProperty("poster", s.img("site", Json.str(site, "id")));
            JsonArray photos = new JsonArray();
            for (JsonObject show : d.where("shows", "_site_id", Json.str(site, "id"))) {
                photos.add(s.img("show", Json.str(show, "show_start_id")));
            }
            site.add("photoList", photos);
            return site;
        });
        s.on("app/showstart/hoster", c -> {
            JsonObject hoster = s.hosterView(c.need("hoster_id"));
            if (hoster == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "主办方不存在");
            }
            hoster.addProperty("poster", s.img("hoster", Json.str(hoster, "id")));
            List<String> performers = new ArrayList<>();
            for (JsonObject show : d.where("shows", "_hoster_id", Json.str(hoster, "id"))) {
                for (String uid : Json.strings(show, "_performers")) {
                    if (!performers.contains(uid)) {
                        performers.add(uid);
                    }
                }
            }
            hoster.add("performerList", s.users(performers, c.me));
            return hoster;
        });
        s.on("app/showstart/hostershowlist", c -> {
            List<JsonObject> shows = d.where("shows", "_hoster_id", c.need("hoster_id"));
            return showList(s, shows, shows, c);
        });
        s.on("app/showstart/siteshowlist", c -> {
            List<JsonObject> shows = d.where("shows", "_site_id", c.need("site_id"));
            return showList(s, shows, shows, c);
        });

        // ---- crowdfunding ----
        s.on("app/crowd/project/list", c -> {
            List<JsonObject> projects = new ArrayList<>(d.all("crowds"));
            ApiServer.sortDesc(projects, "start_time");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : projects) {
                out.add(s.crowdView(p, c.me));
            }
            return ApiServer.paging(out, c.i("page", 0), c.i("size", 20));
        });
        s.on("app/crowd/project/user_project_list", c -> {
            String uid = c.need("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : d.all("crowds")) {
                boolean supported = false;
                for (JsonObject o : d.where("orders", "uid", uid)) {
                    JsonObject pl = s.pledge(Json.str(o, "pay_code"));
                    supported |= "3".equals(Json.str(o, "goods_type")) && ApiServer.paid(o) && pl != null
                            && Json.str(p, "cf_id").equals(Json.str(pl, "_cf_id"));
                }
                if (uid.equals(Json.str(p, "uid")) || supported) {
                    out.add(s.crowdView(p, c.me));
                }
            }
            return ApiServer.paging(out, c.i("page", 0), c.i("size", 20));
        });
        s.on("app/crowd/project/detail", c -> {
            JsonObject p = project(s, c.need("cf_id"));
            JsonArray pledges = new JsonArray();
            for (JsonObject pl : Json.objects(Json.array(p, "_pledges"))) {
                pledges.add(s.pledgeView(pl, c.me));
            }
            JsonObject detail = Json.obj("content", Json.str(p, "_content", ""));
            JsonObject movie = Json.object(p, "_movie");
            if (movie.has("source_url")) {
                detail.add("movie", Json.obj("img_url", s.img("crowd", Json.str(p, "cf_id")), "play_url", Json.str(movie, "play_url"),
                        "source_url", Json.str(movie, "source_url")));
            }
            return Json.obj("cf_id", Json.num(p, "cf_id"), "project", s.crowdView(p, c.me), "detail", detail,
                    "user", s.userView(s.user(Json.str(p, "uid")), c.me, false), "pledges", pledges);
        });
        s.on("app/crowd/project/pledges", c -> {
            JsonObject pl = s.pledge(c.need("ple_id"));
            if (pl == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "回报档位不存在");
            }
            return s.pledgeView(pl, c.me);
        });
        s.on("app/crowd/project/pledges_list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject pl : Json.objects(Json.array(project(s, c.need("cf_id")), "_pledges"))) {
                out.add(s.pledgeView(pl, c.me));
            }
            return Json.obj("list", out);
        });
        s.on("app/crowd/refund/detail", c -> {
            // bean.order.RefundDetail: the amount of the latest application, in fen.
            JsonObject o = myOrder(s, c);
            JsonObject last = lastRefund(o);
            return Json.obj("money", String.valueOf(Math.round((last == null ? 0 : Json.dbl(last, "amount")) * 100)));
        });
        s.on("app/crowd/refund/apply", c -> {
            // ProdectExchange: status 8 applies (type 1 refund of "money" fen, type 2 exchange),
            // status 6 revokes the pending application.
            JsonObject o = myOrder(s, c);
            if (!"3".equals(Json.str(o, "goods_type")) || !ApiServer.paid(o)) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该订单不能申请退款");
            }
            JsonObject last = lastRefund(o);
            boolean pending = last != null && Json.num(last, "status") == REFUND_PENDING;
            if (c.i("status", REFUND_PENDING) == REFUND_REVOKED) {
                if (!pending) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "没有可撤销的申请");
                }
                last.addProperty("status", REFUND_REVOKED);
                return new JsonObject();
            }
            if (pending) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已有退换申请在处理中");
            }
            if (Json.array(o, "_refunds") != null && Json.array(o, "_refunds").size() >= 3) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "最多可以申请三次退换");
            }
            int type = c.i("type", 2);
            double amount = type == 1 ? parseLong(c.need("money")) / 100.0 : 0;
            if (type == 1 && (amount <= 0 || amount > refundable(o) + 1e-9)) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "退款金额超出可退金额");
            }
            if (!o.has("_refunds")) {
                o.add("_refunds", new JsonArray());
            }
            o.getAsJsonArray("_refunds").add(Json.obj("amount", amount, "type", type, "reason", c.p("reason"),
                    "description", c.p("description"), "images", c.p("images"), "refundType", c.i("status", 0), "status", REFUND_PENDING,
                    "createTime", String.valueOf(ApiData.now())));
            return new JsonObject();
        });
        s.on("app/crowd/refund/complain", c -> {
            JsonObject o = myOrder(s, c);
            if (c.need("reason").length() > 200) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "申诉内容不能超过200字");
            }
            JsonObject complain = Json.object(o, "_complain");
            long times = Json.num(complain, "interv_times") + 1;
            o.add("_complain", Json.obj("interv_status", "1", "interv_times", String.valueOf(times), "custormer_status", "0",
                    "type", c.i("type", 0), "phone", c.p("phone"), "reason", c.p("reason")));
            return new JsonObject();
        });

        // ---- shipping addresses ----
        s.on("app/consignee/list", c -> {
            // Pages count from 1 here (ConsigneeViewModel asks for page 1).
            List<JsonObject> mine = consignees(s, c.requireMe());
            return Json.obj("list", Json.arr(ApiServer.page(mine, c.i("page", 1) - 1, c.i("size", 20))));
        });
        s.on("app/consignee/count", c -> Json.obj("allowAdd", consignees(s, c.requireMe()).size() < 10));
        s.on("app/consignee/add", c -> {
            String me = c.requireMe();
            if (consignees(s, me).size() >= 10) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "最多只能添加10个收货地址");
            }
            JsonObject rec = Json.obj("consignee_id", d.nextId("consignees", "consignee_id"), "uid", me);
            fillConsignee(s, c, rec);
            d.add("consignees", rec);
            return new JsonObject();
        });
        s.on("app/consignee/update", c -> {
            JsonObject rec = myConsignee(s, c, c.need("id"));
            fillConsignee(s, c, rec);
            return new JsonObject();
        });
        s.on("app/consignee/delete", c -> {
            d.remove("consignees", myConsignee(s, c, c.need("id")));
            return new JsonObject();
        });

        // ---- orders ----
        s.on("app/order/orderlist", c -> {
            String me = c.requireMe();
            boolean unpaid = c.i("pay_status", 1) == 2;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : d.where("orders", "uid", me)) {
                expire(s, o);
                String type = Json.str(o, "goods_type");
                if (("2".equals(type) || "3".equals(type)) && (Json.num(o, "status") == NOT_PAID) == unpaid) {
                    mine.add(o);
                }
            }
            ApiServer.sortDesc(mine, "createtime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine) {
                out.add(orderView(s, o, c.me));
            }
            return ApiServer.paging(out, c.i("page", 0), c.i("size", 20));
        });
        s.on("app/order/orderdetail", c -> orderView(s, myOrder(s, c), c.me));
        s.on("app/order/cancelorder", c -> {
            JsonObject o = myOrder(s, c);
            if (Json.num(o, "status") != NOT_PAID) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "只能取消未支付的订单");
            }
            o.addProperty("status", CANCEL);
            return null;
        });
        s.on("app/order/confirm", c -> {
            JsonObject o = myOrder(s, c);
            if (Json.num(o, "status") != SHIPPED) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "订单尚未发货");
            }
            o.addProperty("status", COMPLETE);
            o.addProperty("receiveTime", String.valueOf(ApiData.now()));
            return null;
        });
        s.on("app/order/deleteorder", c -> {
            JsonObject o = myOrder(s, c);
            long st = Json.num(o, "status");
            if (st != CANCEL && st != CLOSED && st != COMPLETE) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该订单不能删除");
            }
            d.remove("orders", o);
            return null;
        });
        s.on("app/order/logisticsinfo", c -> {
            String num = c.need("num");
            JsonObject l = d.find("logistics", "nu", num);
            if (l == null || (c.p("company_code") != null && !c.p("company_code").equals(Json.str(l, "com")))) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "暂无物流信息");
            }
            return Json.publicCopy(l);
        });
        s.on("app/order/refundinfo", c -> {
            JsonObject o = myOrder(s, c);
            JsonArray refunds = refundViews(s, o);
            return Json.obj("apply_info", Json.obj("times", String.valueOf(refunds.size())), "refund_info", refunds);
        });

        // ---- payment parameters (read by the pay SDK: errcode 22000 is success) ----
        s.on("tpay/pay_params", c -> {
            JsonObject out;
            try {
                JsonObject order = createOrder(s, c);
                JsonObject data = Json.obj("url", s.payBase + "unifiedOrder", "orderId", Json.str(order, "orderId"),
                        "payType", c.p("pay_type"), "payClientType", c.p("pay_client_type"), "clientType", "1");
                if (c.p("user_ip") != null) {
                    data.addProperty("userIp", c.p("user_ip"));
                }
                if (c.p("return_url") != null) {
                    data.addProperty("returnUrl", c.p("return_url"));
                }
                out = ApiServer.envelope(ApiServer.OK, "", data);
                out.addProperty("errcode", ApiServer.OK);
            } catch (ApiServer.ApiError e) {
                out = ApiServer.envelope(e.errno, e.getMessage(), null);
                out.addProperty("errcode", e.errno);
            }
            return Http.Raw.text(200, "application/json; charset=utf-8", Json.GSON.toJson(out));
        });

        // ---- rewards and wallet ----
        s.on("app/reward/wallet", c -> {
            String me = c.requireMe();
            return Json.obj("withdrawable_amount", money(income(s, me) - withdrawn(s, me)),
                    "withdraw_rule", Json.str(d.single("reward_config"), "withdraw_rule", ""));
        });
        s.on("app/reward/incomelist", c -> {
            String me = c.requireMe();
            List<JsonObject> all = SocialRoutes.rewardMessages(s, me);
            List<JsonObject> pageItems = afterCursor(all, "reward_time", "reward_id", c.p("last_time"), c.p("last_id"), c.i("size", 20));
            JsonArray list = new JsonArray();
            for (JsonObject r : pageItems) {
                JsonObject song = d.find("songs", "song_id", Json.str(r, "song_id"));
                list.add(Json.obj("total_amount", money(Json.dbl(r, "total_amount")), "reward_id", Json.str(r, "reward_id"),
                        "reward_time", Json.str(r, "reward_time"), "song_info", song == null ? null : s.songView(song, me, false),
                        "user_info", s.userView(s.user(Json.str(r, "uid")), me, false)));
            }
            double pending = 0;
            double done = 0;
            for (JsonObject w : d.where("withdrawals", "uid", me)) {
                if ("1".equals(Json.str(w, "status"))) {
                    done += Json.dbl(w, "total_amount");
                } else {
                    pending += Json.dbl(w, "total_amount");
                }
            }
            return Json.obj("income_info", Json.obj("withdrawable_amount", money(income(s, me) - withdrawn(s, me)),
                    "withdrawitcheck_amount", money(pending), "withdrawchecked_amount", money(done)),
                    "total_count", all.size(), "page", 0, "size", c.i("size", 20), "list", list);
        });
        s.on("app/reward/reward_list", c -> {
            String me = c.requireMe();
            List<JsonObject> all = new ArrayList<>(d.where("rewards", "uid", me));
            ApiServer.sortDesc(all, "reward_time");
            List<JsonObject> pageItems = afterCursor(all, "reward_time", "reward_id", c.p("last_reward_time"), c.p("last_reward_id"),
                    c.i("size", 20));
            JsonArray list = new JsonArray();
            for (JsonObject r : pageItems) {
                JsonObject song = d.find("songs", "song_id", Json.str(r, "song_id"));
                list.add(Json.obj("user_info", song == null ? null : s.userView(s.user(Json.str(song, "artist_id")), me, false),
                        "song_info", song == null ? null : s.songView(song, me, false), "total_amount", Json.dbl(r, "total_amount"),
                        "reward_time", Json.num(r, "reward_time"), "reward_id", Json.num(r, "reward_id")));
            }
            int rest = afterCursor(all, "reward_time", "reward_id", c.p("last_reward_time"), c.p("last_reward_id"), Integer.MAX_VALUE).size();
            return Json.obj("has_more", rest > pageItems.size(), "list", list);
        });
        s.on("app/reward/withdrawlist", c -> {
            String me = c.requireMe();
            List<JsonObject> all = new ArrayList<>(d.where("withdrawals", "uid", me));
            ApiServer.sortDesc(all, "withdraw_time");
            int page = c.i("page", 0);
            int size = c.i("size", 20);
            JsonArray list = new JsonArray();
            for (JsonObject w : ApiServer.page(all, page, size)) {
                list.add(Json.obj("total_amount", money(Json.dbl(w, "total_amount")), "withdraw_time", Json.num(w, "withdraw_time")));
            }
            return Json.obj("withdraw_amount", withdrawn(s, me), "has_more", (page + 1) * size < all.size(), "size", size, "list", list);
        });
        s.on("app/reward/songs_ranking_list", c -> {
            final Map<String, Double> totals = new LinkedHashMap<>();
            double sum = 0;
            for (JsonObject r : d.all("rewards")) {
                String sid = Json.str(r, "song_id");
                totals.put(sid, (totals.containsKey(sid) ? totals.get(sid) : 0) + Json.dbl(r, "total_amount"));
                sum += Json.dbl(r, "total_amount");
            }
            List<String> ids = new ArrayList<>(totals.keySet());
            ids.sort((a, b) -> Double.compare(totals.get(b), totals.get(a)));
            List<JsonObject> songs = new ArrayList<>();
            int place = 0;
            for (String sid : ids) {
                JsonObject song = d.find("songs", "song_id", sid);
                if (song != null) {
                    JsonObject v = s.songView(song, c.me, true);
                    v.addProperty("xrank", String.valueOf(++place));
                    v.addProperty("hot_listen", money(totals.get(sid)));
                    songs.add(v);
                }
            }
            JsonObject out = ApiServer.paging(songs, 0, c.i("size", 50));
            out.add("desc", Json.publicCopy(Json.object(d.single("reward_config"), "ranking_desc")));
            out.addProperty("sum_total_amount", sum);
            return out;
        });
        s.on("app/reward/fans_ranking_list", c -> {
            String songId = c.need("song_id");
            JsonObject song = d.find("songs", "song_id", songId);
            if (song == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "歌曲不存在");
            }
            List<JsonObject> fans = MusicRoutes.topFans(s, songId, c.me);
            double sum = 0;
            for (JsonObject r : d.where("rewards", "song_id", songId)) {
                sum += Json.dbl(r, "total_amount");
            }
            JsonObject out = ApiServer.paging(fans, c.i("page", 0), c.i("size", 50));
            out.add("song_info", s.songView(song, c.me, true));
            out.addProperty("sum_total_amount", sum);
            return out;
        });
        s.on("app/reward/bind_info", c -> {
            JsonObject bind = d.find("reward_binds", "uid", c.requireMe());
            // With no payee bound, the mobile of the real-name record: binding one needs it.
            JsonObject real = bind == null ? d.find("real_names", "uid", c.me) : null;
            return bind != null ? Json.publicCopy(bind) : real == null ? new JsonObject() : Json.obj("mobile", Json.str(real, "mobile"));
        });
        s.on("app/reward/apply", c -> {
            String me = c.requireMe();
            String idNo = c.need("id_no");
            if (!idNo.matches("\\d{17}[\\dXx]")) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "身份证号码格式不正确");
            }
            checkSign(c);
            JsonObject real = d.find("real_names", "uid", me);
            if (real != null && Json.num(real, "real_name_status") == 3) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已通过实名认证");
            }
            if (real != null) {
                d.remove("real_names", real);
            }
            d.add("real_names", Json.obj("uid", me, "real_name_status", 1, "name", c.need("name"), "mobile", c.need("mobile"),
                    "cred_no", idNo, "cred_type", 1, "cred_front_photo", c.p("idcard_front_photo"),
                    "cred_opposite_photo", c.p("idcard_opposite_photo")));
            bind(s, c, me);
            return new JsonObject();
        });
        s.on("app/reward/bind", c -> {
            String me = c.requireMe();
            if (d.find("reward_binds", "uid", me) != null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已绑定收款账号");
            }
            checkSign(c);
            bind(s, c, me);
            return new JsonObject();
        });
        s.on("app/reward/replace_bind", c -> {
            String me = c.requireMe();
            checkSign(c);
            bind(s, c, me);
            return new JsonObject();
        });
        s.on("app/reward/unbind", c -> {
            String me = c.requireMe();
            JsonObject bind = d.find("reward_binds", "uid", me);
            if (bind == null) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "尚未绑定收款账号");
            }
            MusicRoutes.checkSmsCode(d, c.need("mobile"), c.need("code"));
            d.remove("reward_binds", bind);
            return new JsonObject();
        });
        s.on("app/user/real_name_info", c -> {
            JsonObject real = d.find("real_names", "uid", c.requireMe());
            return real == null ? Json.obj("real_name_status", 0) : Json.publicCopy(real);
        });
    }

    // ---- helpers ----

    static long parseLong(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject nearestCity(ApiServer s, String lng, String lat) {
        double x;
        double y;
        try {
            x = Double.parseDouble(lng);
            y = Double.parseDouble(lat);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "经纬度格式不正确");
        }
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject city : s.data.all("show_cities")) {
            double dx = Json.dbl(city, "_lng") - x;
            double dy = Json.dbl(city, "_lat") - y;
            if (dx * dx + dy * dy < bestD) {
                bestD = dx * dx + dy * dy;
                best = city;
            }
        }
        if (best == null) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "无法定位城市");
        }
        return Json.obj("name", Json.str(best, "name"), "code", Json.str(best, "code"), "pinyin", Json.str(best, "pinyin"));
    }

    /** bean.showstart.ShowList: one page of shows by start time, and the months that have shows. */
    private static JsonObject showList(ApiServer s, List<JsonObject> shows, List<JsonObject> forMonths, ApiServer.Ctx c) {
        List<JsonObject> sorted = new ArrayList<>(shows);
        sorted.sort((a, b) -> Long.compare(Json.num(a, "show_starttime"), Json.num(b, "show_starttime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject show : ApiServer.page(sorted, c.i("page", 0), c.i("size", 20))) {
            out.add(s.showView(show, c.me, false));
        }
        SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        List<String> months = new ArrayList<>();
        List<JsonObject> byTime = new ArrayList<>(forMonths);
        byTime.sort((a, b) -> Long.compare(Json.num(a, "show_starttime"), Json.num(b, "show_starttime")));
        for (JsonObject show : byTime) {
            if (ApiServer.showStatus(show) != -1) {
                String m = month.format(new Date(Json.num(show, "show_starttime") * 1000));
                if (!months.contains(m)) {
                    months.add(m);
                }
            }
        }
        return Json.obj("total_count", sorted.size(), "list", Json.arr(out), "date_list", Json.el(months));
    }

    private static JsonObject project(ApiServer s, String cfId) {
        JsonObject p = s.data.find("crowds", "cf_id", cfId);
        if (p == null) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "众筹项目不存在");
        }
        return p;
    }

    static List<JsonObject> consignees(ApiServer s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : s.data.where("consignees", "uid", me)) {
            out.add(Json.publicCopy(rec));
        }
        out.sort((a, b) -> Json.str(b, "is_default", "0").compareTo(Json.str(a, "is_default", "0")));
        return out;
    }

    private static JsonObject myConsignee(ApiServer s, ApiServer.Ctx c, String id) {
        JsonObject rec = s.data.find("consignees", "consignee_id", id);
        if (rec == null || !c.requireMe().equals(Json.str(rec, "uid"))) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "收货地址不存在");
        }
        return rec;
    }

    /** Checks and stores the address fields; consignee_type "1" makes it the default address. */
    private static void fillConsignee(ApiServer s, ApiServer.Ctx c, JsonObject rec) {
        String name = c.need("name");
        String mobile = c.need("mobile");
        if (name.length() > 20) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "收货人姓名不能超过20个字");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "手机号格式不正确");
        }
        for (String k : new String[]{"name", "mobile", "province", "city", "county", "address", "email", "post_code"}) {
            rec.addProperty(k, "name".equals(k) || "mobile".equals(k) ? c.need(k) : c.p(k) == null ? "" : c.p(k));
        }
        if (Json.str(rec, "address").trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "详细地址不能为空");
        }
        boolean isDefault = "1".equals(c.p("consignee_type")) || consignees(s, Json.str(rec, "uid")).isEmpty();
        if (isDefault) {
            for (JsonObject other : s.data.where("consignees", "uid", Json.str(rec, "uid"))) {
                other.addProperty("is_default", "0");
            }
        }
        rec.addProperty("is_default", isDefault ? "1" : Json.str(rec, "is_default", "0"));
    }

    static JsonObject myOrder(ApiServer s, ApiServer.Ctx c) {
        String me = c.requireMe();
        JsonObject o = s.data.find("orders", "orderId", c.need("order_id"));
        if (o == null || !me.equals(Json.str(o, "uid"))) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "订单不存在");
        }
        expire(s, o);
        return o;
    }

    /** Closes an unpaid order whose time to pay has run out, and a shipped one past its receive window. */
    static void expire(ApiServer s, JsonObject o) {
        long now = ApiData.now();
        long st = Json.num(o, "status");
        if (st == NOT_PAID && now - Json.num(o, "createtime") > PAY_WINDOW) {
            o.addProperty("status", CLOSED);
            releaseStock(s, o);
        } else if (st == SHIPPED && now - Json.num(o, "deliveryTime") > RECEIVE_WINDOW) {
            o.addProperty("status", COMPLETE);
            o.addProperty("receiveTime", String.valueOf(Json.num(o, "deliveryTime") + RECEIVE_WINDOW));
        }
    }

    private static void releaseStock(ApiServer s, JsonObject o) {
        JsonObject ticket = ticket(s, Json.str(o, "pay_code"), Json.str(o, "ticket_id"));
        if ("2".equals(Json.str(o, "goods_type")) && ticket != null) {
            ticket.addProperty("ticketStock", Json.num(ticket, "ticketStock") + Json.num(o, "count"));
        }
    }

    static JsonObject ticket(ApiServer s, String showId, String ticketId) {
        JsonObject show = s.data.find("shows", "show_start_id", showId);
        for (JsonObject t : Json.objects(Json.array(show, "_tickets"))) {
            if (Json.str(t, "id", "").equals(ticketId)) {
                return t;
            }
        }
        return null;
    }

    /** Refunds pending (8), under way (1) or done (2); rejected (3), revoked (6) and closed (7) ones don't count. */
    static double refunded(JsonObject o) {
        double sum = 0;
        for (JsonObject r : Json.objects(Json.array(o, "_refunds"))) {
            long st = Json.num(r, "status");
            if (st == REFUND_PENDING || st == 1 || st == 2) {
                sum += Json.dbl(r, "amount");
            }
        }
        return sum;
    }

    static JsonObject lastRefund(JsonObject o) {
        List<JsonObject> all = Json.objects(Json.array(o, "_refunds"));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static double refundable(JsonObject o) {
        return ApiServer.paid(o) ? Math.max(0, Json.dbl(o, "price") - refunded(o)) : 0;
    }

    private static JsonArray refundViews(ApiServer s, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(o, "_refunds"))) {
            JsonObject record = Json.obj("refundReason", Json.str(r, "reason"), "mark", Json.str(r, "description"), "checkDec", "",
                    "status", Json.num(r, "status"), "createTime", Json.num(r, "createTime"),
                    "refundPic", Json.el(ApiServer.csv(Json.str(r, "images"))));
            JsonArray records = new JsonArray();
            records.add(record);
            JsonObject behavior = Json.obj("title", REFUND_TITLES.containsKey(Json.num(r, "status")) ? REFUND_TITLES.get(Json.num(r, "status")) : "退款处理完成",
                    "refundReason", Json.str(r, "reason"), "mark", Json.str(r, "description"), "checkDec", "",
                    "status", Json.num(r, "status"), "createTime", Json.num(r, "createTime"), "content", Json.str(r, "description"),
                    "tip", "", "refundPic", Json.el(ApiServer.csv(Json.str(r, "images"))));
            out.add(Json.obj("orderId", Json.str(o, "orderId"), "shouldRefund", Json.dbl(r, "amount"), "goodName", Json.str(o, "_goods_name"),
                    "goodsId", Json.num(o, "_goods_id"), "status", Json.num(r, "status"), "refundPrice", Json.dbl(r, "amount"),
                    "refundType", Json.num(r, "refundType"), "type", Json.num(r, "type"), "refundRecord", records,
                    "createTime", Json.num(r, "createTime"), "refundBehavior", behavior));
        }
        return out;
    }

    /** An order as bean.order.Order reads it. */
    static JsonObject orderView(ApiServer s, JsonObject o, String me) {
        long now = ApiData.now();
        long status = Json.num(o, "status");
        JsonObject v = Json.obj("orderId", Json.str(o, "orderId"), "price", Json.dbl(o, "price"), "status", status,
                "createtime", Json.str(o, "createtime"), "mainPayType", Json.num(o, "pay_type"), "payType", Json.num(o, "pay_type"),
                "integral", 0, "paymentTime", Json.str(o, "paymentTime"), "description", Json.str(o, "remark", ""),
                "countdown", status == NOT_PAID ? Math.max(0, Json.num(o, "createtime") + PAY_WINDOW - now) : 0,
                "countdowndeliverTime", status == SHIPPED ? Math.max(0, Json.num(o, "deliveryTime") + RECEIVE_WINDOW - now) : 0,
                "deliveryTime", Json.num(o, "deliveryTime"), "receiveTime", Json.num(o, "receiveTime"),
                "expressCompany", Json.str(o, "expressCompany"), "expressCompanyCode", Json.str(o, "expressCompanyCode"),
                "expressNumber", Json.str(o, "expressNumber"), "canCustomer", "3".equals(Json.str(o, "goods_type")) && ApiServer.paid(o) ? 1 : 0);
        JsonObject consignee = s.data.find("consignees", "consignee_id", Json.str(o, "consignee_id"));
        if (consignee != null) {
            v.addProperty("consigneeName", Json.str(consignee, "name"));
            v.addProperty("detailAddress", Json.str(consignee, "province", "") + Json.str(consignee, "city", "")
                    + Json.str(consignee, "county", "") + Json.str(consignee, "address", ""));
            v.addProperty("mobile", Json.str(consignee, "mobile"));
            v.addProperty("email", Json.str(consignee, "email"));
        } else {
            v.addProperty("consigneeName", Json.str(o, "name"));
            v.addProperty("mobile", Json.str(o, "phone"));
        }
        JsonObject receipt = Json.obj("goodsId", Json.num(o, "_goods_id"), "goodsName", Json.str(o, "_goods_name"),
                "goodsPrice", Json.dbl(o, "_unit_price"), "goodsPoint", 0, "goodsNum", Json.num(o, "count"),
                "thirdGoodsId", Json.str(o, "pay_code"), "thirdGoodsType", Json.num(o, "goods_type"));
        if ("2".equals(Json.str(o, "goods_type"))) {
            JsonObject show = s.data.find("shows", "show_start_id", Json.str(o, "pay_code"));
            JsonObject t = ticket(s, Json.str(o, "pay_code"), Json.str(o, "ticket_id"));
            receipt.add("showstart_info", show == null ? null : s.showView(show, me, false));
            receipt.add("ticket_info", show == null || t == null ? null : s.ticketView(show, t));
            receipt.addProperty("picUrl", s.img("show", Json.str(o, "pay_code")));
        } else if ("3".equals(Json.str(o, "goods_type"))) {
            JsonObject pl = s.pledge(Json.str(o, "pay_code"));
            JsonObject p = pl == null ? null : s.data.find("crowds", "cf_id", Json.str(pl, "_cf_id"));
            receipt.add("pledges_info", pl == null ? null : s.pledgeView(pl, me));
            receipt.add("crowd_info", p == null ? null : s.crowdView(p, me));
            receipt.addProperty("picUrl", p == null ? "" : s.img("crowd", Json.str(p, "cf_id")));
        }
        JsonArray refunds = refundViews(s, o);
        if (refunds.size() > 0) {
            receipt.add("lastRefundInfo", refunds.get(refunds.size() - 1));
        }
        JsonArray receipts = new JsonArray();
        receipts.add(receipt);
        v.add("receiptInfoList", receipts);
        v.add("refund_info", refunds);
        JsonObject complain = Json.object(o, "_complain");
        if (complain.size() > 0) {
            v.add("complain", Json.obj("interv_status", Json.str(complain, "interv_status"), "interv_times",
                    Json.str(complain, "interv_times"), "custormer_status", Json.str(complain, "custormer_status")));
        }
        JsonObject logistics = s.data.find("logistics", "nu", Json.str(o, "expressNumber"));
        if (logistics != null) {
            v.add("logisticsInfo", Json.publicCopy(logistics));
        }
        return v;
    }

    /**
     * Creates the unpaid order behind a payment (goods_type 1 reward, 2 show ticket, 3 pledge):
     * checks the goods, the amount the client computed (actual_pay) and the stock.
     */
    private static JsonObject createOrder(ApiServer s, ApiServer.Ctx c) {
        ApiData d = s.data;
        String me = c.requireMe();
        String goods = c.need("goods_type");
        String code = c.need("pay_code");
        long actual = parseLong(c.need("actual_pay"));
        int count = Math.max(1, c.i("count", 1));
        JsonObject o = Json.obj("orderId", "M" + ApiData.now() + String.format("%04d", ORDER_SEQ.incrementAndGet() % 10000), "uid", me,
                "goods_type", goods, "pay_code", code, "count", count, "actual_pay", actual, "status", NOT_PAID,
                "createtime", String.valueOf(ApiData.now()), "pay_type", c.i("pay_type", 0), "user_ip", c.p("user_ip"),
                "remark", c.p("remark"), "phone", c.p("phone"));
        switch (goods) {
            case "1": {
                if (!code.startsWith("reward-") || d.find("songs", "song_id", code.substring(7)) == null) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "赞赏码无效");
                }
                JsonObject cfg = d.single("reward_config");
                double yuan = actual / 100.0;
                if (yuan < Json.dbl(cfg, "min_amount") || (Json.dbl(cfg, "max_amount") > 0 && yuan > Json.dbl(cfg, "max_amount"))) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "赞赏金额超出范围");
                }
                o.addProperty("price", yuan);
                o.addProperty("_unit_price", yuan);
                o.addProperty("_goods_name", "赞赏");
                break;
            }
            case "2": {
                JsonObject show = d.find("shows", "show_start_id", code);
                JsonObject t = ticket(s, code, c.need("ticket_id"));
                if (show == null || t == null) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "票品不存在");
                }
                if (s.ticketView(show, t).get("ticketStatus").getAsInt() != 3) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该票品当前不可购买");
                }
                long limit = Json.num(t, "limitBuyNum");
                if (count > Json.num(t, "ticketStock") || (limit > 0 && count > limit)) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "购买数量超出限制");
                }
                String name = c.need("name");
                if (name.length() > 12 || !c.need("phone").matches("1\\d{10}")) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "购票人信息不正确");
                }
                long price = Json.num(t, "price");
                if (actual != price * count * 100) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "订单金额不符");
                }
                t.addProperty("ticketStock", Json.num(t, "ticketStock") - count);
                o.addProperty("ticket_id", Json.str(t, "id"));
                o.addProperty("name", name);
                o.addProperty("price", (double) price * count);
                o.addProperty("_unit_price", (double) price);
                o.addProperty("_goods_id", Json.num(t, "id"));
                o.addProperty("_goods_name", Json.str(show, "show_name") + " " + Json.str(t, "name"));
                break;
            }
            case "3": {
                JsonObject pl = s.pledge(code);
                JsonObject p = pl == null ? null : d.find("crowds", "cf_id", Json.str(pl, "_cf_id"));
                if (p == null) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "回报档位不存在");
                }
                if (s.crowdStatus(p) != 8) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "项目不在众筹中");
                }
                JsonObject view = s.pledgeView(pl, me);
                long stock = Json.num(view, "stock");
                if ((stock >= 0 && count > stock) || (Json.num(view, "buy_limited") == 1 && count > Json.num(view, "buy_amount"))) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "购买数量超出限制");
                }
                long expected = count * Json.num(pl, "money") + Json.num(pl, "postage");
                if (actual != expected) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "订单金额不符");
                }
                String consignee = c.p("consignee_id");
                if (consignee != null && !consignee.isEmpty()) {
                    myConsignee(s, c, consignee);
                    o.addProperty("consignee_id", consignee);
                }
                // Pledge amounts are in fen (CrowdPledges formats them with StringUtils.formatPrice);
                // an order's price is in yuan, as bean.order.Order shows it.
                o.addProperty("price", expected / 100.0);
                o.addProperty("_unit_price", Json.dbl(pl, "money") / 100.0);
                o.addProperty("_goods_id", Json.num(pl, "ple_id"));
                o.addProperty("_goods_name", Json.str(p, "title") + " " + Json.str(pl, "title"));
                break;
            }
            default:
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不支持的商品类型");
        }
        d.add("orders", o);
        return o;
    }

    static double income(ApiServer s, String me) {
        double sum = 0;
        for (JsonObject r : SocialRoutes.rewardMessages(s, me)) {
            sum += Json.dbl(r, "total_amount");
        }
        return sum;
    }

    static double withdrawn(ApiServer s, String me) {
        double sum = 0;
        for (JsonObject w : s.data.where("withdrawals", "uid", me)) {
            sum += Json.dbl(w, "total_amount");
        }
        return sum;
    }

    /** Items after the cursor (time, then id) of a list sorted by time, latest first. */
    private static List<JsonObject> afterCursor(List<JsonObject> all, String timeKey, String idKey, String lastTime, String lastId, int size) {
        long t = parseLong(lastTime);
        long id = parseLong(lastId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : all) {
            long xt = Json.num(x, timeKey);
            if ((t == 0 || xt < t || (xt == t && Json.num(x, idKey) < id)) && out.size() < size) {
                out.add(x);
            }
        }
        return out;
    }

    /** The client's sign: md5(mobile + third_party_type + third_party_openid + "{" + token + "}"). */
    private static void checkSign(ApiServer.Ctx c) {
        String raw = c.p("mobile") + c.p("third_party_type") + c.p("third_party_openid") + "{" + c.token + "}";
        String sign = c.p("sign") == null ? "" : c.p("sign");
        if (!md5(raw).equalsIgnoreCase(sign)) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "签名校验失败");
        }
    }

    private static void bind(ApiServer s, ApiServer.Ctx c, String me) {
        JsonObject old = s.data.find("reward_binds", "uid", me);
        if (old != null) {
            s.data.remove("reward_binds", old);
        }
        s.data.add("reward_binds", Json.obj("uid", me, "mobile", c.need("mobile"), "third_party_type", c.i("third_party_type", 0),
                "third_party_openid", c.need("third_party_openid"), "third_party_nickname", c.p("third_party_nickname"),
                "third_party_avatar_url", c.p("third_party_avatar_url")));
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
