/*
 * Rewrites the HTML of a crowd project introduction so that each distinct image URL that
 * ThumbnailUtils supports points to its CROWD_WEB_BIG thumbnail. It then wraps the result in a
 * styled div and loads it into the bound web view through WebViewHelper.
 */
package com.ralnozo.musician.module.crowd.ui.holder;

import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemCrowdProjectIntroductionBinding;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.helper.WebViewHelper;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class CrowdProjectIntroductionHolder extends BindHolder<ItemCrowdProjectIntroductionBinding> {
    private final WebViewHelper mHelper;

    public CrowdProjectIntroductionHolder(ItemCrowdProjectIntroductionBinding binding) {
        super(binding);
        mHelper = new WebViewHelper(binding.webView);
        mHelper.init(false);
    }

    public void setContent(String content) {
        // Null content is treated as empty, so an empty styled page is still loaded.
        if (content == null) content = "";

        // 图片优化
        ArrayList<String> imgUrlList = new ArrayList<>();
        ArrayList<String> newImgUrlList = new ArrayList<>();
        // Because .* is greedy, one match can span several img tags on the same line, which is why
        // the inner loop collects every src inside each match.
        String regEx_img = "(<img.*src\\s*=\\s*(.*?)[^>]*?>)";
        Pattern pattern = Pattern.compile(regEx_img);
        java.util.regex.Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String img = matcher.group();
            // Captures the URL after src= up to the first quote, > or whitespace; for src="a.jpg"
            // alt the group is a.jpg.
            java.util.regex.Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
            while (m.find()) {
                String imgUrl = m.group(1);
                // Null and already-seen URLs are skipped, so both lists keep one entry per
                // distinct URL and stay index-aligned.
                boolean addFlag = true;
                if (imgUrl != null) {
                    for (String url : imgUrlList)
                        if (imgUrl.equals(url)) {
                            addFlag = false;
                            break;
                        }
                } else {
                    addFlag = false;
                }
                if (addFlag) {
                    imgUrlList.add(imgUrl);
                    if (ThumbnailUtils.isSupportThumbnail(imgUrl)) {
                        String newImgUrl = ThumbnailUtils.getThumbnail(imgUrl, ThumbnailUtils.CROWD_WEB_BIG);
                        newImgUrlList.add(newImgUrl);
                    } else {
                        newImgUrlList.add(imgUrl);
                    }

                }
            }
        }

        // String.replace swaps every occurrence of each original URL, so one entry per URL is
        // enough.
        for (int i = 0; i < imgUrlList.size(); i++) {
            content = content.replace(imgUrlList.get(i), newImgUrlList.get(i));
        }

        // %% becomes a single percent after String.format, giving img width 100%; the content is
        // passed as the argument, so percent signs inside it are not interpreted.
        String htmlFmt = "<div id='projectdetail_con' class='projectdetail_data_con'>%s</div>\n" + "<style>" +
                ".projectdetail_data_con p{font-size:14px;font-family:sans-serif} blockquote{margin:0;border-left:#ccc 4px solid;" + "padding:0 0 0 20px;} p{ color:#999999}img{width: 100%%}</style" + ">";

        mHelper.loadContent(String.format(htmlFmt, content));
        LogUtils.d("LOAD HTML", content);
    }

    /**
     * Builds a separate style block; its percent sign is written once because this text does not
     * pass through String.format.
     */
    private String getCssContent() {
        StringBuffer sb = new StringBuffer();
        sb.append("<style>");
        sb.append("* {font-size:14px;color:#999999;padding:0px;margin:0px;line-height:1.5;} img{max-width:100%;}");
        sb.append("</style>");
        return sb.toString();
    }
}
