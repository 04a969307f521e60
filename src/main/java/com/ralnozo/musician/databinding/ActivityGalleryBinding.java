/*
 * Binds a GalleryViewModel to the gallery layout, controlling the text and visibility of the
 * page-indicator TextView, while the photo pager is only looked up by id. setVm and the model's
 * change callbacks set dirty bits and request a rebind. executeBindings then rereads only the
 * getters whose bits are set and applies them through AppComponent and TextViewBindingAdapter.
 * Static inflate and bind factories create the binding, and bind rejects a view whose tag does not
 * match this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.photo.GalleryViewModel;
import com.ralnozo.musician.module.photo.GalleryViewPager;

public class ActivityGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; vp_photos is found by id into slot 2 of 3 and keeps its
        // tag, since no expression binds it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_photos, 2);
    }
    // views
    public final TextView pageText;
    public final GalleryViewPager vpPhotos;
    private final RelativeLayout mboundView0;
    // variables
    private GalleryViewModel mVm;

    public ActivityGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local object, the view model, at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // An AppComponent is needed because executeBindings calls its setVisibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageText = (TextView) bindings[1];
        this.pageText.setTag(null);
        this.vpPhotos = (GalleryViewPager) bindings[2];
        setRootTag(root);
        // The all-ones initializer is replaced by the full-rebind bit 0x8, so the first pass sets
        // both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.vm is accepted; other ids return false, and a value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.vm :
                setVm((GalleryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(GalleryViewModel Vm) {
        // Observing Vm as local object 0 sends its change callbacks to onChangeVm; bit 0x1 is in
        // both masks, so a new or null model refreshes text and visibility.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Returns the last model passed to setVm, which may be null.
     */
    public GalleryViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((GalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GalleryViewModel Vm, int fieldId) {
        // Per the flag comment, 260 marks pageText (0x4), 346 marks showPageText (0x2), and 0
        // marks the whole model (0x1); other ids return false and request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 260: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 346: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes made during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When vm is null, these defaults apply: visibility false and null text.
        boolean vmShowPageText = false;
        String vmPageText = null;
        GalleryViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 and 0x1, and 0xd is 0x8, 0x4 and 0x1, so a pageText-only change
            // (0x4) updates the text without touching visibility.
            if ((dirtyFlags & 0xbL) != 0 && vm != null) {
                vmShowPageText = vm.isShowPageText();
            }
            if ((dirtyFlags & 0xdL) != 0 && vm != null) {
                vmPageText = vm.getPageText();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                this.mBindingComponent.getAppComponent().setVisibility(this.pageText, vmShowPageText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.pageText, vmPageText);
        }
    }
    // dirty flag: 0x1 vm, 0x2 showPageText, 0x4 pageText, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which must provide an AppComponent or the
        // constructor fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the binding is created for the activity_gallery
        // layout and attached as requested.
        return (ActivityGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }
    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly, skipping the layout lookup.
        return bind(inflater.inflate(R.layout.activity_gallery, null, false), bindingComponent);
    }
    public static ActivityGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view raises a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryBinding(bindingComponent, view);
    }
}
