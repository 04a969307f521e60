package com.ralnozo.musician.module.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Does what a passport page's script does in the login screen's web view, which Robolectric does
 * not run: posts its form to the passport API with the cookies the app wrote for the page, and
 * hands the answer to the app's bridge the way the injected AppPassportInterface does (a prompt
 * with {method, types, args} to the web view's chrome client).
 */
final class PassportPage {
    private PassportPage() {
    }

    static WebView webView(Activity activity) {
        return find(activity.findViewById(android.R.id.content));
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page the screen's web view shows. */
    static String url(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** Posts the page's form to ../api/{api} with the page's cookies; returns the JSON answer. */
    static JSONObject submit(Activity activity, String api, String form) throws Exception {
        String page = url(activity);
        URL target = URI.create(page).resolve("../api/" + api).toURL();
        HttpURLConnection connection = (HttpURLConnection) target.openConnection(java.net.Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String cookies = CookieManager.getInstance().getCookie(page);
        if (cookies != null) {
            connection.setRequestProperty("Cookie", cookies);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        }
    }

    /** Calls window.AppPassportInterface.{method}(entity, control) from the page. */
    static String bridge(Activity activity, String method, JSONObject entity, JSONObject control) throws Exception {
        WebView view = webView(activity);
        String message = new JSONObject().put("method", method)
                .put("types", new org.json.JSONArray().put("object").put("object"))
                .put("args", new org.json.JSONArray().put(entity).put(control)).toString();
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType},
                (proxy, m, args) -> null);
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class,
                ReflectionHelpers.ClassParameter.from(receiverType, receiver));
        shadowOf(view).getWebChromeClient().onJsPrompt(view, url(activity), message, "", result);
        return result.getStringResult();
    }
}
