/*
 * Keeps the play-queue popup in step with a PlayViewModel. setVm registers the model in observable
 * slot 0 and raises bit 0x1; later property changes arrive through onFieldChange, which sets one
 * dirty bit per field, and both paths ask for a rebind. executeBindings snapshots and clears the
 * mask, re-reads from the model only the values whose bits are set, then writes them to the header
 * icon, the mode text and the header's click listener. The RecyclerView and cancel view are
 * exposed for callers to fill and wire themselves.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;

/**
 * Binds play_popwindow_songlist, the play queue popup (PopWindowUtils): a header with the play mode
 * icon and text from vm (a tap on it switches the mode), the songs in rvSongList and cancel.
 * Dirty bits: 0x1 vm replaced, 0x2 vm.playModeDrawable, 0x4 vm.playModeListShow, 0x8 vm.songList,
 * 0x10 full rebind.
 */
public class PlayPopwindowSonglistBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no bound expression get their slots from this table, 4 and 5; slots
        // 0 to 3 hold the root and the views that carry expressions.
        sViewsWithIds.put(com.ralnozo.musician.R.id.rv_song_list, 4);
        sViewsWithIds.put(com.ralnozo.musician.R.id.cancel, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.v7.widget.RecyclerView rvSongList;
    public final android.widget.TextView cancel;
    // variables
    private com.ralnozo.musician.audio.PlayViewModel mVm;
    /**
     * Created on first need and then reused; each rebind only points it at the current model.
     */
    private OnClickListenerImpl mVmChangePlayModeAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public PlayPopwindowSonglistBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by updateRegistration(0, ...) in setVm, so the model's
        // property changes reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        // Six slots: root, header row, icon and text, then the list and the cancel view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvSongList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.cancel = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so the first pass after construction reads and writes all three values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false so the caller can tell the variable
        // is not part of this layout.
        switch(variableId) {
            case BR.vm :
                setVm((com.ralnozo.musician.audio.PlayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.ralnozo.musician.audio.PlayViewModel Vm) {
        // Moves observation from the old model to the new one, or drops it when null, before the
        // field is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vm changed; the view refresh itself comes from
        // the dirty bit and requestRebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.ralnozo.musician.audio.PlayViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId is ignored and
                // returns false.
                return onChangeVm((com.ralnozo.musician.audio.PlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its dirty bit and returns true so a rebind is
     * scheduled; an unknown id returns false and nothing refreshes. Id 0 raises 0x1, the same bit
     * setVm raises, so all three values are re-read.
     */
    private boolean onChangeVm(com.ralnozo.musician.audio.PlayViewModel Vm, int fieldId) {
        // playModeDrawable
        if (fieldId == 275) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // playModeListShow
        else if (fieldId == 276) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // songList (the count in playModeListShow)
        else if (fieldId == 381) {
            synchronized(this) {
                // This bit is tested only inside mask 0x1d, so a change here refreshes the mode
                // text alone, not the icon or the listener.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // whole view model
        else if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model.
        com.ralnozo.musician.audio.PlayViewModel vm = mVm;
        android.graphics.drawable.Drawable vmPlayModeDrawable = null;
        java.lang.String vmPlayModeListShow = null;
        android.view.View.OnClickListener vmChangePlayModeAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits; with none set no value is read, and each write mask
        // below is a subset, so no view is touched either.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 covers model replaced, drawable changed or full rebind. Example: a lone
            // song-list change gives 0x8, and 0x8 & 0x13 is 0, so the icon is not re-read.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (vm != null) {
                        // read vm.playModeDrawable
                        vmPlayModeDrawable = vm.getPlayModeDrawable();
                    }
            }
            // 0x1d covers model, mode text, song list or full rebind; with a null model the text
            // stays null and the view is cleared.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.playModeListShow
                        vmPlayModeListShow = vm.getPlayModeListShow();
                    }
            }
            // 0x11 covers only model replaced or full rebind; single-property bits 0x2, 0x4 and
            // 0x8 do not reach the listener, which depends only on which model is bound.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (vm != null) {
                        // read vm::changePlayMode
                        vmChangePlayModeAndroidViewViewOnClickListener = (((mVmChangePlayModeAndroidViewViewOnClickListener == null) ? (mVmChangePlayModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmChangePlayModeAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(vmChangePlayModeAndroidViewViewOnClickListener);
        }
        // Each write uses the same mask as its read above, so a view is updated only when its
        // value was just re-read; a null drawable clears the icon.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, vmPlayModeDrawable);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPlayModeListShow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model the header click is forwarded to.
         */
        private com.ralnozo.musician.audio.PlayViewModel value;
        public OnClickListenerImpl setValue(com.ralnozo.musician.audio.PlayViewModel value) {
            this.value = value;
            // Returning null for a null model gives the header a null listener, removing the
            // handler instead of leaving one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model last passed to setValue.
            this.value.changePlayMode();
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public static PlayPopwindowSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlayPopwindowSonglistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; with attachToRoot false the
        // parent only supplies layout params.
        return DataBindingUtil.<PlayPopwindowSonglistBinding>inflate(inflater, com.ralnozo.musician.R.layout.play_popwindow_songlist, root, attachToRoot, bindingComponent);
    }
    public static PlayPopwindowSonglistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PlayPopwindowSonglistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind then checks the
        // tag before constructing.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.play_popwindow_songlist, null, false), bindingComponent);
    }
    public static PlayPopwindowSonglistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PlayPopwindowSonglistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's binding tag is accepted; any other view throws before
        // the constructor casts its children.
        if (!"layout/play_popwindow_songlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayPopwindowSonglistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.playModeDrawable
        flag 2 (0x4L): vm.playModeListShow
        flag 3 (0x8L): vm.songList
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
