/*
 * Shows a show's description as HTML inside a WebView. The constructor configures the WebView
 * once: JavaScript, DOM storage, database and app cache are on; file access and zoom are off;
 * layout is single-column; the background is transparent; and a JsInterface is exposed to page
 * scripts under the name "ncp". setInfo keeps only the paragraph and iframe elements of the
 * description, puts a fixed stylesheet in front of them, and loads the result with a null base
 * URL. Link taps are never loaded inside the view; each is handed to the system as a browsable
 * VIEW intent.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailPerformanceHolderBinding;
import com.ralnozo.musician.module.web.JsInterface;
import com.ralnozo.musician.util.FileUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowDetailPerformanceHolder extends ShowDetailBasicHolder {


    private ItemShowStartDetailPerformanceHolderBinding mBinding;

    /**
     * * 演出-活动详情
     *
     * @param contentView
     */
    public ShowDetailPerformanceHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailPerformanceHolderBinding) contentView;
        //初始化WebView
        mBinding.wvShowPerformance.getSettings().setJavaScriptEnabled(true);
        mBinding.wvShowPerformance.getSettings().setDomStorageEnabled(true);
        mBinding.wvShowPerformance.getSettings().setDatabaseEnabled(true);
        mBinding.wvShowPerformance.getSettings().setAppCacheEnabled(true);
        // The app cache is written under the directory returned by FileUtils.getWebCacheDir.
        mBinding.wvShowPerformance.getSettings().setAppCachePath(FileUtils.getWebCacheDir().getAbsolutePath());
        mBinding.wvShowPerformance.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        mBinding.wvShowPerformance.getSettings().setSaveFormData(false);
        mBinding.wvShowPerformance.getSettings().setAllowFileAccess(false);
        mBinding.wvShowPerformance.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.wvShowPerformance.getSettings().setSupportZoom(false);
        mBinding.wvShowPerformance.getSettings().setBuiltInZoomControls(false);
        mBinding.wvShowPerformance.getSettings().setDisplayZoomControls(false);
        mBinding.wvShowPerformance.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip this
            // call.
            mBinding.wvShowPerformance.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.wvShowPerformance.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Color 0 is fully transparent ARGB, so whatever is behind the WebView shows through the
        // page.
        mBinding.wvShowPerformance.setBackgroundColor(0); // 设置背景色
        mBinding.wvShowPerformance.addJavascriptInterface(new JsInterface(), "ncp");

        mBinding.wvShowPerformance.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Returning true means the WebView never navigates by itself. Every URL goes to an outside
        // activity, and if no app can handle it, the tap does nothing.
        mBinding.wvShowPerformance.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // BROWSABLE limits the match to activities that accept links, and NEW_TASK
                    // lets startActivity work even when the view's context is not an Activity.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
    }


    /**
     * Returns an empty string for null or empty input, and also when nothing matches. Otherwise it
     * returns all matches joined in document order.
     */
    private String filterData(String htmlStr) {
        String result = "";
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        // Each alternative matches an opening tag, then any characters (newlines included) up to
        // the first matching closing tag, ignoring case. For example,
        // "<h1>T</h1><p>a</p><div>x</div><iframe src=v></iframe>" becomes "<p>a</p><iframe
        // src=v></iframe>".
        Pattern mPattern = Pattern.compile("<p[^>]*>(?:(?!<\\/p>)[\\s\\S])*<\\/p>|<iframe[^>]*>(?:(?!<\\/iframe>)[\\s\\S])*<\\/iframe>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = mPattern.matcher(htmlStr);
        //结果是通过StringBuffer追加字符串组成的
        StringBuffer resultBuffer = new StringBuffer();
        while (matcher.find()) {
            resultBuffer.append(matcher.group());
        }
        // If there were no matches, the buffer is empty and result stays "".
        if (!TextUtils.isEmpty(resultBuffer.toString())) {
            result = resultBuffer.toString();
        }
        return result;
    }


    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);

        // The style block comes first so its rules apply to the filtered content. The null base
        // URL means relative links have no base to resolve against.
        mBinding.wvShowPerformance.loadDataWithBaseURL(null, getCssContent() + filterData(showDetail.getShow_desc()), "text/html", "utf-8", null);
    }

    /**
     * Builds one style block: every element gets 14px grey text, zero padding and margin, an 18px
     * line height and forced word breaks, and iframes and images are stretched to the full width.
     */
    private String getCssContent() {
        StringBuffer sb = new StringBuffer();
        sb.append("<style>");
        sb.append("* {");
        sb.append("font-size:14px;");
        sb.append("color:#999999;");
        sb.append("padding:0px;");
        sb.append("margin:0px;");
        sb.append("line-height:18px;");
        sb.append("word-break:break-all;");
        sb.append("}");
        sb.append(" iframe {width:100%;} img {width:100%;}");
        sb.append("</style>");
        return sb.toString();
    }
}
