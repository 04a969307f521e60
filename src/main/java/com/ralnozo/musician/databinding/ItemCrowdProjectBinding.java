/*
 * Binds one crowd project card. It finds the card's views, watches a ProjectViewModel and its
 * CrowdProject for property changes, and copies title, image, money, time, progress and status
 * values into the views. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock and updates only
 * the views whose masks match. Two boolean variables choose the side padding and which of two view
 * groups is visible, and an included prompt binding gets the same view model and is bound at the
 * end of each pass.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.core.widget.HeightPercentImageView;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Each mask in executeBindings combines one or more change bits with 0x80000, the bit
 * invalidateAll sets. So a full invalidation refreshes every view, while a single property change
 * refreshes only the views that read that property.
 */
public class ItemCrowdProjectBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view at index 14 hosts the included prompt layout, whose binding
     * is stored at index 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; they take indexes 27 and 28 in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout cardView;
    /**
     * Included prompt binding, registered as contained, so its change callbacks arrive in
     * onFieldChange as local field 2.
     */
    @NonNull
    public final ItemCrowdProjectModePromptBinding inPrompt;
    @NonNull
    public final HeightPercentImageView ivImage;
    /**
     * Chooses between large and zero side padding on mboundView9; read only in the padding block
     * of executeBindings.
     */
    private boolean mHideContentPadding;
    /**
     * True makes the views fed titleTop visible and the views fed titleNotTop hidden, through
     * AppComponent.setVisibility.
     */
    private boolean mTitleTop;
    /**
     * Observed as local field 0; the project it returns is observed separately as local field 1.
     */
    @Nullable
    private ProjectViewModel mVm;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x80000. Bits 0x1 to 0x40000 each mark one variable or one observed
     * property as changed.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept across passes so the same listener object is reused and only the view model it calls is
     * swapped.
     */
    @Nullable
    private ItemCrowdProjectBinding.OnClickListenerImpl1 mVmActionJumpProjectAndroidViewViewOnClickListener;
    @Nullable
    private ItemCrowdProjectBinding.OnClickListenerImpl mVmActionModeTipAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final SmoothProgressBar mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RelativeLayout rlMoney;
    @NonNull
    public final RelativeLayout rlMoneySupport;
    @NonNull
    public final RelativeLayout rlPeople;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final TextView tvMoneySupport;
    @NonNull
    public final TextView tvMoneyTotal;
    @NonNull
    public final TextView tvPeopleTotal;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTimeTotal;

    static {
        // The 29 slots match the view count that the constructor passes to mapBindings: tagged
        // views, the include and the id-found views.
        IncludedLayouts includes = new IncludedLayouts(29);
        String[] includedLayoutNames = new String[]{"item_crowd_project_mode_prompt"};
        int[] includedIndexes = new int[]{26};
        int[] includedLayoutIds = new int[]{R.layout.item_crowd_project_mode_prompt};
        // Index 14 is the FrameLayout mboundView14, which holds the include.
        includes.setIncludes(14, includedLayoutNames, includedIndexes, includedLayoutIds);
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_people, 27);
        viewsWithIds.put(R.id.rl_time, 28);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Maps the view hierarchy once with mapBindings and casts each slot to its view type. The slot
     * numbers must match the layout, or the casts fail. The 3 passed to super is the number of
     * observed local fields: the view model, its project and the prompt binding.
     */
    public ItemCrowdProjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fails at once when no DataBindingComponent is supplied, because executeBindings calls
        // getAppComponent for enabled state, visibility and image loading.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.cardView = (FrameLayout) bindings[1];
        // Removes the binding marker that mapBindings used to locate this view.
        this.cardView.setTag(null);
        this.inPrompt = (ItemCrowdProjectModePromptBinding) bindings[26];
        // Forwards the included binding's changes to onFieldChange as local field 2.
        this.setContainedBinding(this.inPrompt);
        this.ivImage = (HeightPercentImageView) bindings[7];
        this.ivImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (SmoothProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlMoney = (RelativeLayout) bindings[18];
        this.rlMoney.setTag(null);
        this.rlMoneySupport = (RelativeLayout) bindings[21];
        this.rlMoneySupport.setTag(null);
        // Found by id, so these two carry no binding marker and are not retagged.
        this.rlPeople = (RelativeLayout) bindings[27];
        this.rlTime = (RelativeLayout) bindings[28];
        this.tvMoneySupport = (TextView) bindings[22];
        this.tvMoneySupport.setTag(null);
        this.tvMoneyTotal = (TextView) bindings[19];
        this.tvMoneyTotal.setTag(null);
        this.tvPeopleTotal = (TextView) bindings[24];
        this.tvPeopleTotal.setTag(null);
        this.tvPrice = (TextView) bindings[15];
        this.tvPrice.setTag(null);
        this.tvTimeTotal = (TextView) bindings[25];
        this.tvTimeTotal.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x80000 alone already satisfies every mask in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }

        // The prompt is invalidated as well, so both bindings refresh in the same pass.
        this.inPrompt.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is due; otherwise the answer depends on the included
            // prompt.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.inPrompt.hasPendingBindings();
    }

    /**
     * The ids are the same ones each setter passes to notifyPropertyChanged. A null Boolean for
     * BR.hideContentPadding or BR.titleTop throws on unboxing. Unknown ids return false so the
     * caller can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            case BR.hideContentPadding:
                this.setHideContentPadding((Boolean) variable);
                break;
            case BR.titleTop:
                this.setTitleTop((Boolean) variable);
                break;
            case BR.vm:
                this.setVm((ProjectViewModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Moves the observer from the old view model to the new one before storing it, so that changes
     * in the new model reach onChangeVm. Null is accepted: executeBindings then clears texts and
     * listeners and passes null to the prompt.
     */
    public void setVm(@Nullable ProjectViewModel vm) {
        this.updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 is in every mask that depends on the view model, so the listeners, the
            // project and all project fields are read again.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding itself that vm changed.
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public ProjectViewModel getVm() {
        return this.mVm;
    }

    /**
     * Bit 0x8 is tested only by the padding masks.
     */
    public void setHideContentPadding(boolean hideContentPadding) {
        this.mHideContentPadding = hideContentPadding;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.hideContentPadding);
        super.requestRebind();
    }

    public boolean getHideContentPadding() {
        return this.mHideContentPadding;
    }

    /**
     * Bit 0x10 is tested only by the visibility block for the two title groups.
     */
    public void setTitleTop(boolean titleTop) {
        this.mTitleTop = titleTop;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.titleTop);
        super.requestRebind();
    }

    public boolean getTitleTop() {
        return this.mTitleTop;
    }

    /**
     * Routes a change callback by the local field id given to updateRegistration or
     * setContainedBinding: 0 is the view model, 1 its project and 2 the prompt binding. A true
     * result makes the framework schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeVm((ProjectViewModel) object, fieldId);
                break;
            case 1:
                changed = this.onChangeVmProject((CrowdProject) object, fieldId);
                break;
            case 2:
                changed = this.onChangeInPrompt((ItemCrowdProjectModePromptBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field id 0 means all properties and sets 0x1, so everything the model drives is read again.
     * Id 128 sets 0x20, which is tested only with the isEnableHolderJump read and mboundView2's
     * enabled state. Id 291 sets 0x2, which re-reads the project and all its fields. Other ids
     * return false and schedule nothing.
     */
    private boolean onChangeVm(ProjectViewModel vm, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    // The break inside the synchronized block releases the lock and then leaves
                    // the switch.
                    break;
                }
            default:
                changed = false;
                break;
            case 128:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    break;
                }
            case 291:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    break;
                }
        }

        return changed;
    }

    /**
     * Maps each project property id to its own bit, so one change updates only the views that show
     * that property. For example, id 289 sets 0x4000, and in executeBindings only mask 0x84003
     * contains that bit, so only the progress bar and the percent text are rebound. Id 0, meaning
     * all properties, sets 0x2, which is in every project mask.
     */
    private boolean onChangeVmProject(CrowdProject project, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    break;
                }
            default:
                changed = false;
                break;
            case 23:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                    break;
                }
            case 104:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    break;
                }
            case 187:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                    break;
                }
            case 237:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                    break;
                }
            case 252:
                synchronized (this) {
                    this.mDirtyFlags |= 262144L;
                    break;
                }
            case 289:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                    break;
                }
            case 356:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                    break;
                }
            case 394:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                    break;
                }
            case 404:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                    break;
                }
            case 405:
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                    break;
                }
            case 406:
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                    break;
                }
            case 423:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                    break;
                }
            case 430:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
        }

        return changed;
    }

    /**
     * Returning true schedules a pass, and each pass ends with executeBindingsOn, which updates
     * the prompt's own views.
     */
    private boolean onChangeInPrompt(ItemCrowdProjectModePromptBinding inPrompt, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Works in two phases. The first phase reads the model into locals, but only for the bits that
     * are set. The locals start at null, false or 0, so a null view model or project clears texts,
     * sets progress to 0 and leaves the card enabled. The second phase writes each local to its
     * views under the same masks, so a view is touched only when a bit it depends on is set.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means that a change arriving while views
        // are written sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String projectTitle = null;
        boolean enableHolderJump = false;
        ProjectViewModel vm = this.mVm;
        float paddingLeft = 0.0F;
        float paddingRight = 0.0F;
        String projectImage = null;
        String projectStatusText = null;
        String projectOverplusTime = null;
        String supportPercentText = null;
        android.view.View.OnClickListener modeTipListener = null;
        android.view.View.OnClickListener jumpProjectListener = null;
        boolean hideContentPadding = this.mHideContentPadding;
        String projectTypeMean = null;
        boolean showStatusHint = false;
        boolean projectEnabled = false;
        boolean projectDeleted = false;
        boolean titleTop = this.mTitleTop;
        String projectModelMean = null;
        String projectSupportNumber = null;
        CrowdProject project = null;
        CharSequence projectSupportMoneyFmt = null;
        String projectSupportMoneyShow = null;
        int projectProgress = 0;
        String projectAmountFmt = null;
        // 0xfffe3 covers the view model, the project, every project field and the full-refresh
        // bit, but not the 0x4, 0x8 or 0x10 bits, so toggling padding or titleTop skips all model
        // reads.
        if ((0xfffe3L & dirtyFlags) != 0L) {
            if ((0x80021L & dirtyFlags) != 0L && vm != null) {
                enableHolderJump = vm.isEnableHolderJump();
            }

            // The listener objects are created once and reused, and setValue only swaps the model
            // they call. When vm is null this block is skipped, the listeners stay null and the
            // views lose their click handlers.
            if ((0x80001L & dirtyFlags) != 0L && vm != null) {
                ItemCrowdProjectBinding.OnClickListenerImpl modeTipImpl;
                if (this.mVmActionModeTipAndroidViewViewOnClickListener == null) {
                    modeTipImpl = new ItemCrowdProjectBinding.OnClickListenerImpl();
                    this.mVmActionModeTipAndroidViewViewOnClickListener = modeTipImpl;
                } else {
                    modeTipImpl = this.mVmActionModeTipAndroidViewViewOnClickListener;
                }

                modeTipListener = modeTipImpl.setValue(vm);
                ItemCrowdProjectBinding.OnClickListenerImpl1 jumpProjectImpl;
                if (this.mVmActionJumpProjectAndroidViewViewOnClickListener == null) {
                    jumpProjectImpl = new ItemCrowdProjectBinding.OnClickListenerImpl1();
                    this.mVmActionJumpProjectAndroidViewViewOnClickListener = jumpProjectImpl;
                } else {
                    jumpProjectImpl = this.mVmActionJumpProjectAndroidViewViewOnClickListener;
                }

                jumpProjectListener = jumpProjectImpl.setValue(vm);
            }

            // 0xfffc3 leaves out 0x20, so a change reported only for the holder-jump flag does not
            // re-read the project.
            if ((0xfffc3L & dirtyFlags) != 0L) {
                if (vm != null) {
                    project = vm.getProject();
                }

                // Runs before any project getter, moving the project observer to the project just
                // read so its changes arrive as local field 1; a null project leaves no project
                // observed.
                this.updateRegistration(1, project);
                if ((0x80083L & dirtyFlags) != 0L && project != null) {
                    projectTitle = project.getTitle();
                }

                if ((0x84003L & dirtyFlags) != 0L) {
                    if (project != null) {
                        projectProgress = project.getProgress();
                    }

                    // Formatted even without a project, in which case projectProgress is still 0
                    // and fmt_crowd_support_percent receives 0.
                    supportPercentText = this.mboundView17.getResources().getString(R.string.fmt_crowd_support_percent, new Object[]{Integer.valueOf(projectProgress)});
                }

                if ((0x80103L & dirtyFlags) != 0L && project != null) {
                    projectModelMean = project.getModelMean();
                }

                if ((0xc0003L & dirtyFlags) != 0L && project != null) {
                    projectOverplusTime = project.getOverplus_time();
                }

                if ((0x88003L & dirtyFlags) != 0L && project != null) {
                    projectAmountFmt = project.getAmountFmt();
                }

                if ((0x81003L & dirtyFlags) != 0L && project != null) {
                    showStatusHint = project.isShowStatusHint();
                }

                if ((0xa0003L & dirtyFlags) != 0L && project != null) {
                    projectSupportNumber = project.getSupport_number();
                }

                // The card is enabled only when the project is not deleted. With no project,
                // projectDeleted stays false and the card stays enabled.
                if ((0x80043L & dirtyFlags) != 0L) {
                    if (project != null) {
                        projectDeleted = project.isDelete();
                    }

                    projectEnabled = !projectDeleted;
                }

                if ((0x80203L & dirtyFlags) != 0L && project != null) {
                    projectTypeMean = project.getTypeMean();
                }

                if ((0x90003L & dirtyFlags) != 0L && project != null) {
                    projectSupportMoneyShow = project.getSupport_money_show();
                }

                if ((0x80803L & dirtyFlags) != 0L && project != null) {
                    projectStatusText = project.getStatusText();
                }

                if ((0x80403L & dirtyFlags) != 0L && project != null) {
                    projectImage = project.getImage();
                }

                if ((0x82003L & dirtyFlags) != 0L && project != null) {
                    projectSupportMoneyFmt = project.getSupport_money_fmt();
                }
            }
        }

        // Runs on bit 0x8 or a full refresh. For example, hideContentPadding false gives
        // showContentPadding true, so mboundView9 gets padding_left_large on the left and
        // padding_right_large on the right. True gives padding_none on both sides.
        if ((0x80008L & dirtyFlags) != 0L) {
            boolean showContentPadding;
            if (!hideContentPadding) {
                showContentPadding = true;
            } else {
                showContentPadding = false;
            }

            if ((0x80008L & dirtyFlags) != 0L) {
                if (showContentPadding) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }

            if (showContentPadding) {
                paddingLeft = this.mboundView9.getResources().getDimension(R.dimen.padding_left_large);
            } else {
                paddingLeft = this.mboundView9.getResources().getDimension(R.dimen.padding_none);
            }

            if (showContentPadding) {
                paddingRight = this.mboundView9.getResources().getDimension(R.dimen.padding_right_large);
            } else {
                paddingRight = this.mboundView9.getResources().getDimension(R.dimen.padding_none);
            }
        }

        // Stays false when the title-top mask is clear, but it is read only under that same mask
        // below.
        boolean titleNotTop = false;
        if ((0x80010L & dirtyFlags) != 0L) {
            if (!titleTop) {
                titleNotTop = true;
            } else {
                titleNotTop = false;
            }
        }

        // Enabled state is set through the binding component's AppComponent.setEnabled rather than
        // directly on the view.
        if ((0x80043L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().setEnabled(this.cardView, projectEnabled);
        }

        // The prompt gets the same view model, mboundView12 and mboundView5 share the mode-tip
        // listener, and mboundView2 gets the jump listener.
        if ((0x80001L & dirtyFlags) != 0L) {
            this.inPrompt.setVm(vm);
            this.mboundView12.setOnClickListener(modeTipListener);
            this.mboundView2.setOnClickListener(jumpProjectListener);
            this.mboundView5.setOnClickListener(modeTipListener);
        }

        if ((0x84003L & dirtyFlags) != 0L) {
            this.mboundView16.setProgress(projectProgress);
            TextViewBindingAdapter.setText(this.mboundView17, supportPercentText);
        }

        // The model text and, below, the type text are each written to two separate views.
        if ((0x80103L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, projectModelMean);
            TextViewBindingAdapter.setText(this.mboundView5, projectModelMean);
        }

        if ((0x80203L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, projectTypeMean);
            TextViewBindingAdapter.setText(this.mboundView6, projectTypeMean);
        }

        // Loads through AppComponent.loadImgFromUrl with default_image700x460 as the fallback
        // drawable; without a project the URL passed is null.
        if ((0x80403L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivImage, projectImage, getDrawableFromResource(this.ivImage, R.drawable.default_image700x460));
        }

        if ((0x80083L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, projectTitle);
            TextViewBindingAdapter.setText(this.mboundView4, projectTitle);
        }

        if ((0x80021L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().setEnabled(this.mboundView2, enableHolderJump);
        }

        if ((0x80008L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView9, paddingLeft);
            ViewBindingAdapter.setPaddingRight(this.mboundView9, paddingRight);
        }

        if ((0x80803L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, projectStatusText);
        }

        if ((0x81003L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView8, showStatusHint);
        }

        // titleTop and titleNotTop are computed under this same mask and are always opposite. So
        // mboundView3, mboundView20, rlMoney and tvPrice get one value, and mboundView10,
        // mboundView23 and rlMoneySupport get the other.
        if ((0x80010L & dirtyFlags) != 0L) {
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView10, titleNotTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView20, titleTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView23, titleNotTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, titleTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.rlMoney, titleTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.rlMoneySupport, titleNotTop);
            this.mBindingComponent.getAppComponent().setVisibility(this.tvPrice, titleTop);
        }

        if ((0x90003L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvMoneySupport, projectSupportMoneyShow);
        }

        if ((0x88003L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvMoneyTotal, projectAmountFmt);
        }

        if ((0xa0003L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPeopleTotal, projectSupportNumber);
        }

        // tvPrice takes its text from the support money format, while its visibility follows
        // titleTop above.
        if ((0x82003L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrice, projectSupportMoneyFmt);
        }

        if ((0xc0003L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTimeTotal, projectOverplusTime);
        }

        // Runs the prompt's pending bindings after this layout's views are written, including the
        // vm just passed to it.
        this.executeBindingsOn(this.inPrompt);
    }

    /**
     * Uses the default component set through DataBindingUtil, and the constructor requires that
     * component to be non-null.
     */
    @NonNull
    public static ItemCrowdProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates item_crowd_project, optionally attaching it to root, and returns the binding that
     * DataBindingUtil creates for it.
     */
    @NonNull
    public static ItemCrowdProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCrowdProjectBinding) DataBindingUtil.inflate(inflater, R.layout.item_crowd_project, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCrowdProjectBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, bindingComponent);
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then binds the detached
     * view.
     */
    @NonNull
    public static ItemCrowdProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_crowd_project, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemCrowdProjectBinding bind(@NonNull View view) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }

    /**
     * Rejects any view whose tag is not this layout's marker, so binding another layout fails with
     * a RuntimeException rather than a bad cast in the constructor.
     */
    @NonNull
    public static ItemCrowdProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_crowd_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCrowdProjectBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards a click to actionModeTip of the current view model; one instance per binding is
     * reused across passes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        @Nullable
        private ProjectViewModel value;

        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public ItemCrowdProjectBinding.OnClickListenerImpl setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Expects setValue to have stored a non-null model; executeBindings hands this listener to
         * views only in that case.
         */
        public void onClick(View view) {
            this.value.actionModeTip(view);
        }
    }

    /**
     * Uses the same scheme as OnClickListenerImpl, but forwards clicks to actionJumpProject.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        @Nullable
        private ProjectViewModel value;

        /**
         * A null model yields null, so mboundView2 is left with no click handler.
         */
        public ItemCrowdProjectBinding.OnClickListenerImpl1 setValue(ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.actionJumpProject(view);
        }
    }
}
