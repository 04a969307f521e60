/*
 * Gives the gender sheet typed access to its views without binding any data. The constructor maps
 * seven slots, assigns five TextViews and one plain View to public fields, and marks the binding
 * dirty; callers attach their own listeners to those fields. No variable is accepted and
 * executeBindings only clears the dirty mask, so a rebind changes no view. The inflate and bind
 * overloads all end in the constructor.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

/**
 * Binds popup_edit_gender, the gender choice sheet of the profile editor. No variables.
 */
public class PopupEditGenderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot mapBindings fills for it; slot 0 is the root, which needs no
        // entry here.
        sViewsWithIds.put(R.id.tv_gender_male, 1);
        sViewsWithIds.put(R.id.tv_gender_female, 2);
        sViewsWithIds.put(R.id.tv_gender_combination, 3);
        sViewsWithIds.put(R.id.v_gender_combination, 4);
        sViewsWithIds.put(R.id.tv_gender_none, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvGenderCombination;
    public final android.widget.TextView tvGenderFemale;
    public final android.widget.TextView tvGenderMale;
    public final android.widget.TextView tvGenderNone;
    public final android.view.View vGenderCombination;
    private final android.widget.LinearLayout mboundView0;
    // variables

    public PopupEditGenderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is watched.
        super(bindingComponent, root, 0);
        // The size 7 must exceed the highest slot in sViewsWithIds, 6, or that view would have no
        // place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapped, freeing it for other use.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[6];
        this.tvGenderCombination = (android.widget.TextView) bindings[3];
        this.tvGenderFemale = (android.widget.TextView) bindings[2];
        this.tvGenderMale = (android.widget.TextView) bindings[1];
        this.tvGenderNone = (android.widget.TextView) bindings[5];
        this.vGenderCombination = (android.view.View) bindings[4];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask field's all-ones initializer runs just after the superclass
                // constructor; this call, made at the end of the constructor, replaces it with
                // 0x1.
                mDirtyFlags = 0x1L;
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
        // No variable belongs to this layout, so every id is refused with false.
        return false;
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
            // Clearing the mask is the whole pass; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static PopupEditGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupEditGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; with attachToRoot false the
        // parent only supplies layout params.
        return DataBindingUtil.<PopupEditGenderBinding>inflate(inflater, R.layout.popup_edit_gender, root, attachToRoot, bindingComponent);
    }
    public static PopupEditGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupEditGenderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.popup_edit_gender, null, false), bindingComponent);
    }
    public static PopupEditGenderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupEditGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's binding tag is accepted; another view throws before
        // any child is cast.
        if (!"layout/popup_edit_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupEditGenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
