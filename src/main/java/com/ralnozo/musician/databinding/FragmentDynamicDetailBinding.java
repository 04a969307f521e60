/*
 * Binds the dynamic-detail fragment layout: a root LinearLayout holding an included no-network
 * layout, a swipe-refresh container with a load-more list, and a comment EditText. The constructor
 * resolves every view into a fixed-size array by index and keeps typed references to them. Four
 * observed fields (play, the include, dynamic details, comment) each map to one bit of
 * mDirtyFlags. Field changes only set these bits, and binding work only forwards to the include.
 * The static inflate and bind methods are the only entry points, and bind rejects any view whose
 * tag does not mark it as this layout's root.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;

public class FragmentDynamicDetailBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all. Slot 0 is the root, which contains the include_no_network
        // layout placed at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_no_network"},
            new int[] {1},
            new int[] {R.layout.include_no_network});
        // Views with ids but no expressions take slots 2 to 5. The constructor's casts depend on
        // these exact indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dynamic, 2);
        sViewsWithIds.put(R.id.srl_dynamic, 3);
        sViewsWithIds.put(R.id.rv_dynamic, 4);
        sViewsWithIds.put(R.id.et_comment, 5);
    }
    // views
    public final android.widget.EditText etComment;
    public final IncludeNoNetworkBinding icNoNetwork;
    public final android.widget.LinearLayout llDynamic;
    private final android.widget.LinearLayout mboundView0;
    public final LoadMoreRecycleView rvDynamic;
    public final android.support.v4.widget.SwipeRefreshLayout srlDynamic;

    public FragmentDynamicDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable fields, matching the localFieldId cases 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etComment = (android.widget.EditText) bindings[5];
        this.icNoNetwork = (IncludeNoNetworkBinding) bindings[1];
        this.llDynamic = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the root's tag no longer claims to be
        // an unbound layout root.
        this.mboundView0.setTag(null);
        this.rvDynamic = (LoadMoreRecycleView) bindings[4];
        this.srlDynamic = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so the all-bits initial value is replaced by
                // flag 4 alone on the first call from the constructor.
                mDirtyFlags = 0x10L;
        }
        // The include has its own dirty state and must be invalidated separately, or it would not
        // rebind.
        icNoNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The include's pending state counts too, so this returns true if either this binding
            // or the include still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout's variables are accepted but nothing is bound to them.
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 27 :
        case 46 :
        case 111 :
            break;
        // Any other id returns false, so a caller can detect that this layout does not declare
        // that variable.
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPlay(com.ralnozo.musician.audio.PlayViewModel Play) {
    }
    /**
     * Each getter returns null because its setter stores nothing.
     */
    public com.ralnozo.musician.audio.PlayViewModel getPlay() {
        return null;
    }
    public void setDynamicdetails(com.ralnozo.musician.bean.dynamic.DynamicDetails Dynamicdetails) {
    }
    public com.ralnozo.musician.bean.dynamic.DynamicDetails getDynamicdetails() {
        return null;
    }
    public void setComment(com.ralnozo.musician.bean.dynamic.CommentDetails Comment) {
    }
    public com.ralnozo.musician.bean.dynamic.CommentDetails getComment() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by field slot. For example, the comment object reporting fieldId 0
        // reaches case 3 and sets bit 0x8; a localFieldId outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlay((com.ralnozo.musician.audio.PlayViewModel) object, fieldId);
            case 1 :
                return onChangeIcNoNetwork((IncludeNoNetworkBinding) object, fieldId);
            case 2 :
                return onChangeDynamicdetails((com.ralnozo.musician.bean.dynamic.DynamicDetails) object, fieldId);
            case 3 :
                return onChangeComment((com.ralnozo.musician.bean.dynamic.CommentDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlay(com.ralnozo.musician.audio.PlayViewModel Play, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0, a change of the whole object, marks the bit and returns
                        // true to request a rebind; changes to single properties return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcNoNetwork(IncludeNoNetworkBinding IcNoNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDynamicdetails(com.ralnozo.musician.bean.dynamic.DynamicDetails Dynamicdetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComment(com.ralnozo.musician.bean.dynamic.CommentDetails Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // The flags are copied and reset under the lock so changes arriving during execution
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is flushing the include's pending bindings.
        icNoNetwork.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): play
        flag 1 (0x2L): icNoNetwork
        flag 2 (0x4L): dynamicdetails
        flag 3 (0x8L): comment
        flag 4 (0x10L): null
    flag mapping end*/

    public static FragmentDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With no component given, the application's default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_detail, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentDynamicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root's layout params are not resolved
        // against any container.
        return bind(inflater.inflate(R.layout.fragment_dynamic_detail, null, false), bindingComponent);
    }

    public static FragmentDynamicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynamicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, naming the tag found.
        if (!"layout/fragment_dynamic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDynamicDetailBinding(bindingComponent, view);
    }
}
