/*
 * Binds the ticket order screen's views to three data objects: ticket purchase info, show info,
 * and an input helper that holds the buyer's name, phone number and their error texts. Setters and
 * observable change callbacks set bits in one shared dirty mask. executeBindings later snapshots
 * and clears that mask, reads only the values whose bits are set, and writes them into the text
 * views. The two edit fields also push data the other way, through text watchers that copy each
 * edit back into the input helper. Static factories inflate or bind the layout and call the
 * constructor, which finds every view and nested binding and then schedules a full pass.
 */
package com.ralnozo.musician.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.BuyTicketInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.module.showstart.ui.ShowStartTicketCreateOrderFragment;

public class FragmentShowstartCreateorderBinding extends ViewDataBinding {
    /**
     * Describes the two nested layouts. The list item layout goes into slot 10, inside the view at
     * slot 1. The no-network layout goes into slot 11, inside the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots 12 to 36, for views that are only looked up and never
     * written by this class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 37 slots in all. Slots 0 to 11 hold tagged bound views and the two nested
        // bindings, and slots 12 to 36 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, new String[] {"item_show_start_list"}, new int[] {10}, new int[] {R.layout.item_show_start_list});
        sIncludes.setIncludes(0, new String[] {"include_no_network"}, new int[] {11}, new int[] {R.layout.include_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 12);
        sViewsWithIds.put(R.id.layout_showstart_ticket_info, 13);
        sViewsWithIds.put(R.id.tv_ticket_name, 14);
        sViewsWithIds.put(R.id.tv_ticket_date, 15);
        sViewsWithIds.put(R.id.tv_ticket_city, 16);
        sViewsWithIds.put(R.id.v_ticket_price, 17);
        sViewsWithIds.put(R.id.tv_ticket_price, 18);
        sViewsWithIds.put(R.id.tv_ticket_number, 19);
        sViewsWithIds.put(R.id.tv_increase, 20);
        sViewsWithIds.put(R.id.tv_reduce, 21);
        sViewsWithIds.put(R.id.layout_showstart_distribution, 22);
        sViewsWithIds.put(R.id.tv_showstart_distribution, 23);
        sViewsWithIds.put(R.id.layout_showstart_distribution_line, 24);
        sViewsWithIds.put(R.id.layout_distribution_name, 25);
        sViewsWithIds.put(R.id.tv_name_tip, 26);
        sViewsWithIds.put(R.id.tv_contact_tip, 27);
        sViewsWithIds.put(R.id.layout_showstart_pay, 28);
        sViewsWithIds.put(R.id.tv_buymode, 29);
        sViewsWithIds.put(R.id.empty_pay_type, 30);
        sViewsWithIds.put(R.id.pay_type__list, 31);
        sViewsWithIds.put(R.id.layout_showstart_explain, 32);
        sViewsWithIds.put(R.id.tv_showstart_explain_info, 33);
        sViewsWithIds.put(R.id.tv_ticket_mobile, 34);
        sViewsWithIds.put(R.id.tv_total_price, 35);
        sViewsWithIds.put(R.id.tv_pay, 36);
    }
    public final LinearLayout emptyPayType;
    public final IncludeNoNetworkBinding inNetworkError;
    public final ItemShowStartListBinding includeShowstartInfo;
    public final RelativeLayout layoutDistributionName;
    public final RelativeLayout layoutShowstartDistribution;
    public final View layoutShowstartDistributionLine;
    public final RelativeLayout layoutShowstartExplain;
    public final RelativeLayout layoutShowstartInfo;
    public final RelativeLayout layoutShowstartPay;
    public final RelativeLayout layoutShowstartTicketInfo;
    /**
     * Root view at slot 0. Like the three text views that follow it, it is reached only through
     * this class.
     */
    private final FrameLayout rootFrame;
    private final TextView ticketName;
    private final TextView showStartTime;
    private final TextView cityName;
    public final NestedScrollView nsvContent;
    public final ListView payTypeList;
    public final TextView total;
    public final TextView tvBuymode;
    public final TextView tvContactTip;
    public final EditText tvDistributionName;
    public final TextView tvDistributionNameError;
    public final EditText tvDistributionPhonenumber;
    public final TextView tvDistributionPhonenumberError;
    public final ImageView tvIncrease;
    public final TextView tvNameTip;
    public final TextView tvPay;
    public final ImageView tvReduce;
    public final TextView tvShowstartDistribution;
    public final TextView tvShowstartExplainInfo;
    public final TextView tvTicketCity;
    public final TextView tvTicketDate;
    public final TextView tvTicketMobile;
    public final TextView tvTicketName;
    public final TextView tvTicketNumber;
    public final TextView tvTicketPrice;
    public final TextView tvTotalPrice;
    public final TextView vTicketPrice;
    /**
     * The bound variables start as null until their setters run. executeBindings turns a null
     * object into empty text rather than failing.
     */
    private BuyTicketInfo buyTicketInfo;
    private ShowStartTicketCreateOrderFragment.InputHelper input;
    private ShowStartInfo showStartInfo;
    /**
     * Runs when the name field's text changes, once executeBindings has installed it as a watcher.
     * It copies the field's current text into the input helper's name. If no input helper has been
     * set, the typed text stays only in the view.
     */
    private android.databinding.InverseBindingListener distributionNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.name
            //         is input.setName((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDistributionName);
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input
            ShowStartTicketCreateOrderFragment.InputHelper input = FragmentShowstartCreateorderBinding.this.input;

            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {
                input.setName(callbackArg_0);
            }
        }
    };
    /**
     * Mirror of the name listener for the phone field. It copies the field's text into the input
     * helper's phone number, and does nothing while input is null.
     */
    private android.databinding.InverseBindingListener distributionPhoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.phoneNumber
            //         is input.setPhoneNumber((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDistributionPhonenumber);
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input
            ShowStartTicketCreateOrderFragment.InputHelper input = FragmentShowstartCreateorderBinding.this.input;

            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {
                input.setPhoneNumber(callbackArg_0);
            }
        }
    };
    /**
     * Dirty bits: 0x1 buy info, 0x2 the input object, 0x4 and 0x10 the two nested bindings, 0x8
     * show info, 0x20 to 0x100 the four input properties, and 0x200 a full rebind. The mask starts
     * with every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentShowstartCreateorderBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching the local field ids 0 to 4 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 5);
        // Walks the inflated tree once and fills the 37-slot array from tagged views, the include
        // table and the id table, so the casts below depend on those static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.emptyPayType = ((LinearLayout) bindings[30]);
        this.inNetworkError = ((IncludeNoNetworkBinding) bindings[11]);
        // Registers the nested binding as owned by this one, so it is rebound as part of this
        // binding's passes.
        setContainedBinding(this.inNetworkError);
        this.includeShowstartInfo = ((ItemShowStartListBinding) bindings[10]);
        setContainedBinding(this.includeShowstartInfo);
        this.layoutDistributionName = ((RelativeLayout) bindings[25]);
        this.layoutShowstartDistribution = ((RelativeLayout) bindings[22]);
        this.layoutShowstartDistributionLine = ((View) bindings[24]);
        this.layoutShowstartExplain = ((RelativeLayout) bindings[32]);
        this.layoutShowstartInfo = ((RelativeLayout) bindings[1]);
        // Clears the binding tag once the view has been found. The same step is repeated for every
        // tagged view below.
        this.layoutShowstartInfo.setTag(null);
        this.layoutShowstartPay = ((RelativeLayout) bindings[28]);
        this.layoutShowstartTicketInfo = ((RelativeLayout) bindings[13]);
        this.rootFrame = ((FrameLayout) bindings[0]);
        this.rootFrame.setTag(null);
        this.ticketName = ((TextView) bindings[2]);
        this.ticketName.setTag(null);
        this.showStartTime = ((TextView) bindings[3]);
        this.showStartTime.setTag(null);
        this.cityName = ((TextView) bindings[4]);
        this.cityName.setTag(null);
        this.nsvContent = ((NestedScrollView) bindings[12]);
        this.payTypeList = ((ListView) bindings[31]);
        this.total = ((TextView) bindings[5]);
        this.total.setTag(null);
        this.tvBuymode = ((TextView) bindings[29]);
        this.tvContactTip = ((TextView) bindings[27]);
        this.tvDistributionName = ((EditText) bindings[6]);
        this.tvDistributionName.setTag(null);
        this.tvDistributionNameError = ((TextView) bindings[7]);
        this.tvDistributionNameError.setTag(null);
        this.tvDistributionPhonenumber = ((EditText) bindings[8]);
        this.tvDistributionPhonenumber.setTag(null);
        this.tvDistributionPhonenumberError = ((TextView) bindings[9]);
        this.tvDistributionPhonenumberError.setTag(null);
        this.tvIncrease = ((ImageView) bindings[20]);
        this.tvNameTip = ((TextView) bindings[26]);
        this.tvPay = ((TextView) bindings[36]);
        this.tvReduce = ((ImageView) bindings[21]);
        this.tvShowstartDistribution = ((TextView) bindings[23]);
        this.tvShowstartExplainInfo = ((TextView) bindings[33]);
        this.tvTicketCity = ((TextView) bindings[16]);
        this.tvTicketDate = ((TextView) bindings[15]);
        this.tvTicketMobile = ((TextView) bindings[34]);
        this.tvTicketName = ((TextView) bindings[14]);
        this.tvTicketNumber = ((TextView) bindings[19]);
        this.tvTicketPrice = ((TextView) bindings[18]);
        this.tvTotalPrice = ((TextView) bindings[35]);
        this.vTicketPrice = ((TextView) bindings[17]);
        // Links the root view to this binding, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so views show data, and watchers are installed, before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten, not ORed, with 0x200. That bit is part of every mask
            // executeBindings tests, so the next pass rereads every value and reinstalls both text
            // watchers.
            mDirtyFlags = 0x200L;
        }
        // Nested bindings are invalidated too, because their own dirty state is separate from this
        // mask.
        includeShowstartInfo.invalidateAll();
        inNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first. The nested bindings are asked only when this mask is
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeShowstartInfo.hasPendingBindings()) {
            return true;
        }
        if (inNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.buyticketinfo == variableId) {
            setBuyticketinfo((BuyTicketInfo) variable);
        } else if (BR.input == variableId) {
            setInput((ShowStartTicketCreateOrderFragment.InputHelper) variable);
        } else if (BR.showstartinfo == variableId) {
            setShowstartinfo((ShowStartInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBuyticketinfo(BuyTicketInfo buyTicketInfo) {
        // Stops observing the previous object and observes the new one under local id 0, so that
        // object's later change events reach onChangeBuyTicketInfo.
        updateRegistration(0, buyTicketInfo);
        this.buyTicketInfo = buyTicketInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buyticketinfo);
        // Only schedules a pass. Several setters called in a row are combined into one
        // executeBindings run.
        super.requestRebind();
    }

    public BuyTicketInfo getBuyticketinfo() {
        return buyTicketInfo;
    }

    public void setInput(ShowStartTicketCreateOrderFragment.InputHelper input) {
        // Input is observed under local id 1. Its property events are split into separate bits in
        // onChangeInput.
        updateRegistration(1, input);
        this.input = input;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }

    public ShowStartTicketCreateOrderFragment.InputHelper getInput() {
        return input;
    }

    public void setShowstartinfo(ShowStartInfo showStartInfo) {
        // Id 3 is used here because ids 2 and 4 belong to the nested bindings in onFieldChange.
        updateRegistration(3, showStartInfo);
        this.showStartInfo = showStartInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showstartinfo);
        super.requestRebind();
    }

    public ShowStartInfo getShowstartinfo() {
        return showStartInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observable event by the slot it was registered under. Returns true only when a
        // bit was set, which tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBuyTicketInfo((BuyTicketInfo) object, fieldId);
            case 1 :
                return onChangeInput((ShowStartTicketCreateOrderFragment.InputHelper) object, fieldId);
            case 2 :
                return onChangeInNetworkError((IncludeNoNetworkBinding) object, fieldId);
            case 3 :
                return onChangeShowStartInfo((ShowStartInfo) object, fieldId);
            case 4 :
                return onChangeIncludeShowstartInfo((ItemShowStartListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuyTicketInfo(BuyTicketInfo BuyTicketInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so its single bit is set. Other property
            // ids on this object are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInput(ShowStartTicketCreateOrderFragment.InputHelper Input, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x2. That bit is in every input mask, so all four input
            // values are reread.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // name
            case 242: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // nameError
            case 243: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // phoneNumber
            case 267: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // phoneNumberError
            case 268: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInNetworkError(IncludeNoNetworkBinding InNetworkError, int fieldId) {
        switch (fieldId) {
            // Bits 0x4 and 0x10 are set for the nested bindings, but those bindings are run at the
            // end of every pass through executeBindingsOn in any case.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowStartInfo(ShowStartInfo ShowStartInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeShowstartInfo(ItemShowStartListBinding IncludeShowstartInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. An event that arrives while the pass runs
        // sets fresh bits, which schedule the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0, so any value whose object is null is written as empty
        // text.
        java.lang.String inputName = null;
        int buyTicketInfoTicketCount = 0;
        java.lang.String buyTicketInfoTicketCountJavaLangString = null;
        com.ralnozo.musician.bean.showstart.BuyTicketInfo buyTicketInfo = this.buyTicketInfo;
        java.lang.String inputPhoneNumber = null;
        java.lang.String showStartInfoCityName = null;
        com.ralnozo.musician.module.showstart.ui.ShowStartTicketCreateOrderFragment.InputHelper input = this.input;
        java.lang.String inputPhoneNumberError = null;
        java.lang.String buyTicketInfoTicketName = null;
        java.lang.String inputNameError = null;
        com.ralnozo.musician.bean.showstart.ShowStartInfo showStartInfo = this.showStartInfo;
        java.lang.String showStartInfoShowStarttimeText = null;

        // 0x201 is the buy-info bit plus the full-rebind bit.
        if ((dirtyFlags & 0x201L) != 0) {
                if (buyTicketInfo != null) {
                    // read buyTicketInfo.ticketName
                    buyTicketInfoTicketName = buyTicketInfo.getTicket_name();
                    // read buyTicketInfo.ticketCount
                    buyTicketInfoTicketCount = buyTicketInfo.getTicket_count();
                }

                // read String.valueOf(buyTicketInfo.ticketCount)
                buyTicketInfoTicketCountJavaLangString = java.lang.String.valueOf(buyTicketInfoTicketCount);
        }
        // 0x3e2 is the union of all input-related bits. If none of them is set, all four reads
        // below are skipped.
        if ((dirtyFlags & 0x3e2L) != 0) {
                // 0x222 is full rebind, input object or name. Each read below pairs its own
                // property bit with 0x200 and 0x2 in the same way.
                if (((dirtyFlags & 0x222L) != 0) && (input != null)) {
                    // read input.name
                    inputName = input.getName();
                }
                if (((dirtyFlags & 0x282L) != 0) && (input != null)) {
                    // read input.phoneNumber
                    inputPhoneNumber = input.getPhoneNumber();
                }
                if (((dirtyFlags & 0x302L) != 0) && (input != null)) {
                    // read input.phoneNumberError
                    inputPhoneNumberError = input.getPhoneNumberError();
                }
                if (((dirtyFlags & 0x242L) != 0) && (input != null)) {
                    // read input.nameError
                    inputNameError = input.getNameError();
                }
        }
        // 0x208 is the show-info bit plus the full-rebind bit. City and start time are always read
        // together.
        if ((dirtyFlags & 0x208L) != 0) {
                if (showStartInfo != null) {
                    // read showStartInfo.cityName
                    showStartInfoCityName = showStartInfo.getCityName();
                    // read showStartInfo.show_starttimeText
                    showStartInfoShowStarttimeText = showStartInfo.getShow_starttimeText();
                }
        }

        // Writing is kept separate from reading, so every value is gathered before any view is
        // touched. Each write repeats the mask of the read that produced its value.
        if ((dirtyFlags & 0x201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketName, buyTicketInfoTicketName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.total, buyTicketInfoTicketCountJavaLangString);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.showStartTime, showStartInfoShowStarttimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, showStartInfoCityName);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // On a full pass, the name text is written here before the block below installs the
            // watchers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistributionName, inputName);
        }
        // The watchers are installed only on a full pass, marked by 0x200. Ordinary property
        // changes reuse the listeners already in place.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDistributionName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, distributionNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDistributionPhonenumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, distributionPhoneListener);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistributionNameError, inputNameError);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Writes the phone text from the input helper. Edits made in this field travel back
            // through distributionPhoneListener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistributionPhonenumber, inputPhoneNumber);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistributionPhonenumberError, inputPhoneNumberError);
        }
        // Both nested bindings are run last, on every pass, whatever the dirty bits are.
        executeBindingsOn(includeShowstartInfo);
        executeBindingsOn(inNetworkError);
    }

    public static FragmentShowstartCreateorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartCreateorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and attach flag and creates this class for the
        // layout.
        return (FragmentShowstartCreateorderBinding)DataBindingUtil.<FragmentShowstartCreateorderBinding>inflate(inflater, com.ralnozo.musician.R.layout.fragment_showstart_createorder, root, attachToRoot, bindingComponent);
    }

    public static FragmentShowstartCreateorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartCreateorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(com.ralnozo.musician.R.layout.fragment_showstart_createorder, null, false), bindingComponent);
    }

    public static FragmentShowstartCreateorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowstartCreateorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout fails here
        // rather than with a wrong cast later in mapBindings.
        if (!"layout/fragment_showstart_createorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowstartCreateorderBinding(bindingComponent, view);
    }
}
