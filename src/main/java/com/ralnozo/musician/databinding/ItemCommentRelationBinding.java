/*
 * Binds a comment-relation list item to a ProjectShow, a ProjectViewModel and a CommentViewModel.
 * It puts the show's title and title drawable into a text view, uses two flags for the visibility
 * of two frame containers, and passes the show-start info and project view model to two included
 * child bindings. Setters and observable change callbacks set bits in the shared mDirtyFlags word
 * under the binding's lock and request a rebind. executeBindings later takes and clears that word
 * and refreshes only the views whose bits are set. The three child bindings are invalidated,
 * checked for pending work and executed together with this one.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.ProjectShow;
import com.ralnozo.musician.module.comment.CommentViewModel;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

public class ItemCommentRelationBinding extends ViewDataBinding {
    /**
     * Sized 8 to match the eight binding slots passed to mapBindings; the static block assigns the
     * three includes to slots 5 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    /**
     * Null because no view is looked up by id here; every bound view comes from a tagged position
     * in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ItemCrowdProjectMiniBinding inCrowdMini;
    public final ItemShowStartListBinding inShowStart;
    public final LinearLayout llRoot;
    private CommentViewModel mVm;
    private ProjectViewModel mProjectVM;
    private ProjectShow mPShow;
    /**
     * One bit per source: 0x1 pShow, 0x2 vm, 0x4 projectVM, 0x8 inCrowdMini, 0x10 inShowStart,
     * 0x20 pShow's show_start, 0x40 full invalidation. It starts at -1, so every bit is set until
     * the first pass, and it is always read and written inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView2;
    private final FrameLayout mboundView3;
    private final FrameLayout mboundView4;
    private final IncludeLineBinding mboundView41;
    private final TextView mboundView1;

    static {
        // The include inside container slot 3 fills slot 6 (inCrowdMini), the one in slot 2 fills
        // slot 5 (inShowStart), and the one in slot 4 fills slot 7 (the line).
        sIncludes.setIncludes(3, 
            new String[] {"item_crowd_project_mini"},
            new int[] {6},
            new int[] {R.layout.item_crowd_project_mini});
        sIncludes.setIncludes(2, 
            new String[] {"item_show_start_list"},
            new int[] {5},
            new int[] {R.layout.item_show_start_list});
        sIncludes.setIncludes(4, 
            new String[] {"include_line"},
            new int[] {7},
            new int[] {R.layout.include_line});
    }
    
    public ItemCommentRelationBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable local field ids, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // executeBindings calls getAppComponent() for the drawable and visibility adapters, so the
        // binding component must supply one.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.inCrowdMini = (ItemCrowdProjectMiniBinding) bindings[6];
        setContainedBinding(this.inCrowdMini);
        this.inShowStart = (ItemShowStartListBinding) bindings[5];
        setContainedBinding(this.inShowStart);
        this.llRoot = (LinearLayout) bindings[0];
        // Clearing the tags left by layout processing returns the views' tag slots to normal use
        // once they are mapped.
        this.llRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (IncludeLineBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        setRootTag(root);
        // Forces the first executeBindings pass to populate every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x41, 0x44), so
                // setting it alone makes every branch run.
                mDirtyFlags = 0x40L;
        }
        // Child bindings are invalidated as well, so a full refresh reaches the included layouts
        // too.
        inShowStart.invalidateAll();
        inCrowdMini.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the three children counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inShowStart.hasPendingBindings()) {
            return true;
        }
        if (inCrowdMini.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        switch(variableId) {
            case BR.vm :
                setVm((CommentViewModel) variable);
                break;
            case BR.pShow :
                setPShow((ProjectShow) variable);
                break;
            case BR.projectVM :
                setProjectVM((ProjectViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPShow(ProjectShow PShow) {
        // Registering pShow as local field 0 routes its change notifications to onChangePShow; a
        // previously registered object in that slot is replaced.
        updateRegistration(0, PShow);
        this.mPShow = PShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pShow);
        super.requestRebind();
    }
    public ProjectShow getPShow() {
        return mPShow;
    }

    public void setVm(CommentViewModel Vm) {
        this.mVm = Vm;
    }
    public CommentViewModel getVm() {
        return mVm;
    }

    public void setProjectVM(ProjectViewModel ProjectVM) {
        // Registered as local field 2, so its notifications reach onChangeProjectVM and set 0x4.
        updateRegistration(2, ProjectVM);
        this.mProjectVM = ProjectVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectVM);
        super.requestRebind();
    }
    public ProjectViewModel getProjectVM() {
        return mProjectVM;
    }

    /**
     * Returning true tells the base class that a rebind is needed; ids with no case return false
     * and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePShow((ProjectShow) object, fieldId);
            case 1 :
                return onChangeVm((CommentViewModel) object, fieldId);
            case 2 :
                return onChangeProjectVM((ProjectViewModel) object, fieldId);
            case 3 :
                return onChangeInCrowdMini((ItemCrowdProjectMiniBinding) object, fieldId);
            case 4 :
                return onChangeInShowStart((ItemShowStartListBinding) object, fieldId);
            case 5 :
                return onChangePShowShowStart((ShowStartInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (all properties) marks pShow dirty; a notification for a single property
     * returns false and triggers no rebind.
     */
    private boolean onChangePShow(ProjectShow PShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(CommentViewModel Vm, int fieldId) {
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
    private boolean onChangeProjectVM(ProjectViewModel ProjectVM, int fieldId) {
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
    private boolean onChangeInCrowdMini(ItemCrowdProjectMiniBinding InCrowdMini, int fieldId) {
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
    private boolean onChangeInShowStart(ItemShowStartListBinding InShowStart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePShowShowStart(ShowStartInfo PShowShowStart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the word under the lock means a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pShowTitle = null;
        boolean pShowShowCrowd = false;
        Drawable pShowTitleDrawable = null;
        com.ralnozo.musician.bean.showstart.ShowStartInfo pShowShowStart = null;
        com.ralnozo.musician.bean.user.ProjectShow pShow = mPShow;
        com.ralnozo.musician.module.crowd.vm.ProjectViewModel projectVM = mProjectVM;
        boolean pShowShowShowStart = false;

        // 0x61 covers pShow (0x1), its show_start object (0x20) and full invalidation (0x40). With
        // only 0x20 set, show_start is re-read but the inner 0x41 block is skipped, so the title
        // and flags are not re-read.
        if (((dirtyFlags & 0x61L) != 0)) {


                if (pShow != null) {
                    // read PShow.show_start
                    pShowShowStart = pShow.getShow_start();
                }
                // Re-registers local field 5 on the current show_start, so later changes to it set
                // 0x20; when pShow is null this registers null, and the old show_start is no
                // longer observed.
                updateRegistration(5, pShowShowStart);
                // The title, drawable and the two visibility flags depend only on pShow itself or
                // a full invalidation, not on show_start changes.
                if (((dirtyFlags & 0x41L) != 0)) {

                        if (pShow != null) {
                            // read PShow.title
                            pShowTitle = pShow.getTitle();
                            // read PShow.showCrowd
                            pShowShowCrowd = pShow.isShowCrowd();
                            // read PShow.titleDrawable
                            pShowTitleDrawable = pShow.getTitleDrawable();
                            // read PShow.showShowStart
                            pShowShowShowStart = pShow.isShowShowStart();
                        }
                }
        }
        // 0x44 is projectVM (0x4) or full invalidation (0x40).
        if ((dirtyFlags & 0x44L) != 0) {

            this.inCrowdMini.setVm(projectVM);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.inShowStart.setShow(pShowShowStart);
        }
        // A null pShow leaves the locals at their defaults, so the text and drawable are set to
        // null and both containers get false.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, pShowTitle);
            this.mBindingComponent.getAppComponent().setDrawableLeft(this.mboundView1, pShowTitleDrawable);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, pShowShowShowStart);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, pShowShowCrowd);
        }
        // The children are executed after their inputs are set above, so each one binds the values
        // from this pass.
        executeBindingsOn(inShowStart);
        executeBindingsOn(inCrowdMini);
        executeBindingsOn(mboundView41);
    }
    public static ItemCommentRelationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which must provide an AppComponent or the
        // constructor's check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentRelationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCommentRelationBinding)DataBindingUtil.<ItemCommentRelationBinding>inflate(inflater, R.layout.item_comment_relation, root, attachToRoot, bindingComponent);
    }
    public static ItemCommentRelationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentRelationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_comment_relation, null, false), bindingComponent);
    }
    public static ItemCommentRelationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentRelationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies the root of this layout; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/item_comment_relation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentRelationBinding(bindingComponent, view);
    }
}
