/*
 * Builds the view binding for one show-list row and copies a ShowStartInfo's name, avatar URL and
 * info text into its two text views and image view. Callers obtain an instance through inflate or
 * bind, then pass the item to setShow or setVariable, and each path ends in requestRebind.
 * Property changes on the observed item come back through onFieldChange. Each change sets bits in
 * the shared mDirtyFlags field, and executeBindings later reads and clears those bits to refresh
 * only the views whose inputs changed. The image goes through the binding component's
 * AppComponent, so a component supplying it must be present.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;

public class ItemShowStartListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private ShowStartInfo mShow;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Dirty bits: 1 means the show was replaced or field 0 changed, 2 means field 32 changed, 4
     * means field 339 changed, and 8 means a full refresh from invalidateAll. Updates to this
     * field happen under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemShowStartListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which setShow uses for the ShowStartInfo.
        super(bindingComponent, root, 1);
        // Five views are mapped. Indexes 0 to 3 are found through their binding tags, and iv_more
        // gets index 4 from the static id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getAppComponent(), so this check fails at
        // construction when no binding component was given, instead of failing later when the row
        // is bound.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivMore = (ImageView) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        // The binding tags are cleared once the views are captured, so the layout's tag markers
        // stay out of the views' tag slots.
        this.llRoot.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        // This sets the full-refresh bit so that the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    public static ItemShowStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemShowStartListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_show_start_list, root, attachToRoot, bindingComponent);
    }

    public static ItemShowStartListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemShowStartListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ItemShowStartListBinding.bind(inflater.inflate(R.layout.item_show_start_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ItemShowStartListBinding bind(@NonNull View view) {
        return ItemShowStartListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShowStartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag identifies the layout. Any other view, or one with no tag, makes this
        // method throw instead of binding the wrong views.
        if ("layout/item_show_start_list_0".equals(view.getTag())) {
            return new ItemShowStartListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it in is enough, because 8 falls inside every refresh
            // mask (9, 11 and 13).
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than BR.show, so a caller can tell whether the variable
     * applied. A value that is not a ShowStartInfo fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.show:
                this.setShow((ShowStartInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShow(@Nullable ShowStartInfo Show) {
        // Re-registering slot 0 moves the change listener from the previous item to the new one
        // (or to none if the new one is null), so the old item can no longer mark this row dirty.
        this.updateRegistration(0, Show);
        this.mShow = Show;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Nullable
    public ShowStartInfo getShow() {
        return this.mShow;
    }

    /**
     * Used internally by adapters and auto-generated methods
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeShow((ShowStartInfo) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeShow(ShowStartInfo Show, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            // Field 32 only dirties the avatar, and field 339 only dirties the info text. Any
            // other field id returns false and leaves the flags alone.
            case 32:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            case 339:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    protected void executeBindings() {
        String showShowInfo = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShowStartInfo Show = this.mShow;
        String showAvatarUrl = null;
        String showShowName = null;
        // The masks pick the views to update. If only field 32 changed, dirtyFlags is 2: 2&11
        // reloads the image, while 2&9 and 2&13 are 0, so both texts are left as they are. A null
        // show leaves every value null.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 9L) != 0L) {
                if (Show != null) {
                    showShowName = Show.getShow_name();
                }
            }
            if ((dirtyFlags & 11L) != 0L) {
                if (Show != null) {
                    showAvatarUrl = Show.getAvatar_url();
                }
            }
            if ((dirtyFlags & 13L) != 0L) {
                if (Show != null) {
                    showShowInfo = Show.getShowInfo();
                }
            }
        }
        if ((dirtyFlags & 11L) != 0L) {
            // A null show passes a null URL to the image loader.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView1, showAvatarUrl, 0x51);
        }
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, showShowName);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, showShowInfo);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_more has no binding expression, so it is reached by id instead of by tag.
        sViewsWithIds.put(R.id.iv_more, 4);
    }
}
