/*
 * Stand-in for the Scissors image-crop view (com.lyft:scissors), which no registry serves: a small
 * working replacement with the members ImageActivity calls. It shows the picked image and crops the
 * centred square of it, the part the user sees framed, into a file.
 */
package com.lyft.android.scissors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CropView extends ImageView {

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scissors lets the user zoom and drag the image and crops what its viewport frames; this
        // stub has no touch handling, so the picture stays as CENTER_CROP places it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public Extensions extensions() {
        return new Extensions();
    }

    public class Extensions {

        public void pickUsing(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }

        public void load(Uri uri) {
            if (uri == null) {
                return;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public CropRequest crop() {
            return new CropRequest();
        }
    }

    public class CropRequest {

        private int quality = 100;

        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Future<Void> into(final File file) {
            final Bitmap source = getImageBitmap();
            return Executors.newSingleThreadExecutor().submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    int side = Math.min(source.getWidth(), source.getHeight());
                    Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                            (source.getHeight() - side) / 2, side, side);
                    try (OutputStream out = new FileOutputStream(file)) {
                        square.compress(format, quality, out);
                    }
                    return null;
                }
            });
        }
    }
}
