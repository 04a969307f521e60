package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** The handset of a test user: reads the text messages the API stand-in sent to a number. */
public final class Phone {
    private Phone() {
    }

    /** The latest verification code sent to the number, or null when none was sent. */
    public static String lastCode(Servers servers, String mobile) {
        List<JsonObject> sent = servers.api.data.where("sms", "mobile", mobile);
        return sent.isEmpty() ? null : Json.str(sent.get(sent.size() - 1), "code");
    }
}
