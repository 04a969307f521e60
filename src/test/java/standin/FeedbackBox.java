package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** The service team's inbox: the feedback the API stand-in received (app/feedback/add). */
public final class FeedbackBox {
    private FeedbackBox() {
    }

    /** The latest feedback received, or null when none came. */
    public static JsonObject last(Servers servers) {
        List<JsonObject> all = servers.api.data.all("feedback");
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
