/*
 * Serves the passport sign-in pages and form APIs over HTTP from a shared ApiData store, which
 * handle locks for the whole of each request while it reads or changes accounts, users and the
 * token maps. A request under v2/wap/ gets a generated page. Any other request first resolves its
 * access token to a login id and account, taking the token from the token_ cookie or else from the
 * token parameter, and then branches on the path. Most API branches reply through answer. Pages,
 * authThird and unknown paths reply with raw text instead. Sign-in, registration, password change,
 * third-party login and token refresh all get their tokens from data.openSession, while session
 * and expire let callers look up or end a token directly. start passes handle to listen for the
 * given port.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stands in for the passport server behind com.ralnozo.music.config.Config (HOST_ONLINE: the
 * sign-in pages under v2/wap/ and the form APIs under v2/api/ that the passport SDK's
 * NetworkHelper posts to). A plain stand-in: accounts are the "accounts" section of the API data
 * (login_id, password, uid, phone_no, email, status), so a passport token names an API user.
 * Answers are {"error_code":0,"error_msg":"","data":{...}}; error_code 13 means the token is
 * not valid (the SDK then refreshes it), 20 a refresh token that is not valid.
 */
public final class PassportServer extends HttpStandIn {
    private final ApiData data;

    public PassportServer(ApiData data) {
        this.data = data;
    }

    public synchronized PassportServer start(int port) throws IOException {
        listen(port, this::handle);
        return this;
    }

    /**
     * Signs an account in as the login page does and returns {token, refresh token}; null for a
     * wrong login id or password.
     */
    public String[] login(String loginId, String password) {
        synchronized (data) {
            JsonObject account = data.find("accounts", "login_id", loginId);
            if (account == null || !Json.str(account, "password", "").equals(password)) {
                return null;
            }
            return data.openSession(loginId);
        }
    }

    /** The login id a live access token belongs to, or null once it is logged out or expired. */
    public String session(String token) {
        return token == null ? null : data.tokens.get(token);
    }

    /**
     * Lets a token run out, as its lifetime ending would: an access token is then refused by the
     * API (22551) and the passport (13), a refresh token by token/refresh (20).
     */
    public void expire(String token) {
        data.tokens.remove(token);
        data.refreshTokens.remove(token);
    }

    private static JsonObject answer(int code, String msg, JsonObject d) {
        return Json.obj("error_code", code, "error_msg", msg, "data", d);
    }

    private Object handle(Http.Req req) {
        synchronized (data) {
            if (req.path.startsWith("v2/wap/")) {
                return page(req.path.substring(7));
            }
            String token = req.cookies.containsKey("token_") ? req.cookies.get("token_") : req.param("token");
            String loginId = token == null ? null : data.tokens.get(token);
            JsonObject account = data.find("accounts", "login_id", loginId);
            switch (req.path) {
                case "v2/api/login": {
                    String[] t = login(req.param("login_id"), req.param("password"));
                    if (t == null) {
                        return answer(1, "账号或密码错误", null);
                    }
                    return answer(0, "", Json.obj("token_", t[0], "refresh_token", t[1], "login_id", req.param("login_id")));
                }
                case "v2/api/register": {
                    String id = req.param("login_id");
                    String pw = req.param("password");
                    if (id == null || !id.matches("1\\d{10}") || pw == null || pw.length() < 6) {
                        return answer(1, "手机号或密码格式不正确", null);
                    }
                    if (data.find("accounts", "login_id", id) != null) {
                        return answer(2, "该手机号已注册", null);
                    }
                    String uid = data.nextId("users", "uid");
                    data.add("users", Json.obj("uid", uid, "un", req.param("user_name", "用户" + id.substring(7)), "gender", "0",
                            "_color", "#6a8caf"));
                    data.add("accounts", Json.obj("login_id", id, "password", pw, "uid", uid, "phone_no", id, "status", 0,
                            "reg_date", String.valueOf(ApiData.now())));
                    String[] t = data.openSession(id);
                    return answer(0, "", Json.obj("token_", t[0], "refresh_token", t[1], "login_id", id));
                }
                case "v2/api/auth":
                    return answer(account == null ? 13 : 0, account == null ? "token无效" : "", null);
                case "v2/api/user/query":
                    if (account == null) {
                        return answer(13, "token无效", null);
                    }
                    return answer(0, "", userInfo(account));
                case "v2/api/token/refresh": {
                    String id = data.refreshTokens.get(String.valueOf(req.cookies.get("refresh_token")));
                    if (id == null) {
                        return answer(20, "refresh_token无效", null);
                    }
                    String[] t = data.openSession(id);
                    return answer(0, "", Json.obj("token_", t[0]));
                }
                case "v2/api/logout":
                    if (token != null) {
                        data.tokens.remove(token);
                    }
                    return answer(0, "", null);
                case "v2/api/user/modify": {
                    if (account == null) {
                        return answer(13, "token无效", null);
                    }
                    JsonObject user = data.find("users", "uid", Json.str(account, "uid"));
                    if (user != null && req.param("user_name") != null) {
                        user.addProperty("un", req.param("user_name"));
                    }
                    if (user != null && req.param("sex") != null) {
                        user.addProperty("gender", req.param("sex"));
                    }
                    if (req.param("email") != null) {
                        account.addProperty("email", req.param("email"));
                    }
                    if (user != null && req.param("avatar") != null && !req.param("avatar").isEmpty()) {
                        user.addProperty("avatar_url", req.param("avatar"));
                    }
                    return answer(0, "", null);
                }
                case "v2/api/user/modifyPassword": {
                    if (account == null) {
                        return answer(13, "token无效", null);
                    }
                    if (!Json.str(account, "password", "").equals(req.param("old_password"))) {
                        return answer(3, "原密码错误", null);
                    }
                    String pw = req.param("password");
                    if (pw == null || pw.length() < 6) {
                        return answer(1, "新密码至少6位", null);
                    }
                    // A new password ends the account's sessions; the page gets a new one.
                    String id = Json.str(account, "login_id");
                    data.tokens.values().removeIf(id::equals);
                    data.refreshTokens.values().removeIf(id::equals);
                    account.addProperty("password", pw);
                    String[] t = data.openSession(id);
                    return answer(0, "", Json.obj("token_", t[0], "refresh_token", t[1], "login_id", id));
                }
                case "v2/api/third/checkOpenId": {
                    String openId = req.param("openid") != null ? req.param("openid") : req.param("bdu");
                    return answer(data.find("accounts", "third_id", openId) != null ? 1 : 0, "", null);
                }
                case "v2/api/third/login":
                case "v2/api/tplthird/login": {
                    String thirdId = req.param("third_id");
                    if (thirdId == null || thirdId.isEmpty()) {
                        return answer(1, "缺少第三方账号", null);
                    }
                    JsonObject acc = data.find("accounts", "third_id", thirdId);
                    if (acc == null) {
                        String uid = data.nextId("users", "uid");
                        data.add("users", Json.obj("uid", uid, "un", req.param("user_name", "用户" + uid),
                                "gender", req.param("sex", "0"), "_color", "#8f7ab0"));
                        acc = data.add("accounts", Json.obj("login_id", "third-" + thirdId, "uid", uid, "third_id", thirdId,
                                "third_name", req.param("third_name"), "status", 1, "reg_date", String.valueOf(ApiData.now())));
                    }
                    String[] t = data.openSession(Json.str(acc, "login_id"));
                    return answer(0, "", Json.obj("token_", t[0], "refresh_token", t[1]));
                }
                case "v2/api/third/bind": {
                    JsonObject acc = data.find("accounts", "login_id", req.param("login_id"));
                    if (acc == null) {
                        return answer(1, "账号不存在", null);
                    }
                    acc.addProperty("third_id", req.param("third_id"));
                    acc.addProperty("third_name", req.param("third_name"));
                    return answer(0, "", null);
                }
                case "v2/api/user/checkIsUpdate":
                    // 0 asks the client to upgrade the account: third-party accounts without a password of their own.
                    return answer(account != null && Json.str(account, "third_id") != null && Json.str(account, "password") == null ? 0 : 1, "", null);
                case "v2/api/authThird":
                    return Http.Raw.text(200, "text/html; charset=utf-8", "<html><body>authThird</body></html>");
                default:
                    return Http.Raw.text(404, "text/plain", "not found");
            }
        }
    }

    private JsonObject userInfo(JsonObject account) {
        JsonObject user = data.find("users", "uid", Json.str(account, "uid"));
        int sex = 0;
        try {
            sex = Integer.parseInt(Json.str(user, "gender", "0"));
        } catch (NumberFormatException ignored) {
        }
        return Json.obj("login_id", Json.str(account, "login_id"), "user_name", Json.str(user, "un", ""), "sex", sex,
                "phone_no", Json.str(account, "phone_no"), "email", Json.str(account, "email"),
                "avatar", Json.str(user, "avatar_url", ""), "status", Json.num(account, "status"), "tpl", "musician",
                "third_party", Json.str(account, "third_name"), "bind_accont", Json.str(account, "third_id"),
                "reg_date", Json.str(account, "reg_date"));
    }

    /**
     * The sign-in pages: a plain form that posts to the API above and hands the result to the
     * app's bridge (window.AppPassportInterface) as the passport pages do.
     */
    private Object page(String name) {
        String title;
        String api;
        String bridge;
        String first = "login_id";
        String firstHint = "手机号";
        switch (name) {
            case "login.html":
            case "passport.html":
                title = "登录";
                api = "login";
                bridge = "onLoginSuccess";
                break;
            case "register.html":
                title = "注册";
                api = "register";
                bridge = "onRegisterSuccess";
                break;
            case "editPassword.html":
                // The account comes from the token_ cookie the app writes for this page.
                title = "修改密码";
                api = "user/modifyPassword";
                bridge = "onPasswordSuccess";
                first = "old_password";
                firstHint = "原密码";
                break;
            default:
                return Http.Raw.text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + name
                        + "</title></head><body><p>" + name + "</p><button onclick=\"window.AppPassportInterface.onClose({},{})\">关闭</button></body></html>");
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<form id=\"f\"><input name=\"" + first + "\" placeholder=\"" + firstHint + "\"><input name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<button type=\"submit\">" + title + "</button></form><p id=\"e\"></p><script>"
                + "document.getElementById('f').onsubmit=function(ev){ev.preventDefault();var x=new XMLHttpRequest();"
                + "x.open('POST','../api/" + api + "');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);if(r.error_code==0){window.AppPassportInterface." + bridge
                + "(r,{isNotNeedClose:0});}else{document.getElementById('e').innerText=r.error_msg;}};"
                + "x.send('" + first + "='+encodeURIComponent(this." + first + ".value)+'&password='+encodeURIComponent(this.password.value));};"
                + "</script></body></html>";
        return Http.Raw.text(200, "text/html; charset=utf-8", html);
    }
}
