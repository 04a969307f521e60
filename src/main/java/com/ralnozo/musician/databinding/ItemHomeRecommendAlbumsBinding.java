/*
 * Binds the home page's recommended-albums row: a root LinearLayout, an inner LinearLayout holding
 * an included title-with-more header, and a NoScrollRecycleView, with no variables of its own.
 * Callers get an instance through inflate or bind, and bind checks the root's layout tag first.
 * The constructor maps the views into four slots and then invalidates everything. Dirty flags
 * record only a rebind request and whole-object changes reported by the header, and
 * executeBindings just runs the header's own bindings.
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
import com.ralnozo.musician.widget.NoScrollRecycleView;

public class ItemHomeRecommendAlbumsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeRecommendTitleMoreBinding inTitleMore;
    public final NoScrollRecycleView rvAlbum;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Bit 1 is set when the header reports field id 0 and bit 2 by invalidateAll; zero means
     * nothing of this binding's own is pending.
     */
    private long mDirtyFlags;

    public ItemHomeRecommendAlbumsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the header binding is local field 0, the
        // only id onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots: 0 is the root LinearLayout, 1 the inner LinearLayout, 2 the header binding and 3
        // the recycler view, which is found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inTitleMore = (IncludeRecommendTitleMoreBinding) bindings[2];
        // Registers the header as a child binding so it is rebound together with this one.
        setContainedBinding(this.inTitleMore);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvAlbum = (NoScrollRecycleView) bindings[3];
        // Stores this binding on the root so a later lookup on the view can find it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The include sits inside the view in slot 1, and its binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"include_recommend_title_more"}, new int[]{2}, new int[]{R.layout.include_recommend_title_more});
        sViewsWithIds = new SparseIntArray();
        // rvAlbum has no binding tag, so mapBindings locates it through its id and puts it in slot
        // 3.
        sViewsWithIds.put(R.id.rvAlbum, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by the single
            // full-rebind bit.
            this.mDirtyFlags = 2;
        }
        // The header is invalidated too, so its bindings run on the next executeBindingsOn.
        this.inTitleMore.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the header even when this binding's own flags are clear.
        return this.inTitleMore.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted: every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInTitleMore((IncludeRecommendTitleMoreBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInTitleMore(IncludeRecommendTitleMoreBinding InTitleMore, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings; this binding sets no view of its own.
        executeBindingsOn(this.inTitleMore);
    }

    public static ItemHomeRecommendAlbumsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommendAlbumsBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_albums, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeRecommendAlbumsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then validates the root through bind.
        return bind(inflater.inflate(R.layout.item_home_recommend_albums, null, false), bindingComponent);
    }

    public static ItemHomeRecommendAlbumsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendAlbumsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, throws a RuntimeException.
        if ("layout/item_home_recommend_albums_0".equals(view.getTag())) {
            return new ItemHomeRecommendAlbumsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
