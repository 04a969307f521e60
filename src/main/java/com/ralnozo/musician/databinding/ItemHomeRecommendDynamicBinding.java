/*
 * Keeps a root LinearLayout, a RecyclerView and an included title binding, and passes all real
 * binding work to that title. sIncludes tells mapBindings to build the
 * IncludeRecommendTitleMoreBinding into slot 1, and the constructor registers it as a contained
 * binding. Invalidation and the pending check both reach into the title. A whole-binding change
 * from the title raises bit 0x1, and executeBindings clears this binding's flags and then runs the
 * title's bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

/**
 * Wraps a title include (with the more arrow the holder hides) and the dynamic list of the
 * home recommend page. It declares no variables, so all of its binding work is done by the
 * included title.
 */
public class ItemHomeRecommendDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, include 1 and recycler_view 2.
        sIncludes = new IncludedLayouts(3);
        // States that the root in slot 0 contains one include, tagged
        // include_recommend_title_more, whose binding is built from that layout into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_recommend_title_more"},
            new int[] {1},
            new int[] {R.layout.include_recommend_title_more});
        sViewsWithIds = new SparseIntArray();
        // Places recycler_view in slot 2 by its id.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final IncludeRecommendTitleMoreBinding inTitleMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeRecommendDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, which is the included title checked in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // mapBindings has already built the include's binding, so slot 1 holds a binding object,
        // not a view.
        this.inTitleMore = (IncludeRecommendTitleMoreBinding) bindings[1];
        // Links the title to this binding as its container, and the title's bindings are then run
        // from executeBindings here.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is left for changes reported by the title.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated as well, so a full rebind also refreshes the included views.
        inTitleMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the title both count, since executeBindings runs
            // both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitleMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variables, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title, and any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeInTitleMore((IncludeRecommendTitleMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleMore(IncludeRecommendTitleMoreBinding InTitleMore, int fieldId) {
        // Only BR._all, a change to the whole title binding, marks this binding. A single-property
        // change returns false.
        if (fieldId == com.ralnozo.musician.BR._all) {
            synchronized(this) {
                    // Example: the title reports _all, the flags go from 0 to 0x1, and a rebind
                    // becomes pending.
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
            // Clearing the flags ends this binding's own pending state, since no view here reads
            // them.
            mDirtyFlags = 0;
        }
        // Runs the title's bindings, which carry every visible update in this layout.
        executeBindingsOn(inTitleMore);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemHomeRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params, and the view is attached only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemHomeRecommendDynamicBinding>inflate(inflater, R.layout.item_home_recommend_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout params on the XML root are dropped, then checked by
        // bind().
        return bind(inflater.inflate(R.layout.item_home_recommend_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, for a null tag, or for a view already bound,
        // because the constructor replaced its tag.
        if (!"layout/item_home_recommend_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendDynamicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inTitleMore
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
