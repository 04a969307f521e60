/*
 * Binds an Order and the ShowStartInfo it returns from getFirstShowStartInfo onto an order row:
 * poster, title, artist, site, time, price, status hint text and color, and a crowd-exchange label
 * with its visibility. setOrder and property notifications from either observed object only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, calls just the
 * getters whose masks match, and pushes the values to the views. Each time the nested info is read
 * again it is registered as observed slot 1, so its changes arrive through onFieldChange like
 * changes to the Order.
 */
package com.ralnozo.musician.databinding;

import android.graphics.drawable.Drawable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;

@SuppressWarnings("unchecked")
public class ItemOrderShowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views looked up by id instead of by binding tag; ll_right goes to slot 10, the last of
     * the 11 slots that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_right, 10);
    }

    // views
    public final android.support.constraint.ConstraintLayout clContainer;

    public final android.widget.ImageView ivPoster;

    public final android.widget.LinearLayout llRight;

    /**
     * The mboundView fields have no id in the layout and are reached only through their bindings
     * slot: slot 2 is the status-hint container, slot 3 its status text, and slot 9 the
     * crowd-exchange label.
     */
    private final android.widget.RelativeLayout mboundView2;

    private final android.widget.TextView mboundView3;

    private final android.widget.TextView mboundView9;

    public final android.widget.TextView tvArtist;

    public final android.widget.TextView tvPrice;

    public final android.widget.TextView tvShowTime;

    public final android.widget.TextView tvSite;

    public final android.widget.TextView tvTitle;

    // variables

    private com.ralnozo.musician.bean.order.Order mOrder;

    /**
     * Bit set of pending refreshes: 0x1 means the order was set or fully changed, 0x2 means the
     * nested info must be read again, 0x4 through 0x200 are single properties, and 0x400 is a full
     * invalidation; the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemOrderShowBinding(android.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // The 2 is the number of observed slots: 0 for the Order and 1 for its first
        // ShowStartInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails early when no binding component is given, because executeBindings calls
        // getAppComponent on it for the poster image and for visibility.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.clContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared once they are
        // mapped; llRight was found by id, so its tag is left as it is.
        this.clContainer.setTag(null);
        this.ivPoster = (android.widget.ImageView) bindings[1];
        this.ivPoster.setTag(null);
        this.llRight = (android.widget.LinearLayout) bindings[10];
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvArtist = (android.widget.TextView) bindings[5];
        this.tvArtist.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvShowTime = (android.widget.TextView) bindings[6];
        this.tvShowTime.setTag(null);
        this.tvSite = (android.widget.TextView) bindings[7];
        this.tvSite.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x400 rather than adding to them; every mask in
            // executeBindings contains 0x400, so the next pass reads and sets everything.
            mDirtyFlags = 0x400L;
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

    /**
     * BR.order must match the id passed to notifyPropertyChanged in setOrder; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.order:
                setOrder((com.ralnozo.musician.bean.order.Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Moves observation slot 0 to the new order before storing it, then sets 0x1, which every mask
     * contains, so a new order refreshes every view and its ShowStartInfo is read and registered
     * again; notifyPropertyChanged tells listeners on this binding that its order variable
     * changed.
     */
    public void setOrder(com.ralnozo.musician.bean.order.Order Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public com.ralnozo.musician.bean.order.Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((com.ralnozo.musician.bean.order.Order) object, fieldId);
            case 1:
                return onChangeOrderFirstShowStartInfo(
                        (com.ralnozo.musician.bean.showstart.ShowStartInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(com.ralnozo.musician.bean.order.Order Order, int fieldId) {
        // Maps Order field ids to dirty bits: 0 sets 0x1 to refresh everything, 151 sets 0x2 to
        // read the nested info again, 86 sets 0x4 for the label text, and 331 sets 0x8 for the
        // label visibility; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 86: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 151: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 331: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderFirstShowStartInfo(
            com.ralnozo.musician.bean.showstart.ShowStartInfo OrderFirstShowStartInfo, int fieldId) {
        // Field 0 on the info sets 0x2, which reads all of its values again; each other id sets
        // one bit that drives one view, e.g. 417 sets 0x200, which matches only the price mask
        // 0x603.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 156: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 356: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 394: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 395: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 417: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that lands while views are being
        // set adds new bits and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when Order or its info is null: null text, false flags and color
        // 0.
        java.lang.String firstShowStartInfostatusText = null;
        boolean firstShowStartInfoisShowStatusHint = false;
        int firstShowStartInfostatusTextColor = 0;
        com.ralnozo.musician.bean.order.Order Order = mOrder;
        java.lang.String firstShowStartInfoticketPrice = null;
        java.lang.String firstShowStartInfoshowSite = null;
        java.lang.String firstShowStartInfoavatarUrl = null;
        Drawable firstShowStartInfodeletePlaceholder = null;
        java.lang.String firstShowStartInfoformatTime = null;
        com.ralnozo.musician.bean.showstart.ShowStartInfo firstShowStartInfo = null;
        java.lang.String tvArtistAndroidStringEventArtistFormatFirstShowStartInfoshowArtist =
                null;
        java.lang.String firstShowStartInfoshowArtist = null;
        java.lang.String tvSiteAndroidStringEventSiteFormatFirstShowStartInfoshowSite =
                null;
        CharSequence crowdExchangeButtonText = null;
        boolean showCrowdExchangeStatus = false;
        java.lang.String firstShowStartInfoshowName = null;
        boolean firstShowStartInfodelete = false;

        // 0x7ff covers every bit that setOrder, invalidateAll and the two onChange methods can
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x409 matches a full invalidation, a new order, or bit 0x8, the visibility flag of
            // the crowd-exchange label.
            if ((dirtyFlags & 0x409L) != 0) {

                if (Order != null) {
                    // read Order.showCrowdExchangeStatus
                    showCrowdExchangeStatus = Order.getShowCrowdExchangeStatus();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                if (Order != null) {
                    // read Order.CrowdExchangeButtonText
                    crowdExchangeButtonText = Order.getCrowdExchangeButtonText();
                }
            }
            // 0x7f3 is every bit except 0x4 and 0x8, so a change limited to the crowd-exchange
            // fields does not read the info again.
            if ((dirtyFlags & 0x7f3L) != 0) {

                if (Order != null) {
                    // read Order.firstShowStartInfo
                    firstShowStartInfo = Order.getFirstShowStartInfo();
                }
                // Registers slot 1 again on each read, so if the order now returns a different
                // info object the binding listens to that one; this runs before any nested value
                // is read.
                updateRegistration(1, firstShowStartInfo);

                // Name, artist and site change only when the order or the whole info changes,
                // because no single info bit maps to them; artist and site are wrapped in the
                // event_artist_format and event_site_format strings from the views' resources.
                if ((dirtyFlags & 0x403L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.showName
                        firstShowStartInfoshowName = firstShowStartInfo.getShow_name();
                        // read first.showArtist
                        firstShowStartInfoshowArtist = firstShowStartInfo.getShow_artist();
                        // read first.showSite
                        firstShowStartInfoshowSite = firstShowStartInfo.getShow_site();
                    }

                    // read @string/event_artist_format
                    tvArtistAndroidStringEventArtistFormatFirstShowStartInfoshowArtist =
                            tvArtist.getResources()
                                    .getString(
                                            R.string.event_artist_format,
                                            firstShowStartInfoshowArtist);
                    // read @string/event_site_format
                    tvSiteAndroidStringEventSiteFormatFirstShowStartInfoshowSite =
                            tvSite.getResources()
                                    .getString(
                                            R.string.event_site_format,
                                            firstShowStartInfoshowSite);
                }
                // 0x413 adds bit 0x10 (info field 32); with no info, delete stays false, so the
                // placeholder falls back to default_image_event, and when delete is true
                // show_close_default_small is used instead.
                if ((dirtyFlags & 0x413L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.avatarUrl
                        firstShowStartInfoavatarUrl = firstShowStartInfo
                                .getAvatar_url();
                        // read first.delete
                        firstShowStartInfodelete = firstShowStartInfo.isDelete();
                    }

                    if ((dirtyFlags & 0x413L) != 0) {
                        if (firstShowStartInfodelete) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }

                    // read (Order.firstShowStartInfo.delete) ? @drawable/show_close_default_small : @drawable/default_image_event
                    firstShowStartInfodeletePlaceholder =
                            firstShowStartInfodelete ? getDrawableFromResource(this.ivPoster,
                                    R.drawable.show_close_default_small) : getDrawableFromResource(
                                    this.ivPoster, R.drawable.default_image_event);
                }
                // Worked case: info field 395 sets 0x80; 0x80 & 0x7f3 causes the info to be read
                // again, 0x80 & 0x483 reloads the color, and 0x80 & 0x443 is 0, so the status text
                // is kept.
                if ((dirtyFlags & 0x483L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.statusTextColor
                        firstShowStartInfostatusTextColor = firstShowStartInfo
                                .getStatusTextColor();
                    }
                }
                if ((dirtyFlags & 0x603L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.ticketPrice
                        firstShowStartInfoticketPrice = firstShowStartInfo
                                .getTicketPrice();
                    }
                }
                if ((dirtyFlags & 0x503L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.formatTime
                        firstShowStartInfoformatTime = firstShowStartInfo.getFormatTime();
                    }
                }
                if ((dirtyFlags & 0x423L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.showStatusHint
                        firstShowStartInfoisShowStatusHint = firstShowStartInfo.isShowStatusHint();
                    }
                }
                if ((dirtyFlags & 0x443L) != 0) {

                    if (firstShowStartInfo != null) {
                        // read first.statusText
                        firstShowStartInfostatusText = firstShowStartInfo
                                .getStatusText();
                    }
                }
            }
        }
        // The poster URL and placeholder are both computed under this same 0x413 mask, so they
        // always come from the same info; the load goes through the binding component's
        // AppComponent.
        if ((dirtyFlags & 0x413L) != 0) {

            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPoster, firstShowStartInfoavatarUrl, 81, firstShowStartInfodeletePlaceholder);
        }
        if ((dirtyFlags & 0x423L) != 0) {

            // Visibility of the status-hint container is delegated to AppComponent with the
            // boolean read above.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView2, firstShowStartInfoisShowStatusHint);
        }
        if ((dirtyFlags & 0x443L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, firstShowStartInfostatusText);
        }
        if ((dirtyFlags & 0x483L) != 0) {

            // With no info the color is 0, a fully transparent ARGB value.
            this.mboundView3.setTextColor(firstShowStartInfostatusTextColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, crowdExchangeButtonText);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView9, showCrowdExchangeStatus);
        }
        // The three texts are set together because all three come from the 0x403 branch.
        if ((dirtyFlags & 0x403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, tvArtistAndroidStringEventArtistFormatFirstShowStartInfoshowArtist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSite, tvSiteAndroidStringEventSiteFormatFirstShowStartInfoshowSite);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, firstShowStartInfoshowName);
        }
        if ((dirtyFlags & 0x503L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTime, firstShowStartInfoformatTime);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, firstShowStartInfoticketPrice);
        }
    }

    /**
     * Uses the default binding component, which must be set, because the constructor requires one
     * for AppComponent.
     */
    public static ItemOrderShowBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }

    public static ItemOrderShowBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ItemOrderShowBinding) android.databinding.DataBindingUtil.<ItemOrderShowBinding>inflate(
                inflater, R.layout.item_order_show, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderShowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderShowBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_order_show, null, false), bindingComponent);
    }

    public static ItemOrderShowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderShowBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout/item_order_show_0 tag; any other view, including one with
        // no tag, causes a throw that reports the tag it found.
        if (!"layout/item_order_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderShowBinding(bindingComponent, view);
    }
}
