/*
 * Turns web addresses, in-app scheme links, share data and third-party links into ACTION_VIEW
 * intents and starts them. Web and share requests are first rewritten by JumpAction into this
 * app's own scheme, so they are handled by whatever activity answers that scheme rather than going
 * straight to a browser. Each method parses or builds a Uri and checks it with UriUtils or the
 * package manager before calling startActivity. Start failures are caught so callers never see an
 * exception, and the three in-app methods show a failure toast.
 */
package com.ralnozo.musician.jump;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UriUtils;

public class Jump {

    /**
     * 打开web页面
     */
    public static void openUrlForWebActivity(Context context, String url) {
        openUrlForWebActivity(context, url, null);
    }

    /**
     * 打开web页面
     */
    public static void openUrlForWebActivity(Context context, String url, String defautltitle) {
        // A null or empty url does nothing and shows no toast.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            //校验地址是否合法
            boolean isWebUri = UriUtils.isHttpUrl(uri);
            if (isWebUri) {
                try {
                    Intent intent = new Intent(JumpAction.JumpAction);
                    // The intent does not carry the web address itself but an app-scheme Uri with
                    // the address, and the title if it is non-empty, as encoded query parameters.
                    intent.setData(JumpAction.getWebOpenUri(url, defautltitle));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("页面打开失败");
                }
            }
        }
    }

    /**
     * 内部深度链接
     */
    public static void openSchemeUri(Context context, String targerUrl) {
        if (!TextUtils.isEmpty(targerUrl)) {
            Uri uri = Uri.parse(targerUrl);
            //校验地址是否合法
            boolean isJumpApp = UriUtils.isMusicianScheme(uri);
            //是应用内部的Scheme
            if (isJumpApp) {
                try {
                    Intent intent = new Intent(JumpAction.JumpAction);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("页面打开失败");
                }
            }
        }

    }

    /**
     * 原始分享
     */
    public static void openNativeShare(Context context, String url, String text, String image, String title) {
        // There is no empty check here: the Uri is always built from the four values, even when
        // all are null, and the scheme check then runs on that built Uri.
        Uri uri = JumpAction.getNativeShareUri(url, image, title, text);
        //校验地址是否合法
        boolean isJumpApp = UriUtils.isMusicianScheme(uri);
        //是应用内部的Scheme
        if (isJumpApp) {
            try {
                Intent intent = new Intent(JumpAction.JumpAction);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast("页面打开失败");
            }
        }

    }


    /**
     * 打开第三方Scheme
     */
    public static boolean openOthersSchemeUri(Context context, String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            if (uri != null) {
                try {
                    //返回能够发送到第三方应用的可执行的组件
                    Intent intent = new Intent(JumpAction.JumpAction, uri);
                    intent.setData(uri);
                    // resolveActivity returns null when no installed app handles the Uri, so the
                    // method reports false instead of letting startActivity throw.
                    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                    if (componentName != null && !TextUtils.isEmpty(componentName.getPackageName())) {
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // False covers empty input, no matching handler, and any exception from resolving or
        // starting.
        return false;
    }

}
