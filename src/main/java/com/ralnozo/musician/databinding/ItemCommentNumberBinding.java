/*
 * Binds the comment count header: one int, comment_size, becomes tvTotal's text through the
 * comment_total string resource, and an included include_line layout is bound as a child.
 * invalidateAll, hasPendingBindings and executeBindings each also reach that child binding, so it
 * is refreshed together with this one. Nothing is observed, so only setCommentSize or
 * invalidateAll schedule a rebind.
 */
package com.ralnozo.musician.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ItemCommentNumberBinding extends ViewDataBinding {
    
    /**
     * One include is described here for the three binding slots mapped in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include tagged include_line inside root view 0 is placed in bindings slot 2 and
        // inflated from the include_line layout.
        sIncludes.setIncludes(0,
            new String[]{"include_line"},
            new int[]{2},
            new int[]{com.ralnozo.musician.R.layout.include_line});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout llNumber;
    private final com.ralnozo.musician.databinding.IncludeLineBinding includeLine;
    private final android.widget.TextView tvTotal;
    // variables
    private int mCommentSize;
    /**
     * Bit 0x1 marks a new comment size and 0x2 a full invalidation; the initial -1 counts as
     * pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable slots, since the only variable is a plain int.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llNumber = (android.widget.LinearLayout) bindings[0];
        this.llNumber.setTag(null);
        this.includeLine = (com.ralnozo.musician.databinding.IncludeLineBinding) bindings[2];
        // Links the child binding to this one so the child follows this binding's lifecycle.
        setContainedBinding(this.includeLine);
        this.tvTotal = (android.widget.TextView) bindings[1];
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the first pass also binds the included line.
        includeLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header still counts as pending when only the included child has work left.
        if (includeLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.comment_size == variableId) {
            // The value is unboxed from Integer, so a null variable throws a NullPointerException.
            setCommentSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No registration is made because an int can't notify changes; callers must call this again to
     * update the text.
     */
    public void setCommentSize(int commentSize) {
        this.mCommentSize = commentSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment_size);
        super.requestRebind();
    }
    public int getCommentSize() {
        return mCommentSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field callbacks arrive and every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentSize = mCommentSize;
        java.lang.String tvTotalResourcesGetStringCommentTotalCommentSize = null;

        // Either bit refreshes the text; for example a size of 12 is passed to getString as the
        // argument of comment_total, and 0 is formatted the same way.
        if ((dirtyFlags & 0x3L) != 0) {

                // read @string/comment_total
                tvTotalResourcesGetStringCommentTotalCommentSize = tvTotal.getResources().getString(R.string.comment_total, commentSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotalResourcesGetStringCommentTotalCommentSize);
        }
        // The included line's pending bindings run on every pass, after this binding's own text,
        // even when no bits of this binding were set.
        executeBindingsOn(includeLine);
    }

    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.ralnozo.musician.databinding.ItemCommentNumberBinding)android.databinding.DataBindingUtil.<ItemCommentNumberBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_comment_number, root, attachToRoot, bindingComponent);
    }
    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_comment_number, null, false), bindingComponent);
    }
    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.ralnozo.musician.databinding.ItemCommentNumberBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_comment_number carries this tag; any other view throws
        // rather than being mapped.
        if (!"layout/item_comment_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentNumberBinding(bindingComponent, view);
    }
}
