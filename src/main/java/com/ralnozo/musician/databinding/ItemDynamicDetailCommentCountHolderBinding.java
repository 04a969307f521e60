/*
 * Binds one comment count string onto a small row. The string is formatted through a string
 * resource into tvCount, and tvEmpty's visibility depends on whether the string is exactly "0".
 * setComment and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates both views. The static inflate and bind
 * methods build an instance from the layout resource or from a view that is already inflated.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemDynamicDetailCommentCountHolderBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all three
     * views through their layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    private final LinearLayout llCount;
    private final TextView tvCount;
    private final TextView tvEmpty;
    // variables
    private String mComment;
    /**
     * Bit 0x1 marks a changed mComment and bit 0x2 a full refresh. The starting value of -1
     * reports pending bindings until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemDynamicDetailCommentCountHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The mapped array holds the root LinearLayout at index 0 and the two TextViews at 1 and
        // 2. Clearing their tags afterwards removes the markers that were used for mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so this checks up front
        // that a component for AppComponent was supplied.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.llCount = (LinearLayout) bindings[0];
        this.llCount.setTag(null);
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
        this.tvEmpty = (TextView) bindings[2];
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any earlier bits, which loses nothing because 0x2
        // alone already passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than BR.comment, so the caller learns the variable is not
     * part of this layout. A value that is not a String fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
            case BR.comment :
                setComment((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
    }
        /**
         * The value is stored before bit 0x1 is marked, so an already queued rebind sees the new
         * string. There is no equality check, so setting the same value again still redraws both
         * views.
         */
        public void setComment(String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
        public String getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setComment that arrives during
        // this pass marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTvCountAndroidStringUserCommentCountComment = null;
        java.lang.String comment = mComment;
        boolean commentEquals0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment leaves commentEquals0 false. Only the exact string "0" makes it
                // true, so "00" or " 0" do not.
                if (comment != null) {
                    // read comment.equals("0")
                    commentEquals0 = comment.equals("0");
                }


                // read tvCount.getResources().getString(R.string.user_comment_count, comment)
                javaLangStringTvCountAndroidStringUserCommentCountComment = tvCount.getResources().getString(R.string.user_comment_count, comment);
        }
        // Both views depend on the same two bits, so any change rewrites both. For example, the
        // comment "0" gets the formatted resource text in tvCount and passes true for tvEmpty.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, javaLangStringTvCountAndroidStringUserCommentCountComment);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvEmpty, commentEquals0);
        }
    }
    /**
     * These inflate overloads fall back to DataBindingUtil's default component when none is given.
     * The parentless forms inflate with no root and pass through bind for the tag check.
     */
    public static ItemDynamicDetailCommentCountHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailCommentCountHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                DataBindingComponent bindingComponent) {
        return (ItemDynamicDetailCommentCountHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.item_dynamic_detail_comment_count_holder, root, attachToRoot, bindingComponent);
    }
    public static ItemDynamicDetailCommentCountHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailCommentCountHolderBinding inflate(LayoutInflater inflater,
                DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic_detail_comment_count_holder, null, false), bindingComponent);
    }
    public static ItemDynamicDetailCommentCountHolderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDynamicDetailCommentCountHolderBinding bind(View view,
                DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker, such as a view from another layout,
        // is rejected with a RuntimeException that names the tag found.
        if (!"layout/item_dynamic_detail_comment_count_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicDetailCommentCountHolderBinding(bindingComponent, view);
    }
}
