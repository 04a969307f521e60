package com.ralnozo.thirdpartyshare.platform;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * Helpers the platforms share: which params are web links, and the small JPEG thumbnails the
 * share SDKs take as bytes.
 */
public class Util {

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * A copy scaled so that its longer side is at most maxSize pixels, keeping the aspect ratio.
     */
    public static Bitmap getThumbWithBitmap(Bitmap bmp, int maxSize) {
        if (bmp == null) {
            return null;
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scale = Math.min(1f, (float) maxSize / Math.max(width, height));
        return Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
