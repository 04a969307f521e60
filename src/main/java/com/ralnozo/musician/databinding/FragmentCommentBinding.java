/*
 * Holds typed references to the views of the fragment_comment layout and keeps two of them in step
 * with a CommentViewModel. The constructor maps the inflated view tree into an 11-slot array,
 * stores each slot in a field and invalidates everything. Setters and change callbacks then OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, reads the hint and comment type from the view model, and writes only the views whose
 * bits are set. It then runs the included no-network binding, and bind refuses any view whose root
 * tag does not match this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

public class FragmentCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etComment;
    public final FrameLayout frComment;
    public final MusicianHeaderView header;
    public final IncludeNoNetworkBinding inNetworkError;
    public final LinearLayout llComment;
    /**
     * Bit meanings: 1 is the included layout, 2 is the view model replaced or fully changed, 4 is
     * field 57 of the view model, 8 is field 178, and 16 is full invalidation. executeBindings
     * tests these bits with its masks.
     */
    private long mDirtyFlags;
    private CommentViewModel mViewModel;
    private final LinearLayout mboundView0;
    public final LoadMoreRecycleView rvComment;
    public final TextView sendBtn;
    public final PullRefreshLayout srlComment;
    public final FrameLayout tvNoComment;
    public final TextView tvNoContent;

    static {
        // Slot 3 of the binding array is the included no-network layout, placed under the root at
        // slot 0.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_no_network"}, new int[]{3}, new int[]{R.layout.include_no_network});
        // Views found by id take slots 4 to 10, and slots 1 and 2 are the tagged container and
        // edit text, so the total of 11 matches the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_comment, 4);
        sViewsWithIds.put(R.id.srl_comment, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.rv_comment, 7);
        sViewsWithIds.put(R.id.send_btn, 8);
        sViewsWithIds.put(R.id.tv_no_comment, 9);
        sViewsWithIds.put(R.id.tv_no_content, 10);
    }

    public FragmentCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument counts the observed local fields: 0 is the include and 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll below narrows the mask to the full-invalidation
        // bit.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent on the binding component, so construction fails
        // here, before any binding pass, when none was supplied.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.etComment = (EditText) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.etComment.setTag(null);
        this.frComment = (FrameLayout) bindings[4];
        this.header = (MusicianHeaderView) bindings[6];
        this.inNetworkError = (IncludeNoNetworkBinding) bindings[3];
        setContainedBinding(this.inNetworkError);
        this.llComment = (LinearLayout) bindings[1];
        this.llComment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvComment = (LoadMoreRecycleView) bindings[7];
        this.sendBtn = (TextView) bindings[8];
        this.srlComment = (PullRefreshLayout) bindings[5];
        this.tvNoComment = (FrameLayout) bindings[9];
        this.tvNoContent = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 16 alone falls inside every mask in
            // executeBindings (30, 26 and 22), so each bound view is rewritten on the next pass.
            this.mDirtyFlags = 16;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        this.inNetworkError.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it after this
        // binding's own views.
        if (this.inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, so a caller can tell the variable does not
        // belong to this layout.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((CommentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CommentViewModel ViewModel) {
        // Registers the view model under local field 1 so that its property changes reach
        // onFieldChange, replacing whatever was observed in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // BR.viewModel is the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CommentViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 1:
                return onChangeViewModel((CommentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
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

    /**
     * Each recognised field id sets its own bit and returns true, while unknown ids return false
     * and schedule nothing. For example, field 178 sets bit 8, which passes mask 26 but not 22, so
     * only the hint is rebound.
     */
    private boolean onChangeViewModel(CommentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 57:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 178:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the same lock the setters use, so a change
            // arriving during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelHint = null;
        int viewModelCommentType = 0;
        boolean viewModelCommentTypeIs2 = false;
        CommentViewModel viewModel = this.mViewModel;
        // 30 is 2|4|8|16, so this test catches any change that touches either bound value. Mask 26
        // (2|8|16) gates the hint, and mask 22 (2|4|16) gates the comment type.
        if ((dirtyFlags & 30) != 0) {
            if ((dirtyFlags & 26) != 0 && viewModel != null) {
                viewModelHint = viewModel.getHint();
            }
            // With a null view model the type stays 0, so the comparison yields false and the
            // container is hidden.
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    viewModelCommentType = viewModel.getCommentType();
                }
                // the comment box is only visible for comment type 2
                viewModelCommentTypeIs2 = viewModelCommentType == 2;
            }
        }
        if ((dirtyFlags & 26) != 0) {
            this.etComment.setHint(viewModelHint);
        }
        if ((dirtyFlags & 22) != 0) {
            // Visibility goes through the AppComponent adapter from the binding component rather
            // than being set directly on the view.
            this.mBindingComponent.getAppComponent().setVisibility(this.llComment, viewModelCommentTypeIs2);
        }
        // The include is executed after this layout's own views on every pass, whatever the flags
        // were.
        executeBindingsOn(this.inNetworkError);
    }

    public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCommentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }

    public static FragmentCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.fragment_comment, null, false), bindingComponent);
    }

    public static FragmentCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check confirms the view came from fragment_comment. Any other root, including one
     * with a null tag, raises a RuntimeException.
     */
    public static FragmentCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_comment_0".equals(view.getTag())) {
            return new FragmentCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
