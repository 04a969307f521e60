/*
 * Wraps an inflated QR code dialog and exposes its close image, code image and origin text as
 * final fields. Every entry point ends in the constructor. The static inflate overloads either let
 * DataBindingUtil inflate and bind, or inflate a detached view and hand it to bind, which checks
 * the root tag first. The constructor collects the views in one walk of the tree, stores itself on
 * the root and marks itself dirty. With no variables, the dirty-flag cycle only sets and clears
 * one bit and never writes to a view.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

/**
 * Binds dialog_qrcode, the ticket QR code dialog: the close button, the code image and the line
 * naming where the code comes from. No variables; QRCodeDialog fills the views itself.
 */
public class DialogQrcodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the root takes slot 0, so
     * the three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_qrcode, 2);
        sViewsWithIds.put(R.id.tv_qrcode_origin, 3);
    }
    // views
    public final ImageView ivClose;
    public final ImageView ivQrcode;
    private final LinearLayout mboundView0;
    public final TextView tvQrcodeOrigin;
    // variables

    public DialogQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count, the root plus three ids; it must stay one more than the highest
        // slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.ivQrcode = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the placeholder tag the layout put on the root once the view has been collected;
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can find
        // it.
        this.mboundView0.setTag(null);
        this.tvQrcodeOrigin = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag, so any earlier state
                // collapses to one pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports true from construction until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step so a concurrent invalidateAll cannot be lost
            // between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the default, which may be null; this
        // binding never reads it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogQrcodeBinding>inflate(inflater, R.layout.dialog_qrcode, root, attachToRoot, bindingComponent);
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(R.layout.dialog_qrcode, null, false), bindingComponent);
    }
    public static DialogQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout: the root must carry exactly this tag string, else
        // a RuntimeException quoting the actual tag is thrown.
        if (!"layout/dialog_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQrcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
