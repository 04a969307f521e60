/*
 * Drives the message tab from two observed models: an ImmerseViewModel supplies the drawable for
 * the status-bar spacer image, and a MessageStatus supplies the unread counts and the assistant's
 * latest text. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the models, writes only
 * the views whose bits are set, and then runs the included title bar's pass. The binding component
 * must provide AppComponent, whose adapters handle visibility and height.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.bean.user.MsgInfo;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.util.ViewUtils;

/**
 * Binds the message tab: status-bar spacer and title bar, then the four entries (comments,
 * praise, income, the musician assistant) with their unread counters from status, and the login
 * prompt shown instead of them when logged out. Counters: unread_1 comments, unread_2 praise,
 * unread_4 income, unread_3 assistant messages (newest_content_3 is its latest text).
 */
public class FragmentHomeMessageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0's layout includes include_title_bar, whose binding lands in slot 7 of the 15-slot
        // array instead of a plain view.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {7}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 8 to 14; slots 1 to 6 hold views with bound expressions and are
        // found by their layout tags.
        sViewsWithIds.put(R.id.fl_message, 8);
        sViewsWithIds.put(R.id.rl_Comment, 9);
        sViewsWithIds.put(R.id.rl_Praise, 10);
        sViewsWithIds.put(R.id.rl_income, 11);
        sViewsWithIds.put(R.id.ll_Message, 12);
        sViewsWithIds.put(R.id.fl_no_login, 13);
        sViewsWithIds.put(R.id.tv_message_login, 14);
    }
    // views
    @NonNull
    public final FrameLayout flMessage;
    @NonNull
    public final FrameLayout flNoLogin;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final RelativeLayout rlComment;
    @NonNull
    public final RelativeLayout rlIncome;
    @NonNull
    public final LinearLayout rlPraise;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvMessageLogin;
    // variables
    @Nullable
    private ImmerseViewModel mInmmerseVm;
    @Nullable
    private MessageStatus mStatus;
    @Nullable
    private MineViewModel mVm;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentHomeMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed local fields: 0 inmmerseVm, 1 status, 2 the included title bar.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Throws right here when no binding component was given, because executeBindings reaches
        // AppComponent through it for every visibility and height write.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.flMessage = (FrameLayout) bindings[8];
        this.flNoLogin = (FrameLayout) bindings[13];
        this.llMessage = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each expression-bound view drops its placeholder tag once it has been collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlComment = (RelativeLayout) bindings[9];
        this.rlIncome = (RelativeLayout) bindings[11];
        this.rlPraise = (LinearLayout) bindings[10];
        this.titleBar = (IncludeTitleBarBinding) bindings[7];
        // Makes titleBar a child of this binding, so its rebind requests go through this one and
        // its pass runs from executeBindingsOn.
        setContainedBinding(this.titleBar);
        this.tvMessageLogin = (TextView) bindings[14];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks the expressions with no model behind them (status-bar visibility and
                // height); it is also in the 0x29 and 0x22 masks, so one full invalidation
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The title bar keeps its own flags, so a full refresh has to invalidate it separately.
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
        // A change pending only in the title bar still counts, since the next pass runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared with BR constants; an id that matches none of the three leaves
        // variableSet false, so the caller learns the layout has no such variable.
        if (BR.inmmerseVm == variableId) {
            setInmmerseVm((ImmerseViewModel) variable);
        }
        else if (BR.status == variableId) {
            setStatus((MessageStatus) variable);
        }
        else if (BR.vm == variableId) {
            setVm((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInmmerseVm(@Nullable ImmerseViewModel InmmerseVm) {
        // Moves the change listener for local field 0 from the old model to the new one, so later
        // notifications arrive in onChangeInmmerseVm; passing null only unregisters.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules a pass; bit
        // 0x1 falls in the 0x29 mask, so the drawable is read again.
        notifyPropertyChanged(BR.inmmerseVm);
        super.requestRebind();
    }
    @Nullable
    public ImmerseViewModel getInmmerseVm() {
        return mInmmerseVm;
    }
    public void setStatus(@Nullable MessageStatus Status) {
        // Same pattern for field 1: bit 0x2 falls in the 0x22 mask, so all five counter views are
        // rewritten on the next pass.
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Nullable
    public MessageStatus getStatus() {
        return mStatus;
    }
    public void setVm(@Nullable MineViewModel Vm) {
        // vm is declared by the layout but read by no expression.
        this.mVm = Vm;
    }
    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; each handler returns true only
        // when it marked a bit, and that result is what triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeStatus((MessageStatus) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(ImmerseViewModel InmmerseVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.immerseDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(MessageStatus Status, int fieldId) {
        // Only a whole-object notification (BR._all) marks status dirty; a notification naming a
        // single property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Bit 0x4 only keeps hasPendingBindings true and the rebind requested; no mask tests it,
        // because executeBindingsOn runs the title bar on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running during the pass ORs fresh bits into
        // the cleared field and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are copied into locals, so the whole pass works on one pair even if a setter
        // swaps them meanwhile.
        ImmerseViewModel inmmerseVm = mInmmerseVm;
        Drawable inmmerseVmImmerseDrawable = null;
        int viewUtilsStatusBarHeight = 0;
        MessageStatus status = mStatus;
        int statusUnread1 = 0;
        int statusUnread2 = 0;
        int statusUnread3 = 0;
        int statusUnread4 = 0;
        MsgInfo statusNewestContent3 = null;
        String statusNewestContent3Msg = null;

        // 0x29 covers a new inmmerseVm (0x1), a drawable change (0x8) and a full invalidation
        // (0x20); when inmmerseVm is null, the image gets a null drawable.
        if ((dirtyFlags & 0x29L) != 0) {
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // With status null, every count stays 0 and the message stays null, so each counter shows
        // "0" and receives false for visibility.
        if ((dirtyFlags & 0x22L) != 0) {
                if (status != null) {
                    // read status.unread_*
                    statusUnread1 = status.getUnread_1();
                    statusUnread2 = status.getUnread_2();
                    statusUnread3 = status.getUnread_3();
                    statusUnread4 = status.getUnread_4();
                    // read status.newest_content_3
                    statusNewestContent3 = status.getNewest_content_3();
                }
                // The message is read only when newest_content_3 is present; when it is missing,
                // the text stays null and its visibility false.
                if (statusNewestContent3 != null) {
                    // read status.newest_content_3.msg
                    statusNewestContent3Msg = statusNewestContent3.getMsg();
                }
        }
        // Read only on a full invalidation, never on model changes, so the height is fetched once
        // per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                viewUtilsStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, ViewUtils.checkSupportImmerseStateBar());
            // Sizes the spacer to the height read above, so both its visibility and its height
            // come from the device rather than from a model.
            this.mBindingComponent.getAppComponent().setHeight(this.mboundView1, viewUtilsStatusBarHeight);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, String.valueOf(statusUnread1));
            // The visibility test is strictly greater than zero: unread_1 = 3 shows "3" with true,
            // while 0 still sets the text "0" but passes false.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, statusUnread1 > 0);
            TextViewBindingAdapter.setText(this.mboundView3, String.valueOf(statusUnread2));
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, statusUnread2 > 0);
            TextViewBindingAdapter.setText(this.mboundView4, String.valueOf(statusUnread4));
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView4, statusUnread4 > 0);
            TextViewBindingAdapter.setText(this.mboundView5, statusNewestContent3Msg);
            // This view tests for null instead of a count, so an empty but non-null message still
            // passes true.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView5, statusNewestContent3Msg != null);
            TextViewBindingAdapter.setText(this.mboundView6, String.valueOf(statusUnread3));
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, statusUnread3 > 0);
        }
        // Runs the title bar's own pass after this binding's writes, on every pass, whatever bits
        // were set here.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): status
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): inmmerseVm.immerseDrawable
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which must provide AppComponent, or the constructor throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeMessageBinding>inflate(inflater, R.layout.fragment_home_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException quoting its
        // tag, before the constructor's casts.
        if (!"layout/fragment_home_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMessageBinding(bindingComponent, view);
    }
}
