/*
 * Wraps resource lookups against the application context held by MusicianUtils, so callers need no
 * Context of their own. Each lookup catches any exception, logs it and returns a fallback: null
 * for strings, arrays and drawables, 0 for sizes and colours. Callers must handle those values
 * rather than a Resources.NotFoundException. getActivity and getUriToResource differ: the first
 * walks a chain of contexts and the second lets lookup errors propagate.
 */
package com.ralnozo.musician.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.AnyRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.ralnozo.utils.MusicianUtils;

public class ResUtils {

    public static String getStringFromRes(@StringRes int id) {
        String result = null ;
        try {
            result =  MusicianUtils.getContext().getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * formatArgs fill the string's format placeholders; a mismatch, such as too few arguments for
     * the specifiers, is caught and yields null.
     */
    public static String fmtStringFromRes(@StringRes int id, Object... formatArgs) {
        String result = null ;
        try {
            result =  MusicianUtils.getContext().getResources().getString(id,formatArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  result ;
    }

    public static String fmtString(String  fmtString, Object... formatArgs) {
        String result = null ;
        try {
            // Formats with the default locale, so number output can differ between devices.
            result =  String.format(fmtString, formatArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;

    }

    public static String[] getStringArrayFromRes(@ArrayRes int id) {
        String[] result = null ;
        try {
            result = MusicianUtils.getContext().getResources().getStringArray(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    public static int[] getIntArrayFromRes(@ArrayRes int id) {
        int[] result = null ;
        try {
            result = MusicianUtils.getContext().getResources().getIntArray(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    @Px
    public static int getDimensionPixelSize(@DimenRes int id) {
        // Failure returns 0, which a caller cannot tell apart from a real zero size.
        int result = 0 ;
        try {
            result = MusicianUtils.getContext().getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    public static int getColor(@ColorRes int id) {
        // A failed lookup gives 0, the same int as fully transparent black.
        int result = 0 ;
        try {
            result = MusicianUtils.getContext().getResources().getColor(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    /**
     * Return a drawable object associated with a particular resource ID.
     */

    public static Drawable getDrawable(@DrawableRes int id) {
        Drawable result = null ;
        try {
            result = ActivityCompat.getDrawable(MusicianUtils.getContext(),id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    public static Drawable getDrawable(@DrawableRes int id, @ColorInt int tintColor) {
        Drawable result = null ;
        try {
            result = ActivityCompat.getDrawable(MusicianUtils.getContext(),id);
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource; a null drawable throws here and the method
            // returns null.
            result = DrawableCompat.wrap(result.mutate());
            DrawableCompat.setTint(result,tintColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ;
    }

    /**
     * Returns the Activity itself, or follows getBaseContext through ContextWrapper layers (for
     * example a ContextThemeWrapper around an Activity) until one is found. An application or
     * service context, or null, yields null.
     */
    public static Activity getActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }else{
            while (context instanceof  ContextWrapper){
                if (context instanceof  Activity){
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
        }
        return activity ;
    }


    public static int getIconRes() {
        // Below Android 5.0 (API 21) the icon mipmap is returned; from 5.0 on, icon_alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return com.ralnozo.musician.R.mipmap.icon;
        } else {
            return com.ralnozo.musician.R.mipmap.icon_alpha;
        }
    }

    /**
     * Builds an android.resource URI for a local resource.
     *
     * @param resId the resource identifier for the desired resource
     * @return resource URI
     * @throws Resources.NotFoundException if the given ID does not exist.
     */
    public final static Uri getUriToResource(@AnyRes int resId) throws Resources.NotFoundException {
        Resources res = MusicianUtils.getContext().getResources();

        Uri resUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE

                + "://" + res.getResourcePackageName(resId)

                + '/' + res.getResourceTypeName(resId)

                + '/' + res.getResourceEntryName(resId));

        return resUri;

    }



}
