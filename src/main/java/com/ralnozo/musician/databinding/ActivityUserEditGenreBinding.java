/*
 * Holds typed references to the genre editing screen's views: a TagFlowLayout, a label, a content
 * container and an included title bar. This binding pushes no data into its own views.
 * executeBindings only clears the dirty flags and then runs the title bar's bindings. A user can
 * be set and read back, but it is only stored. inflate and bind create the binding, and bind
 * rejects a view whose root tag does not belong to this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityUserEditGenreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the title bar include at 1, and the id-matched views at 2, 3
        // and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.layout_content, 2);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_genre_type, 3);
        sViewsWithIds.put(com.ralnozo.musician.R.id.id_flowlayout, 4);
    }
    // views
    public final com.ralnozo.core.extra.flowlayout.TagFlowLayout idFlowlayout;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView tvGenreType;
    // variables
    private com.ralnozo.musician.bean.user.User mUser;

    public ActivityUserEditGenreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: user at 0 and titleBar at 1, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idFlowlayout = (com.ralnozo.core.extra.flowlayout.TagFlowLayout) bindings[4];
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared. The other plain views are located by id, not by tag.
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a child so its changes reach onChangeTitleBar.
        setContainedBinding(this.titleBar);
        this.tvGenreType = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the invalidate-all bit 0x4 set, and the title bar is then
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.user is the only variable id accepted. Anything else returns false.
        if (BR.user == variableId) {
            setUser((com.ralnozo.musician.bean.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.ralnozo.musician.bean.user.User User) {
        // No observation, dirty bit or rebind request follows, so setting a user changes nothing
        // on screen.
        this.mUser = User;
    }
    public com.ralnozo.musician.bean.user.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user and slot 1 is the title bar. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ralnozo.musician.bean.user.User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the whole user object changed, and this sets bit 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the title bar sets bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false after this pass, until a
        // new change sets a bit again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
    }

    public static ActivityUserEditGenreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditGenreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the genre layout, attaching it to root only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityUserEditGenreBinding>inflate(inflater, R.layout.activity_user_edit_genre, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserEditGenreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditGenreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_user_edit_genre, null, false), bindingComponent);
    }
    public static ActivityUserEditGenreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditGenreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag exactly. Any other view throws.
        if (!"layout/activity_user_edit_genre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserEditGenreBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
