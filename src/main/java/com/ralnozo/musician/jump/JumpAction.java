/*
 * Builds Uris in the app's own scheme that describe a target: either a web page to open inside the
 * app's web container, or a native share request whose fields travel as one JSON query parameter.
 * Each builder starts from a fresh Uri.Builder set to JumpScheme.SCHEME, then sets a host and path
 * that JumpMatcher maps back to a type code.
 */
package com.ralnozo.musician.jump;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralnozo.musician.bean.NativeShare;
import com.ralnozo.musician.util.UriUtils;

public class JumpAction {
    public static final String JumpAction = "android.intent.action.VIEW";

    public static Uri getWebOpenUri(String target) {
        Uri.Builder builder = getDefaultSchemeBuilder();
        builder.authority(JumpScheme.HOST_WEBVIEW);
        builder.path(JumpScheme.PATH_WEBVIEW_OPEN);
        // Values are encoded by UriUtils and then again by appendQueryParameter, so a reader must
        // call UriUtils.decode after getQueryParameter, as RouterActivity does for shares.
        builder.appendQueryParameter(JumpScheme.PARAM_WEBVIEW_OPEN_URL, UriUtils.encode(target));
        return builder.build();
    }


    /**
     * 打开web页面
     *
     * @param target 第三方web地址
     * @param title  默认标题
     */
    public static Uri getWebOpenUri(String target, String title) {
        Uri.Builder builder = getDefaultSchemeBuilder();
        builder.authority(JumpScheme.HOST_WEBVIEW);
        builder.path(JumpScheme.PATH_WEBVIEW_OPEN);
        builder.appendQueryParameter(JumpScheme.PARAM_WEBVIEW_OPEN_URL, UriUtils.encode(target));
        if (!TextUtils.isEmpty(title)) {
            builder.appendQueryParameter(JumpScheme.PARAM_WEBVIEW_DEFAULT_TITLE, UriUtils.encode(title));
        }
        return builder.build();
    }

    public static Uri getNativeShareUri(String url, String image, String title, String text) {
        Uri.Builder builder = getDefaultSchemeBuilder();
        builder.authority(JumpScheme.HOST_SHARE);
        builder.path(JumpScheme.PATH_SHARE_NATIVE);

        // The NativeShare constructor order is url, text, image, title.
        NativeShare nativeShare = new NativeShare(url, text, image, title);
        String jsonStr = new Gson().toJson(nativeShare);
        builder.appendQueryParameter(JumpScheme.PARAM_ARGS, UriUtils.encode(jsonStr));
        return builder.build();
    }

    private static Uri.Builder getDefaultSchemeBuilder() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(JumpScheme.SCHEME);
        return builder;
    }

}
