/*
 * Connects the about screen's layout to code. It keeps typed references to its views and to six
 * included bindings, records what changed as bits in mDirtyFlags, and in executeBindings writes
 * the version text, the debug-only visibility, the row labels and the update row's summary.
 * Instances come from inflate or bind, and the constructor ends with invalidateAll so the first
 * pass writes everything. Afterwards, setNewVersion or a change reported by an included binding
 * sets a bit and requests a rebind. Each pass clears the flags, writes only what the set bits
 * cover, then runs every included binding.
 */
package com.ralnozo.musician.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots. Layout 0, the root, holds the title bar include in slot 5. Layout
        // 1, the inner LinearLayout, holds five includes in slots 6 to 10, in the order update,
        // problem, feedback, line, review. The constructor's casts depend on these slot numbers.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"include_simple_action", "include_simple_action", "include_simple_action", "include_line", "include_simple_action"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {com.ralnozo.musician.R.layout.include_simple_action, com.ralnozo.musician.R.layout.include_simple_action,
                com.ralnozo.musician.R.layout.include_simple_action, com.ralnozo.musician.R.layout.include_line, com.ralnozo.musician.R.layout.include_simple_action});
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        // Views found by id rather than by binding expression get slots 11 to 14; they keep their
        // tags and receive no writes in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnozo.musician.R.id.iv_logo, 11);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_user_agreement, 12);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_service_agreement, 13);
        sViewsWithIds.put(com.ralnozo.musician.R.id.tv_user_code_of_conduct, 14);
    }
    // views
    @NonNull
    public final com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionFeedback;
    @NonNull
    public final com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionProblem;
    @NonNull
    public final com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionReview;
    @NonNull
    public final com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionUpdate;
    @NonNull
    public final android.widget.ImageView ivLogo;
    /**
     * Slot 1, the container for the five included rows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 9, the include_line row; it is private but is still invalidated, checked and bound
     * along with the other includes.
     */
    @NonNull
    private final com.ralnozo.musician.databinding.IncludeLineBinding mboundView11;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvChooseApi;
    @NonNull
    public final android.widget.TextView tvCurrentApi;
    @NonNull
    public final android.widget.TextView tvServiceAgreement;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.widget.TextView tvUserCodeOfConduct;
    @NonNull
    public final android.widget.TextView tvVersion;
    // variables
    @Nullable
    private String mNewVersion;

    /**
     * Bit set of pending work: 0x1 update row, 0x2 feedback row, 0x4 title bar, 0x8 review row,
     * 0x10 problem row, 0x20 newVersion, 0x40 everything. Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces it with 0x40 before the first pass. After construction
     * every read and write happens under the object's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 matches the local field ids 0 to 4 that onFieldChange dispatches to the
        // included bindings.
        super(bindingComponent, root, 5);
        // Walks the view tree once and returns the 15 slots filled according to sIncludes and
        // sViewsWithIds; each cast below takes the slot given there.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actionFeedback = (com.ralnozo.musician.databinding.IncludeSimpleActionBinding) bindings[8];
        // Links each included binding to this one as a child.
        setContainedBinding(this.actionFeedback);
        this.actionProblem = (com.ralnozo.musician.databinding.IncludeSimpleActionBinding) bindings[7];
        setContainedBinding(this.actionProblem);
        this.actionReview = (com.ralnozo.musician.databinding.IncludeSimpleActionBinding) bindings[10];
        setContainedBinding(this.actionReview);
        this.actionUpdate = (com.ralnozo.musician.databinding.IncludeSimpleActionBinding) bindings[6];
        setContainedBinding(this.actionUpdate);
        this.ivLogo = (android.widget.ImageView) bindings[11];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared on the views written by binding expressions and on the two containers;
        // the views in slots 11 to 14 keep theirs.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ralnozo.musician.databinding.IncludeLineBinding) bindings[9];
        setContainedBinding(this.mboundView11);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[5];
        setContainedBinding(this.titleBar);
        this.tvChooseApi = (android.widget.TextView) bindings[3];
        this.tvChooseApi.setTag(null);
        this.tvCurrentApi = (android.widget.TextView) bindings[4];
        this.tvCurrentApi.setTag(null);
        this.tvServiceAgreement = (android.widget.TextView) bindings[13];
        this.tvUserAgreement = (android.widget.TextView) bindings[12];
        this.tvUserCodeOfConduct = (android.widget.TextView) bindings[14];
        this.tvVersion = (android.widget.TextView) bindings[2];
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. It must come last
        // because it touches the child bindings assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing loses nothing. 0x40 lies inside both masks
                // that executeBindings tests, 0x40 and 0x60, so every computed value is rebuilt.
                // For example, a pending 0x20 becomes 0x40, and the summary still updates.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, then one rebind request covers the whole tree.
        titleBar.invalidateAll();
        actionUpdate.invalidateAll();
        actionProblem.invalidateAll();
        actionFeedback.invalidateAll();
        mboundView11.invalidateAll();
        actionReview.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flags are non-zero or if any of the six included
            // bindings still has work; the children are checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (actionUpdate.hasPendingBindings()) {
            return true;
        }
        if (actionProblem.hasPendingBindings()) {
            return true;
        }
        if (actionFeedback.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (actionReview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                
                // BR.newVersion maps to setNewVersion, which notifies with the same id. Any other
                // id returns false.
                case BR.newVersion :
                    setNewVersion((String) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which falls only under the 0x60 mask in executeBindings, so only the update
     * row's summary is recomputed. For example, setNewVersion("2.1") shows 2.1 there, while null
     * shows the last_version string.
     */
    public void setNewVersion(@Nullable String NewVersion) {
        this.mNewVersion = NewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.newVersion);
        super.requestRebind();
    }
    @Nullable
    public String getNewVersion() {
        return mNewVersion;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0 to 4 map to the update, feedback, title bar, review and problem bindings. Any
            // other id, or any fieldId other than 0 inside the handlers, returns false and marks
            // nothing.
            case 0 :
                return onChangeActionUpdate((com.ralnozo.musician.databinding.IncludeSimpleActionBinding) object, fieldId);
            case 1 :
                return onChangeActionFeedback((com.ralnozo.musician.databinding.IncludeSimpleActionBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeActionReview((com.ralnozo.musician.databinding.IncludeSimpleActionBinding) object, fieldId);
            case 4 :
                return onChangeActionProblem((com.ralnozo.musician.databinding.IncludeSimpleActionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in its own bit, from 0x1 to 0x10, and returns true to report the change.
     */
    private boolean onChangeActionUpdate(com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionUpdate, int fieldId) {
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
    private boolean onChangeActionFeedback(com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionFeedback, int fieldId) {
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
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar, int fieldId) {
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
    private boolean onChangeActionReview(com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionReview, int fieldId) {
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
    private boolean onChangeActionProblem(com.ralnozo.musician.databinding.IncludeSimpleActionBinding actionProblem, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copying then clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvVersionAndroidVisibilityShowDebugAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean showDebug = false;
        java.lang.String newVersion = mNewVersion;
        boolean androidDatabindingInVarargsNewVersionJavaLangObjectNull = false;
        com.ralnozo.musician.util.AppUtils.AppInfo appInfo = null;
        java.lang.String newVersionJavaLangObjectNull2 = null;
        java.lang.String tvVersionAndroidStringShowVersionAppInfoVersionNameWithPatch = null;
        java.lang.String newVersionJavaLangObjectNullAndroidStringLastVersionNewVersion = null;

        // Full pass only. The debug flag and the app info are read once here. The flag picks
        // VISIBLE or GONE for the two debug TextViews. A null appInfo leaves the version name null
        // before it is passed to the show_version format.
        if ((dirtyFlags & 0x40L) != 0) {
            showDebug = com.ralnozo.musician.util.AppUtils.isDebugVersion();
            appInfo = com.ralnozo.musician.util.AppUtils.getAppInfo();
            if((dirtyFlags & 0x40L) != 0) {
                if(showDebug) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            tvVersionAndroidVisibilityShowDebugAndroidViewViewVISIBLEAndroidViewViewGONE = ((showDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (appInfo != null) {
                // read appInfo.versionNameWithPatch
                tvVersionAndroidStringShowVersionAppInfoVersionNameWithPatch = appInfo.getVersionNameWithPatch();
            }
            newVersionJavaLangObjectNull2 = tvVersion.getResources().getString(R.string.show_version, tvVersionAndroidStringShowVersionAppInfoVersionNameWithPatch);
        }
        // Reached when newVersion changed (0x20) or on a full pass (0x40). A null newVersion
        // selects the last_version string; any other value is shown as given.
        if ((dirtyFlags & 0x60L) != 0) {
            androidDatabindingInVarargsNewVersionJavaLangObjectNull = (newVersion) == (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidDatabindingInVarargsNewVersionJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if (androidDatabindingInVarargsNewVersionJavaLangObjectNull) {
                    newVersionJavaLangObjectNullAndroidStringLastVersionNewVersion = getRoot().getResources().getString(R.string.last_version);
                } else {
                    newVersionJavaLangObjectNullAndroidStringLastVersionNewVersion = newVersion;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Row labels come from fixed strings, so they are written only on a full pass.
            this.actionFeedback.setName(getRoot().getResources().getString(R.string.feedback));
            this.actionProblem.setName(getRoot().getResources().getString(R.string.common_problem));
            this.actionReview.setName(getRoot().getResources().getString(R.string.app_review));
            this.actionUpdate.setName(getRoot().getResources().getString(R.string.app_update));
            // Only the update row is told to show a summary; its text is set separately under the
            // 0x60 mask.
            this.actionUpdate.setShowSummary(true);
            this.tvChooseApi.setVisibility(tvVersionAndroidVisibilityShowDebugAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.tvCurrentApi.setVisibility(tvVersionAndroidVisibilityShowDebugAndroidViewViewVISIBLEAndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, newVersionJavaLangObjectNull2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                actionUpdate.setSummary(newVersionJavaLangObjectNullAndroidStringLastVersionNewVersion);
        }
        // Children are called on every pass, and only after the names and summary above have been
        // handed to them, so a single pass shows the new values.
        executeBindingsOn(titleBar);
        executeBindingsOn(actionUpdate);
        executeBindingsOn(actionProblem);
        executeBindingsOn(actionFeedback);
        executeBindingsOn(mboundView11);
        executeBindingsOn(actionReview);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Variants that take a parent go through DataBindingUtil.inflate; those without a parent
        // inflate the layout detached and then call bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAboutBinding>inflate(inflater, com.ralnozo.musician.R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.activity_about, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a view whose tag equals layout/activity_about_0; any other view throws
        // a RuntimeException naming the tag it found.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
