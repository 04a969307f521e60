/*
 * Binds an Order's comment to the text view in the item_order_crowd_comment layout. setOrder and
 * the order's change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes those bits and writes the comment. The order is the only observed object, held in
 * registration slot 0.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.order.Order;

public class ItemOrderCrowdCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both are found by tag, at slots 0 and 1 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout commentLayout;
    private final android.widget.TextView commentText;
    private Order mOrder;
    // bit set of bound expressions waiting to be re-evaluated
    private long mDirtyFlags = -1L;

    public ItemOrderCrowdCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.commentLayout = (android.widget.LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.commentText = (android.widget.TextView) bindings[1];
        this.commentText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which lies inside the 0x7 guard, so the first pass writes the
        // comment, or null, even before an order is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 the field holds before invalidateAll runs.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
            case BR.order :
                setOrder((Order) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The new order is registered in slot 0 first, so its change notifications reach
     * onChangeOrder; bit 0x1 then forces a rewrite.
     */
    public void setOrder(Order Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.ralnozo.musician.bean.order.Order) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 and property id 54 sets 0x2; both fall inside 0x7, as does
     * the 0x4 from invalidateAll, so any of them rewrites commentText, while other ids are
     * ignored.
     */
    private boolean onChangeOrder(Order Order, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 54 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence orderComment = null;
        com.ralnozo.musician.bean.order.Order order = mOrder;

        // With a null order, orderComment stays null and the text view is cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                if (order != null) {
                    // read Order.comment
                    orderComment = order.getComment();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, orderComment);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(); without a parent,
     * the layout is inflated unattached and passed to bind.
     */
    public static ItemOrderCrowdCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemOrderCrowdCommentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_order_crowd_comment, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderCrowdCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderCrowdCommentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_order_crowd_comment, null, false), bindingComponent);
    }
    public static ItemOrderCrowdCommentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged layout/item_order_crowd_comment_0; any other view throws
     * RuntimeException.
     */
    public static ItemOrderCrowdCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_crowd_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCrowdCommentBinding(bindingComponent, view);
    }
}
