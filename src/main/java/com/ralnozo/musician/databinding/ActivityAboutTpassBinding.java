/*
 * Binds the about-screen layout to a root LinearLayout and one included title-bar binding, and has
 * no variables of its own. Construction maps the inflated view tree into an array, keeps slot 0 as
 * the root and slot 1 as the title-bar child, then marks everything dirty so the first rebind
 * runs. Invalidation, pending checks and bind execution first handle this object's own dirty bits
 * under its lock, then hand off to the child. The bind helpers reject any view whose tag does not
 * name this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityAboutTpassBinding extends ViewDataBinding {
    /**
     * Says that slot 1 of the mapped bindings is filled by include_title_bar, nested under slot 0;
     * it is set up in the static block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    /**
     * Bit 1 marks a change reported by the title-bar child and bit 2 a full invalidation; the
     * constructor's -1 is replaced at once by invalidateAll.
     */
    private long mDirtyFlags;

    public ActivityAboutTpassBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observable locals; the title-bar child is local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Expects 2 slots: index 0 for the root and index 1 for the included title bar, as
        // declared in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag((Object)null);
        this.titleBar = (IncludeTitleBarBinding)bindings[1];
        // Registers the child so that it is driven by this binding's invalidate, pending and
        // execute calls.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so bit 2 alone means rebind everything.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, even when this object's own flags are
        // clear.
        if(this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((IncludeTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Only field id 0, the child as a whole, marks this binding dirty; every other
                    // id returns false.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No view here holds an expression, so after the flags are cleared the only work left is
        // the child's own pass.
        this.executeBindingsOn(this.titleBar);
    }

    public static ActivityAboutTpassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutTpassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutTpassBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_tpass, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutTpassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutTpassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_tpass, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityAboutTpassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutTpassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag raises RuntimeException, and that includes a null tag, because
        // equals(null) is false.
        if(!"layout/activity_about_tpass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAboutTpassBinding(bindingComponent, view);
        }
    }

    static {
        IncludedLayouts _sIncludes = new IncludedLayouts(2);
        _sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sIncludes = _sIncludes;
        sViewsWithIds = null;
    }
}
