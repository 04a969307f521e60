/*
 * Binds the favorite-song fragment layout: a root state frame, a content linear layout, an
 * included play-all header and the song list. The one variable is an int count, and pushing it
 * into the header's play total is the only binding work here. Setters and change callbacks OR bits
 * into a dirty-flag mask while holding this object's lock, then ask for a rebind. executeBindings
 * later takes and clears the mask, acts on the bits that are set, and runs the header's own
 * pending bindings. The inflate overloads and bind are the ways to build an instance, and bind
 * first checks the root view's tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.StateFrameLayout;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;

public class FragmentFavoriteSongBinding extends ViewDataBinding {
    
    /**
     * Filled in the static block: view slot 1, the content layout, holds the include_play_all
     * layout, whose binding goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Views found by resource id rather than by binding tag; the song list lands in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // views
    public final com.ralnozo.musician.databinding.IncludePlayAllBinding inPlayAll;
    public final LinearLayout layoutContent;
    public final LoadMoreRecycleView rvSongs;
    public final StateFrameLayout stateRoot;
    // variables
    private int mCount;

    public FragmentFavoriteSongBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included header is watched in slot 0, which onFieldChange
        // relies on.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills four slots; the indexes below must match the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inPlayAll = (com.ralnozo.musician.databinding.IncludePlayAllBinding) bindings[2];
        setContainedBinding(this.inPlayAll);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.rvSongs = (LoadMoreRecycleView) bindings[3];
        this.stateRoot = (StateFrameLayout) bindings[0];
        this.stateRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x4 bit, which executeBindings treats as a full pass, and also
            // invalidates the header so that it rebinds too.
            mDirtyFlags = 0x4L;
        }
        inPlayAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included header has work, because its bindings run inside
        // this binding's pass.
        if (inPlayAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.count :
                // Casts to Integer and unboxes, so passing null for count throws a
                // NullPointerException.
                setCount((Integer) variable);
                return true;
        }
        return false;
    }

    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Example: setCount(5) sets 0x2; 0x2 & 0x6 is non-zero, so the next pass calls
            // setPlayTotal(5).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    public int getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInPlayAll((IncludePlayAllBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole header changed; the 0x1 bit it sets is outside the 0x6 mask, so
     * the play total is not pushed again.
     */
    private boolean onChangeInPlayAll(IncludePlayAllBinding InPlayAll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        // 0x6 is count (0x2) plus the full-pass bit (0x4), so the first pass also pushes the
        // initial count of 0.
        if ((dirtyFlags & 0x6L) != 0) {

                this.inPlayAll.setPlayTotal(count);
        }
        executeBindingsOn(inPlayAll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inPlayAll
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
    public static FragmentFavoriteSongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoriteSongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFavoriteSongBinding)DataBindingUtil.<FragmentFavoriteSongBinding>inflate(inflater, R.layout.fragment_favorite_song, root, attachToRoot, bindingComponent);
    }
    public static FragmentFavoriteSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoriteSongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_favorite_song, null, false), bindingComponent);
    }
    public static FragmentFavoriteSongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFavoriteSongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag and throws a RuntimeException
        // instead of binding the wrong tree.
        if (!"layout/fragment_favorite_song_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavoriteSongBinding(bindingComponent, view);
    }
    static {
        // Four slots: state root 0, content layout 1, header 2, song list 3.
        sIncludes =  new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_play_all"},
            new int[] {2},
            new int[] {R.layout.include_play_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_songs, 3);
    }
}
