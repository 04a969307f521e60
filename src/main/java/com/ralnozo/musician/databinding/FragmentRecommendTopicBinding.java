/*
 * Gives the topic list screen typed access to four views of fragment_recommend_topic. The inflate
 * overloads either go through DataBindingUtil or inflate the layout themselves and pass the view
 * to bind. bind checks the layout tag before the constructor maps the views into fixed slots. The
 * layout declares no variables and observes nothing, so the only state is one dirty bit that
 * rebinding sets and clears.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.StateFrameLayout;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.pullrefreshview.layout.MusicianHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

/**
 * Binds the topic list page: a state layout around a pull-to-refresh layout whose header and
 * load-more list are found by id. No variables.
 */
public class FragmentRecommendTopicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 here must match the bindings[] indexes the constructor casts. Slot 0
        // is left for the root.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    public final MusicianHeaderView header;
    @NonNull
    public final LoadMoreRecycleView recycler;
    @NonNull
    public final StateFrameLayout stateContainer;
    @NonNull
    public final PullRefreshLayout swipeRefresh;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRecommendTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable fields are tracked. The all-ones initializer of mDirtyFlags
        // runs after this super call and before the rest of the constructor body, so the
        // invalidateAll below narrows the flag to bit 0.
        super(bindingComponent, root, 0);
        // Four slots are mapped: the StateFrameLayout root at 0, the refresh layout at 1, the
        // header at 2 and the list at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (MusicianHeaderView) bindings[2];
        this.recycler = (LoadMoreRecycleView) bindings[3];
        this.stateContainer = (StateFrameLayout) bindings[0];
        // Only the root had its layout tag read, so it is the only view whose tag is cleared. The
        // three id-found views keep their tags.
        this.stateContainer.setTag(null);
        this.swipeRefresh = (PullRefreshLayout) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for a full rebind. It is the only bit this layout ever uses.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is refused because the layout declares none. Callers use a false
            // result to see that a variable does not belong here.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flag under the lock makes hasPendingBindings false. There
            // are no expressions to apply afterwards.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and with attachToRoot false
        // the view is not added to root.
        return DataBindingUtil.<FragmentRecommendTopicBinding>inflate(inflater, R.layout.fragment_recommend_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed through bind so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_recommend_topic, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecommendTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag, or with another layout's tag, throws. This includes the root of a
        // view already bound, whose tag the constructor cleared.
        if (!"layout/fragment_recommend_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendTopicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
