package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory data behind the stand-in servers (the app's REST API, the passport and the pay
 * server), seeded from one data file: stubs/servers/standin/api-data.json relative to the project
 * root, or the file named by the system property "standin.apiData". Every section of the file is
 * an array of records (or an object for the single-record sections); writes change the records
 * here and last until the servers stop.
 *
 * Time values in the file may be written relative to the moment of loading: "@-2d", "@+30d",
 * "@-3h", "@-10m" become epoch seconds (as text); "@ms-2d" becomes epoch milliseconds.
 */
final class ApiData {
    static final String DEFAULT_PATH = "stubs/servers/standin/api-data.json";
    static final String PATH_PROPERTY = "standin.apiData";

    private static final Pattern RELATIVE_TIME = Pattern.compile("@(ms)?([+-]\\d+)([smhd])");

    final JsonObject root;
    /** Passport sessions: access token to login id, refresh token to login id. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private ApiData(JsonObject root) {
        this.root = root;
    }

    static File defaultFile() {
        String p = System.getProperty(PATH_PROPERTY);
        return new File(p != null && !p.isEmpty() ? p : DEFAULT_PATH);
    }

    static ApiData load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        resolveTimes(root, System.currentTimeMillis());
        return new ApiData(root);
    }

    private static JsonElement resolveTimes(JsonElement e, long nowMs) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolveTimes(en.getValue(), nowMs));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i), nowMs));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_TIME.matcher(e.getAsString());
            if (m.matches()) {
                long unit = "s".equals(m.group(3)) ? 1 : "m".equals(m.group(3)) ? 60 : "h".equals(m.group(3)) ? 3600 : 86400;
                long ms = nowMs + Long.parseLong(m.group(2)) * unit * 1000;
                return new JsonPrimitive(String.valueOf(m.group(1) != null ? ms : ms / 1000));
            }
        }
        return e;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The records of one section; an absent section is created empty. */
    synchronized JsonArray list(String section) {
        if (!root.has(section) || !root.get(section).isJsonArray()) {
            root.add(section, new JsonArray());
        }
        return root.getAsJsonArray(section);
    }

    synchronized List<JsonObject> all(String section) {
        return Json.objects(list(section));
    }

    /** A single-record section (an object); absent gives an empty object. */
    synchronized JsonObject single(String section) {
        if (!root.has(section) || !root.get(section).isJsonObject()) {
            root.add(section, new JsonObject());
        }
        return root.getAsJsonObject(section);
    }

    synchronized JsonObject find(String section, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(section)) {
            if (value.equals(Json.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    synchronized List<JsonObject> where(String section, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(section)) {
            if (value != null && value.equals(Json.str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    synchronized JsonObject add(String section, JsonObject record) {
        list(section).add(record);
        return record;
    }

    synchronized boolean remove(String section, JsonObject record) {
        Iterator<JsonElement> it = list(section).iterator();
        while (it.hasNext()) {
            if (it.next() == record) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** One more than the largest numeric id of the section (ids are kept as text). */
    synchronized String nextId(String section, String key) {
        long max = 0;
        for (JsonObject o : all(section)) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(o, key, "0")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Signs a passport account in: a new access token and refresh token. */
    String[] openSession(String loginId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, loginId);
        refreshTokens.put(refresh, loginId);
        return new String[]{token, refresh};
    }

    /** The API user (uid) a token belongs to, or null. */
    synchronized String uidForToken(String token) {
        String loginId = token == null ? null : tokens.get(token);
        JsonObject account = find("accounts", "login_id", loginId);
        return account == null ? null : Json.str(account, "uid");
    }
}
