/*
 * Binds the views of the view_play_notification layout to typed fields so callers can reach them
 * without findViewById. The static factories either inflate the layout or take an existing root,
 * and the constructor reads each mapped view from the array that mapBindings fills. The dirty-flag
 * methods run the base class's rebind cycle, which here has no variables or expressions to apply.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;

public class ViewPlayNotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
     * root, so ids use slots 1 to 8, and the array size passed to mapBindings must stay one above
     * the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivClose;
    public final ImageView ivControl;
    public final ImageView ivImg;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final LinearLayout layoutSonginfo;
    private final RelativeLayout mboundView0;
    public final TextView tvSinger;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.layout_songinfo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_singer, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.iv_control, 7);
        sViewsWithIds.put(R.id.iv_previous, 8);
    }

    /**
     * Starts with every bit set so the binding counts as dirty from the start; the constructor's
     * invalidateAll then narrows it to a single flag.
     */
    private long mDirtyFlags = -1L;

    public ViewPlayNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 9-slot array by walking the root's view tree; a view whose id is in
        // sViewsWithIds lands at its mapped index, e.g. R.id.iv_close at 5, which the casts below
        // read back.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[5];
        this.ivControl = (ImageView) bindings[7];
        this.ivImg = (ImageView) bindings[1];
        this.ivNext = (ImageView) bindings[6];
        this.ivPrevious = (ImageView) bindings[8];
        this.layoutSonginfo = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvSinger = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One flag bit is enough because the layout declares no variables; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only clears the flags; there are no binding expressions, so no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewPlayNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPlayNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil; attachToRoot decides whether the new
        // view is added to root.
        return (ViewPlayNotificationBinding)DataBindingUtil.<ViewPlayNotificationBinding>inflate(inflater, com.ralnozo.musician.R.layout.view_play_notification, root, attachToRoot, bindingComponent);
    }
    public static ViewPlayNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPlayNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root stands alone until a
        // caller adds it somewhere.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.view_play_notification, null, false), bindingComponent);
    }
    public static ViewPlayNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPlayNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // fails here before any cast in the constructor runs.
        if (!"layout/view_play_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPlayNotificationBinding(bindingComponent, view);
    }

}
