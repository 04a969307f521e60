/*
 * Binds the home screen layout and keeps its three tab indicators in step with three variables.
 * Each setter records a value, sets one dirty bit and asks for a rebind. executeBindings then
 * clears the flags and updates only the views whose bits are set. The info object is also
 * observed, so a whole-object change notification from it sets the same bit as calling setInfo.
 * Every visibility change goes through the AppComponent of the binding component, which must
 * therefore be present from construction onward.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.module.icon.IconFontTextView;

/**
 * Binds the home screen: the fragment container above a row of five tabs. Three variables drive
 * it: showcreate shows the create tab, info shows the red dot of the message tab when any unread
 * counter is above 0, and showfanstip shows the red dot of the mine tab.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are tagged (root, create tab, the two dots); the rest are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are filled by id lookup. The constructor's casts depend on these numbers
        // matching the view types.
        sViewsWithIds.put(R.id.flContainer, 4);
        sViewsWithIds.put(R.id.flTabHome, 5);
        sViewsWithIds.put(R.id.icon_recommend, 6);
        sViewsWithIds.put(R.id.flTabDynamic, 7);
        sViewsWithIds.put(R.id.icon_dynamic, 8);
        sViewsWithIds.put(R.id.flTabMessage, 9);
        sViewsWithIds.put(R.id.icon_message, 10);
        sViewsWithIds.put(R.id.flTabMine, 11);
        sViewsWithIds.put(R.id.icon_mine, 12);
    }
    // views
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flTabCreate;
    @NonNull
    public final FrameLayout flTabDynamic;
    @NonNull
    public final FrameLayout flTabHome;
    @NonNull
    public final FrameLayout flTabMessage;
    @NonNull
    public final FrameLayout flTabMine;
    @NonNull
    public final IconFontTextView iconDynamic;
    @NonNull
    public final IconFontTextView iconMessage;
    @NonNull
    public final IconFontTextView iconMine;
    @NonNull
    public final IconFontTextView iconRecommend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    // variables
    @Nullable
    private MessageStatus mInfo;
    private boolean mShowcreate;
    private boolean mShowfanstip;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * A null component is rejected at once, because every binding pass calls getAppComponent() on
     * it.
     */
    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 watches info.
        super(bindingComponent, root, 1);
        // 13 slots: 0 to 3 come from tags and 4 to 12 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Checks that the component can supply AppComponent, so a missing component fails here
        // rather than during the first pass.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.flContainer = (FrameLayout) bindings[4];
        this.flTabCreate = (FrameLayout) bindings[1];
        // The tag on each view that is found by tag is cleared after mapping, so that it is not
        // read as a layout tag later.
        this.flTabCreate.setTag(null);
        this.flTabDynamic = (FrameLayout) bindings[7];
        this.flTabHome = (FrameLayout) bindings[5];
        this.flTabMessage = (FrameLayout) bindings[9];
        this.flTabMine = (FrameLayout) bindings[11];
        this.iconDynamic = (IconFontTextView) bindings[8];
        this.iconMessage = (IconFontTextView) bindings[10];
        this.iconMine = (IconFontTextView) bindings[12];
        this.iconRecommend = (IconFontTextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Makes the binding retrievable from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit. It is part of each mask tested in executeBindings
                // (0x9, 0xa and 0xc), so one pass after this call refreshes all three views.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the id in the BR table. A wrong object type throws ClassCastException. For
        // the two boolean variables, a null value throws when it is unboxed.
        if (BR.info == variableId) {
            setInfo((MessageStatus) variable);
        }
        else if (BR.showcreate == variableId) {
            setShowcreate((boolean) variable);
        }
        else if (BR.showfanstip == variableId) {
            setShowfanstip((boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids this layout does not declare, so the caller can tell the
            // variable was not accepted.
            return variableSet;
    }

    public void setInfo(@Nullable MessageStatus Info) {
        // Moves observer slot 0 from the old info to the new one, so that later notifications from
        // the new object reach onFieldChange. Passing null only removes the old registration.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks info as changed. It is ORed in so that pending bits for other
            // variables survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        // The rebind is only scheduled, so several setters called in a row are applied in a single
        // pass.
        super.requestRebind();
    }
    @Nullable
    public MessageStatus getInfo() {
        return mInfo;
    }
    public void setShowcreate(boolean Showcreate) {
        this.mShowcreate = Showcreate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showcreate);
        super.requestRebind();
    }
    public boolean getShowcreate() {
        return mShowcreate;
    }
    public void setShowfanstip(boolean Showfanstip) {
        this.mShowfanstip = Showfanstip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showfanstip);
        super.requestRebind();
    }
    public boolean getShowfanstip() {
        return mShowfanstip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((MessageStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(MessageStatus Info, int fieldId) {
        // Only a whole-object notification (BR._all) marks info dirty. A notification for a single
        // property id returns false and schedules no rebind.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        MessageStatus info = mInfo;
        boolean showcreate = mShowcreate;
        boolean showfanstip = mShowfanstip;
        boolean infoUnread = false;

        // 0x9 means info changed or a full rebind is due. If info is null, infoUnread stays false
        // and the message dot is hidden.
        if ((dirtyFlags & 0x9L) != 0) {
                // read info.unread_*
                if (info != null) {
                    // Example: with the counters read here at 0, 2, 0, 0 and 0, the sum is 2,
                    // which is above 0, so the dot is shown. With all of them at 0 it is hidden.
                    infoUnread = (info.getUnread_1() + info.getUnread_2() + info.getUnread_3()
                            + info.getUnread_4() + info.getUnread_6()) > 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.flTabCreate, showcreate);
        }
        // mboundView2 is the message dot from slot 2. Its visibility is recomputed only when info
        // or everything is dirty.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, infoUnread);
        }
        // 0xc is showfanstip (0x4) or everything (0x8). It drives the dot in slot 3.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, showfanstip);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): showcreate
        flag 2 (0x4L): showfanstip
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which must provide AppComponent or construction
        // fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_home carries this tag; any other view is refused before
        // construction.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
