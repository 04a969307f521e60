/*
 * Binds a recommended-artist card on the home page by loading the artist's image url into a
 * HeightPercentImageView through the app component, passing a fixed drawable as the placeholder.
 * The artist is supplied through setArtist or setVariable, which register a property listener,
 * mark the binding dirty and request a rebind. A whole-object change event on the artist marks it
 * dirty again. executeBindings reads the url and loads it whenever either dirty bit is set.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.core.widget.HeightPercentImageView;
import com.ralnozo.core.widget.HeightPercentRelativeLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.RecommendArtists;

public class ItemHomeRecommendArtistCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final HeightPercentImageView ivCover;
    private RecommendArtists mArtist;
    private final HeightPercentRelativeLayout mboundView0;
    /**
     * Bit 1 is set when the artist is set or changes as a whole, and bit 2 by invalidateAll; mask
     * 3 in executeBindings covers both.
     */
    private long mDirtyFlags;

    public ItemHomeRecommendArtistCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: id 0, the artist.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root layout and slot 1 the cover image; there are no includes and no
        // id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent, so this throws at construction if no binding
        // component was given.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivCover = (HeightPercentImageView) bindings[1];
        this.ivCover.setTag(null);
        this.mboundView0 = (HeightPercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id BR.artist matches the id setArtist notifies with.
            case BR.artist:
                setArtist((RecommendArtists) variable);
                return true;
            default:
                return false;
        }
    }

    public void setArtist(RecommendArtists Artist) {
        // Moves the listener under local id 0 to the new artist; with null it is simply removed.
        updateRegistration(0, Artist);
        this.mArtist = Artist;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.artist);
        super.requestRebind();
    }

    public RecommendArtists getArtist() {
        return this.mArtist;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeArtist((RecommendArtists) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeArtist(RecommendArtists Artist, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; events for single
        // properties return false and do not reload the image.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String artistImageUrl = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendArtists artist = this.mArtist;
        // The url is read only when a bit is set and the artist is non-null; otherwise it stays
        // null.
        if (!(((dirtyFlags & 3) == 0 || artist == null))) {
            artistImageUrl = artist.getImage_url();
        }
        // When no artist is set, the call receives a null url together with the placeholder
        // drawable.
        if ((dirtyFlags & 3) != 0) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivCover, artistImageUrl, getDrawableFromResource(this.ivCover, R.drawable.default_image274x562));
        }
    }

    public static ItemHomeRecommendArtistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendArtistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendArtistCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_artist_card, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeRecommendArtistCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendArtistCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_artist_card, null, false), bindingComponent);
    }

    public static ItemHomeRecommendArtistCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendArtistCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, throws a RuntimeException.
        if ("layout/item_home_recommend_artist_card_0".equals(view.getTag())) {
            return new ItemHomeRecommendArtistCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
