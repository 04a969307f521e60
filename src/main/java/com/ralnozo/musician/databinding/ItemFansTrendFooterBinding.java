/*
 * Fills a footer row from an avatar URL and a reward count. The URL goes to an avatar image, and
 * the count chooses between a zero-reward and a has-reward text, sets a total line and picks an
 * action label. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and touches only views whose mask
 * matches. No observable objects are registered, so the screen changes only through a setter or
 * invalidateAll.
 */
package com.ralnozo.musician.databinding;

import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ItemFansTrendFooterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout llFooter;
    private final android.widget.TextView tvZeroReward;
    private final android.widget.TextView tvHasReward;
    // variables
    private String mImgUrl;
    private float mRewardCnt;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemFansTrendFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: both variables are plain values, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Six slots from the layout tags: 0 footer root, 1 avatar, 2 zero-reward text, 3
        // has-reward text, 4 total, 5 add-reward label.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Required because every pass calls mBindingComponent.getAppComponent() for the avatar and
        // visibility.
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.llFooter = (android.widget.LinearLayout) bindings[0];
        this.llFooter.setTag(null);
        this.tvZeroReward = (android.widget.TextView) bindings[2];
        this.tvZeroReward.setTag(null);
        this.tvHasReward = (android.widget.TextView) bindings[3];
        this.tvHasReward.setTag(null);
        this.tvAddReward = (android.widget.TextView) bindings[5];
        this.tvAddReward.setTag(null);
        this.tvTotalReward = (android.widget.TextView) bindings[4];
        this.tvTotalReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so a full invalidate reloads the avatar and
                // recomputes every reward view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
                case BR.rewardCnt :
                    // The primitive float cast unboxes, so null throws NullPointerException and an
                    // Integer or Double throws ClassCastException; a Float is required.
                    setRewardCnt((float) variable);
                    break;
                case BR.imgUrl :
                    setImgUrl((java.lang.String) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rewardCntZero = false;
        java.lang.String tvTotalRewardResourcesGetStringRsRewardCntJavaLangObjectRewardCntObjectRewardCnt = null;
        float rewardCnt = mRewardCnt;
        java.lang.String imgUrl = mImgUrl;
        boolean rewardCntJavaLangObjectNotZero = false;
        java.lang.String tvAddRewardResourcesOneTvAddRewardResources1 = null;

        // All reward values are recomputed together when rewardCnt or the full-invalidate bit is
        // set. The int 0 is widened to float for both tests. The total text is formatted from
        // fmt_total_reward_cnt with the boxed count even when it is 0, and is then gated by
        // setVisibility.
        if ((dirtyFlags & 0x5L) != 0) {

                // == and != are always opposites, even for NaN, so exactly one of the two reward
                // texts gets true. NaN counts as non-zero, and -0.0f counts as zero.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read rewardCnt == 0
                    rewardCntZero = (rewardCnt) == (0);
                }


                // read tvTotalReward.getResources().getString(R.string.fmt_total_reward_cnt, rewardCnt)
                tvTotalRewardResourcesGetStringRsRewardCntJavaLangObjectRewardCntObjectRewardCnt = tvTotalReward.getResources().getString(R.string.fmt_total_reward_cnt, rewardCnt);


                // read (rewardCnt) != (0)
                rewardCntJavaLangObjectNotZero = (rewardCnt) != (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(rewardCntJavaLangObjectNotZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: rewardCnt 0 picks at_once_reward for tvAddReward and passes false for
                // the total. rewardCnt 2.5 picks add_reward and passes true.
                if((dirtyFlags & 0x5L) != 0) {
                    if(rewardCntJavaLangObjectNotZero) {
                        // read @string/add_reward
                        tvAddRewardResourcesOneTvAddRewardResources1 = tvAddReward.getResources().getString(R.string.add_reward);
                    }
                    else {
                        // read @string/at_once_reward
                        tvAddRewardResourcesOneTvAddRewardResources1 = tvAddReward.getResources().getString(R.string.at_once_reward);
                    }
                }
        }
        // Runs only on an imgUrl change or a full invalidate; a null URL is handed to
        // loadImgFromUrl as is, with the fixed argument 2.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivAvatar, imgUrl, 2);
        }
        // The reward writes share one mask, so a reward change never reloads the avatar and a URL
        // change never rewrites the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.tvZeroReward, rewardCntZero);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvHasReward, rewardCntJavaLangObjectNotZero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddReward, tvAddRewardResourcesOneTvAddRewardResources1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalReward, tvTotalRewardResourcesGetStringRsRewardCntJavaLangObjectRewardCntObjectRewardCnt);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvTotalReward, rewardCntJavaLangObjectNotZero);
        }
    }
    public float getRewardCnt() {
        return mRewardCnt;
    }

    /**
     * Sets flag 0 only; the views change when executeBindings runs.
     */
    public void setRewardCnt(float RewardCnt) {
        this.mRewardCnt = RewardCnt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rewardCnt);
        super.requestRebind();
    }
    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.widget.TextView tvAddReward;
    public final android.widget.TextView tvTotalReward;
    public static ItemFansTrendFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansTrendFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemFansTrendFooterBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_fans_trend_footer, root, attachToRoot, bindingComponent);
    }
    public static ItemFansTrendFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansTrendFooterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_fans_trend_footer, null, false), bindingComponent);
    }
    public static ItemFansTrendFooterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansTrendFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_fans_trend_footer is accepted; any other tag, including
        // none, throws a RuntimeException before construction.
        if (!"layout/item_fans_trend_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFansTrendFooterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rewardCnt
        flag 1 (0x2L): imgUrl
        flag 2 (0x4L): null
        flag 3 (0x8L): rewardCnt != 0 is false
        flag 4 (0x10L): rewardCnt != 0 is true
    flag mapping end*/
}
