/*
 * Binds the open-reward-complete layout, which has no variables and no observed objects. The
 * constructor maps five views, and the single binding step marks tvNext as selected through
 * AppComponent on each full pass. setVariable and onFieldChange therefore always return false, and
 * only invalidateAll sets the one dirty bit that executeBindings tests.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class FragmentOpenRewardCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Entries for indices 2 to 4 let mapBindings find the icon, title and text by id; indices 0
     * and 1 are the root and tvNext, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.result_icon, 2);
        sViewsWithIds.put(R.id.result_title, 3);
        sViewsWithIds.put(R.id.result_text, 4);
    }
    @NonNull
    public final ImageView resultIcon;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView resultTitle;
    @NonNull
    public final TextView tvNext;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentOpenRewardCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is watched; onFieldChange has no cases to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Throws when no binding component was supplied, because executeBindings calls
        // getAppComponent().
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultIcon = (ImageView) bindings[2];
        this.resultText = (TextView) bindings[4];
        this.resultTitle = (TextView) bindings[3];
        this.tvNext = (TextView) bindings[1];
        this.tvNext.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; setting it lets executeBindings redo its one write after
            // a full invalidation.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as unknown.
        boolean variableSet = false;
        return variableSet;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set only by invalidateAll, so tvNext is reselected each time the binding is invalidated
        // and left alone on any other rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getAppComponent().setSelected(this.tvNext, true);
        }
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOpenRewardCompleteBinding>inflate(inflater, R.layout.fragment_open_reward_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_open_reward_complete, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOpenRewardCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the inflated layout; a view without that tag is rejected with a
        // RuntimeException.
        if (!"layout/fragment_open_reward_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpenRewardCompleteBinding(bindingComponent, view);
    }
}
