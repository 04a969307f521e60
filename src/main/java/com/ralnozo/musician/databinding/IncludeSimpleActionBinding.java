/*
 * Binds the include_simple_action layout to three values. name fills the first text view and
 * summary fills the second. showSummary sets the second view's visibility through the AppComponent
 * reached from the binding component. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the bits and
 * touches only the views whose masks match. The constructor requires a binding component and
 * queues a full bind through invalidateAll.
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
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class IncludeSimpleActionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivMore is found by id, at slot 3; the root and both text views fill slots 0 to 2
        // through their layout tags.
        sViewsWithIds.put(R.id.iv_more, 3);
    }
    // views
    public final android.widget.ImageView ivMore;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private boolean mShowSummary;
    private String mName;
    private String mSummary;
    /**
     * Starts with every bit set, so the binding counts as pending before its first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public IncludeSimpleActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Checks up front that the binding component is present, because executeBindings calls
        // getAppComponent on mBindingComponent to set the summary's visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivMore = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit is part of all three masks in executeBindings, so this refreshes
                // every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        switch(variableId) {
            // Ids BR.showSummary, BR.name and BR.summary map to showSummary, name and summary;
            // unknown ids return false. A null value for BR.showSummary fails when the Boolean is
            // unboxed.
            case BR.showSummary :
                setShowSummary((Boolean) variable);
                break;
            case BR.name :
                setName((String) variable);
                break;
            case BR.summary :
                setSummary((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only the visibility update reads this bit. The summary text is rewritten only when summary
     * or a full refresh is flagged.
     */
    public void setShowSummary(boolean ShowSummary) {
        this.mShowSummary = ShowSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSummary);
        super.requestRebind();
    }
    public boolean getShowSummary() {
        return mShowSummary;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    public void setSummary(String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    public String getSummary() {
        return mSummary;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. A setter racing with this pass then
        // leaves a new bit for the next rebind rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean showSummary = mShowSummary;
            java.lang.String name = mName;
            java.lang.String summary = mSummary;

        // Mask 0xa is name plus full refresh. For example, after setName alone the flags are 0x2,
        // so only this branch runs and the summary view keeps both its text and its visibility.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // Mask 0xc is summary plus full refresh; setting summary does not re-apply the visibility.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, summary);
        }
        // Mask 0x9 is showSummary plus full refresh. The view and the boolean go to
        // AppComponent.setVisibility, which decides how the flag maps to a visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, showSummary);
        }
    }
    public static IncludeSimpleActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSimpleActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeSimpleActionBinding)DataBindingUtil.<IncludeSimpleActionBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_simple_action, root, attachToRoot, bindingComponent);
    }
    public static IncludeSimpleActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSimpleActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag and binds it.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_simple_action, null, false), bindingComponent);
    }
    public static IncludeSimpleActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeSimpleActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view makes bind
        // throw before a binding is built.
        if (!"layout/include_simple_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSimpleActionBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): showSummary
        flag 1 (0x2L): name
        flag 2 (0x4L): summary
        flag 3 (0x8L): null
    flag mapping end*/
}
