/*
 * Binds a trend row: an index, primary and minor text, an avatar, an id saved on the root, an icon
 * shown for artists, and play state taken from a PlayInfo and a PlayViewModel. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. Three observable slots reach onFieldChange:
 * 0 for the row's PlayInfo, 1 for the PlayInfo returned by the view model, and 2 for the view
 * model itself. executeBindings takes and clears the dirty bits. It then updates only the views
 * whose bits, or the invalidate-all bit 512, are set. Slot 1 is re-pointed whenever the view model
 * or its PlayInfo changes.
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
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRewardTrendBinding extends ViewDataBinding {
    
    public final CircleImageView ivImg;
    private final LinearLayout mboundView0;
    private final ImageView mboundView3;
    public final TextView tvIndex;
    public final TextView tvMinor;
    public final TextView tvPrimary;
    public final TextView tvReward;
    private PlayInfo mPlayInfo;
    private String mIndex;
    private String mId;
    private String mImgUrl;
    private String mTextMinor;
    private PlayViewModel mPlay;
    private String mTextPrimary;
    private boolean mIsArtist;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_reward is the only view listed by id. It gets array slot 6 and has no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_reward, 6);
    }

    public ItemRewardTrendBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used by the three onChange methods below.
        super(bindingComponent, root, 3);
        // Seven views are mapped: slots 0 to 5 come from binding tags, and slot 6 comes from the
        // id table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivImg = (CircleImageView)bindings[2];
        this.ivImg.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.tvIndex = (TextView)bindings[1];
        this.tvIndex.setTag((Object)null);
        this.tvMinor = (TextView)bindings[5];
        this.tvMinor.setTag((Object)null);
        this.tvPrimary = (TextView)bindings[4];
        this.tvPrimary.setTag((Object)null);
        // tvReward's tag is left as it is, because it was found by id and not by a binding tag.
        this.tvReward = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 512 is the invalidate-all bit, and every mask in executeBindings includes it,
            // so the first pass fills every view.
            this.mDirtyFlags = 512L;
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
        case BR.id:
            this.setId((String)variable);
            break;
        case BR.imgUrl:
            this.setImgUrl((String)variable);
            break;
        case BR.index:
            this.setIndex((String)variable);
            break;
        case BR.isArtist:
            // Unboxes to setIsArtist's primitive parameter, so a null value here throws a
            // NullPointerException.
            this.setIsArtist((Boolean)variable);
            break;
        case BR.play:
            this.setPlay((PlayViewModel)variable);
            break;
        case BR.playInfo:
            this.setPlayInfo((PlayInfo)variable);
            break;
        case BR.textMinor:
            this.setTextMinor((String)variable);
            break;
        case BR.textPrimary:
            this.setTextPrimary((String)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setPlayInfo(PlayInfo PlayInfo) {
        // Slot 0 watches the row's own PlayInfo. Its notifications set bit 1 through
        // onChangePlayInfo.
        this.updateRegistration(0, PlayInfo);
        this.mPlayInfo = PlayInfo;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.playInfo);
        super.requestRebind();
    }

    public PlayInfo getPlayInfo() {
        return this.mPlayInfo;
    }

    public void setIndex(String Index) {
        // Plain strings are not observed, so index, id, imgUrl and both texts change only through
        // their setters. These set bits 8, 16, 32, 64 and 128 respectively.
        this.mIndex = Index;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    public String getIndex() {
        return this.mIndex;
    }

    public void setId(String Id) {
        this.mId = Id;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.id);
        super.requestRebind();
    }

    public String getId() {
        return this.mId;
    }

    public void setImgUrl(String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    public String getImgUrl() {
        return this.mImgUrl;
    }

    public void setTextMinor(String TextMinor) {
        this.mTextMinor = TextMinor;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.textMinor);
        super.requestRebind();
    }

    public String getTextMinor() {
        return this.mTextMinor;
    }

    public void setPlay(PlayViewModel Play) {
        // Slot 2 watches the view model, and bit 4 makes the next pass read its PlayInfo again.
        this.updateRegistration(2, Play);
        this.mPlay = Play;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.play);
        super.requestRebind();
    }

    public PlayViewModel getPlay() {
        return this.mPlay;
    }

    public void setTextPrimary(String TextPrimary) {
        this.mTextPrimary = TextPrimary;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.textPrimary);
        super.requestRebind();
    }

    public String getTextPrimary() {
        return this.mTextPrimary;
    }

    public void setIsArtist(boolean IsArtist) {
        this.mIsArtist = IsArtist;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BR.isArtist);
        super.requestRebind();
    }

    public boolean getIsArtist() {
        return this.mIsArtist;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangePlayInfo((PlayInfo)object, fieldId);
        case 1:
            return this.onChangePlayPlayInfo((PlayInfo)object, fieldId);
        case 2:
            return this.onChangePlay((PlayViewModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * All three handlers accept only certain field ids and return false for any other. A false
     * result means the notification causes no rebind.
     */
    private boolean onChangePlayInfo(PlayInfo PlayInfo, int fieldId) {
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

    private boolean onChangePlayPlayInfo(PlayInfo PlayPlayInfo, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    private boolean onChangePlay(PlayViewModel Play, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        // Field id 274 sets only the nested-PlayInfo bit 2 and not bit 4. The pass that follows
        // still re-reads play.getPlayInfo(), because mask 519 covers bit 2.
        case 274:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The fields are copied into locals after the flags are taken, so this whole pass works
        // from one snapshot of the values.
        PlayInfo playInfo = this.mPlayInfo;
        String index = this.mIndex;
        String id = this.mId;
        String imgUrl = this.mImgUrl;
        String textMinor = this.mTextMinor;
        PlayInfo playPlayInfo = null;
        PlayViewModel play = this.mPlay;
        String textPrimary = this.mTextPrimary;
        boolean isArtist = this.mIsArtist;
        // 519 is 512 + 4 + 2 + 1. A change to the view model, to its PlayInfo, or to the row's
        // PlayInfo re-reads the nested PlayInfo and re-points slot 1 at it.
        if ((dirtyFlags & 519L) != 0L) {
            if (play != null) {
                playPlayInfo = play.getPlayInfo();
            }

            // Runs with null when play is null. Slot 1 then no longer follows the PlayInfo it
            // followed before.
            this.updateRegistration(1, playPlayInfo);
        }

        // Each of the masks that follow pairs one setter bit with 512. For example, 544 = 512 + 32
        // reloads the avatar only after setImgUrl or a full invalidation.
        if ((dirtyFlags & 544L) != 0L) {
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivImg, imgUrl, 2);
        }

        if ((dirtyFlags & 528L) != 0L) {
            // 528 = 512 + 16 hands the id to the AppComponent together with the root layout.
            this.mBindingComponent.getAppComponent().saveObj(this.mboundView0, id);
        }

        if ((dirtyFlags & 768L) != 0L) {
            // 768 = 512 + 256 sets the artist icon's visibility from isArtist.
            this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, isArtist);
        }

        if ((dirtyFlags & 520L) != 0L) {
            TextViewBindingAdapter.setText(this.tvIndex, index);
        }

        if ((dirtyFlags & 576L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMinor, textMinor);
        }

        // 520, 576 and 640 each pair 512 with the bit for index, textMinor or textPrimary, in that
        // order.
        if ((dirtyFlags & 640L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrimary, textPrimary);
        }

        if ((dirtyFlags & 519L) != 0L) {
            // This uses the same mask 519 as the slot-1 update. playWithId therefore always
            // receives the PlayInfo just read from the view model together with the row's
            // PlayInfo, and false as its last argument.
            this.mBindingComponent.getAppComponent().playWithId(this.tvPrimary, playInfo, playPlayInfo, false);
        }

    }

    public static ItemRewardTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRewardTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRewardTrendBinding)DataBindingUtil.inflate(inflater, R.layout.item_reward_trend, root, attachToRoot, bindingComponent);
    }

    public static ItemRewardTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRewardTrendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag is checked on
        // this path too.
        return bind(inflater.inflate(R.layout.item_reward_trend, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemRewardTrendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRewardTrendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_reward_trend carries this tag. Any other view throws
        // before the constructor maps its children.
        if (!"layout/item_reward_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRewardTrendBinding(bindingComponent, view);
        }
    }
}
