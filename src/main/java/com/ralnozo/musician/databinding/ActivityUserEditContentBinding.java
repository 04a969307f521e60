/*
 * Connects an input screen's EditText and a character counter to an InputTextHelper, and keeps the
 * helper's text in sync with the EditText in both directions. setHelper, or a change reported by
 * the helper, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes those
 * bits under the object lock, clears them and, based on which bits were set, reads the helper's
 * text and remaining length and pushes them into the views. Typing in the EditText goes the other
 * way: the inverse listener writes the text back into the helper. The included title bar binding
 * is invalidated, checked and executed together with this one.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;

public class ActivityUserEditContentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are reserved, and the title bar include is placed in slot 3 under the
        // root view in slot 0. Slots 1 and 2 are the tagged EditText and counter.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ralnozo.musician.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_content is found by its id and stored in slot 4. It gets no data of its own.
        sViewsWithIds.put(com.ralnozo.musician.R.id.layout_content, 4);
    }
    // views
    public final android.widget.EditText edContent;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.LinearLayout root;
    /**
     * Nested binding whose pending state and invalidation are forwarded from this binding's own
     * methods.
     */
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    public final android.widget.TextView tvCount;
    // variables
    private com.ralnozo.musician.bean.help.InputTextHelper mHelper;
    /**
     * Only stored and returned. executeBindings never reads it.
     */
    private com.ralnozo.musician.bean.user.User mUser;
    // listeners
    private android.databinding.InverseBindingListener edContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the EditText's text changes, after executeBindings has attached it as a
        // watcher. It reads the current text as a String and passes it to helper.setText, and does
        // nothing while no helper is set.
        @Override
        public void onChange() {
            // Inverse of helper.text
            //         is helper.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edContent);
            // localize variables for thread safety
            // helper.setText((java.lang.String) callbackArg_0)
            com.ralnozo.musician.bean.help.InputTextHelper helper = mHelper;
            // helper != null
            boolean helperJavaLangObjectNull = false;
            // Reading mHelper once into a local keeps the null check and the setText call on the
            // same object even if setHelper runs in between.
            helperJavaLangObjectNull = (helper) != (null);



            if (helperJavaLangObjectNull) {


                helper.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityUserEditContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots: user at 0, helper at 1 and titleBar at 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the inflated tree and fills the five slots described in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edContent = (android.widget.EditText) bindings[1];
        // Tags were only needed to locate the views, so they are cleared once the references are
        // held.
        this.edContent.setTag(null);
        this.layoutContent = (android.widget.RelativeLayout) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[3];
        // Registers the title bar as a child so its changes reach onChangeTitleBar.
        setContainedBinding(this.titleBar);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the texts and attaches the watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, leaves only the 0x20 bit. That bit is inside every mask
                // tested in executeBindings, so every branch runs.
                mDirtyFlags = 0x20L;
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
        // Pending work in the title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.helper and BR.user are the accepted ids. Any other id is rejected with false.
        if (BR.helper == variableId) {
            setHelper((com.ralnozo.musician.bean.help.InputTextHelper) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.ralnozo.musician.bean.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.ralnozo.musician.bean.user.User User) {
        this.mUser = User;
    }
    public com.ralnozo.musician.bean.user.User getUser() {
        return mUser;
    }
    public void setHelper(com.ralnozo.musician.bean.help.InputTextHelper Helper) {
        // Observes the new helper in slot 1 so its property changes arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, Helper);
        this.mHelper = Helper;
        synchronized(this) {
            // The 0x2 bit makes the next pass re-read both the helper's text and its length.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.helper);
        super.requestRebind();
    }
    public com.ralnozo.musician.bean.help.InputTextHelper getHelper() {
        return mHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot. fieldId identifies the changed property, and 0
        // means the whole object.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.ralnozo.musician.bean.user.User) object, fieldId);
            case 1 :
                return onChangeHelper((com.ralnozo.musician.bean.help.InputTextHelper) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ralnozo.musician.bean.user.User User, int fieldId) {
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
    private boolean onChangeHelper(com.ralnozo.musician.bean.help.InputTextHelper Helper, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // This id sets the 0x10 bit, which refreshes only the counter. The 408 case below sets
            // the 0x8 bit, which refreshes only the EditText.
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 408: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int helperCanInputLength = 0;
        com.ralnozo.musician.bean.help.InputTextHelper helper = mHelper;
        java.lang.String helperText = null;
        java.lang.String tvCountAndroidStringInputTextRemindHelperCanInputLength = null;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x32 is 0x20 | 0x10 | 0x2. For example, after setHelper the flags are 0x2, and 0x2 &
        // 0x32 = 0x2, so the counter text is rebuilt.
        if ((dirtyFlags & 0x32L) != 0) {


                // With a null helper the length stays 0, so the reminder string is still
                // formatted, with 0.
                if (helper != null) {
                    // read helper.canInputLength
                    helperCanInputLength = helper.getCanInputLength();
                }


                // read @string/input_text_remind with helper.canInputLength
                tvCountAndroidStringInputTextRemindHelperCanInputLength = this.tvCount.getResources().getString(R.string.input_text_remind, helperCanInputLength);
        }
        // 0x2b also includes the user bit 0x1, but the inner 0x2a test does not. A user-only
        // change (0x1) therefore passes the outer test and reads nothing.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (helper != null) {
                        // read helper.text
                        helperText = helper.getText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs after a full invalidation, a text change or a helper change. A null helper
            // pushes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edContent, helperText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidation, so during normal use the inverse listener is
            // registered once, on the first pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, ((java.lang.String) tvCountAndroidStringInputTextRemindHelperCanInputLength));
        }
        // Runs the title bar's own pending bindings after this binding's views are set.
        executeBindingsOn(titleBar);
    }

    public static ActivityUserEditContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type, attaching it to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityUserEditContentBinding>inflate(inflater, R.layout.activity_user_edit_content, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserEditContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_user_edit_content, null, false), bindingComponent);
    }
    public static ActivityUserEditContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserEditContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag string. Any other view throws instead of
        // being bound.
        if (!"layout/activity_user_edit_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserEditContentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): helper
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): helper.text
        flag 4 (0x10L): helper.canInputLength
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
