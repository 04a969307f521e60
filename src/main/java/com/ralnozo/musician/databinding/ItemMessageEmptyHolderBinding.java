package com.ralnozo.musician.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

/**
 * Binding for a layout with no variables and no bound expressions. Only the root LinearLayout is
 * tracked, so the dirty flags serve only to report and clear pending work.
 */
public class ItemMessageEmptyHolderBinding extends ViewDataBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
        private final android.widget.LinearLayout mboundView0;
        /**
         * Starts with every bit set, so hasPendingBindings reports true until the first pass.
         * invalidateAll then narrows it to the single bit 0x1.
         */
        private long mDirtyFlags = -1L;

        public ItemMessageEmptyHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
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
        public boolean setVariable(int variableId, Object variable) {
            // Always returns false: this layout accepts no variable id, whatever is passed.
            boolean variableSet = false;
            return variableSet;
        }


        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // There is nothing to apply, so a pass only consumes the flags. After it,
            // hasPendingBindings returns false.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        public static ItemMessageEmptyHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageEmptyHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (ItemMessageEmptyHolderBinding)DataBindingUtil.<ItemMessageEmptyHolderBinding>inflate(inflater, R.layout.item_message_empty_holder, root, attachToRoot, bindingComponent);
        }
        public static ItemMessageEmptyHolderBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageEmptyHolderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflated with no parent, so the root's layout_ attributes are not resolved against
            // one. bind() then checks the tag.
            return bind(inflater.inflate(R.layout.item_message_empty_holder, null, false), bindingComponent);
        }
        public static ItemMessageEmptyHolderBinding bind(View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ItemMessageEmptyHolderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // The root must carry this layout's tag. Any other view, including one with no tag,
            // throws instead of being bound.
            if (!"layout/item_message_empty_holder_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemMessageEmptyHolderBinding(bindingComponent, view);
        }
    }
