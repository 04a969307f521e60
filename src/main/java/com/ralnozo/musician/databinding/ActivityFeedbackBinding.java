/*
 * Binds the feedback screen's views to a Feedback object in both directions. executeBindings
 * copies contact, feedback, error text, action label and the success and checkInput states onto
 * views. Two text-change listeners write typed contact and feedback text back into the same
 * object. Each observed change is recorded as one bit in mDirtyFlags (mapping at the end of the
 * class), and a rebind reads only the Feedback properties whose masks match the set bits. setFb
 * registers the object as local field 1, so its property notifications arrive through
 * onFieldChange, while the included title bar is invalidated, checked and executed along with this
 * binding.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.Feedback;

public class ActivityFeedbackBinding extends ViewDataBinding {
    /**
     * Nine bound views in total; the included title bar layout sits inside view index 1, and its
     * binding is stored at index 8 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, 
                new String[] {"include_title_bar"},
                new int[] {8},
                new int[] {R.layout.include_title_bar});
        // No views are reached by id alone; every bound view in this layout is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    public final EditText etContact;
    public final EditText etFeedback;
    public final LinearLayout root;
    private final RelativeLayout mboundView1;
    private final LinearLayout mboundView3;
    public final TextView tvSubmit;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    public final IncludeTitleBarBinding titleBar;
    // variables
    private Feedback mFb;
    // listeners
    private InverseBindingListener etContactandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for contact: reads the EditText's current text and stores it in mFb. When
        // no Feedback has been set, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of fb.contact is fb.setContact(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            Feedback viewModel = mFb;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContact(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as the contact listener, but for the feedback text field, going into
     * Feedback.setFeedback.
     */
    private InverseBindingListener etFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fb.feedback is fb.setFeedback(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFeedback);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            Feedback viewModel = mFb;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFeedback(callbackArg_0);
            }
        }
    };

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observable slots: 0 for the title bar and 1 for the Feedback set through
        // setFb, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails at construction if no binding component was supplied, because executeBindings
        // calls mBindingComponent.getAppComponent() for visibility and selection.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.etContact = (EditText) bindings[5];
        // Each mapped view's tag is cleared once the view has been found, so the lookup tag does
        // not stay on the view.
        this.etContact.setTag(null);
        this.etFeedback = (EditText) bindings[4];
        this.etFeedback.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[8];
        setContainedBinding(this.titleBar);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Leaves only flag 8 set. Every mask in executeBindings includes flag 8, so the first pass
        // reads every property and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 (0x100) is the full-refresh bit. It overwrites the flags rather than
                // ORing into them. It is also the only bit that installs the two text watchers.
                mDirtyFlags = 0x100L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own dirty bit is set, or if the title bar still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.fb is accepted, and any other id returns false. A value for fb that is not a
        // Feedback fails the cast.
        boolean variableSet = true;
            // variable id of fb
            if (BR.fb == variableId) {
                setFb((Feedback) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFb(Feedback Fb) {
        // Moves the observer on slot 1 from any previous Feedback to this one, so later property
        // changes of the old object no longer mark this binding dirty.
        updateRegistration(1, Fb);
        this.mFb = Fb;
        synchronized(this) {
            // Bit 1 (0x2) is part of every property mask, so replacing the object refreshes all
            // Feedback-driven views but does not reinstall the text watchers. For example, 0x2 &
            // 0x142 is non-zero, so contact is reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fb);
        super.requestRebind();
    }
    public Feedback getFb() {
        return mFb;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes notifications by observable slot: 0 is the title bar and 1 is the Feedback.
        // Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeFb((Feedback) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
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
    private boolean onChangeFb(Feedback Fb, int fieldId) {
        // Maps a Feedback property id to a single dirty bit. Id 0 sets the same bit as replacing
        // the object, so every property is reread. Unknown ids return false, and no rebind is
        // scheduled for them.
        switch (fieldId) {
            // all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // action
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // checkInput
            case 48: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // contact
            case 70: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // errorMsg
            case 132: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // feedback
            case 146: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // success
            case 399: {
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
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fbIsCheckInput = false;
        java.lang.String fbContact = null;
        int fbAction = 0;
        java.lang.String fbErrorMsg = null;
        java.lang.String fbFeedback = null;
        boolean fbIsSuccess = false;
        boolean fbNotSuccess = false;
        boolean fbNotCheckInput = false;
        // These local defaults (null text, 0 and false) are what the views receive when no
        // Feedback is set.
        com.ralnozo.musician.bean.Feedback fb = mFb;

        // 0x1fe covers every bit except the title bar's 0x1, so a change to the title bar alone
        // skips all Feedback reads.
        if ((dirtyFlags & 0x1feL) != 0) {
            // Each mask is a property bit plus 0x2 (object replaced) plus 0x100 (full refresh).
            // For example, a contact change sets 0x40, and 0x40 & 0x142 is non-zero, so only
            // contact is reread here.
            if ((dirtyFlags & 0x142L) != 0) {
                if (fb != null) {
                    // read Fb.contact
                    fbContact = fb.getContact();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                if (fb != null) {
                    // read Fb.action
                    fbAction = fb.getAction();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (fb != null) {
                    // read Fb.errorMsg
                    fbErrorMsg = fb.getErrorMsg();
                }
            }
            // When fb is null, fbIsCheckInput stays false, so the negation later used for the
            // error view's visibility is true.
            if ((dirtyFlags & 0x106L) != 0) {
                if (fb != null) {
                    // read Fb.isCheckInput
                    fbIsCheckInput = fb.isCheckInput();
                }
                // read !Fb.isCheckInput
                fbNotCheckInput = !fbIsCheckInput;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (fb != null) {
                    // read Fb.feedback
                    fbFeedback = fb.getFeedback();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (fb != null) {
                    // read Fb.isSuccess
                    fbIsSuccess = fb.isSuccess();
                }
                // read !Fb.isSuccess
                fbNotSuccess = !fbIsSuccess;
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
                TextViewBindingAdapter.setText(this.etContact, fbContact);
        }
        // The watchers are attached only on a full refresh and not when the Feedback is replaced,
        // because the listeners read mFb at the moment text changes.
        if ((dirtyFlags & 0x100L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.etContact, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etFeedback, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etFeedbackandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x122L) != 0) {
                TextViewBindingAdapter.setText(this.etFeedback, fbFeedback);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                // Success toggles between two containers: mboundView3 gets the negated flag and
                // mboundView7 gets the flag itself, each passed to the app component's
                // setVisibility.
                this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, fbNotSuccess);
                this.mBindingComponent.getAppComponent().setVisibility(this.mboundView7, fbIsSuccess);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, fbErrorMsg);
        }
        if ((dirtyFlags & 0x106L) != 0) {
                // The error text view gets the negation of checkInput, and the submit view's
                // selected state gets checkInput itself, both through the app component.
                this.mBindingComponent.getAppComponent().setVisibility(this.mboundView6, fbNotCheckInput);
                this.mBindingComponent.getAppComponent().setSelected(this.tvSubmit, fbIsCheckInput);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
                // fbAction goes to TextView.setText(int), so it is treated as a string resource
                // id, not as text.
                this.tvSubmit.setText(fbAction);
        }
        // Runs the title bar's own pending bindings after this layout's views are updated.
        executeBindingsOn(titleBar);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one; the constructor
        // requires that component to be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, which must carry this layout's root tag.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from any other layout is rejected with a
        // RuntimeException that carries its tag.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fb
        flag 2 (0x4L): fb.checkInput
        flag 3 (0x8L): fb.action
        flag 4 (0x10L): fb.success
        flag 5 (0x20L): fb.feedback
        flag 6 (0x40L): fb.contact
        flag 7 (0x80L): fb.errorMsg
        flag 8 (0x100L): null
    flag mapping end*/
}
