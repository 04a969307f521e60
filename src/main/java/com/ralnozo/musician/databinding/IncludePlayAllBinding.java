/*
 * Binds the include_play_all layout to one int, playTotal, which is formatted through the
 * play_all_total string resource into the count text view. Each setter call sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The static inflate and bind factories
 * all end in the constructor, whose invalidateAll call queues the first full bind.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class IncludePlayAllBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. It maps each id to its slot in the
     * array mapBindings returns, so ivPlay lands at index 2 and tvPlayAll at 3. Slots 0 and 1 are
     * the root and count views, found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.tv_play_all, 3);
    }
    // views
    public final com.ralnozo.musician.module.icon.IconFontTextView ivPlay;
    public final android.widget.LinearLayout llPlayAll;
    public final android.widget.TextView tvPlayAll;
    public final android.widget.TextView tvPlayAllCount;
    // variables
    private int mPlayTotal;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public IncludePlayAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots, one per view in the layout; the casts below rely on these index
        // assignments.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPlay = (com.ralnozo.musician.module.icon.IconFontTextView) bindings[2];
        this.llPlayAll = (android.widget.LinearLayout) bindings[0];
        this.llPlayAll.setTag(null);
        this.tvPlayAll = (android.widget.TextView) bindings[3];
        this.tvPlayAllCount = (android.widget.TextView) bindings[1];
        this.tvPlayAllCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x2 bit alone is in every mask executeBindings
                // checks, so it forces every bound view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        switch(variableId) {
            // BR.playTotal is the only variable id; any other id returns false instead of throwing.
            // A null argument fails when the Integer is unboxed.
            case BR.playTotal :
                setPlayTotal((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlayTotal(int PlayTotal) {
        this.mPlayTotal = PlayTotal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playTotal);
        super.requestRebind();
    }
    public int getPlayTotal() {
        return mPlayTotal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during binding then
        // sets a fresh bit and triggers another pass, instead of having its change wiped by this
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int playTotal = mPlayTotal;

        java.lang.String tvPlayAllCountAndroidStringPlayAllTotalPlayTotal = null;
        // Mask 0x3 covers playTotal and the full-refresh bit. For example, setPlayTotal(12) leaves
        // the flags at 0x1, so the resource string is formatted with 12 and written to
        // tvPlayAllCount.
        if ((dirtyFlags & 0x3L) != 0) {

            tvPlayAllCountAndroidStringPlayAllTotalPlayTotal = tvPlayAllCount.getResources().getString(R.string.play_all_total, playTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayAllCount, tvPlayAllCountAndroidStringPlayAllTotalPlayTotal);
        }
    }
    public static IncludePlayAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlayAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludePlayAllBinding)DataBindingUtil.<IncludePlayAllBinding>inflate(inflater, com.ralnozo.musician.R.layout.include_play_all, root, attachToRoot, bindingComponent);
    }
    public static IncludePlayAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlayAllBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag and binds it.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.include_play_all, null, false), bindingComponent);
    }
    public static IncludePlayAllBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludePlayAllBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so bind never wraps another
        // layout's views and throws instead.
        if (!"layout/include_play_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludePlayAllBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): playTotal
        flag 1 (0x2L): null
    flag mapping end*/
}
