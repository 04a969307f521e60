/*
 * Static helpers that build a Glide request from a URL and deliver the result into an ImageView,
 * except loadBitmap, which passes the bitmap to a callback. The variants differ only in their
 * request options: placeholder and error images, disk cache strategy, center crop, no animation,
 * or a blur. The blur is done by the nested BlurTransformation, which shrinks the image 8 times
 * and then runs three horizontal and vertical box-blur passes over the pixels.
 */
package com.ralnozo.core.extra.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 基于 Glide 的图片加载
 */
public final class ImageLoader {

    /**
     * The private constructor limits the class to static use.
     */
    private ImageLoader() {
    }

    public static void loadImageWithView(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * resId 同时作为加载中和加载失败时显示的图片
     */
    public static void loadImageWithView(Context context, String url, ImageView view, @DrawableRes int resId) {
        Glide.with(context).load(url).placeholder(resId).error(resId).into(view);
    }

    public static void loadImageWithView(Context context, String url, ImageView view, Drawable drawable) {
        Glide.with(context).load(url).placeholder(drawable).error(drawable).into(view);
    }

    /**
     * 大图：缓存原图，查看大图时不必重新下载
     */
    public static void loadImageWithViewBig(Context context, String url, ImageView view) {
        // DiskCacheStrategy.ALL stores both the source data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /**
     * 小图（九宫格等）：裁剪填满
     */
    public static void loadImageWithViewSmall(Context context, String url, ImageView view) {
        // centerCrop scales the image to fill the view and cuts off the overflow.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    /**
     * 视频封面：裁剪填满
     */
    public static void loadImageWithVideo(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    /**
     * 播放器封面：切歌时频繁更换，不做渐变动画
     */
    public static void loadImageWithPlayView(Context context, String url, ImageView view) {
        // dontAnimate shows the new image at once, without a fade.
        Glide.with(context).load(url).dontAnimate().into(view);
    }

    /**
     * 加载模糊后的图片
     */
    public static void setBlurImageWithUrl(ImageView view, String url) {
        Context context = view.getContext();
        // Takes the context from the view itself, so no separate context has to be passed.
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context)).into(view);
    }

    public static void loadBitmap(Context context, String url, final OnResourceListener listener) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Each callback is forwarded unchanged, so the listener must not be null.
                listener.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                listener.onLoadFailed(e, errorDrawable);
            }
        });
    }

    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    public interface OnResourceListener {
        void onLoadStarted(Drawable placeholder);

        void onResourceReady(Bitmap resource);

        void onLoadFailed(Exception e, Drawable errorDrawable);
    }

    /**
     * 缩小 SCALE 倍后做三次盒式模糊
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Downscale factor and blur radius. RADIUS 4 gives a window of 9 pixels, applied to the
         * shrunk image.
         */
        private static final int SCALE = 8;
        private static final int RADIUS = 4;

        BlurTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Math.max keeps at least one pixel for tiny images. Example: 800x600 becomes 100x75,
            // and 5x5 becomes 1x1.
            int width = Math.max(1, toTransform.getWidth() / SCALE);
            int height = Math.max(1, toTransform.getHeight() / SCALE);
            // outWidth and outHeight are not used; the small result is enlarged by the view when
            // drawn.
            Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            // Each round blurs rows from pixels into buffer, then columns from buffer back into
            // pixels, so the final image is in pixels after the loop. Repeating a box blur three
            // times approximates a Gaussian blur.
            for (int i = 0; i < 3; i++) {
                // Rows: neighbours are 1 apart and rows are width apart. In the next call, columns
                // have neighbours width apart, with height as the length and width as the number
                // of lines.
                boxBlur(pixels, buffer, width, height, 1, width);
                boxBlur(buffer, pixels, height, width, width, 1);
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            // createScaledBitmap can return its input when the size is unchanged. Recycling in
            // that case would destroy Glide's source bitmap.
            if (bitmap != toTransform) {
                bitmap.recycle();
            }
            return result;
        }

        /**
         * 沿一个方向求 2*RADIUS+1 个像素的平均：step 为同一行内相邻像素的间隔，lineStep 为相邻行的间隔
         */
        private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges, and n counts only real samples. Example:
                    // i = 0 reads k = 0..4, so n = 5.
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                        int c = in[base + k * step];
                        // The unsigned shift keeps alpha from being sign-extended.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Integer division truncates each channel. Sums reach at most 255 × 9, far
                    // below overflow.
                    out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key for transformed results. The blur has no
            // per-instance settings, so one constant id is enough.
            return "ImageLoader.BlurTransformation";
        }
    }
}
