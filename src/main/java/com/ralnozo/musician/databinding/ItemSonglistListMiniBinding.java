/*
 * Binds a compact song-list row from one SongList: cover image, title, a song-count string
 * formatted from the size of its song list, and the enabled state of the count text and the delete
 * icon. setSl and the SongList's change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates the matching views.
 * The SongList is the only observed object, held in slot 0. Image loading goes through the
 * AppComponent that the given DataBindingComponent must supply.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.SongList;

public class ItemSonglistListMiniBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ImageView image;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final ImageView ivDelete;
    @NonNull
    private final TextView songCount;
    @NonNull
    private final TextView title;
    // variables
    @Nullable
    private SongList mSl;

    /**
     * Bit 0x1 marks the SongList replaced or fully changed, 0x2 its property 104 and 0x4 a full
     * invalidate; -1 sets every bit until the constructor's invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSonglistListMiniBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fails early without a component, because executeBindings loads the image through
        // getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.songCount = (TextView) bindings[3];
        this.songCount.setTag(null);
        this.ivDelete = (ImageView) bindings[4];
        this.ivDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every view, as both masks in executeBindings, 0x5 and 0x7,
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sl == variableId) {
            setSl((SongList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSl(@Nullable SongList Sl) {
        // Observes the new SongList in slot 0 and drops the listener on the previous one; a null
        // SongList leaves nothing observed.
        updateRegistration(0, Sl);
        this.mSl = Sl;
        synchronized(this) {
            // Bit 0x1 refreshes every view, matching both 0x5 and 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sl);
        super.requestRebind();
    }
    @Nullable
    public SongList getSl() {
        return mSl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSl((SongList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSl(SongList Sl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 104 sets 0x2, which only mask 0x7 covers, so just isDelete is re-read and
            // the enabled states are reapplied; image, title and count text stay as they are.
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a change that lands mid-bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String slImgUrl = null;
        java.lang.String slTitle = null;
        java.lang.String songCountAndroidStringContainSongCount = null;
        boolean slIsDelete = false;
        int slSongListSize = 0;
        com.ralnozo.musician.bean.home.SongList sl = mSl;
        boolean slDelete = false;
        java.util.List<java.lang.String> slSongList = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 (SongList replaced or full invalidate) recomputes the image URL, the title
            // and the count string.
            if ((dirtyFlags & 0x5L) != 0) {


                if (sl != null) {
                    // read sl.img_url
                    slImgUrl = sl.getImg_url();
                    // read sl.title
                    slTitle = sl.getTitle();
                    // read sl.song_list
                    slSongList = sl.getSong_list();
                }


                // A null sl or a null song list leaves the size at 0, so the count string is still
                // formatted, with 0 songs.
                if (slSongList != null) {
                    // read sl.song_list.size()
                    slSongListSize = slSongList.size();
                }


                // read @string/contain_song_count
                songCountAndroidStringContainSongCount = songCount.getResources().getString(R.string.contain_song_count, slSongListSize);
            }


                // Runs under the outer 0x7 mask, so it runs for 0x1, 0x2 and 0x4 alike; with sl
                // null, slIsDelete stays false and its inverse slDelete becomes true.
                if (sl != null) {
                    // read sl.isDelete
                    slIsDelete = sl.isDelete();
                }


                // read slIsDelete ? false : true
                slDelete = slIsDelete ? false : true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Image, title and count text change only on 0x5, so a property-104 notification (0x2)
            // never reloads the image.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.image, slImgUrl, 11);
            TextViewBindingAdapter.setText(this.title, slTitle);
            TextViewBindingAdapter.setText(this.songCount, songCountAndroidStringContainSongCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views share one flag: isDelete true gives slDelete false and disables them,
            // while a null sl leaves them enabled.
            this.songCount.setEnabled(slDelete);
            this.ivDelete.setEnabled(slDelete);
        }
    }

    public static ItemSonglistListMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which the constructor requires to be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemSonglistListMiniBinding) DataBindingUtil.inflate(inflater, R.layout.item_songlist_list_mini, root,
                attachToRoot, bindingComponent);
    }

    public static ItemSonglistListMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind verifies the layout tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.item_songlist_list_mini, null, false), bindingComponent);
    }

    public static ItemSonglistListMiniBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSonglistListMiniBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, including a null tag, throws a RuntimeException
        // naming the tag found.
        if (!"layout/item_songlist_list_mini_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSonglistListMiniBinding(bindingComponent, view);
    }
}
