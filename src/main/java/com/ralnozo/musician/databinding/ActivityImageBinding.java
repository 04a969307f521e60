/*
 * Binds the pick-and-crop layout. It gives direct access to its buttons and crop view and manages
 * the included title bar as a child binding. The class has no variables of its own. Its dirty
 * flags only track a full rebind (0x2) and a whole-object change reported by the title bar (0x1).
 * Each binding pass clears those flags and forwards the work to the title bar. Invalidation and
 * the pending check are passed down to that child as well.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;

/**
 * Binds activity_image, the pick-and-crop page: the title bar, the crop view and the pick /
 * crop / reselect / complete buttons. No variables.
 */
public class ActivityImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the total slot count. Slot 0, the root, hosts one include, the title bar, which
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; each cast in the constructor relies on the slot number
        // given here.
        sViewsWithIds.put(R.id.crop_view, 2);
        sViewsWithIds.put(R.id.pick_fab, 3);
        sViewsWithIds.put(R.id.pick_mini_fab, 4);
        sViewsWithIds.put(R.id.crop_fab, 5);
        sViewsWithIds.put(R.id.btn_reselect, 6);
        sViewsWithIds.put(R.id.btn_complete, 7);
    }
    // views
    public final android.widget.Button btnComplete;
    public final android.widget.Button btnReselect;
    public final android.support.design.widget.FloatingActionButton cropFab;
    public final com.lyft.android.scissors.CropView cropView;
    public final android.support.design.widget.FloatingActionButton pickFab;
    public final android.support.design.widget.FloatingActionButton pickMiniFab;
    public final android.widget.LinearLayout root;
    public final com.ralnozo.musician.databinding.IncludeTitleBarBinding titleBar;
    // variables

    public ActivityImageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0 watches the included title bar binding.
        super(bindingComponent, root, 1);
        // The title bar arrives in slot 1 as a ready binding object rather than as a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnComplete = (android.widget.Button) bindings[7];
        this.btnReselect = (android.widget.Button) bindings[6];
        this.cropFab = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.cropView = (com.lyft.android.scissors.CropView) bindings[2];
        this.pickFab = (android.support.design.widget.FloatingActionButton) bindings[3];
        this.pickMiniFab = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.root.setTag(null);
        this.titleBar = (com.ralnozo.musician.databinding.IncludeTitleBarBinding) bindings[1];
        // Makes this binding the title bar's parent, so rebind requests from the title bar go
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it also rebinds everything on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only in the title bar still counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist on this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ralnozo.musician.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ralnozo.musician.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 is a whole-object change from the child; it sets bit 0x1. Any other id
        // returns false and schedules nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared here but not tested further, because there is nothing to set
            // on this binding's own views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
    }
    public static ActivityImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_image, null, false), bindingComponent);
    }
    public static ActivityImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the activity_image root carries this tag. Any other view throws before the
        // constructor runs.
        if (!"layout/activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
