/*
 * Wraps the system ClipboardManager to put a labeled plain-text clip on the clipboard, and to read
 * back the text of the first item of the current clip.
 */
package com.ralnozo.musician.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * <p>
 * Description：剪切板复制粘贴
 * </p>
 */

public class ClipboardUtils {

    /**
     * 复制
     *
     * @param context 上下文
     * @param label   标签
     * @param content 消息内容
     */
    public static void copy(Context context, String label, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建ClipData类对象并装载数据
        ClipData clipData = ClipData.newPlainText(label, content);
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 粘贴
     *
     * @param context 上下文
     */
    public static CharSequence paste(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string rather than null when there is no clip, so callers can use the
        // result directly.
        if (!(cmb.hasPrimaryClip())) {
            return "";
        } else if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item is read. A clip whose description lacks plain text, or whose
            // first item is null, falls through to the empty string below.
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            if (item != null) {
                return item.getText();
            }
        }
        return "";
    }
}
