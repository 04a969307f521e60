/*
 * Gives typed access to a daily-pick row's root LinearLayout, its title RelativeLayout, its cover
 * ImageView and a NoScrollRecycleView, and binds no values into them. The static id map sends the
 * three views with ids to slots 1 to 3 of the array mapBindings fills, and the constructor reads
 * them back by index. Rebinds only clear the single dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.NoScrollRecycleView;

/**
 * Binds the daily pick row of the home recommend list: the title row, the cover and the
 * horizontal song list. No variables.
 */
public class ItemHomeRecommendDailyBinding extends ViewDataBinding {
    /**
     * Null, because this layout has no include tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots used by mapBindings: rl_daily 1, iv_daily 2 and rv_singles 3, with the root in
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_daily, 1);
        sViewsWithIds.put(R.id.iv_daily, 2);
        sViewsWithIds.put(R.id.rv_singles, 3);
    }
    // views
    @NonNull
    public final ImageView ivDaily;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlDaily;
    @NonNull
    public final NoScrollRecycleView rvSingles;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHomeRecommendDailyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per mapped id plus the root. Adding a view by id needs a new put above,
        // a larger count here and a matching read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDaily = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views come from the id map.
        this.mboundView0.setTag(null);
        this.rlDaily = (RelativeLayout) bindings[1];
        // The cast to the app's NoScrollRecycleView means the layout must declare that class for
        // rv_singles, or construction throws ClassCastException.
        this.rvSingles = (NoScrollRecycleView) bindings[3];
        // Attaches this binding to the root so the library can return it for that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with this layout's single flag, and keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock the writers use, so a value set on another thread is
            // seen.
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
        // Zero observed fields were declared, so no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags ends the pending state, and there is nothing to write to the
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemHomeRecommendDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params, and the view is attached only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemHomeRecommendDailyBinding>inflate(inflater, R.layout.item_home_recommend_daily, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout params on the XML root are dropped, then checked by
        // bind().
        return bind(inflater.inflate(R.layout.item_home_recommend_daily, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeRecommendDailyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, for a null tag, or for a view this class already
        // bound, because its constructor replaced that tag.
        if (!"layout/item_home_recommend_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommendDailyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
