/*
 * Binds the activity_reward_success layout: a price TextView is filled from a RewardViewModel, an
 * image is filled from a Song, an included title bar runs as a nested binding, and three TextViews
 * are exposed by id. setVm and setSong register their objects for change callbacks, mark dirty
 * bits and request a rebind. executeBindings copies the bits and tests two masks, one for the
 * price text and one for the image loaded through the AppComponent, and then runs the title bar's
 * binding.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityRewardSuccessBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the image, 2 is the price text, 3 is the title bar
        // include, and 4 to 6 are the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.wechat_share, 4);
        sViewsWithIds.put(com.ralnozo.musician.R.id.wechat_moments_share, 5);
        sViewsWithIds.put(com.ralnozo.musician.R.id.weibo_share, 6);
    }
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView rewardPrice;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView wechatMomentsShare;
    public final android.widget.TextView wechatShare;
    public final android.widget.TextView weiboShare;
    private com.ralnozo.musician.module.reward.vm.RewardViewModel mVm;
    private com.ralnozo.musician.bean.infos.Song mSong;

    public ActivityRewardSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable registrations, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction if the binding component is null, because the image is loaded
        // through mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rewardPrice = (android.widget.TextView) bindings[2];
        this.rewardPrice.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.wechatMomentsShare = (android.widget.TextView) bindings[5];
        this.wechatShare = (android.widget.TextView) bindings[4];
        this.weiboShare = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x11 and 0x1c, so a full invalidation refreshes the
                // price and the image.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm and BR.song are the ids handled by setVm and setSong. Any other id returns false so
        // the caller knows nothing was applied.
        if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.reward.vm.RewardViewModel) variable);
        }
        else if (BR.song == variableId) {
            setSong((com.ralnozo.musician.bean.infos.Song) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new view model and marks 0x1, which only the price mask
     * contains. With null, the next pass leaves the price at 0f.
     */
    public void setVm(com.ralnozo.musician.module.reward.vm.RewardViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public com.ralnozo.musician.module.reward.vm.RewardViewModel getVm() {
        return mVm;
    }
    /**
     * Moves the slot-2 listener to the new Song and marks 0x4, which only the image mask 0x1c
     * contains.
     */
    public void setSong(com.ralnozo.musician.bean.infos.Song Song) {
        updateRegistration(2, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.infos.Song getSong() {
        return mSong;
    }

    /**
     * Routes a change from a registered object to its handler by slot. Each handler returns true
     * only for the field ids it maps to a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ralnozo.musician.module.reward.vm.RewardViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeSong((com.ralnozo.musician.bean.infos.Song) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change on the view model re-reads the price through the same 0x1 bit that
     * setVm uses.
     */
    private boolean onChangeVm(com.ralnozo.musician.module.reward.vm.RewardViewModel Vm, int fieldId) {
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
    /**
     * 0x2 is in neither mask, so the change is applied only by executeBindingsOn(titleBar) in the
     * next pass.
     */
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 and field 190 set 0x4 and 0x8. Both are inside 0x1c and outside 0x11, so a Song
     * change only reloads the image.
     */
    private boolean onChangeSong(com.ralnozo.musician.bean.infos.Song Song, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 190: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so that changes made during the pass set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPrice = null;
        float vmPrice1 = 0f;
        com.ralnozo.musician.module.reward.vm.RewardViewModel vm = mVm;
        com.ralnozo.musician.bean.infos.Song song = mSong;
        java.lang.String songImgUrl = null;

        // 0x11 is 0x10 | 0x1: a full invalidation or a new or changed view model.
        if ((dirtyFlags & 0x11L) != 0) {

                // With no view model, vmPrice1 stays 0f. Float concatenation uses Float.toString,
                // so a price of 12.5f shows as the sign followed by 12.5, and the default shows
                // 0.0.
                if (vm != null) {
                    // read vm.price
                    vmPrice1 = vm.getPrice();
                }


                // prefix the price with the yen/yuan sign
                vmPrice = ("\u00a5") + (vmPrice1);
        }
        // 0x1c is 0x10 | 0x8 | 0x4: a full invalidation, Song field 190, or a new or wholly
        // changed Song.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (song != null) {
                    // read song.img_url
                    songImgUrl = song.getImg_url();
                }
        }

        // A null song still calls the loader, with a null url.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mBindingComponent.getAppComponent().loadImgPlayFromUrl(this.mboundView1, songImgUrl);
        }
        // Uses the same 0x11 test as the read above, so vmPrice is filled whenever the text is
        // set.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPrice, vmPrice);
        }
        // The title bar binding runs on every pass, whatever bits were set above.
        executeBindingsOn(titleBar);
    }

    public static ActivityRewardSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityRewardSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reward_success, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityRewardSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_reward_success, null, false), bindingComponent);
    }

    public static ActivityRewardSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_reward_success, because the seven slots rely on
        // that layout's tags.
        if (!"layout/activity_reward_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardSuccessBinding(bindingComponent, view);
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
