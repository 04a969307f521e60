/*
 * Shows text toasts raised above the bottom edge through a lazily created singleton that holds an
 * application context. Static helpers resolve a context, falling back to
 * MusicianUtils.getContext(), turn resource ids into strings and call the private impl methods.
 * Those methods post the work to a main-looper Handler, so callers may be on any thread. One short
 * and one long Toast are each created once and then reused through setText, and showing either one
 * cancels the other so the two never stack. showImageToast stands apart and builds a fresh,
 * centred image toast on every call.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnozo.musician.R;
import com.ralnozo.utils.MusicianUtils;

public class ToastUtils {

    /**
     * Created on the first getInstance call and kept afterwards; contexts passed on later calls
     * are ignored.
     */
    private static ToastUtils instance = null;
    private Context mApplicationContext;
    /**
     * Added in pixels to the toast's default y offset, lifting it further above the bottom edge.
     */
    private final static int Y_OFFSET = 120;
    private LayoutInflater mInflater;
    private TextView mTxtMessage;
    private Toast mToast;
    private Toast mPopToast;
    private Toast mLongToast;
    /**
     * Static lock guarding creation and reuse of mToast and mLongToast inside the posted
     * runnables.
     */
    private static Object mLock = new Object();
    private Handler mUiHandler = new Handler(Looper.getMainLooper());

    private ToastUtils(Context context) {
        this.mApplicationContext = context;
        mInflater = LayoutInflater.from(mApplicationContext);
    }

    /**
     * Stores the application context of the given context, not the context itself; a null context
     * falls back to MusicianUtils.getContext().
     */
    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                instance = new ToastUtils(MusicianUtils.getContext());
            } else {
                instance = new ToastUtils(context.getApplicationContext());
            }
        }

        return instance;
    }

    public static void showNetFailToast() {
        showShortToast(MusicianUtils.getContext(), R.string.network_disconnect);
    }

    public static void showSDCardUnAvaiableToast() {
        showShortToast(MusicianUtils.getContext(), "存储空间不足，请清理后重新尝试");
    }

    /**
     * Formats the resource string with info as its argument. Because context is dereferenced
     * directly here, it must not be null, unlike in the other overloads.
     */
    public static void showShortToast(Context context, int resid, String info) {
        String string = context.getString(resid, info);
        getInstance(context).implShowShortToast(context, string);
    }

    public static void showShortToast(Context mContext, int resId) {
        getInstance(mContext).implShowShortToast(mContext, resId);
    }

    public static void showShortToast(Context mContext, String text) {
        getInstance(mContext).implShowShortToast(mContext, text);

    }

    public static void showShortToast(int resId) {
        showShortToast(MusicianUtils.getContext(), resId);

    }

    public static void showShortToast(String text) {
        showShortToast(MusicianUtils.getContext(), text);

    }

    public static void showLongToast(Context mContext, int resId) {
        getInstance(mContext).implShowLongToast(mContext, resId);
    }

    public static void showLongToast(Context mContext, String text) {
        getInstance(mContext).implShowLongToast(mContext, text);
    }

    public static void showLongToast(int resId) {
        showLongToast(MusicianUtils.getContext(), resId);
    }

    public static void showLongToast(String text) {
        showLongToast(MusicianUtils.getContext(), text);
    }


    private void implShowShortToast(Context mContext, int resId) {
        final String text = mApplicationContext.getString(resId);
        implShowShortToast(mContext, text);
    }


    private void implShowShortToast(Context mContext, final String text) {
        // Null or empty text is dropped silently and no toast appears.
        if (!TextUtils.isEmpty(text)) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mLock) {
                        if (mToast == null) {
                            // The first call builds and positions the toast; later calls only swap
                            // its text, so a rapid series of messages updates one toast in place
                            // instead of queueing several.
                            mToast = Toast.makeText(mApplicationContext, text, Toast.LENGTH_SHORT);
                            int xOffset = mToast.getXOffset();
                            int yOffset = mToast.getYOffset() + Y_OFFSET;
                            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
                        } else {
                            mToast.setText(text);
                        }
                        if (mLongToast != null) {
                            mLongToast.cancel();
                        }
                        mToast.show();
                    }
                }
            });
        }
    }

    private void implShowLongToast(Context mContext, int resId) {
        final String text = mApplicationContext.getString(resId);
        // Goes back through the static showLongToast, which fetches the singleton again and lands
        // in the String overload below.
        showLongToast(mContext, text);
    }

    private void implShowLongToast(Context mContext, final String text) {
        if (!TextUtils.isEmpty(text)) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mLock) {
                        if (mLongToast == null) {
                            mLongToast = Toast.makeText(mApplicationContext, text, Toast.LENGTH_LONG);
                            int xOffset = mLongToast.getXOffset();
                            int yOffset = mLongToast.getYOffset() + Y_OFFSET;
                            mLongToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
                        } else {
                            mLongToast.setText(text);
                        }
                        // Mirror of the short path: the short toast is cancelled before the long
                        // one shows.
                        if (mToast != null) {
                            mToast.cancel();
                        }
                        mLongToast.show();
                    }
                }
            });
        }
    }

    /**
     * Unlike the impl methods, this neither posts to the UI Handler nor takes mLock, so it runs on
     * the caller's thread. duration only applies when mToast is first created, because later calls
     * reuse it.
     */
    @Deprecated
    void showTextToast(String toastText, int duration) {
        if (!TextUtils.isEmpty(toastText)) {
            if (mToast == null) {
                mToast = Toast.makeText(mApplicationContext, toastText, duration);
                int xOffset = mToast.getXOffset();
                int yOffset = mToast.getYOffset() + Y_OFFSET;
                mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
            } else {
                mToast.setText(toastText);
            }
            if (mLongToast != null) {
                mLongToast.cancel();
            }
            mToast.show();
        }
    }

    public static void showImageToast(Context mContext, int resId) {
        // A new Toast on every call that is never stored, so the text toasts never cancel it; its
        // view is replaced by an ImageView centred on screen.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(resId);
        toast.setView(iv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
