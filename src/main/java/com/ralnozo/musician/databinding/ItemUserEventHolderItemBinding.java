/*
 * Binds the item_user_event_holder_item layout, a LinearLayout root that wraps an included
 * item_home_recommend_event_card layout and has no variables of its own. The static include table
 * lets mapBindings build the nested ItemHomeRecommendEventCardBinding, which the constructor links
 * as a contained binding. Invalidation, pending-binding checks and binding passes all carry on
 * into that child. Instances come from the inflate and bind factories, which accept only a root
 * view carrying this layout's tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ItemUserEventHolderItemBinding extends ViewDataBinding {
    /**
     * Describes the include at view index 1 inside root slot 0; built in the static block and read
     * by mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llDynamiclayout;
    public final ItemHomeRecommendEventCardBinding recommendEvent;
    /**
     * Bit 1 marks a change reported by the included card and bit 2 a full invalidation; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    public ItemUserEventHolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Index 0 is the root LinearLayout and index 1 the included card's binding, matching the
        // two-slot include table.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llDynamiclayout = (LinearLayout) bindings[0];
        this.llDynamiclayout.setTag((Object) null);
        this.recommendEvent = (ItemHomeRecommendEventCardBinding) bindings[1];
        // Links the included card to this binding as its container, so both are refreshed
        // together.
        this.setContainedBinding(this.recommendEvent);
        this.setRootTag(root);
        // Replaces the -1 set above with the single invalidation bit and schedules the first
        // binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated too, so a full refresh of this row also redraws the included
        // card.
        this.recommendEvent.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With none of its own flags set, pending work can still sit in the included card.
        return this.recommendEvent.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRecommendEvent((ItemHomeRecommendEventCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts as a change here; it sets bit 1 and returns true so a rebind follows,
     * while any other id is ignored.
     */
    private boolean onChangeRecommendEvent(ItemHomeRecommendEventCardBinding RecommentEvent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // No view of this layout is bound directly; the pass clears the flags and runs the
        // included card's bindings.
        this.executeBindingsOn(this.recommendEvent);
    }

    public static ItemUserEventHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserEventHolderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUserEventHolderItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_event_holder_item, root, attachToRoot, bindingComponent);
    }

    public static ItemUserEventHolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserEventHolderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_event_holder_item, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemUserEventHolderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserEventHolderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this layout; a view from any other layout fails with
        // a RuntimeException that names the tag found.
        if (!"layout/item_user_event_holder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUserEventHolderItemBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Root slot 0 includes item_home_recommend_event_card, placed at binding index 1.
        sIncludes.setIncludes(0, new String[]{"item_home_recommend_event_card"}, new int[]{1}, new int[]{R.layout.item_home_recommend_event_card});
        sViewsWithIds = null;
    }
}
