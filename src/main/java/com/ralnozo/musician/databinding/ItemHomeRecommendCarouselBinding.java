/*
 * Gives typed access to a carousel row's root FrameLayout, its RollPagerView and its background
 * ImageView, and takes part in the dirty-flag cycle without binding any values. The static
 * id-to-slot map lets mapBindings place the two views that have ids in slots 1 and 2 of the array
 * the constructor reads. executeBindings only clears the pending flag.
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
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.ralnozo.musician.R;

/**
 * Binds the carousel row of the home recommend list: the rolling pager and the dark band drawn
 * behind the title bar. No variables.
 */
public class ItemHomeRecommendCarouselBinding extends ViewDataBinding {
    /**
     * Null, because this layout has no include tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings: vp_focus goes to 1 and black_background to
        // 2, while the root keeps slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_focus, 1);
        sViewsWithIds.put(R.id.black_background, 2);
    }
    // views
    @NonNull
    public final ImageView blackBackground;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RollPagerView vpFocus;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeRecommendCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root plus the two mapped ids. The indices read below must stay in
        // step with the put calls above, or the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blackBackground = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared here, because the other two views were located through
        // the id map.
        this.mboundView0.setTag(null);
        this.vpFocus = (RollPagerView) bindings[1];
        // Attaches this binding to the root so the library can return it for that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one flag this layout has, and
                // keeps hasPendingBindings true until the next executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variables, so every id is refused and the value ignored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared, so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags ends the pending state, and there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemHomeRecommendCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params, and the view is attached to it only when attachToRoot
        // is true.
        return DataBindingUtil.<ItemHomeRecommendCarouselBinding>inflate(inflater, R.layout.item_home_recommend_carousel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout params on the XML root are dropped, then checked by
        // bind().
        return bind(inflater.inflate(R.layout.item_home_recommend_carousel, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendCarouselBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, for a null tag, and for a view this class already
        // bound, because the constructor replaced that tag.
        if (!"layout/item_home_recommend_carousel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendCarouselBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
