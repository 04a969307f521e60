/*
 * Binds a RecommendDaily item to the recommend-topic row so that its cover image is loaded from
 * the item's image URL. setData registers the item in observable slot 0 and sets dirty bit 1. A
 * change notification from the item sets the same bit, and invalidateAll sets bit 2.
 * executeBindings later clears these bits and loads the cover through the AppComponent of the
 * DataBindingComponent. The static inflate and bind methods all end in the constructor, which
 * first checks that the view carries this layout's tag.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.core.widget.HeightPercentImageView;
import com.ralnozo.core.widget.HeightPercentRelativeLayout;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.home.RecommendDaily;

public class ItemRecommendTopicBinding extends ViewDataBinding {
    
    public final HeightPercentRelativeLayout hprlTopic;
    public final HeightPercentImageView ivCover;
    private RecommendDaily mData;
    private long mDirtyFlags = -1L;

    /**
     * Both tables are null because the layout has no included layouts and no views that are found
     * by id, so mapBindings finds views only by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRecommendTopicBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots. Only slot 0 is used, and it holds the
        // RecommendDaily passed to setData.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a 2-element array by binding tag: index 0 is the root
        // layout and index 1 is the cover image.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Construction fails at once if no binding component is given, because executeBindings
        // needs its AppComponent to load the image.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.hprlTopic = (HeightPercentRelativeLayout)bindings[0];
        // Clearing the tag removes the binding marker once the view has been mapped.
        this.hprlTopic.setTag((Object)null);
        this.ivCover = (HeightPercentImageView)bindings[1];
        this.ivCover.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the invalidate-all bit. It falls inside the mask 3 in executeBindings, so
            // the first pass loads the cover even before any data is set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case BR.data:
            this.setData((RecommendDaily)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(RecommendDaily Data) {
        // Moves slot 0 to the new item, so that its change notifications reach onFieldChange with
        // local id 0. Passing null leaves the slot empty.
        this.updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public RecommendDaily getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeData((RecommendDaily)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0, a change of the whole object, marks the binding dirty. Every other property
     * id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeData(RecommendDaily Data, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means that a change arriving
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dataImageUrl = null;
        RecommendDaily data = this.mData;
        // For example, right after construction dirtyFlags is 2 and data is null, so the URL stays
        // null.
        if ((dirtyFlags & 3L) != 0L && data != null) {
            dataImageUrl = data.getImage_url();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Runs even when the URL is null, and passes the default drawable as a fallback for
            // the cover view.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivCover, dataImageUrl, super.getDrawableFromResource(this.ivCover, R.drawable.default_image274x562));
        }

    }

    public static ItemRecommendTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRecommendTopicBinding)DataBindingUtil.inflate(inflater, R.layout.item_recommend_topic, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below also covers
        // this path.
        return bind(inflater.inflate(R.layout.item_recommend_topic, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemRecommendTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag, so this throws rather than
        // map the wrong views.
        if (!"layout/item_recommend_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRecommendTopicBinding(bindingComponent, view);
        }
    }
}
