/*
 * Gives the sign-in guide page typed access to the five views of activity_tpass_guide: the root in
 * slot 0 and four views found by id in slots 1 to 4. The layout has no variables and no observed
 * fields, so the dirty-flag cycle only tracks a single pending pass that sets nothing on the
 * views. The factories either inflate the layout or wrap an existing view, and check its layout
 * tag before construction.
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
 * Binds activity_tpass_guide, the sign-in guide page: the guide picture, its close button and
 * the two sign-in entries. No variables.
 */
public class ActivityTpassGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: close button 1, guide picture 2, login icon 3, login text 4.
        // The constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.iv_tpass_guide_close, 1);
        sViewsWithIds.put(R.id.iv_tpass_guide, 2);
        sViewsWithIds.put(R.id.iv_login, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
    }
    // views
    public final android.widget.ImageView ivLogin;
    public final android.widget.ImageView ivTpassGuide;
    public final android.widget.ImageView ivTpassGuideClose;
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView tvLogin;
    // variables

    public ActivityTpassGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLogin = (android.widget.ImageView) bindings[3];
        this.ivTpassGuide = (android.widget.ImageView) bindings[2];
        this.ivTpassGuideClose = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Once the views are mapped, the root's layout tag is dropped and setRootTag stores this
        // binding there.
        this.root.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set all ones, since it runs after super
                // returns, so this call leaves just 0x1, the sole flag.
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
        // Any variable id is refused, since none is declared.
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
            // Swapping the flags for zero under the lock is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityTpassGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTpassGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and hands back this binding type, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ActivityTpassGuideBinding>inflate(inflater, R.layout.activity_tpass_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityTpassGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTpassGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tpass_guide, null, false), bindingComponent);
    }
    public static ActivityTpassGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTpassGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with no tag at all, is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_tpass_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTpassGuideBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
