/*
 * Fills one list item from a RefundInfo and an isLast flag: a title, a create time, a progress
 * text and an included progress-line layout. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then updates only the views whose masks match. The RefundInfo and its nested
 * RefundBehavior are observed as local fields 1 and 0, so changes inside them rebind without
 * another setInfo call. The included progressLine gets its dot flags here and is executed at the
 * end of each pass.
 */
package com.ralnozo.musician.databinding;

import android.view.View;

import com.ralnozo.musician.BR;

public class ItemExchangeProgressBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_exchange_progress_line as binding slot 4; the capacity
        // 5 matches the five slots mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_exchange_progress_line"},
            new int[] {4},
            new int[] {com.ralnozo.musician.R.layout.layout_exchange_progress_line});
        sViewsWithIds = null;
    }
    // views
    private final com.ralnozo.musician.databinding.LayoutExchangeProgressLineBinding progressLine;
    private final android.widget.LinearLayout llContent;
    private final android.widget.TextView tvCreateTime;
    private final android.widget.TextView tvProgressContent;
    // variables
    private com.ralnozo.musician.bean.order.RefundInfo mInfo;
    private boolean mIsLast;

    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super reserves the two observable slots used by updateRegistration: 0 for
     * the nested RefundBehavior and 1 for the RefundInfo. Binding slots follow the layout tags: 0
     * root, 1 title, 2 create time, 3 progress content, 4 included line.
     */
    public ItemExchangeProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Checked up front because every pass that touches isLast calls
        // mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(com.ralnozo.musician.application.bind.AppComponent.class);
        this.progressLine = (com.ralnozo.musician.databinding.LayoutExchangeProgressLineBinding) bindings[4];
        setContainedBinding(this.progressLine);
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[2];
        this.tvCreateTime.setTag(null);
        this.tvProgressContent = (android.widget.TextView) bindings[3];
        this.tvProgressContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, yet every mask tested in executeBindings (0x13, 0x14, 0x1a,
                // 0x10) contains 0x10, so a full invalidate recomputes all views; the gray dot is
                // set only on this path.
                mDirtyFlags = 0x10L;
        }
        progressLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included line has unapplied changes, even when
        // this binding's own flags are clear.
        if (progressLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
                case BR.info :
                    setInfo((com.ralnozo.musician.bean.order.RefundInfo) variable);
                    break;
                case BR.isLast :
                    // The primitive cast unboxes, so a null value throws NullPointerException and
                    // a non-Boolean throws ClassCastException.
                    setIsLast((boolean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeInfoRefundBehavior((com.ralnozo.musician.bean.order.RefundInfo.RefundBehavior) object, fieldId);
        case 1 :
            return onChangeInfo((com.ralnozo.musician.bean.order.RefundInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoRefundBehavior(com.ralnozo.musician.bean.order.RefundInfo.RefundBehavior InfoRefundBehavior, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 marks the behavior dirty; any other id returns false and
                        // schedules nothing, so title and time refresh only through this id, a
                        // change of info or a full invalidate.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInfo(com.ralnozo.musician.bean.order.RefundInfo Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 290: {
                synchronized(this) {
                        // Field id 290 sets flag 3, which only the progress-content mask 0x1a
                        // tests, so title and create time are left untouched.
                        mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock means bits added by setters during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoRefundBehaviorTitle = null;
        boolean isLast = mIsLast;
        com.ralnozo.musician.bean.order.RefundInfo.RefundBehavior infoRefundBehavior = null;
        java.lang.CharSequence infoRefundBehaviorCreateTimeFmt = null;
        com.ralnozo.musician.bean.order.RefundInfo info = mInfo;
        java.lang.CharSequence infoProgressContent = null;

        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x13L) != 0) {

                        if (info != null) {
                            // read info.refundBehavior
                            infoRefundBehavior = info.getRefundBehavior();
                        }
                        // Re-points observable slot 0 at the current behavior object, or at null,
                        // each time info or the behavior changes, so onChangeInfoRefundBehavior
                        // hears the object now shown.
                        updateRegistration(0, infoRefundBehavior);


                        if (infoRefundBehavior != null) {
                            // read info.refundBehavior.title
                            infoRefundBehaviorTitle = infoRefundBehavior.getTitle();
                            // read info.refundBehavior.createTimeFmt
                            infoRefundBehaviorCreateTimeFmt = infoRefundBehavior.getCreateTimeFmt();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (info != null) {
                            // read info.progressContent
                            infoProgressContent = info.getProgressContent();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.progressLine.setShowGrayDot(true);
        }
        // Example: setIsLast(true) leaves dirty at 0x4, so only this block runs; the red dot flag
        // and both setSelected calls get true, and no text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {

            this.progressLine.setShowRedDot(isLast);
            this.mBindingComponent.getAppComponent().setSelected(this.tvProgressContent, isLast);
            this.mBindingComponent.getAppComponent().setSelected(this.tvTitle, isLast);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, infoRefundBehaviorCreateTimeFmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, infoRefundBehaviorTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressContent, infoProgressContent);
        }
        // Runs after the dot flags above, so the included line shows them in this same pass.
        executeBindingsOn(progressLine);
    }
    public boolean getIsLast() {
        return mIsLast;
    }

    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.order.RefundInfo getInfo() {
        return mInfo;
    }

    public void setInfo(com.ralnozo.musician.bean.order.RefundInfo Info) {
        // Registering before storing moves observable slot 1 to the new object, so onChangeInfo
        // reacts to it; with null, all three texts are given null on the next pass.
        updateRegistration(1, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public final android.widget.TextView tvTitle;
    public static ItemExchangeProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemExchangeProgressBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_exchange_progress, root, attachToRoot, bindingComponent);
    }
    public static ItemExchangeProgressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeProgressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_exchange_progress, null, false), bindingComponent);
    }
    public static ItemExchangeProgressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeProgressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout; any other tag, including none, throws before
        // construction.
        if (!"layout/item_exchange_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExchangeProgressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info.refundBehavior
        flag 1 (0x2L): info
        flag 2 (0x4L): isLast
        flag 3 (0x8L): info.progressContent
        flag 4 (0x10L): null
    flag mapping end*/
}
