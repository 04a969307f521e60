/*
 * Binds an update dialog: a RelativeLayout root with a description text, a cancel text and an
 * update text, plus two included divider layouts whose bindings sit in slots 5 and 6. The single
 * variable is an observable UpdateAction. setUpdate registers it in observed slot 0, so its later
 * changes arrive through onFieldChange, which turns them into dirty bits. executeBindings reads
 * those bits to decide whether to refresh the description, the cancel view's enabled state, or
 * both, and then rebinds the two includes.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.infos.UpdateAction;

public class DialogUpdateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 to 4 are tagged views, 5 and 6 are the included dividers,
        // and 7 is tv_update, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // include_line sits inside slot 1 and its binding goes to slot 5; include_vertical_line
        // sits inside slot 3 and goes to slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_line"},
            new int[] {5},
            new int[] {com.ralnozo.musician.R.layout.include_line});
        sIncludes.setIncludes(3, 
            new String[] {"include_vertical_line"},
            new int[] {6},
            new int[] {com.ralnozo.musician.R.layout.include_vertical_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_update, 7);
    }
    // views
    public final TextView tvCancel;
    public final TextView tvUpdate;
    // variables
    private UpdateAction mUpdate;

    /**
     * Bits follow the flag mapping below: 0x1 when the variable is replaced, 0x2 when
     * isForceUpdate changes, and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final IncludeLineBinding mboundView11;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final IncludeVerticalLineBinding mboundView31;

    public DialogUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by the UpdateAction variable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeLineBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (IncludeVerticalLineBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        this.tvCancel = (TextView) bindings[4];
        this.tvCancel.setTag(null);
        // Found by id rather than by a binding tag, so no tag is cleared here.
        this.tvUpdate = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4, which falls inside both masks in executeBindings
                // (0x7 and 0x5), so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value for BR.update that is not an UpdateAction throws
        // ClassCastException.
        if (BR.update == variableId) {
            setUpdate((UpdateAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdate(UpdateAction Update) {
        // Moves observation in slot 0 to this UpdateAction, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, Update);
        this.mUpdate = Update;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.update);
        super.requestRebind();
    }
    public UpdateAction getUpdate() {
        return mUpdate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdate((UpdateAction) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdate(UpdateAction Update, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, refreshing everything; field id
        // 155 sets only 0x2, which the flag mapping ties to isForceUpdate; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The locals default to false and null, so a null update still binds: cancel becomes
        // enabled and the description receives null.
        com.ralnozo.musician.bean.infos.UpdateAction update = mUpdate;
        boolean isForceUpdate = false;
        boolean tvCancelEnabledIsForceUpdate = false;
        java.lang.String updateUpgradeDesc = null;

        // 0x7 covers every bit, so this block runs on any pending change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (update != null) {
                    // read update.isForceUpdate
                    isForceUpdate = update.isForceUpdate();
                }


                // read !update.isForceUpdate
                tvCancelEnabledIsForceUpdate = !isForceUpdate;

                // The description is read only for 0x1 or 0x4; a change to isForceUpdate alone
                // (0x2) skips it.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (update != null) {
                        // read update.upgrade_desc
                        updateUpgradeDesc = update.getUpgrade_desc();
                    }
                }
        }

        // Example: flags 0x2 (isForceUpdate only) give 0x2 & 0x5 = 0, so the text is untouched,
        // while 0x2 & 0x7 = 2 still updates the cancel view below.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, updateUpgradeDesc);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Cancel is enabled exactly when the update is not forced; for example, isForceUpdate
            // true disables it.
            this.tvCancel.setEnabled(tvCancelEnabledIsForceUpdate);
        }
        // The includes are rebound after this layout's own views, each one using its own flags.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil.inflate chooses this class from the layout id.
        return (DialogUpdateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.dialog_update, root, attachToParent, bindingComponent);
    }
    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogUpdateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation routes through bind and its tag check.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.dialog_update, null, false), bindingComponent);
    }
    public static DialogUpdateBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogUpdateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/dialog_update_0; anything else throws a
        // RuntimeException showing the actual tag.
        if (!"layout/dialog_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpdateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): update
        flag 1 (0x2L): update.isForceUpdate
        flag 2 (0x4L): null
    flag mapping end*/
}
