/*
 * Binds the wallet-setting layout's views to a BindRewardInfo bean and keeps them in step with it.
 * The constructor captures 22 views and two included layouts. setInfo or setVariable stores the
 * bean and marks it dirty, and executeBindings later copies its mobile and third-party nickname
 * into two text views and passes a non-empty flag for the nickname to the app component's
 * setVisibility. Change callbacks from the bean and the includes reach onFieldChange and set bits
 * in mDirtyFlags, which executeBindings reads and clears under the object's lock. The static
 * inflate and bind methods create instances, and bind rejects any view whose tag differs from
 * ROUT_LAYOUT.
 */
package com.ralnozo.musician.databinding;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.util.StringUtils;

public class ActivityWalletSettingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  static final String ROUT_LAYOUT = "layout/activity_wallet_setting_0";
    static {
        // The title bar and no-network layouts are included inside slot 0 (the root) and bound
        // into slots 3 and 4 of the 22-slot array; the constructor casts those slots to their
        // binding types.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new java.lang.String[]{"include_title_bar", "include_no_network"},
                new int[]{3, 4},
                new int[]{R.layout.include_title_bar, R.layout.include_no_network});
        // Maps view ids to slots 5–21 of the bindings array. Slots 1 and 2 are not listed here,
        // and the constructor clears their tags after capturing them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_layout, 5);
        sViewsWithIds.put(R.id.explain, 6);
        sViewsWithIds.put(R.id.bind_wechat_title, 7);
        sViewsWithIds.put(R.id.bind_wechat_hint_first, 8);
        sViewsWithIds.put(R.id.icon_attention, 9);
        sViewsWithIds.put(R.id.bind_wechat_hint_first_text, 10);
        sViewsWithIds.put(R.id.bind_wechat_hint_second_text, 11);
        sViewsWithIds.put(R.id.we_chat_avatar, 12);
        sViewsWithIds.put(R.id.bind_wechat_setting, 13);
        sViewsWithIds.put(R.id.unbind_wechat, 14);
        sViewsWithIds.put(R.id.change_bind_wechat, 15);
        sViewsWithIds.put(R.id.bind_wechat, 16);
        sViewsWithIds.put(R.id.bind_wechat_button, 17);
        sViewsWithIds.put(R.id.icon_add, 18);
        sViewsWithIds.put(R.id.phone_info, 19);
        sViewsWithIds.put(R.id.rl_complete, 20);
        sViewsWithIds.put(R.id.complete, 21);
    }
    // views
    public final android.widget.RelativeLayout bindWechat;
    public final android.widget.TextView bindWechatButton;
    public final android.widget.RelativeLayout bindWechatHintFirst;
    public final android.widget.TextView bindWechatHintFirstText;
    public final android.widget.TextView bindWechatHintSecondText;
    public final android.widget.LinearLayout bindWechatSetting;
    public final android.widget.TextView bindWechatTitle;
    public final android.widget.TextView changeBindWechat;
    public final android.widget.TextView complete;
    public final android.widget.RelativeLayout explain;
    public final IncludeNoNetworkBinding icNoNetwork;
    // variables
    private com.ralnozo.musician.bean.reward.BindRewardInfo mInfo;
    /**
     * Bits of pending work: 0x1 title bar changed, 0x2 info replaced or wholly changed, 0x4
     * no-network include changed, 0x8 and 0x10 info fields 412 and 235 changed, 0x20 full refresh.
     * The -1 start value is overwritten with 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final android.widget.TextView iconAdd;
    public final android.widget.TextView iconAttention;
    public final android.widget.LinearLayout root;
    public final android.widget.RelativeLayout phoneInfo;
    public final android.widget.TextView phoneNumber;
    public final android.widget.RelativeLayout rlComplete;
    public final android.widget.LinearLayout settingLayout;
    public final IncludeTitleBarBinding titleBar;
    public final android.widget.TextView unbindWechat;
    public final de.hdodenhof.circleimageview.CircleImageView weChatAvatar;
    public final android.widget.TextView weChatNickname;

    public ActivityWalletSettingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 3 is the number of local observable slots, matching ids 0–2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Each index in the returned array is a slot number from the static tables, so every cast
        // below depends on those slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Fails at construction when the component lacks AppComponent, because executeBindings
        // calls getAppComponent() on mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.bindWechat = (android.widget.RelativeLayout) bindings[16];
        this.bindWechatButton = (android.widget.TextView) bindings[17];
        this.bindWechatHintFirst = (android.widget.RelativeLayout) bindings[8];
        this.bindWechatHintFirstText = (android.widget.TextView) bindings[10];
        this.bindWechatHintSecondText = (android.widget.TextView) bindings[11];
        this.bindWechatSetting = (android.widget.LinearLayout) bindings[13];
        this.bindWechatTitle = (android.widget.TextView) bindings[7];
        this.changeBindWechat = (android.widget.TextView) bindings[15];
        this.complete = (android.widget.TextView) bindings[21];
        this.explain = (android.widget.RelativeLayout) bindings[6];
        this.icNoNetwork = (IncludeNoNetworkBinding) bindings[4];
        // Makes this binding the container of the include; invalidateAll, hasPendingBindings and
        // executeBindings below also forward to it.
        setContainedBinding(this.icNoNetwork);
        this.iconAdd = (android.widget.TextView) bindings[18];
        this.iconAttention = (android.widget.TextView) bindings[9];
        this.phoneInfo = (android.widget.RelativeLayout) bindings[19];
        this.phoneNumber = (android.widget.TextView) bindings[2];
        this.phoneNumber.setTag(null);
        this.rlComplete = (android.widget.RelativeLayout) bindings[20];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.settingLayout = (android.widget.LinearLayout) bindings[5];
        this.titleBar = (IncludeTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.unbindWechat = (android.widget.TextView) bindings[14];
        this.weChatAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.weChatNickname = (android.widget.TextView) bindings[1];
        this.weChatNickname.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with flag 0x20, so both text views are written even before
        // setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the next pass rewrites the
                // phone number and nickname. The plain assignment drops other bits, which 0x20
                // covers anyway.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or either include still has pending work. Own flags
     * are read under the same lock executeBindings uses.
     */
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
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.info is handled, and any other id returns false so the caller knows this layout has
     * no such variable. An object of the wrong type for BR.info fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.info :
                setInfo((com.ralnozo.musician.bean.reward.BindRewardInfo) variable);
                return true;
        }
        return false;
    }

    public void setInfo(com.ralnozo.musician.bean.reward.BindRewardInfo Info) {
        // Slot 1 matches case 1 in onFieldChange, so later field callbacks from this bean arrive
        // in onChangeInfo. With a null Info the next pass passes null to both text setters.
        updateRegistration(1, Info);
        this.mInfo = Info;
        synchronized(this) {
            // 0x2 is in both the 0x32 and 0x2a masks, so replacing the bean refreshes both text
            // views.
            mDirtyFlags |= 0x2L;
        }
        // BR.info is the same id setVariable accepts for this property.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.reward.BindRewardInfo getInfo() {
        return mInfo;
    }

    /**
     * Dispatches observable callbacks by local slot: 0 title bar, 1 info, 2 no-network include. A
     * true result means a bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeInfo((com.ralnozo.musician.bean.reward.BindRewardInfo) object, fieldId);
            case 2 :
                return onChangeIcNoNetwork((IncludeNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitileBar, int fieldId) {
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
     * Field id 0 means the whole bean changed and sets the same bit as setInfo. Ids 412 and 235
     * each set a single-field bit, and any other id returns false.
     */
    private boolean onChangeInfo(com.ralnozo.musician.bean.reward.BindRewardInfo Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 412: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 235: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcNoNetwork(IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBindWxGetThirdPartyNicknameIsEmptyJavaLangObjectNull = false;
        java.lang.String infoMobile = null;
        // mInfo is read once, so both fields come from the same bean even if setInfo runs
        // meanwhile.
        com.ralnozo.musician.bean.reward.BindRewardInfo info = mInfo;
        java.lang.String infoThirdPartyNickname = null;

        // 0x3a is the union of the two masks below. Example: only field 412 changed, giving flags
        // 0x8; 0x8 & 0x32 is 0, so the mobile is skipped, while 0x8 & 0x2a is 0x8, so the nickname
        // is read and applied.
        if ((dirtyFlags & 0x3aL) != 0) {


                // The mobile is read for a new bean (0x2), a change to field 235 (0x10) or a full
                // refresh (0x20).
                if ((dirtyFlags & 0x32L) != 0) {

                        if (info != null) {
                            // read info.mobile
                            infoMobile = info.getMobile();
                        }
                }
                // The nickname is read for a new bean (0x2), a change to field 412 (0x8) or a full
                // refresh (0x20). With a null bean the nickname stays null and StringUtils.isEmpty
                // judges that null.
                if ((dirtyFlags & 0x2aL) != 0) {


                        if (info != null) {
                            // read info.third_party_nickname
                            infoThirdPartyNickname = info.getThird_party_nickname();
                        }

                        // read !StringUtils.isEmpty(info.third_party_nickname)
                        isBindWxGetThirdPartyNicknameIsEmptyJavaLangObjectNull = !StringUtils.isEmpty(infoThirdPartyNickname);
                }
        }
        // Uses the same mask as the read above, so the text is written only in passes where the
        // mobile was fetched.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, infoMobile);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.weChatNickname, infoThirdPartyNickname);

            // The flag is true when the nickname is not empty; it is handed with the view to
            // AppComponent.setVisibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.weChatNickname, isBindWxGetThirdPartyNicknameIsEmptyJavaLangObjectNull);
        }
        // Included layouts are bound after this layout's own views, title bar first, then
        // no-network.
        executeBindingsOn(titleBar);
        executeBindingsOn(icNoNetwork);
    }

    /**
     * Overloads without a component use DataBindingUtil's default component, which must supply
     * AppComponent or the constructor check fails.
     */
    public static ActivityWalletSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWalletSettingBinding>inflate(inflater, R.layout.activity_wallet_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityWalletSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies to the new root
        // view.
        return bind(inflater.inflate(R.layout.activity_wallet_setting, null, false), bindingComponent);
    }
    public static ActivityWalletSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any tag other than ROUT_LAYOUT throws, and the message names the tag that
        // was found.
        if (!ROUT_LAYOUT.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletSettingBinding(bindingComponent, view);
    }
}
