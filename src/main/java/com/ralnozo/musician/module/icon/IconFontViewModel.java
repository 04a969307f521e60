/*
 * Loads an icon font from the assets when the ViewModelManager creates this model. It then applies
 * the resulting typeface to text views so that glyphs in their text draw as icons. The typeface
 * stays null until onCreated has run, so getTypeface and injectIconFonts need that call to come
 * first.
 */
package com.ralnozo.musician.module.icon;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class IconFontViewModel extends BaseViewModel {

    private Typeface mTypeface;

    @Override
    public void onCreated(@NonNull ViewModelManager vmm) {
        super.onCreated(vmm);

        Context context = vmm.getAppContext();
        // Reads iconfont.ttf from the context's assets once per model; every view passed to
        // injectIconFonts shares this one instance.
        mTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void injectIconFonts(TextView... textViews) {
        // A null array is ignored, but each element must be non-null or setTypeface throws
        // NullPointerException.
        if (textViews != null) {
            for (TextView textView : textViews) {
                textView.setTypeface(mTypeface);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public IconFontViewModel() {}

    protected IconFontViewModel(Parcel in) {}

    public static final Parcelable.Creator<IconFontViewModel> CREATOR = new Parcelable.Creator<IconFontViewModel>() {
        @Override
        public IconFontViewModel createFromParcel(Parcel source) {
            return new IconFontViewModel(source);
        }

        @Override
        public IconFontViewModel[] newArray(int size) {
            return new IconFontViewModel[size];
        }
    };
}
