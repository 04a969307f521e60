/*
 * Binds one ShowStartInfo to a performer section, with a single dynamic effect: the llShowMore row
 * is visible only when the performer list holds more than three entries. setShow and whole-object
 * notifications set a dirty bit and request a rebind. executeBindings then reads the list size and
 * passes the result to AppComponent's visibility helper. The RecyclerView and the title text are
 * only located here; nothing in this class fills them.
 */
package com.ralnozo.musician.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemShowStartDetailMusicianHolderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView and the title text have ids but no bound expressions, so they take
        // slots 2 and 3 and keep their tags.
        sViewsWithIds.put(R.id.rv_show_detail, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llShowMore;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShowDetail;
    @NonNull
    public final android.widget.TextView tvShow;
    // variables
    @Nullable
    private com.ralnozo.musician.bean.showstart.ShowStartInfo mShow;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The four slots are the root, the show-more row and the two id-only views; invalidateAll
     * makes the first pass set the row's visibility.
     */
    public ItemShowStartDetailMusicianHolderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llShowMore = (android.widget.LinearLayout) bindings[1];
        this.llShowMore.setTag(null);
        this.rvShowDetail = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvShow = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The only mask used, 0x3, covers it and the object
                // bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than BR.show so the caller can try other bindings.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.show == variableId) {
                setShow((com.ralnozo.musician.bean.showstart.ShowStartInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setShow(@Nullable com.ralnozo.musician.bean.showstart.ShowStartInfo Show) {
        // Observes the new object in local slot 0, replacing any earlier registration.
        updateRegistration(0, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Nullable
    public com.ralnozo.musician.bean.showstart.ShowStartInfo getShow() {
        return mShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShow((com.ralnozo.musician.bean.showstart.ShowStartInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShow(com.ralnozo.musician.bean.showstart.ShowStartInfo Show, int fieldId) {
        // Only the whole-object notification (fieldId 0) counts. Notifications for single
        // properties return false, so the show-more row changes only on such a notification, a new
        // setShow call or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralnozo.musician.bean.user.User> showPerformerList = null;
        com.ralnozo.musician.bean.showstart.ShowStartInfo show = mShow;
        int showPerformerListSize = 0;
        boolean showPerformerListSizeInt3 = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // Repeats the outer test with the same mask, so it always holds at this point.
                if ((dirtyFlags & 0x3L) != 0) {

                        if (show != null) {
                            // read show.performer_list
                            showPerformerList = show.getPerformer_list();
                        }


                        // A null show or a null list leaves the size at 0, which hides the row.
                        // For example, 4 performers give true and show it, while 3 give false and
                        // hide it.
                        if (showPerformerList != null) {
                            // read show.performer_list.size()
                            showPerformerListSize = showPerformerList.size();
                        }


                        // read (show.performer_list.size()) > (3)
                        showPerformerListSizeInt3 = (showPerformerListSize) > (3);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any pending bit, since both bits fall inside 0x3.
            mBindingComponent.getAppComponent().setVisibility(this.llShowMore, showPerformerListSizeInt3);
        }
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemShowStartDetailMusicianHolderBinding)android.databinding.DataBindingUtil.<ItemShowStartDetailMusicianHolderBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_show_start_detail_musician_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_show_start_detail_musician_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShowStartDetailMusicianHolderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, before its children are cast into
        // the fields.
        if (!"layout/item_show_start_detail_musician_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowStartDetailMusicianHolderBinding(bindingComponent, view);
    }
}
