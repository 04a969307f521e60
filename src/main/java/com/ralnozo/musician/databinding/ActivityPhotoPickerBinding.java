/*
 * Binds the activity_photo_picker layout, which declares no variables. The constructor maps three
 * views, exposes the root LinearLayout, the container FrameLayout and the included title-bar
 * binding, and schedules a first pass. Its only observed field is the title bar, whose change sets
 * a dirty bit. executeBindings clears the bits and only runs the title bar's bindings. The static
 * overloads reach the constructor either through DataBindingUtil or through bind, which first
 * checks the root's layout tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnozo.musician.R;

public class ActivityPhotoPickerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included title bar and 2 the container.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"include_title_bar"},
            new int[]{1},
            new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public final FrameLayout container;
    public final LinearLayout root;
    public final IncludeTitleBarBinding titleBar;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityPhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, which onFieldChange sends to onChangeTitleBar.
        super(bindingComponent, root, 1);
        // Mapping happens after super, so the fields are filled from the array before setRootTag
        // and invalidateAll run.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks full invalidation and 0x1 is the title-bar bit; assignment clears any
            // earlier bits.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include too means a full rebind also covers the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the title bar marks this binding dirty; other ids return false.
            case 0: {
                synchronized (this) {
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
        // Flags are read and cleared under the lock, so once the pass starts hasPendingBindings
        // reports nothing pending for this level.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's own bindings are the only work done on each pass.
        executeBindingsOn(titleBar);
    }

    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for activity_photo_picker and may attach the root
        // to the given parent.
        return (ActivityPhotoPickerBinding) DataBindingUtil.<ActivityPhotoPickerBinding>inflate(inflater, R.layout.activity_photo_picker, root, attachToRoot, bindingComponent);
    }

    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoPickerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the inflated root must carry the
        // activity_photo_picker tag.
        return bind(inflater.inflate(R.layout.activity_photo_picker, null, false), bindingComponent);
    }

    public static ActivityPhotoPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_photo_picker_0" is accepted. A null or different tag
        // throws RuntimeException with that tag in its message.
        if (!"layout/activity_photo_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPickerBinding(bindingComponent, view);
    }
}
