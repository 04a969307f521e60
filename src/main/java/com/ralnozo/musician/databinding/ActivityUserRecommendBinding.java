/*
 * Binds the activity_user_recommend layout to typed fields: the root LinearLayout, the FrameLayout
 * with id flFragment, and the binding of the included title bar. The static inflate and bind
 * factories all end in the constructor. The constructor maps views with mapBindings using the two
 * static tables, links the title bar as a child binding, then calls invalidateAll so that a first
 * executeBindings pass is scheduled. The layout declares no variables, so mDirtyFlags records only
 * title bar changes and full invalidation, and every binding pass just refreshes the title bar.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityUserRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    static {
        // There are three binding slots. Slot 0 is the root, the include_title_bar include
        // declared on it fills slot 1, and slot 2 is given to flFragment through sViewsWithIds
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar"},
                new int[] {1},
                new int[] { R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flFragment, 2);
    }
    // views
    public final android.widget.FrameLayout flFragment;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding inTitle;
    public final android.widget.LinearLayout root;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityUserRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The returned array has length 3 and is indexed by the slots set in the static block, so
        // the casts below hold only while those indices match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flFragment = (android.widget.FrameLayout) bindings[2];
        this.inTitle = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Makes inTitle a child of this binding, so its rebind requests and pending state are
        // handled through this binding.
        setContainedBinding(this.inTitle);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root still carries the layout tag that bind checked; it is cleared before setRootTag
        // stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1L with the full-invalidate bit alone, so hasPendingBindings
            // reports true until the next executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, even when this binding's own
        // flags are clear.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so callers setting any variable on this binding always get
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralnozo.musician.databinding.IncludeTitleBarBinding InTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inTitle);
    }
    @NonNull
    public static ActivityUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserRecommendBinding)DataBindingUtil.<ActivityUserRecommendBinding>inflate(inflater, R.layout.activity_user_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserRecommendBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the layout tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_user_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserRecommendBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag is checked first, so a view from another layout, or one with no tag, throws
        // before any cast in the constructor can fail.
        if (!"layout/activity_user_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserRecommendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
