/*
 * Binds a ShowStartTicket to one ticket row. The ticket's name, date, status text, cost price text
 * and instruction are copied into TextViews, and its can-buy flag sets the enabled state of the
 * content layout and of the text and line views. setTicket and the observable callbacks only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes the values to the views. The static inflate and bind methods
 * build the view tree, check its root tag and construct the binding, and the constructor schedules
 * the first full bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;

public class ItemShowstartTicketHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots for the two views that are found by id rather than by a
     * binding tag. mapBindings places them at indices 9 and 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ticket_status, 9);
        sViewsWithIds.put(R.id.ll_name_price, 10);
    }

    // views
    public final RelativeLayout layoutContentTicket;
    public final LinearLayout layoutTicket;
    public final RelativeLayout layoutTicketStatus;
    public final LinearLayout llNamePrice;
    private final TextView tvInstruction;
    public final TextView tvDate;
    public final TextView tvTicketCostprice;
    public final ImageView tvTicketLine;
    public final TextView tvTicketName;
    public final TextView tvTicketPrice;
    public final TextView tvTicketStatus;
    // variables
    private ShowStartTicket mTicket;

    /**
     * The 1 passed to super reserves one observable slot, which setTicket uses as local id 0. The
     * 11 is the size of the bindings array, so indices 0 to 10 are all filled: 0 to 8 from tagged
     * views and 9 to 10 from sViewsWithIds.
     */
    public ItemShowstartTicketHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutContentTicket = (RelativeLayout) bindings[1];
        // A tagged view's tag is only needed so mapBindings can find it, and it is cleared
        // afterwards. The two views found by id (indices 9 and 10) have no tag to clear.
        this.layoutContentTicket.setTag(null);
        this.layoutTicket = (LinearLayout) bindings[0];
        this.layoutTicket.setTag(null);
        this.layoutTicketStatus = (RelativeLayout) bindings[9];
        this.llNamePrice = (LinearLayout) bindings[10];
        this.tvInstruction = (TextView) bindings[8];
        this.tvInstruction.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvDate.setTag(null);
        this.tvTicketCostprice = (TextView) bindings[7];
        this.tvTicketCostprice.setTag(null);
        this.tvTicketLine = (ImageView) bindings[3];
        this.tvTicketLine.setTag(null);
        this.tvTicketName = (TextView) bindings[4];
        this.tvTicketName.setTag(null);
        this.tvTicketPrice = (TextView) bindings[5];
        this.tvTicketPrice.setTag(null);
        this.tvTicketStatus = (TextView) bindings[2];
        this.tvTicketStatus.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets the full-invalidate bit, so every view is written on the first pass even while no
        // ticket is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x2. The 0x3 mask in
            // executeBindings treats that the same as a ticket change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is 0x1 for a ticket change or 0x2 for a
            // full invalidate.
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
            // BR.ticket is the id this class uses for the ticket variable. setTicket notifies the
            // same id, so the two must stay equal.
            case BR.ticket:
                setTicket((ShowStartTicket) variable);
                return variableSet;
        }
        // An unknown variable id returns false, so the caller can tell that this layout does not
        // declare that variable.
        variableSet = false;
        return variableSet;
    }

    public void setTicket(ShowStartTicket Ticket) {
        // Moves the change listener to the new ticket under local id 0, which is the id that
        // onFieldChange dispatches on.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized (this) {
            // Bit 0x1 marks the ticket as changed. The views are not touched here; they are
            // updated by the rebind that follows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    public ShowStartTicket getTicket() {
        return mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot, the one registered by setTicket; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeTicket((ShowStartTicket) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTicket(ShowStartTicket Ticket, int fieldId) {
        // Only field id 0, the id for a change to the whole object, marks the ticket dirty. A
        // notification for any single property returns false and leaves the flags unchanged, so it
        // does not refresh the row.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means that a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowStartTicket ticket = mTicket;
        java.lang.String ticketTime = null;
        java.lang.String ticketTicketStatusText = null;
        boolean ticketTicketCanBuy = false;
        boolean ticketInstructionNull = false;
        boolean ticketInstructionEmpty = false;
        int instructionVisibility = 0;
        int ticketInstructionLength = 0;
        java.lang.String ticketCostPriceText = null;
        java.lang.String ticketInstruction = null;
        java.lang.String ticketName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no ticket, every value keeps its default. All texts are set to null, canBuy
            // stays false so the views are disabled, and the null instruction hides the
            // instruction view.
            if (ticket != null) {
                // read ticket.time
                ticketTime = ticket.getTime();
                // read ticket.ticketStatusText
                ticketTicketStatusText = ticket.getTicketStatusText();
                // read ticket.ticketCanBuy
                ticketTicketCanBuy = ticket.isTicketCanBuy();
                // read ticket.costPriceText
                ticketCostPriceText = ticket.getCostPriceText();
                // read ticket.instruction
                ticketInstruction = ticket.getInstruction();
                // read ticket.name
                ticketName = ticket.getName();
            }


            // read ticket.instruction == null
            ticketInstructionNull = (ticketInstruction) == (null);
            // Bits 0x20 and 0x10 record whether the instruction is null. Only the non-null case
            // (0x10) goes on to read its length.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketInstructionNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: an instruction of "" is not null, so 0x10 is set, the length read is 0, and
        // ticketInstructionEmpty becomes true.
        if ((dirtyFlags & 0x10L) != 0) {


            if (ticketInstruction != null) {
                // read ticket.instruction.length()
                ticketInstructionLength = ticketInstruction.length();
            }


            // read ticket.instruction.length() == 0
            ticketInstructionEmpty = (ticketInstructionLength) == (0);
        }
        // A null instruction short-circuits the combined check to true; otherwise the empty test
        // decides. Example: "Bring ID" has length 8, so the result is false and the view is
        // VISIBLE, while null or "" gives GONE. Bits 0x8 and 0x4 only record which branch was
        // taken.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ticket.instruction == null ? true : ticket.instruction.length() == 0
            boolean ticketInstructionNullOrEmpty = ((ticketInstructionNull) ? (true) : (ticketInstructionEmpty));
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketInstructionNullOrEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // hide the instruction when it is null or empty
            instructionVisibility = ((ticketInstructionNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // All views are written whenever the ticket changed or a full invalidate was requested.
        // There is no per-property path, so each pass rewrites every text and enabled state.
        if ((dirtyFlags & 0x3L) != 0) {

            // A ticket that cannot be bought sets the content layout and each text and line view
            // below to disabled.
            this.layoutContentTicket.setEnabled(ticketTicketCanBuy);
            TextViewBindingAdapter.setText(this.tvInstruction, ticketInstruction);
            this.tvInstruction.setVisibility(instructionVisibility);
            this.tvDate.setEnabled(ticketTicketCanBuy);
            TextViewBindingAdapter.setText(this.tvDate, ticketTime);
            this.tvTicketCostprice.setEnabled(ticketTicketCanBuy);
            TextViewBindingAdapter.setText(this.tvTicketCostprice, ticketCostPriceText);
            this.tvTicketLine.setEnabled(ticketTicketCanBuy);
            this.tvTicketName.setEnabled(ticketTicketCanBuy);
            TextViewBindingAdapter.setText(this.tvTicketName, ticketName);
            this.tvTicketPrice.setEnabled(ticketTicketCanBuy);
            this.tvTicketStatus.setEnabled(ticketTicketCanBuy);
            TextViewBindingAdapter.setText(this.tvTicketStatus, ticketTicketStatusText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // Delegates with the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

            // DataBindingUtil inflates the layout and returns the binding for it. With
            // attachToRoot false, the row takes layout params from root but is not added to it.
            return DataBindingUtil.<ItemShowstartTicketHolderBinding>inflate(inflater, R.layout.item_showstart_ticket_holder, root, attachToRoot, bindingComponent);
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketHolderBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        
    }

    /**
     * Inflates the view hierarchy represented by this binding
     */
    public static ItemShowstartTicketHolderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

            // Inflates with no parent, so the root gets no parent layout params, then goes through
            // bind for the tag check.
            final android.view.View root = inflater.inflate(R.layout.item_showstart_ticket_holder, null, false);
            return bind(root, bindingComponent);
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTicketHolderBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the inflated views to the variables defined in the layout.
     */
    public static ItemShowstartTicketHolderBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a root with no tag at all, is rejected with
        // a RuntimeException that names the tag found. This keeps a view tree from another layout
        // from being cast into these fields.
        Object tag = root.getTag();
        if (!"layout/item_showstart_ticket_holder_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemShowstartTicketHolderBinding(bindingComponent, root);
    }
}
