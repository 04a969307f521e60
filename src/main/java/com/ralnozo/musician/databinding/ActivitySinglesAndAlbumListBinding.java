/*
 * Binds the activity_singles_and_album_list layout: a root FrameLayout, two tab TextViews, a
 * ViewPager, and an included title bar that has its own binding. mapBindings fills five slots:
 * slot 0 is the root, slot 1 the title bar include, and slots 2 to 4 the tabs and the pager, found
 * by id. The constructor registers the title bar as a contained binding and calls invalidateAll.
 * mDirtyFlags uses bit 0x1 for title bar changes and 0x2 for a full invalidation, and it is read
 * and written only under the instance lock. executeBindings clears the flags and runs only the
 * title bar's bindings.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

public class ActivitySinglesAndAlbumListBinding extends ViewDataBinding {

    /**
     * Sized 5, one entry per binding slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView albumTab;

    public final IncludeTitleBarBinding inTitle;

    private final FrameLayout boundView0;
    public final TextView singlesTab;

    public final ViewPager viewpager;

    /**
     * Starts as -1 so that every bit is set and the binding reports pending work before its first
     * pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar include sits under the root (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 4: singlesTab 2, albumTab 3, viewpager 4.
        sViewsWithIds.put(R.id.singlesTab, 2);
        sViewsWithIds.put(R.id.albumTab, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    public ActivitySinglesAndAlbumListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observed field, the title bar binding, which onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1);
        // The casts below read the slots set in the static block, so the two must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.albumTab = (TextView) bindings[3];
        this.inTitle = (IncludeTitleBarBinding) bindings[1];
        setContainedBinding(this.inTitle);
        this.boundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping; setRootTag then attaches this
        // binding to the root view.
        this.boundView0.setTag(null);
        this.singlesTab = (TextView) bindings[2];
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit, 0x2 for this layout.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well before requesting the rebind.
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags are set, otherwise if the title bar has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so this returns false for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInTitle((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInTitle(IncludeTitleBarBinding InTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports a change; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags together, so a change made during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only the title bar's pending bindings, since the tabs and pager have no
        // expressions.
        executeBindingsOn(inTitle);
    }

    public static ActivitySinglesAndAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySinglesAndAlbumListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySinglesAndAlbumListBinding)DataBindingUtil.<ActivitySinglesAndAlbumListBinding>inflate(inflater, R.layout.activity_singles_and_album_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySinglesAndAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySinglesAndAlbumListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view to bind for tag validation.
        return bind(inflater.inflate(R.layout.activity_singles_and_album_list, null, false), bindingComponent);
    }
    public static ActivitySinglesAndAlbumListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySinglesAndAlbumListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than "layout/activity_singles_and_album_list_0", or a missing one,
        // throws RuntimeException.
        if (!"layout/activity_singles_and_album_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySinglesAndAlbumListBinding(bindingComponent, view);
    }
}
