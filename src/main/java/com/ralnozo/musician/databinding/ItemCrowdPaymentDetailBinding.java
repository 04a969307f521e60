/*
 * Binds one ProjectViewModel to the views of the item_crowd_payment_detail layout, covering
 * project details, pledge details, the purchase count, price, pay types and the agreement
 * checkbox. setVm and the observer callbacks in onFieldChange only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits, reads only the model values they cover and
 * writes them into the views through standard binding adapters and the AppComponent's
 * setVisibility and loadImgFromUrl. The model, its crowdPledges and its project are observed in
 * three listener slots (0, 1, 2), and every access to mDirtyFlags is made under a lock on this
 * binding. Instances come from the inflate and bind factories, which check that the root view
 * belongs to this layout.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

/**
 * Holds the view references, the current model and a bit set of pending changes; the flag mapping
 * block below the bindings lists what each bit stands for.
 */
public class ItemCrowdPaymentDetailBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings is passed null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have an id but no binding expression, mapped to their slot in the bindings array;
   * comments and agreement are found this way, which is why they are the only views whose tag is
   * not cleared.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.comments, 19);
    sViewsWithIds.put(R.id.agreement, 20);
  }
  // views
  public final android.widget.ImageView addCount;
  /**
   * Its background is replaced on each bind according to vm.agreeAgreement.
   */
  public final android.view.View agreeAgreement;
  public final android.widget.TextView agreement;
  public final android.widget.EditText comments;
  public final com.ralnozo.musician.module.crowd.ui.view.ConsigneeView consigneeView;
  public final android.widget.LinearLayout itemRoot;
  /**
   * These views have no id and are reachable only through the bindings array, so they stay private
   * and are written only in executeBindings.
   */
  private final android.widget.TextView mboundView10;
  private final android.widget.TextView mboundView12;
  private final android.widget.LinearLayout mboundView13;
  private final android.view.View mboundView14;
  private final android.widget.LinearLayout mboundView15;
  private final android.widget.TextView mboundView18;
  private final android.view.View mboundView2;
  private final android.widget.ImageView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.TextView mboundView5;
  private final android.widget.TextView mboundView6;
  private final android.widget.TextView mboundView7;
  private final android.widget.TextView mboundView8;
  public final android.widget.ListView payTypeList;
  public final android.widget.ImageView reduceCount;
  /**
   * May be null; every read in executeBindings is guarded and falls back to 0, false or null.
   */
  private com.ralnozo.musician.module.crowd.vm.ProjectViewModel mVm;

  /**
   * The 3 passed to super is the number of observable slots, matching local field ids 0 to 2 used
   * by updateRegistration and onFieldChange.
   */
  public ItemCrowdPaymentDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3);
    // Walks the view tree once and fills 21 slots, indexed by the number in each view's binding
    // tag or by the sViewsWithIds table.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    // Fails at construction when no component provides an AppComponent, since executeBindings
    // calls getAppComponent for visibility and image loading.
    ensureBindingComponentIsNotNull(AppComponent.class);
    this.addCount = (android.widget.ImageView) bindings[11];
    // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
    // free for other use.
    this.addCount.setTag(null);
    this.agreeAgreement = (android.view.View) bindings[17];
    this.agreeAgreement.setTag(null);
    this.agreement = (android.widget.TextView) bindings[20];
    this.comments = (android.widget.EditText) bindings[19];
    this.consigneeView = (com.ralnozo.musician.module.crowd.ui.view.ConsigneeView) bindings[1];
    this.consigneeView.setTag(null);
    this.itemRoot = (android.widget.LinearLayout) bindings[0];
    this.itemRoot.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.view.View) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.LinearLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView18 = (android.widget.TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.payTypeList = (android.widget.ListView) bindings[16];
    this.payTypeList.setTag(null);
    this.reduceCount = (android.widget.ImageView) bindings[9];
    this.reduceCount.setTag(null);
    // Attaches this binding to the root so DataBindingUtil can retrieve it from the view later.
    setRootTag(root);
    // Forces the first pass to write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs in bit 16, which every mask in executeBindings includes, so the
        // next pass re-reads every value and writes every view.
        mDirtyFlags = 0x10000L;
    }
		// Schedules executeBindings instead of running it here.
		requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit is a change that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.vm is used by this layout; any other id returns false so the caller can tell the
    // variable was ignored.
    boolean variableSet = true;
        // vm
        if (BR.vm == variableId) {
            setVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * updateRegistration moves the slot 0 listener from the previous model to this one, and bit 0
   * appears in every mask, so a new model, or null, refreshes all views.
   */
  public void setVm(com.ralnozo.musician.module.crowd.vm.ProjectViewModel Vm) {
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
		// Tells listeners observing this binding itself that its vm property changed.
		notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public com.ralnozo.musician.module.crowd.vm.ProjectViewModel getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.ralnozo.musician.module.crowd.vm.ProjectViewModel) object, fieldId);
      case 1 :
        return onChangeVmCrowdPledges((com.ralnozo.musician.bean.crowd.CrowdPledges) object, fieldId);
      case 2 :
        return onChangeVmProject((com.ralnozo.musician.bean.crowd.CrowdProject) object, fieldId);
    }
    return false;
  }
  /**
   * Gives each observed model property its own bit so only views depending on that property are
   * refreshed; for example a count change sets 0x20, which matches only the 0x10021 mask and
   * updates mboundView10 alone.
   */
  private boolean onChangeVm(com.ralnozo.musician.module.crowd.vm.ProjectViewModel Vm, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // crowdPledges
    else if (fieldId == 92) {
      // Bit 1 is in mask 0x11c03, so a new pledges object is fetched, registered in slot 1 and all
      // of its texts and the consignee visibility are rewritten.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // project
    else if (fieldId == 291) {
      // Bit 2 is in mask 0x1e005, so the project is fetched again, registered in slot 2, and its
      // image, title and notice are refreshed.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // stockString
    else if (fieldId == 396) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // couldReduce
    else if (fieldId == 75) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // count
    else if (fieldId == 77) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // couldAdd
    else if (fieldId == 74) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // priceString
    else if (fieldId == 288) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // havePayType
    else if (fieldId == 169) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // agreeAgreement
    else if (fieldId == 7) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Pledge title has no bit of its own here; mboundView5 is refreshed only by bits 0, 1 or 16, as
   * mask 0x10003 shows.
   */
  private boolean onChangeVmCrowdPledges(com.ralnozo.musician.bean.crowd.CrowdPledges CrowdPledges, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // needConsignee
    else if (fieldId == 244) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    // moneyString
    else if (fieldId == 238) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    // postageString
    else if (fieldId == 285) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Project property changes set bits 13 to 15, each picked up by exactly one mask in
   * executeBindings.
   */
  private boolean onChangeVmProject(com.ralnozo.musician.bean.crowd.CrowdProject CrowdProject, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // image
    else if (fieldId == 187) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    // title
    else if (fieldId == 423) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    // notice
    else if (fieldId == 249) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking the flags and zeroing them inside one lock means a change that arrives while views
    // are being written sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what the views get when vm is null: count "0", the invalid plus and minus
    // icons, the unchecked agreement background, havePayType false and null texts.
    int vmCount = 0;
    boolean AndroidDatabindingViewDatabindingEmptytVmHavePayType = false;
    com.ralnozo.musician.bean.crowd.CrowdPledges vmCrowdPledges = null;
    java.lang.String vmCrowdPledgesMoneyString = null;
    java.lang.String vmCrowdPledgesTitle = null;
    boolean vmHavePayType = false;
    boolean vmCrowdPledgesNeedConsignee = false;
    android.graphics.drawable.Drawable AndroidDatabindingViewDatabindingEmptytVmAgreeAgreementVmAgreeAgreement1VmAgreeAgreement0 = null;
    java.lang.String vmProjectImage = null;
    boolean vmAgreeAgreement = false;
    java.lang.String vmProjectNotice = null;
    android.graphics.drawable.Drawable vmCouldAddBuyIconPlusBuyIconPlusInvalid = null;
    com.ralnozo.musician.module.crowd.vm.ProjectViewModel vm = mVm;
    com.ralnozo.musician.bean.crowd.CrowdProject vmProject = null;
    boolean vmCouldReduce = false;
    java.lang.String vmPriceString = null;
    java.lang.String vmCrowdPledgesPostageString = null;
    boolean vmCouldAdd = false;
    java.lang.String vmProjectTitle = null;
    java.lang.String stringValueOfVmCount = null;
    android.graphics.drawable.Drawable vmCouldReduceBuyIconMinusBuyIconMinusInvalid = null;
    java.lang.String vmStockString = null;

    // 0x1ffff covers bits 0 to 16, the ones set from outside; bits 17 to 22 are only set inside
    // this method.
    if ((dirtyFlags & 0x1ffffL) != 0) {
      // Mask 0x10041 is bits 0, 6 and 16: a new model, a couldAdd change or a full rebind.
      if ((dirtyFlags & 0x10041L) != 0) {
        // read vm.couldAdd
        if (vm != null) {
          vmCouldAdd=vm.isCouldAdd();
        }
        // Records in bits 17 or 18 which drawable branch was taken for couldAdd.
        if((dirtyFlags & 0x10041L) != 0) {
          if (vmCouldAdd) {
              dirtyFlags |= 0x40000L;
          }
          else {
              dirtyFlags |= 0x20000L;
          }
        }


        // read vm.couldAdd ? @drawable/buy_icon_plus : @drawable/buy_icon_plus_invalid
        vmCouldAddBuyIconPlusBuyIconPlusInvalid = vmCouldAdd ? getDrawableFromResource(addCount, R.drawable.buy_icon_plus) : getDrawableFromResource(addCount, R.drawable.buy_icon_plus_invalid);
      }
      // Computing the negation here gives mboundView15 and payTypeList opposite booleans, so
      // exactly one is passed true.
      if ((dirtyFlags & 0x10101L) != 0) {
        // read vm.havePayType
        if (vm != null) {
          vmHavePayType=vm.isHavePayType();
        }


        // read !vm.havePayType
        AndroidDatabindingViewDatabindingEmptytVmHavePayType = !vmHavePayType;
      }
      // Mask 0x10201 is bits 0, 9 and 16; the result chooses the checked or unchecked background
      // for agreeAgreement.
      if ((dirtyFlags & 0x10201L) != 0) {
        // read vm.agreeAgreement
        if (vm != null) {
          vmAgreeAgreement=vm.isAgreeAgreement();
        }
        if((dirtyFlags & 0x10201L) != 0) {
          if (vmAgreeAgreement) {
              dirtyFlags |= 0x100000L;
          }
          else {
              dirtyFlags |= 0x80000L;
          }
        }


        // read vm.agreeAgreement ? @drawable/money_icon_block_choice : @drawable/money_icon_block
        AndroidDatabindingViewDatabindingEmptytVmAgreeAgreementVmAgreeAgreement1VmAgreeAgreement0 = vmAgreeAgreement ? getDrawableFromResource(agreeAgreement, R.drawable.money_icon_block_choice) : getDrawableFromResource(agreeAgreement, R.drawable.money_icon_block);
      }
      // Mask 0x11c03 is bits 0, 1, 10, 11, 12 and 16, so any pledges-related change re-reads the
      // pledges object before reading the one property needed.
      if ((dirtyFlags & 0x11c03L) != 0) {
        // read vm.crowdPledges
        if (vm != null) {
          vmCrowdPledges=vm.getCrowdPledges();
        }
        // Moves the slot 1 listener onto the pledges object just read, so later changes inside it
        // reach onChangeVmCrowdPledges; a null object leaves that slot unobserved.
        updateRegistration(1, vmCrowdPledges);
        // Bits 12 (postageString) plus 0, 1 and 16; same pattern for the needConsignee and
        // moneyString checks below with bits 10 and 11.
        if ((dirtyFlags & 0x11003L) != 0) {
          if (vmCrowdPledges != null) {
            // read vm.crowdPledges.postageString
            vmCrowdPledgesPostageString = vmCrowdPledges.getPostageString();
          }
        }
        if ((dirtyFlags & 0x10403L) != 0) {
          if (vmCrowdPledges != null) {
            // read vm.crowdPledges.needConsignee
            vmCrowdPledgesNeedConsignee = vmCrowdPledges.isNeedConsignee();
          }
        }
        if ((dirtyFlags & 0x10803L) != 0) {
          if (vmCrowdPledges != null) {
            // read vm.crowdPledges.moneyString
            vmCrowdPledgesMoneyString = vmCrowdPledges.getMoneyString();
          }
        }
        // Title is read only on whole-object changes, since it has no bit of its own.
        if ((dirtyFlags & 0x10003L) != 0) {
          if (vmCrowdPledges != null) {
            // read vm.crowdPledges.title
            vmCrowdPledgesTitle = vmCrowdPledges.getTitle();
          }
        }
      }
      // Mask 0x10021 is bits 0, 5 and 16; a count of 3 becomes the text "3" for mboundView10.
      if ((dirtyFlags & 0x10021L) != 0) {
        // read vm.count
        if (vm != null) {
          vmCount=vm.getCount();
        }


        // read String.valueOf(vm.count)
        stringValueOfVmCount = java.lang.String.valueOf(vmCount);
      }
      if ((dirtyFlags & 0x10081L) != 0) {
        // read vm.priceString
        if (vm != null) {
          vmPriceString=vm.getPriceString();
        }
      }
      if ((dirtyFlags & 0x10009L) != 0) {
        // read vm.stockString
        if (vm != null) {
          vmStockString=vm.getStockString();
        }
      }
      // Mask 0x10011 is bits 0, 4 and 16; the result picks the active or invalid minus icon for
      // reduceCount.
      if ((dirtyFlags & 0x10011L) != 0) {
        // read vm.couldReduce
        if (vm != null) {
          vmCouldReduce=vm.isCouldReduce();
        }
        if((dirtyFlags & 0x10011L) != 0) {
          if (vmCouldReduce) {
              dirtyFlags |= 0x400000L;
          }
          else {
              dirtyFlags |= 0x200000L;
          }
        }


        // read vm.couldReduce ? @drawable/buy_icon_minus : @drawable/buy_icon_minus_invalid
        vmCouldReduceBuyIconMinusBuyIconMinusInvalid = vmCouldReduce ? getDrawableFromResource(reduceCount, R.drawable.buy_icon_minus) : getDrawableFromResource(reduceCount, R.drawable.buy_icon_minus_invalid);
      }
      // Mask 0x1e005 is bits 0, 2, 13, 14, 15 and 16, so any project-related change re-reads the
      // project first.
      if ((dirtyFlags & 0x1e005L) != 0) {
        // read vm.project
        if (vm != null) {
          vmProject=vm.getProject();
        }
        // Moves the slot 2 listener onto the current project so its image, title and notice
        // changes reach onChangeVmProject.
        updateRegistration(2, vmProject);
        if ((dirtyFlags & 0x14005L) != 0) {
          if (vmProject != null) {
            // read vm.project.title
            vmProjectTitle = vmProject.getTitle();
          }
        }
        if ((dirtyFlags & 0x18005L) != 0) {
          if (vmProject != null) {
            // read vm.project.notice
            vmProjectNotice = vmProject.getNotice();
          }
        }
        if ((dirtyFlags & 0x12005L) != 0) {
          if (vmProject != null) {
            // read vm.project.image
            vmProjectImage = vmProject.getImage();
          }
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10041L) != 0) {

      // Each write below uses the same mask as its read above, so a view is only written with a
      // value computed in this pass and never with a local default.
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addCount, vmCouldAddBuyIconPlusBuyIconPlusInvalid);
    }
    if ((dirtyFlags & 0x10201L) != 0) {

      android.databinding.adapters.ViewBindingAdapter.setBackground(this.agreeAgreement, AndroidDatabindingViewDatabindingEmptytVmAgreeAgreementVmAgreeAgreement1VmAgreeAgreement0);
    }
    // needConsignee drives four views together: the consignee view and three layout pieces around
    // it.
    if ((dirtyFlags & 0x10403L) != 0) {

      // AppComponent's setVisibility takes a boolean rather than a View visibility constant.
      mBindingComponent.getAppComponent().setVisibility(this.consigneeView, vmCrowdPledgesNeedConsignee);
      mBindingComponent.getAppComponent().setVisibility(this.mboundView13, vmCrowdPledgesNeedConsignee);
      mBindingComponent.getAppComponent().setVisibility(this.mboundView14, vmCrowdPledgesNeedConsignee);
      mBindingComponent.getAppComponent().setVisibility(this.mboundView2, vmCrowdPledgesNeedConsignee);
    }
    if ((dirtyFlags & 0x10021L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfVmCount);
    }
    if ((dirtyFlags & 0x10081L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmPriceString);
    }
    if ((dirtyFlags & 0x10101L) != 0) {

      // mboundView15 gets !havePayType while payTypeList gets havePayType.
      mBindingComponent.getAppComponent().setVisibility(this.mboundView15, AndroidDatabindingViewDatabindingEmptytVmHavePayType);
      mBindingComponent.getAppComponent().setVisibility(this.payTypeList, vmHavePayType);
    }
    if ((dirtyFlags & 0x18005L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmProjectNotice);
    }
    if ((dirtyFlags & 0x12005L) != 0) {

      // Hands the project image value and a fixed argument of 2 to AppComponent for loading into
      // mboundView3.
      mBindingComponent.getAppComponent().loadImgFromUrl(this.mboundView3, vmProjectImage, 2);
    }
    if ((dirtyFlags & 0x14005L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmProjectTitle);
    }
    if ((dirtyFlags & 0x10003L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCrowdPledgesTitle);
    }
    if ((dirtyFlags & 0x10803L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCrowdPledgesMoneyString);
    }
    if ((dirtyFlags & 0x11003L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmCrowdPledgesPostageString);
    }
    if ((dirtyFlags & 0x10009L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmStockString);
    }
    if ((dirtyFlags & 0x10011L) != 0) {

      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.reduceCount, vmCouldReduceBuyIconMinusBuyIconMinusInvalid);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): vm
    flag 1 (0x2L): vm.crowdPledges
    flag 2 (0x4L): vm.project
    flag 3 (0x8L): vm.stockString
    flag 4 (0x10L): vm.couldReduce
    flag 5 (0x20L): vm.count
    flag 6 (0x40L): vm.couldAdd
    flag 7 (0x80L): vm.priceString
    flag 8 (0x100L): vm.havePayType
    flag 9 (0x200L): vm.agreeAgreement
    flag 10 (0x400L): vmCrowdPledges.needConsignee
    flag 11 (0x800L): vmCrowdPledges.moneyString
    flag 12 (0x1000L): vmCrowdPledges.postageString
    flag 13 (0x2000L): vmProject.image
    flag 14 (0x4000L): vmProject.title
    flag 15 (0x8000L): vmProject.notice
    flag 16 (0x10000L): null
    flag 17 (0x20000L): vm.couldAdd ? @drawable/buy_icon_plus : @drawable/buy_icon_plus_invalid
    flag 18 (0x40000L): vm.couldAdd ? @drawable/buy_icon_plus : @drawable/buy_icon_plus_invalid
    flag 19 (0x80000L): vm.agreeAgreement ? @drawable/money_icon_block_choice : @drawable/money_icon_block
    flag 20 (0x100000L): vm.agreeAgreement ? @drawable/money_icon_block_choice : @drawable/money_icon_block
    flag 21 (0x200000L): vm.couldReduce ? @drawable/buy_icon_minus : @drawable/buy_icon_minus_invalid
    flag 22 (0x400000L): vm.couldReduce ? @drawable/buy_icon_minus : @drawable/buy_icon_minus_invalid
  flag mapping end*/

  public static ItemCrowdPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which must still
    // supply an AppComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCrowdPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding for its root.
    return DataBindingUtil.<ItemCrowdPaymentDetailBinding>inflate(inflater, R.layout.item_crowd_payment_detail, root, attachToRoot, bindingComponent);
  }
  public static ItemCrowdPaymentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCrowdPaymentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag check still applies.
    return bind(inflater.inflate(R.layout.item_crowd_payment_detail, null, false), bindingComponent);
  }
  public static ItemCrowdPaymentDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCrowdPaymentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root inflated from this layout carries this tag; a view from any other layout throws
    // instead of being mapped with the wrong view types.
    if (!"layout/item_crowd_payment_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCrowdPaymentDetailBinding(bindingComponent, view);
  }
}
