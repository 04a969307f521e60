/*
 * Binds one CrowdPledges item to the fifteen views of the item_crowd_pledges layout, setting their
 * texts, visibility, text colors, the support button background and an image. A setter call or an
 * observed property change sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit. Changes on the
 * pledges object reach this code through the listener registered in setPledges and then
 * onFieldChange. The static inflate and bind helpers build instances, and every visibility and
 * image call goes through the AppComponent of the binding component.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.bean.crowd.CrowdPledges;

public class ItemCrowdPledgesBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings finds views only by their layout tags, with no included
     * layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView returnTimeText;
    private final android.widget.TextView buyLimitedText;
    private final android.widget.LinearLayout timeLimitedLayout;
    private final android.widget.TextView timeLimitedText;
    private final android.widget.TextView moneyText;
    private final android.widget.TextView supportNumberText;
    private final android.widget.LinearLayout limitCountLayout;
    private final android.widget.TextView limitNumberText;
    private final android.widget.TextView stockText;
    private final android.widget.TextView descriptionText;
    private final android.widget.TextView postageText;
    public final android.widget.ImageView pledgesImage;
    public final android.widget.TextView supportButton;
    public final android.widget.TextView title;

    /**
     * Currently bound item, which may be null. When it is null, executeBindings falls back to null
     * texts, hidden views and the default colors and drawables.
     */
    private CrowdPledges mPledges;

    /**
     * Bit map: 0x1 is a new item or an all-properties change, 0x2 to 0x80 are single properties,
     * and 0x100 is a full invalidation. Every mask in executeBindings includes both 0x1 and 0x100.
     * The initial -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItemCrowdPledgesBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Only slot 0, the pledges object, is ever
        // registered.
        super(bindingComponent, root, 1);
        // Returns the 15 tagged views of the layout indexed by their tag number, so index 0 is the
        // root LinearLayout and index 14 is the support button.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fails at construction when no component supplying AppComponent is present, instead of
        // failing later inside executeBindings, which calls mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings relied on, so these views no longer carry
        // binding tags.
        this.rootLayout.setTag(null);
        this.returnTimeText = (android.widget.TextView) bindings[10];
        this.returnTimeText.setTag(null);
        this.buyLimitedText = (android.widget.TextView) bindings[11];
        this.buyLimitedText.setTag(null);
        this.timeLimitedLayout = (android.widget.LinearLayout) bindings[12];
        this.timeLimitedLayout.setTag(null);
        this.timeLimitedText = (android.widget.TextView) bindings[13];
        this.timeLimitedText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[2];
        this.moneyText.setTag(null);
        this.supportNumberText = (android.widget.TextView) bindings[3];
        this.supportNumberText.setTag(null);
        this.limitCountLayout = (android.widget.LinearLayout) bindings[4];
        this.limitCountLayout.setTag(null);
        this.limitNumberText = (android.widget.TextView) bindings[5];
        this.limitNumberText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[6];
        this.stockText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.postageText = (android.widget.TextView) bindings[9];
        this.postageText.setTag(null);
        this.pledgesImage = (android.widget.ImageView) bindings[8];
        this.pledgesImage.setTag(null);
        this.supportButton = (android.widget.TextView) bindings[14];
        this.supportButton.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces the first pass to bind every view, even before any item is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which every mask in executeBindings contains, so the next pass reads
     * every property and updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.pledges:
                setPledges((com.ralnozo.musician.bean.crowd.CrowdPledges) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting a new item, or null, marks bit 0x1 and schedules a rebind of every view.
     */
    public void setPledges(CrowdPledges pledges) {
        // Moves the change listener from the previous item to the new one, so only the current
        // item's property changes reach onFieldChange.
        updateRegistration(0, pledges);
        this.mPledges = pledges;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the pledges variable changed.
        notifyPropertyChanged(BR.pledges);
        super.requestRebind();
    }

    public CrowdPledges getPledges() {
        return mPledges;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePledges((CrowdPledges) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each changed property id to one dirty bit. Returning true tells the caller that a
     * rebind is needed, and unknown ids return false and cause no update.
     */
    private boolean onChangePledges(CrowdPledges pledges, int fieldId) {
        switch (fieldId) {
            // Id 0 means all properties changed, and it sets the same bit as replacing the item.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: a change with id 76 sets 0x80, which only mask 0x181 catches. That re-reads
            // isCouldSupport and resets just the support button background.
            case 76: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 111: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 238: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 285: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 359: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 401: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 418: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one item even if setPledges runs
        // concurrently.
        CrowdPledges pledges = mPledges;
        String pledgesBuyLimitedString = null;
        java.lang.String pledgesSupportNumberString = null;
        java.lang.String pledgesLimitNumberString = null;
        java.lang.String pledgesDescription = null;
        boolean pledgesLimitCount = false;
        boolean pledgesDisabledSupportByBuyAmount = false;
        boolean pledgesDisabledSupportByRequiredTime = false;
        android.graphics.drawable.Drawable pledgesCouldSupportBtnAvaliableBtnUnavaliable = null;
        boolean pledgesBuyLimited = false;
        java.lang.String pledgesReturnTimeString = null;
        java.lang.String pledgesImage = null;
        java.lang.String pledgesPostageString = null;
        boolean pledgesCouldSupport = false;
        boolean pledgesShowTimeLimitedString = false;
        java.lang.String pledgesTitle = null;
        java.lang.String pledgesTimeLimitedString = null;
        int pledgesDisabledSupportByBuyAmountSupportNumberTextViewAndroidColorPrimaryTextColorSupportNumberTextViewAndroidColorRed = 0;
        boolean pledgesShowImage = false;
        int pledgesDisabledSupportByRequiredTimeSupportButtonAndroidColorWhiteSupportButtonAndroidColorTextDarkRed = 0;
        java.lang.String pledgesMoneyString = null;
        java.lang.String pledgesStockString = null;
        java.lang.String pledgesSupportButtonString = null;

        // 0x1ff covers bits 0x1 through 0x100. Only the inner 0x101 block is nested under it, and
        // the later blocks test their own masks.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Only a new item, an all-properties change or invalidateAll refreshes this large
            // group. A single property bit such as 0x2 skips it.
            if ((dirtyFlags & 0x101L) != 0) {

                // With a null item every value below keeps its default: null strings and false
                // flags.
                if (pledges != null) {
                    // read pledges.buyLimited
                    pledgesBuyLimited = pledges.isBuyLimited();
                    // read pledges.supportNumberString()
                    pledgesSupportNumberString = pledges.getSupportNumberString();
                    // read pledges.limitCount
                    pledgesLimitCount = pledges.isLimitCount();
                    // read pledges.buyLimitedString()
                    pledgesBuyLimitedString = pledges.getBuyLimitedString();
                    // read pledges.returnTimeString()
                    pledgesReturnTimeString = pledges.getReturnTimeString();
                    // read pledges.description
                    pledgesDescription = pledges.getDescription();
                    // read pledges.limitNumberString()
                    pledgesLimitNumberString = pledges.getLimitNumberString();
                    // read pledges.title
                    pledgesTitle = pledges.getTitle();
                    // read pledges.disabledSupportByBuyAmount
                    pledgesDisabledSupportByBuyAmount = pledges.isDisabledSupportByBuyAmount();
                    // read pledges.image
                    pledgesImage = pledges.getImage();
                    // read pledges.showImage()
                    pledgesShowImage = pledges.isShowImage();
                    // read pledges.stockString()
                    pledgesStockString = pledges.getStockString();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (pledgesDisabledSupportByBuyAmount) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Picks the text color for buyLimitedText: app_red when support is disabled by the
                // buy amount, otherwise primary_text_color, which is also used when the item is
                // null.
                if (pledgesDisabledSupportByBuyAmount) {
                    pledgesDisabledSupportByBuyAmountSupportNumberTextViewAndroidColorPrimaryTextColorSupportNumberTextViewAndroidColorRed = getColorFromResource(buyLimitedText, R.color.app_red);
                } else {
                    pledgesDisabledSupportByBuyAmountSupportNumberTextViewAndroidColorPrimaryTextColorSupportNumberTextViewAndroidColorRed = getColorFromResource(buyLimitedText, R.color.primary_text_color);
                }
            }
        }
        // Mask 0x105 adds bit 0x4, set by property id 285, so the postage text can update alone.
        if ((dirtyFlags & 0x105L) != 0) {

                if (pledges != null) {
                    // read pledges.postageString()
                    pledgesPostageString = pledges.getPostageString();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {

                if (pledges != null) {
                    // read pledges.showTimeLimitedString
                    pledgesShowTimeLimitedString = pledges.isShowTimeLimitedString();
                }
        }
        if ((dirtyFlags & 0x103L) != 0) {

                if (pledges != null) {
                    // read pledges.moneyString
                    pledgesMoneyString = pledges.getMoneyString();
                }
        }
        // With a null item couldSupport stays false, so the button gets the unavailable drawable.
        if ((dirtyFlags & 0x181L) != 0) {

                if (pledges != null) {
                    // read pledges.couldSupport()
                    pledgesCouldSupport = pledges.isCouldSupport();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (pledgesCouldSupport) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // Available and unavailable drawables are resolved from the support button's own
                // resources.
                if (pledgesCouldSupport) {
                    pledgesCouldSupportBtnAvaliableBtnUnavaliable = getDrawableFromResource(supportButton, R.drawable.btn_avaliable);
                } else {
                    pledgesCouldSupportBtnAvaliableBtnUnavaliable = getDrawableFromResource(supportButton, R.drawable.btn_unavaliable);
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

                if (pledges != null) {
                    // read pledges.supportButtonString
                    pledgesSupportButtonString = pledges.getSupportButtonString();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (pledges != null) {
                    // read pledges.timeLimitedString
                    pledgesTimeLimitedString = pledges.getTimeLimitedString();
                }
        }
        // Bit 0x40 comes from property id 111. It controls only the support button's text color.
        if ((dirtyFlags & 0x141L) != 0) {

                if (pledges != null) {
                    // read pledges.disabledSupportByRequiredTime
                    pledgesDisabledSupportByRequiredTime = pledges.isDisabledSupportByRequiredTime();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (pledgesDisabledSupportByRequiredTime) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // Example: when disabledSupportByRequiredTime is true the button text is
                // text_dark_red, otherwise it is white. A null item gives white.
                if (pledgesDisabledSupportByRequiredTime) {
                    pledgesDisabledSupportByRequiredTimeSupportButtonAndroidColorWhiteSupportButtonAndroidColorTextDarkRed = getColorFromResource(supportButton, R.color.text_dark_red);
                } else {
                    pledgesDisabledSupportByRequiredTimeSupportButtonAndroidColorWhiteSupportButtonAndroidColorTextDarkRed = getColorFromResource(supportButton, R.color.white);
                }
        }
        // Applies the group read under 0x101. View updates run after all reads, so each view is
        // set from values taken in this same pass.
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnTimeText, pledgesReturnTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyLimitedText, pledgesBuyLimitedString);
            this.buyLimitedText.setTextColor(pledgesDisabledSupportByBuyAmountSupportNumberTextViewAndroidColorPrimaryTextColorSupportNumberTextViewAndroidColorRed);
            // Visibility follows the boolean through AppComponent, so with a null item these views
            // are hidden or gone, depending on that adapter.
            mBindingComponent.getAppComponent().setVisibility(this.buyLimitedText, pledgesBuyLimited);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportNumberText, pledgesSupportNumberString);
            mBindingComponent.getAppComponent().setVisibility(this.limitCountLayout, pledgesLimitCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.limitNumberText, pledgesLimitNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, pledgesStockString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, pledgesDescription);
            mBindingComponent.getAppComponent().setVisibility(this.pledgesImage, pledgesShowImage);
            // The image URL may be null when the item is null. What the final argument means is
            // defined by AppComponent.
            mBindingComponent.getAppComponent().loadImgFromUrl(this.pledgesImage, pledgesImage, 2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, pledgesTitle);
        }
        // From here each view is updated only when its own property bit, 0x1 or 0x100 is set.
        // Example: flags 0x2 reach only the moneyText block.
        if ((dirtyFlags & 0x109L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.timeLimitedLayout, pledgesShowTimeLimitedString);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeLimitedText, pledgesTimeLimitedString);
        }
        // Money text uses bit 0x2, which is set by property id 238.
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, pledgesMoneyString);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.postageText, pledgesPostageString);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportButton, pledgesSupportButtonString);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.supportButton.setTextColor(pledgesDisabledSupportByRequiredTimeSupportButtonAndroidColorWhiteSupportButtonAndroidColorTextDarkRed);
        }
        // Background swap for the support button, driven by bit 0x80 or a full refresh.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.supportButton, pledgesCouldSupportBtnAvaliableBtnUnavaliable);
        }
    }

    /**
     * Uses the app-wide default binding component, which must provide AppComponent or the
     * constructor check fails.
     */
    public static ItemCrowdPledgesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under the given parent and builds this binding. The cast
     * assumes the layout maps to this class.
     */
    public static ItemCrowdPledgesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCrowdPledgesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralnozo.musician.R.layout.item_crowd_pledges, root, attachToRoot, bindingComponent);
    }

    public static ItemCrowdPledgesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and not attached, then goes through bind, so the root tag check
     * still applies.
     */
    public static ItemCrowdPledgesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.item_crowd_pledges, null, false), bindingComponent);
    }

    public static ItemCrowdPledgesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag matches this layout's root tag. Any other view, including one
     * with a null tag, throws a RuntimeException naming the tag it found.
     */
    public static ItemCrowdPledgesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_crowd_pledges_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrowdPledgesBinding(bindingComponent, view);
    }
}
