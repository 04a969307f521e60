/*
 * Drives the views of the include_title_bar layout from one TitleBarDisplay: its title text and a
 * set of show flags for the buttons, texts and logo of a title bar. setDisplay watches the object
 * in listener slot 0, and onChangeDisplay turns each property change it reports into its own bit
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock. It reads from
 * the display only the properties whose bit is set, or whose read is forced by the whole-display
 * bit 0x1 or the full-refresh bit 0x8000. It applies them through the AppComponent's setVisibility
 * or TextViewBindingAdapter.setText.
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
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.AppComponent;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.widget.MarqueeTextView;
import com.ralnozo.musician.widget.PlayerView;

/**
 * Fifteen views are held; all are public except mboundView14, whose visibility follows the inverse
 * of hideLine.
 */
public class IncludeTitleBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivAddPerson;
    public final ImageView ivClose;
    public final ImageView ivLogo;
    public final ImageView ivPlayBack;
    public final ImageView ivPlayMore;
    public final PlayerView ivPlayer;
    public final ImageView ivSearch;
    public final ImageView ivShare;
    public final ImageView ivWebClose;
    public final LinearLayout llTitlebar;
    private final TextView mboundView14;
    public final TextView tvCancle;
    public final TextView tvPublish;
    public final TextView tvTitle;
    public final MarqueeTextView tvTitleMarquee;
    private TitleBarDisplay mDisplay;
    /**
     * Bit map: 0x1 display replaced or all its properties changed, 0x2 showIvSearch, 0x4
     * showPlayBack, 0x8 addPerson, 0x10 showWebClose, 0x20 showMoreInfo, 0x40 showTvCancle, 0x80
     * showClose, 0x100 title, 0x200 showTvTitle, 0x400 showTvTitleMarquee, 0x800 showIvPlayer,
     * 0x1000 showIvShare, 0x2000 showTvPublish, 0x4000 hideLine, 0x8000 full refresh. showIvLogo
     * has no bit of its own.
     */
    private long mDirtyFlags = -1L;

    public IncludeTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, holds the TitleBarDisplay.
        super(bindingComponent, root, 1);
        // Maps the 15 tagged views by binding position; index 0 is the root llTitlebar and 14 is
        // mboundView14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Throws here if no binding component was supplied, since each executeBindings pass calls
        // mBindingComponent.getAppComponent().
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivAddPerson = (android.widget.ImageView) bindings[3];
        this.ivAddPerson.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[7];
        this.ivClose.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[10];
        this.ivLogo.setTag(null);
        this.ivPlayBack = (android.widget.ImageView) bindings[2];
        this.ivPlayBack.setTag(null);
        this.ivPlayMore = (android.widget.ImageView) bindings[5];
        this.ivPlayMore.setTag(null);
        this.ivPlayer = (com.ralnozo.musician.widget.PlayerView) bindings[11];
        this.ivPlayer.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[1];
        this.ivSearch.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[12];
        this.ivShare.setTag(null);
        this.ivWebClose = (android.widget.ImageView) bindings[4];
        this.ivWebClose.setTag(null);
        this.llTitlebar = (android.widget.LinearLayout) bindings[0];
        this.llTitlebar.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.tvCancle = (android.widget.TextView) bindings[6];
        this.tvCancle.setTag(null);
        this.tvPublish = (android.widget.TextView) bindings[13];
        this.tvPublish.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.tvTitle.setTag(null);
        this.tvTitleMarquee = (com.ralnozo.musician.widget.MarqueeTextView) bindings[9];
        this.tvTitleMarquee.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with mDisplay still null, setText gets null for both titles
        // and setVisibility gets false for every view except mboundView14.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8000 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.display :
                setDisplay((TitleBarDisplay) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDisplay(TitleBarDisplay Display) {
        // Moves slot 0 onto the new display so its later notifications reach onChangeDisplay; bit
        // 0x1 then makes every property be read again.
        updateRegistration(0, Display);
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }
    public TitleBarDisplay getDisplay() {
        return mDisplay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplay((TitleBarDisplay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplay(TitleBarDisplay Display, int fieldId) {
        // Each listed property id sets one bit, so a single changed flag refreshes only its own
        // view. showIvLogo has no case here, so ivLogo is refreshed only when 0x1 or 0x8000 is
        // set; unlisted ids return false.
        switch (fieldId) {
            // Id 0 is the id sent when all properties changed; it sets 0x1, the same bit as
            // replacing the display, so everything is re-read.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;

                }
                return  true;
            }
            // addPerson
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;

                }
                return  true;
            }
            // hideLine
            case 174: {
                synchronized(this) {
                    // 0x4000 gates both reading isHideLine and setting mboundView14's visibility;
                    // no other view depends on it.
                    mDirtyFlags |= 0x4000L;

                }
                return  true;
            }
            // showClose
            case 325: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;

                }
                return  true;
            }
            // showIvPlayer
            case 340: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;

                }
                return  true;
            }
            // showIvSearch
            case 341: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;

                }
                return  true;
            }
            // showIvShare
            case 342: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;

                }
                return  true;
            }
            // showMoreInfo
            case 345: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;

                }
                return  true;
            }
            // showPlayBack
            case 351: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;

                }
                return  true;
            }
            // showTvCancle
            case 361: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;

                }
                return  true;
            }
            // showTvPublish
            case 362: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;

                }
                return  true;
            }
            // showTvTitle
            case 363: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;

                }
                return  true;
            }
            // showTvTitleMarquee
            case 364: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;

                }
                return  true;
            }
            // showWebClose
            case 367: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;

                }
                return  true;
            }
            // title
            case 423: {
                synchronized(this) {
                    // 0x100 updates the text of both tvTitle and tvTitleMarquee; their
                    // visibilities use 0x200 and 0x400 separately.
                    mDirtyFlags |= 0x100L;

                }
                return  true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step keeps a change that arrives during
            // this pass for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        boolean displayAddPerson = false;
        boolean displayShowMoreInfo = false;
        boolean displayShowTvTitle = false;
        String displayTitle = null;
        boolean displayShowTvPublish = false;
        boolean displayShowWebClose = false;
        boolean displayIsShowIvShare = false;
        boolean displayShowClose = false;
        boolean displayHideLine = false;
        boolean displayShowIvSearch = false;
        boolean displayShowTvCancle = false;
        boolean play = false;
        boolean displayShowIvPlayer = false;
        boolean displayShowIvLogo = false;
        boolean displayShowPlayBack = false;
        boolean displayShowTvTitleMarquee = false;
        TitleBarDisplay display = mDisplay;

        // 0xffff spans every bit including 0x8000, so this guard is true whenever any change is
        // pending.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each read is guarded by its own bit plus 0x1 and 0x8000. Example: a showClose
            // notification sets 0x80; 0x80 & 0x8009 is 0, so addPerson is not read, while 0x80 &
            // 0x8081 is nonzero and only isShowClose is read.
            if ((dirtyFlags & 0x8009L) != 0) {
                if (display != null) {
                    // read display.addPerson
                    displayAddPerson = display.isAddPerson();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (display != null) {
                    // read display.showMoreInfo
                    displayShowMoreInfo = display.isShowMoreInfo();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (display != null) {
                    // read display.showTvTitle
                    displayShowTvTitle = display.isShowTvTitle();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (display != null) {
                    // read display.title
                    displayTitle = display.getTitle();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (display != null) {
                    // read display.showTvPublish
                    displayShowTvPublish = display.isShowTvPublish();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (display != null) {
                    // read display.showWebClose
                    displayShowWebClose = display.isShowWebClose();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (display != null) {
                    // read display.showIvShare
                    displayIsShowIvShare = display.isShowIvShare();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (display != null) {
                    // read display.showClose
                    displayShowClose = display.isShowClose();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {


                if (display != null) {
                    // read display.hideLine
                    displayHideLine = display.isHideLine();
                }

                // play is the inverse of hideLine; with display null, displayHideLine stays false,
                // so play becomes true and mboundView14 gets true.
                play = !displayHideLine;
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (display != null) {
                    // read display.showIvSearch
                    displayShowIvSearch = display.isShowIvSearch();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (display != null) {
                    // read display.showTvCancle
                    displayShowTvCancle = display.isShowTvCancle();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (display != null) {
                    // read display.showIvPlayer
                    displayShowIvPlayer = display.isShowIvPlayer();
                }
            }
            // 0x8001 has no property bit of its own, so isShowIvLogo is read only when the display
            // is replaced, reports all properties changed, or a full refresh runs.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (display != null) {
                    // read display.showIvLogo
                    displayShowIvLogo = display.isShowIvLogo();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (display != null) {
                    // read display.showPlayBack
                    displayShowPlayBack = display.isShowPlayBack();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (display != null) {
                    // read display.showTvTitleMarquee
                    displayShowTvTitleMarquee = display.isShowTvTitleMarquee();
                }
            }
        }
        // The apply steps reuse the same masks as the reads, so a view is only touched when the
        // value it needs was read in this pass.
        if ((dirtyFlags & 0x8009L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivAddPerson, displayAddPerson);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivClose, displayShowClose);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivLogo, displayShowIvLogo);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivPlayBack, displayShowPlayBack);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivPlayMore, displayShowMoreInfo);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivPlayer, displayShowIvPlayer);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivSearch, displayShowIvSearch);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivShare, displayIsShowIvShare);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.ivWebClose, displayShowWebClose);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.mboundView14, play);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.tvCancle, displayShowTvCancle);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.tvPublish, displayShowTvPublish);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // The same title text goes to both the plain and the marquee title view; which one is
            // shown is decided by the 0x200 and 0x400 blocks below.
            TextViewBindingAdapter.setText(this.tvTitle, displayTitle);
            TextViewBindingAdapter.setText(this.tvTitleMarquee, displayTitle);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // tvTitle's visibility follows showTvTitle alone, not whether the title text is null
            // or empty.
            mBindingComponent.getAppComponent().setVisibility(this.tvTitle, displayShowTvTitle);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.tvTitleMarquee, displayShowTvTitleMarquee);
        }
    }
    public static IncludeTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the constructor throws if that default is
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeTitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.include_title_bar, root, attachToRoot, bindingComponent);
    }
    public static IncludeTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitleBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.include_title_bar, null, false), bindingComponent);
    }
    public static IncludeTitleBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeTitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/include_title_bar_0; otherwise this throws a
        // RuntimeException naming the tag it found.
        if (!"layout/include_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTitleBarBinding(bindingComponent, view);
    }
}
