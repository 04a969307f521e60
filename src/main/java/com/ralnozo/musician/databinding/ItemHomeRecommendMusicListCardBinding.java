/*
 * Binds a ranking card. A Rank.CurActivity supplies the caption in the first text view, and a
 * Rank.RankDesc supplies the avatar URL that the AppComponent loads into ivListImg. Each variable
 * has its own dirty bit, 0x1 and 0x2, and both share the full-rebind bit 0x4. executeBindings
 * reads again and rebinds only the side whose bits are set. The other views with ids are mapped so
 * callers can reach them but carry no expressions.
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

import com.ralnozo.core.widget.HeightPercentRelativeLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.Rank;

public class ItemHomeRecommendMusicListCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 3 to 6, after the bound views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tbang_cur_activity, 3);
        sViewsWithIds.put(R.id.llRank, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.llTops, 6);
    }
    // views
    @NonNull
    public final ImageView ivListImg;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final HeightPercentRelativeLayout llRank;
    @NonNull
    public final LinearLayout llTbangCurActivity;
    @NonNull
    public final LinearLayout llTops;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private Rank.CurActivity mCurActivity;
    @Nullable
    private Rank.RankDesc mDesc;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendMusicListCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 for curActivity and slot 1 for desc, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails at construction when no component is given, since executeBindings loads the image
        // through getAppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivListImg = (ImageView) bindings[2];
        this.ivListImg.setTag(null);
        // ivMore, llRank, llTbangCurActivity and llTops have no expressions, so their tags are
        // left as they are.
        this.ivMore = (ImageView) bindings[5];
        this.llRank = (HeightPercentRelativeLayout) bindings[4];
        this.llTbangCurActivity = (LinearLayout) bindings[3];
        this.llTops = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the variable; any other slot reports no change and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurActivity((Rank.CurActivity) object, fieldId);
            case 1 :
                return onChangeDesc((Rank.RankDesc) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (id 0) mark the variable dirty; any other property id
     * returns false.
     */
    private boolean onChangeCurActivity(Rank.CurActivity CurActivity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDesc(Rank.RankDesc Desc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so updates that arrive mid-pass are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once so the pass stays consistent if a setter runs during it.
        com.ralnozo.musician.bean.home.Rank.CurActivity curactivity = mCurActivity;
        java.lang.String descAvatar = null;
        java.lang.CharSequence fmtShow = null;
        com.ralnozo.musician.bean.home.Rank.RankDesc desc = mDesc;

        // 0x5 is the curActivity bit plus the full-rebind bit. For example, after setDesc alone
        // dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the caption is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null curActivity leaves fmtShow null.
                if (curactivity != null) {
                    // read curActivity.fmtShow
                    fmtShow = curactivity.getFmtShow();
                }
        }
        // 0x6 is the desc bit plus the full-rebind bit. After setCurActivity alone, 0x1 & 0x6 is 0
        // and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {



                if (desc != null) {
                    // read desc.avatar
                    descAvatar = desc.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // This is the two-argument loader with no placeholder drawable. A null desc passes a
            // null URL.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.ivListImg, descAvatar);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null fmtShow sets null text, which clears the caption.
            TextViewBindingAdapter.setText(this.mboundView1, fmtShow);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full invalidation refreshes both the caption and the
                // image.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.curActivity and BR.desc must match the ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        switch (variableId) {
            case BR.curActivity :
                setCurActivity((Rank.CurActivity) variable);
                break;
            case BR.desc :
                setDesc((Rank.RankDesc) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Registers the observer in slot 0, stores the value, sets bit 0x1, notifies listeners and
     * requests a rebind. The bit must be set before the rebind so executeBindings sees it.
     */
    public void setCurActivity(@Nullable Rank.CurActivity CurActivity) {
        updateRegistration(0, CurActivity);
        this.mCurActivity = CurActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.curActivity);
        super.requestRebind();
    }
    @Nullable
    public Rank.CurActivity getCurActivity() {
        return mCurActivity;
    }

    /**
     * Same sequence as setCurActivity, using slot 1 and bit 0x2.
     */
    public void setDesc(@Nullable Rank.RankDesc Desc) {
        updateRegistration(1, Desc);
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    @Nullable
    public Rank.RankDesc getDesc() {
        return mDesc;
    }



    public static ItemHomeRecommendMusicListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendMusicListCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_home_recommend_music_list_card, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommendMusicListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_music_list_card, null, false), bindingComponent);
    }
    public static ItemHomeRecommendMusicListCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommendMusicListCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, null included, throws before any binding
        // is built.
        if (!"layout/item_home_recommend_music_list_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendMusicListCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): curActivity
        flag 1 (0x2L): desc
        flag 2 (0x4L): null
    flag mapping end*/
}
