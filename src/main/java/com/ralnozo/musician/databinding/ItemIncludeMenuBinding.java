/*
 * Binds a menu-item layout of a root, an icon and two text views to three observable inputs: a
 * timing model, a menu action and a display selector. Each setter, and each property change
 * reported by a registered observable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. The action supplies the icon, name text, clickability and text color, the display decides
 * the icon's selected state from that action, and the timing model fills the timing text and its
 * visibility. The icon and visibility setters go through the AppComponent of the binding
 * component, so one must be supplied.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.common.bean.MenuDisplay;
import com.ralnozo.musician.module.common.bean.MenuDisplay.MenuAction;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;

public class ItemIncludeMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivMenuIcon;
    private final RelativeLayout layoutRoot;
    public final TextView tvMenuName;
    private MenuAction mAction;
    private TimingClosureViewModel mTiming;
    private MenuDisplay mDisplay;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x80, a bit
     * that every view-update check in executeBindings includes. Bits 0x1, 0x2 and 0x4 mark timing,
     * action and display replaced or wholly changed, 0x8 to 0x40 mark single property changes, and
     * 0x100 to 0x800 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView tvTiming;

    public ItemIncludeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; indexes 0, 1 and 2 passed to updateRegistration
        // in the setters match the cases of onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings gathers the 4 views into an array by their layout tags: index 0 is the root,
        // 1 the icon, 2 the name text and 3 the timing text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails here when no binding component is given, rather than later when executeBindings
        // calls getAppComponent.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivMenuIcon = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.ivMenuIcon.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvMenuName = (TextView) bindings[2];
        this.tvMenuName.setTag(null);
        this.tvTiming = (TextView) bindings[3];
        this.tvTiming.setTag(null);
        // Links the root view to this binding so later lookups of that view find it.
        this.setRootTag(root);
        // Forces a full first bind before any variable is set: with all inputs null the name text
        // is cleared, its color is secondary_text_color, and setVisibility receives false for the
        // timing view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x80 alone already selects every view update, so
            // other pending bits would add nothing.
            mDirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a single property change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.timing:
                this.setTiming((TimingClosureViewModel) variable);
                break;
            case BR.action:
                this.setAction((MenuAction) variable);
                break;
            case BR.display:
                this.setDisplay((MenuDisplay) variable);
                break;
            default:
                // An unknown id changes nothing and reports false, telling the caller this layout
                // has no such variable.
                variableSet = false;
        }
        return variableSet;
    }

    public void setTiming(@Nullable TimingClosureViewModel Timing) {
        // Moves the change listener from the previous timing object to the new one in slot 0, so
        // its later changes reach onFieldChange as localFieldId 0.
        this.updateRegistration(0, Timing);
        this.mTiming = Timing;
        synchronized (this) {
            // Bit 0x1 lies only in the timing masks 0x89 and 0x81, so only tvTiming is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timing);
        super.requestRebind();
    }

    @Nullable
    public TimingClosureViewModel getTiming() {
        return mTiming;
    }

    public void setAction(@Nullable MenuAction Action) {
        this.updateRegistration(1, Action);
        this.mAction = Action;
        synchronized (this) {
            // Bit 0x2 lies in every action-related mask (0x82, 0x86, 0x92, 0xa2, 0xd2), so a new
            // action redoes the icon, selection, clickability, text and color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Nullable
    public MenuAction getAction() {
        return mAction;
    }

    public void setDisplay(@Nullable MenuDisplay Display) {
        this.updateRegistration(2, Display);
        this.mDisplay = Display;
        synchronized (this) {
            // Bit 0x4 only appears in the selection mask 0x86, so a new display only recomputes
            // the icon's selected state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }

    @Nullable
    public MenuDisplay getDisplay() {
        return mDisplay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any other value reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeTiming((TimingClosureViewModel) object, fieldId);
            case 1:
                return onChangeAction((MenuAction) object, fieldId);
            case 2:
                return onChangeDisplay((MenuDisplay) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTiming(TimingClosureViewModel Timing, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object reported a change, which is handled like setting
            // the variable again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 421 sets 0x8, which only the timing-text mask 0x89 contains, so the text is
            // redone but the visibility, gated by 0x81, is not.
            case 421: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAction(MenuAction Action, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 127 sets 0x10, found in 0x92 and 0xd2, so clickability and text color are
            // redone; 408 sets 0x20, found only in the text mask 0xa2; 161 sets 0x40, found only
            // in the color mask 0xd2.
            case 127: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 408: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Unlisted field ids return false, so no rebind is requested.
        return false;
    }

    private boolean onChangeDisplay(MenuDisplay Display, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means changes that arrive while views
            // are being updated set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enableClickAction = false;
        int tvMenuNameTextColor = 0;
        int actionIconRes = 0;
        boolean actionGrayItem = false;
        Spannable timingTimingShowMini = null;
        boolean actionNotGrayItem = false;
        MenuAction action = mAction;
        java.lang.String actionText = null;
        boolean displayCheckSelectAction = false;
        boolean enableClickActionAndNotGrayItem = false;
        boolean timingNotNull = false;
        MenuDisplay display = mDisplay;
        TimingClosureViewModel timing = mTiming;

        // 0xf6 is the union of the bits that need action values, so a change touching only timing
        // skips all action reads.
        if ((dirtyFlags & 0xf6L) != 0) {
            if ((dirtyFlags & 0xd2L) != 0) {
                enableClickAction = ((action) != (null)) ? action.isEnableClick() : false;
                if ((dirtyFlags & 0xd2L) != 0) {
                    // Records which branch the click flag took; 0x200 then gates the gray-state
                    // read below.
                    dirtyFlags |= (enableClickAction) ? 0x200L : 0x100L;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                actionText = ((action) != (null)) ? action.getText() : null;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                actionIconRes = ((action) != (null)) ? action.getIconRes() : 0;
            }
        }
        // the gray state is only read when the item is clickable
        if ((dirtyFlags & 0x200L) != 0) {
            actionGrayItem = ((action) != (null)) ? action.isGrayItem() : false;
            actionNotGrayItem = !actionGrayItem;
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                timingNotNull = ((timing) != (null));
            }
            // A null timing yields null here, which clears tvTiming's text.
            timingTimingShowMini = ((timing) != (null)) ? timing.getTimingShowMini() : null;
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // The result depends on both inputs, which is why mask 0x86 holds the action bit 0x2
            // as well as the display bit 0x4; a null display gives false.
            displayCheckSelectAction = ((display) != (null)) ? display.checkSelect(action) : false;
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // Example: a clickable, non-gray action gives true and text_dark; a gray one gives
            // false; a non-clickable one also gives false because 0x200 stayed clear and
            // actionNotGrayItem kept its default false, so both fall to secondary_text_color.
            enableClickActionAndNotGrayItem = enableClickAction && actionNotGrayItem;
            if ((dirtyFlags & 0xd2L) != 0) {
                dirtyFlags |= (enableClickActionAndNotGrayItem) ? 0x800L : 0x400L;
            }
            tvMenuNameTextColor = (enableClickActionAndNotGrayItem) ? (
                    getColorFromResource(tvMenuName, R.color.text_dark)) : (
                    getColorFromResource(tvMenuName, R.color.secondary_text_color));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // With no action, actionIconRes is 0 and setImgRes receives that 0.
            this.mBindingComponent.getAppComponent().setImgRes(this.ivMenuIcon, actionIconRes);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.ivMenuIcon, displayCheckSelectAction);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Mask 0x92 leaves out 0x40 and 0x20, so a change of field 161 recolors the name
            // without touching clickability.
            this.layoutRoot.setClickable(enableClickAction);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvMenuName, actionText);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            this.tvMenuName.setTextColor(tvMenuNameTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.tvTiming, timingTimingShowMini);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Rerun only for 0x81, so a change of field 421 alone (0x8) keeps the current
            // visibility.
            this.mBindingComponent.getAppComponent().setVisibility(this.tvTiming,
                    timingNotNull);
        }
    }

    @NonNull
    public static ItemIncludeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncludeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, using root for layout params and attaching only if
        // attachToRoot is true, and returns this binding for it.
        return DataBindingUtil.<ItemIncludeMenuBinding>inflate(inflater, R.layout.item_include_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemIncludeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncludeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return bind(inflater.inflate(R.layout.item_include_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemIncludeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncludeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including one with no tag,
        // throws.
        if (!"layout/item_include_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIncludeMenuBinding(bindingComponent, view);
    }
}
