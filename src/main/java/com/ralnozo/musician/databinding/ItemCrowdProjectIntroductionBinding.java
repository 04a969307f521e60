/*
 * Binds a crowd-project introduction item to a ProjectViewModel. It sets the project description
 * text and its visibility, loads the movie image URL into an image view with a default drawable,
 * and shows or hides the movie container. Clicks on the play image go to the view model's
 * actionPlayVideo. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads only the view-model paths whose
 * bits are set, and re-registers listeners on the project, detail and movie objects it reaches.
 */
package com.ralnozo.musician.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

public class ItemCrowdProjectIntroductionBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the webView id to index 5 so mapBindings also finds a view that has an id but no
     * binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final com.ralnozo.core.widget.HeightPercentImageView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlMovie;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webView;
    // variables
    private com.ralnozo.musician.module.crowd.vm.ProjectViewModel mVm;
    /**
     * Created once and reused on each rebind; only its held view model changes.
     */
    private OnClickListenerImpl mVmActionPlayVideoAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 5);
    }
    /**
     * Bits: 0x1 vm, 0x2 project, 0x4 detail, 0x8 movie, 0x10 hasMovie, 0x20 description, 0x40
     * hasDescription, 0x80 everything. Starting at -1 makes hasPendingBindings true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCrowdProjectIntroductionBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 4 is the number of observable slots passed to updateRegistration: 0 vm, 1 project, 2
        // detail, 3 movie.
        super(bindingComponent, root, 4);
        // Six views: the five bound views at indexes 0 to 4, plus webView at 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails at construction if the binding component lacks the AppComponent that
        // executeBindings calls for visibility and image loading.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used to locate bound views leaves them free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ralnozo.core.widget.HeightPercentImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlMovie = (android.widget.RelativeLayout) bindings[2];
        this.rlMovie.setTag(null);
        // webView keeps its tag because no expression is bound to it.
        this.webView = (android.webkit.WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so the next pass sets every bound
            // attribute once.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.vm, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            // BR.vm is the variable id for vm. setVm notifies with the same id.
            case BR.vm:
                setVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.ralnozo.musician.module.crowd.vm.ProjectViewModel Vm) {
        // Registers slot 0 so property changes on the view model reach onChangeVm; a new value
        // replaces the listener on the old one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // 0x1 is in every mask of executeBindings, so a new view model refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public com.ralnozo.musician.module.crowd.vm.ProjectViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) object, fieldId);
            case 1:
                return onChangeVmProject((com.ralnozo.musician.bean.crowd.CrowdProject) object, fieldId);
            case 2:
                return onChangeVmDetail((com.ralnozo.musician.bean.crowd.CrowdDetail) object, fieldId);
            case 3:
                return onChangeVmDetailMovie((com.ralnozo.musician.bean.crowd.CrowdDetail.Movie) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.ralnozo.musician.module.crowd.vm.ProjectViewModel Vm, int fieldId) {
        // Field id 0 means the whole object changed. Each other id sets one bit. For example, 164
        // sets 0x10, which only mask 0x91 contains, so the next pass re-reads only hasMovie and
        // reapplies rlMovie's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 291) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmProject(com.ralnozo.musician.bean.crowd.CrowdProject VmProject, int fieldId) {
        // A whole-project change sets 0x2, the same bit as view-model field 291, so both refresh
        // the description and its visibility. Field 107 sets 0x20, which updates the text only;
        // 162 sets 0x40, which updates the visibility only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDetail(com.ralnozo.musician.bean.crowd.CrowdDetail VmDetail, int fieldId) {
        // Sets 0x4, the bit view-model field 109 also sets, so the detail and movie chain is
        // re-read from vm.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDetailMovie(com.ralnozo.musician.bean.crowd.CrowdDetail.Movie VmDetailMovie, int fieldId) {
        // 0x8 appears only in mask 0x8d, so a movie change reloads only the image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProjectDescription = null;
        com.ralnozo.musician.module.crowd.vm.ProjectViewModel vm = mVm;
        android.view.View.OnClickListener vmActionPlayVideoAndroidViewViewOnClickListener = null;
        boolean vmHasMovie = false;
        com.ralnozo.musician.bean.crowd.CrowdDetail vmDetail = null;
        java.lang.String vmDetailMovieImgUrl = null;
        boolean vmProjectHasDescription = false;
        com.ralnozo.musician.bean.crowd.CrowdProject vmProject = null;
        com.ralnozo.musician.bean.crowd.CrowdDetail.Movie vmDetailMovie = null;

        // 0xff covers every bit, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x81L) != 0) {

                    // When vm is null the local listener stays null, and the click listener on the
                    // play image is cleared.
                    if (vm != null) {
                        // read vm
                        if (mVmActionPlayVideoAndroidViewViewOnClickListener == null) {
                            mVmActionPlayVideoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        vmActionPlayVideoAndroidViewViewOnClickListener = mVmActionPlayVideoAndroidViewViewOnClickListener.setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.hasMovie
                        vmHasMovie = vm.getHasMovie();
                    }
            }
            // 0xe3 is the union of 0xa3 and 0xc3, so vm.project is read once for both of its uses.
            if ((dirtyFlags & 0xe3L) != 0) {

                    // read vm.project
                    vmProject = vm != null ? vm.getProject() : null;
                    // Runs even when vmProject is null, so the listener on a previously bound
                    // project is dropped.
                    updateRegistration(1, vmProject);

                    if ((dirtyFlags & 0xa3L) != 0) {

                            if (vmProject != null) {
                                // read vm.project.description
                                vmProjectDescription = vmProject.getDescription();
                            }
                    }
                    if ((dirtyFlags & 0xc3L) != 0) {

                            if (vmProject != null) {
                                // read vm.project.hasDescription
                                vmProjectHasDescription = vmProject.getHasDescription();
                            }
                    }
            }
            // 0x8d is vm, detail, movie or everything. A null vm, detail or movie stops the chain
            // and leaves the image URL null.
            if ((dirtyFlags & 0x8dL) != 0) {

                    // read vm.detail
                    vmDetail = vm != null ? vm.getDetail() : null;
                    updateRegistration(2, vmDetail);

                    // read vm.detail.movie
                    vmDetailMovie = vmDetail != null ? vmDetail.getMovie() : null;
                    updateRegistration(3, vmDetailMovie);

                    if (vmDetailMovie != null) {
                        // read vm.detail.movie.img_url
                        vmDetailMovieImgUrl = vmDetailMovie.getImg_url();
                    }
            }
        }
        // Example: the project fires field 107, which sets 0x20. Masks 0xff, 0xe3 and 0xa3 match,
        // so the description is re-read and the text set, while 0xc3 does not match and the
        // visibility is left alone.
        if ((dirtyFlags & 0xa3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmProjectDescription);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.mboundView1, vmProjectHasDescription);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // Passes the default_image274x562 drawable along with the URL, which is null whenever
            // any link in vm.detail.movie is null.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView3, vmDetailMovieImgUrl, getDrawableFromResource(mboundView3, R.drawable.default_image274x562));
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView4.setOnClickListener(vmActionPlayVideoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.rlMovie, vmHasMovie);
        }
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCrowdProjectIntroductionBinding>inflate(inflater, R.layout.item_crowd_project_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_crowd_project_introduction, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCrowdProjectIntroductionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is where we put the layout ID when binding
        if (!"layout/item_crowd_project_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrowdProjectIntroductionBinding(bindingComponent, view);
    }

	// OnClickListener for @{vm::actionPlayVideo}
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		/**
		 * Read on each click; updated through setValue on each rebind with a dirty vm.
		 */
		private com.ralnozo.musician.module.crowd.vm.ProjectViewModel value;
		public OnClickListenerImpl setValue(com.ralnozo.musician.module.crowd.vm.ProjectViewModel value) {
			this.value = value;
			// Returns null for a null view model, so the caller sets no listener instead of one
			// with nothing to call.
			return value == null ? null : this;
		} 
		@Override
		public void onClick(android.view.View arg0) { 
			// Passes the clicked view to the view model's actionPlayVideo.
			value.actionPlayVideo(arg0);
		} 
	}
}
