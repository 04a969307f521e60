/*
 * Binds one HeaderListDetail to a row layout made of a container LinearLayout and four TextViews:
 * a base-info title and content, and a description title and content. setDetail and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * under the lock, and pulls the four strings from the current detail. It shows or hides the
 * base-info block through the binding component's AppComponent and writes the texts. The static
 * inflate and bind methods create the binding from a fresh inflation or from an existing root, and
 * bind checks the root tag first.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.showstart.adapter.HeaderListDetailAdapter;
import com.ralnozo.musician.util.StringUtils;

public class ItemHeaderListDetailBinding extends ViewDataBinding {


    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * Bit 0x1 means the detail was replaced and 0x2 means a full refresh. Starting at -1 (all bits
     * set) keeps hasPendingBindings true until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1;

    // variables
    private HeaderListDetailAdapter.HeaderListDetail mDetail;

    public ItemHeaderListDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument registers zero observed local fields, which matches onFieldChange
        // below returning false for every input.
        super(bindingComponent, root, 0);
        // mapBindings walks the root and fills six slots by their binding tags; nothing is found
        // by id or through an include, because both statics are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component is supplied, rather than later in
        // executeBindings, which needs its AppComponent for the visibility call.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can later find it
        // from that view.
        setRootTag(root);
        // Forces the first pass to write every view, even while mDetail is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits; 0x2 lies inside the 0x3 mask,
            // so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.detail must stay the same id that setDetail passes to notifyPropertyChanged. Any
            // other id returns false, so callers can tell the variable was not taken.
            case BR.detail:
                setDetail((HeaderListDetailAdapter.HeaderListDetail) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(HeaderListDetailAdapter.HeaderListDetail detail) {

        this.mDetail = detail;
        synchronized (this) {
            // Only the flag is guarded by the lock; mDetail itself is written just before, outside
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        // requestRebind schedules a later executeBindings pass rather than running one now, so
        // several setter calls in a row can share a single pass.
        super.requestRebind();
    }

    public HeaderListDetailAdapter.HeaderListDetail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The detail is not observed, so edits made inside the same object after setDetail reach
        // the views only when setDetail or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
            // fresh bit and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionContent = null;
        java.lang.String descriptionTitle = null;
        com.ralnozo.musician.module.showstart.adapter.HeaderListDetailAdapter.HeaderListDetail detail = mDetail;
        boolean baseInfoTitleVisible = false;
        java.lang.String baseInfoTitle = null;
        java.lang.String baseInfoContent = null;

        // Either bit selects this branch, for example 0x1 & 0x3 = 1 after setDetail, or 0x2 & 0x3
        // = 2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detail all four strings stay null, so every TextView is set to null
            // text.
            if (detail != null) {
                descriptionContent = detail.getDescriptionContent();
                descriptionTitle = detail.getDescriptionTitle();
                baseInfoTitle = detail.getBaseInfoTitle();
                baseInfoContent = detail.getBaseInfoContent();
            }


            // Visibility of the whole base-info block depends only on its title, not on its
            // content.
            baseInfoTitleVisible = !StringUtils.isEmpty(baseInfoTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView1, baseInfoTitleVisible);
            TextViewBindingAdapter.setText(this.mboundView2, baseInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView3, baseInfoContent);
            TextViewBindingAdapter.setText(this.mboundView4, descriptionTitle);
            TextViewBindingAdapter.setText(this.mboundView5, descriptionContent);
        }
    }

    public static ItemHeaderListDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderListDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHeaderListDetailBinding)DataBindingUtil.<ItemHeaderListDetailBinding>inflate(inflater, R.layout.item_header_list_detail, root, attachToRoot, bindingComponent);
    }

    public static ItemHeaderListDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderListDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_header_list_detail, null, false), bindingComponent);
    }

    public static ItemHeaderListDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderListDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_header_list_detail carries this tag, so any other view is rejected
        // with its actual tag in the message.
        if (!"layout/item_header_list_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderListDetailBinding(bindingComponent, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
