/*
 * View model for rewarding a song. getSongRewardDetail loads the reward settings: amount limits,
 * custom amounts, fan list and the musician's allowed pay types. It then asks PayViewModel for pay
 * types limited to that set. startReward checks the chosen pay type, pay code and amount before
 * handing a parameter map to PayViewModel.pay. Bindable properties notify the layout as they
 * change. Only the song, the reward and the price go into a Parcel, so the error and pay-success
 * flags are not carried across.
 */
package com.ralnozo.musician.module.reward.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.music.pay.utils.WeChatPayUtil;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.Reward;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.module.reward.ui.RewardActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赞赏vm
 **/
public class RewardViewModel extends BaseViewModel {
    private final String TAG = RewardViewModel.class.getSimpleName();

    //被赞赏的歌曲
    private Song mSong;
    /**
     * Neither flag is written to the Parcel, so a copy rebuilt from a Parcel starts with both
     * false.
     */
    private boolean isError;
    private boolean isPaySuccess;

    private Reward mReward;

    /**
     * The amount is stored in fen (hundredths of a yuan); getPrice converts it to yuan.
     */
    private int mPrice; //赞赏金额

    /**
     * Not written to the Parcel; each constructor builds its own PayViewModel instead.
     */
    private transient PayViewModel mPayViewModel;

    public RewardViewModel() {
        if (mPayViewModel == null) {
            mPayViewModel = new PayViewModel();
        }
    }

    protected RewardViewModel(Parcel in) {
        // Fields must be read in the same order writeToParcel writes them: song, reward, price.
        mSong = in.readParcelable(Song.class.getClassLoader());
        mReward = in.readParcelable(Reward.class.getClassLoader());
        mPrice = in.readInt();

        if (mPayViewModel == null) {
            mPayViewModel = new PayViewModel();
        }
    }

    /**
     * The context is kept by the callback and passed on to the pay-type request once the reward
     * detail arrives.
     */
    public void getSongRewardDetail(Context context, String songId) {
        MusicAccess.getSongRewardDetail(songId)
                .subscribe(new ApiSubscribe<Reward>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e);
                        ToastUtils.showShortToast("获取赞赏信息失败");
                        // On failure only the error flag changes; any earlier mReward is kept.
                        setError(true);
                    }

                    @Override
                    public void onNext(Reward reward) {
                        if (reward != null) {
                            setError(false);
                            mReward = reward;
                            // Pay types are requested with the musician's allowed types, which is
                            // null when the reward has none.
                            mPayViewModel.requestPayTypeList(context, getMusicianPayType());
                            // Only reward, minAmount and maxAmount are notified. getCustomAmount
                            // and getFansList are not bindable and are read directly.
                            notifyPropertyChanged(BR.reward);
                            notifyPropertyChanged(BR.minAmount);
                            notifyPropertyChanged(BR.maxAmount);
                        } else {
                            setError(true);
                        }
                        LogUtils.i("onNext", reward);
                    }
                });
    }

    /**
     * 直接赞赏
     *
     * @param activity
     * @param position    赞赏渠道
     * @param payCode     赞赏码
     * @param rewardPrice 赞赏金额（分）
     */
    public void startReward(RewardActivity activity,
                            int position, String payCode, int rewardPrice) {
        // The price is reset first, so when any check fails, getPrice reports 0.
        mPrice = 0;
        List<PayType> payList = mPayViewModel.getPayTypeList();
        // The position must be a valid index into the current pay-type list; an empty or missing
        // list rejects every position.
        if (payList == null || payList.size() == 0 || position < 0 || position >= payList.size()) {
            Toast.makeText(activity, "当前无可用支付方式，无法赞赏", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(payCode)) {
            Toast.makeText(activity, "未检测到支付码，无法赞赏", Toast.LENGTH_SHORT).show();
        } else if (rewardPrice < 0) {
            Toast.makeText(activity, "赞赏金额不能小于0元", Toast.LENGTH_SHORT).show();
        } else {
            mPrice = rewardPrice;
            // For payCode "A1" and rewardPrice 500, the map holds pay_code "A1", actual_pay "500",
            // goods_type "1" and the device IP address.
            Map<String, String> params = new HashMap<>();
            params.put("pay_code", payCode);
            params.put("actual_pay", String.valueOf(rewardPrice));
            params.put("goods_type", "1");
            params.put("user_ip", WeChatPayUtil.getIp());
            mPayViewModel.pay(activity, payList.get(position), params);
        }
    }

    @Bindable
    public boolean isError() {
        return isError;
    }

    /**
     * Private: only the reward-detail request sets the error flag, and it notifies the binding
     * each time.
     */
    private void setError(boolean error) {
        isError = error;
        notifyPropertyChanged(BR.error);
    }

    @Bindable
    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
        notifyPropertyChanged(BR.paySuccess);
    }

    public void setSong(Song song) {
        mSong = song;
    }

    @Bindable
    public Song getSong() {
        return mSong;
    }

    @Bindable
    public Reward getReward() {
        return mReward;
    }

    public List<String> getCustomAmount() {
        return mReward != null ? mReward.getCustom_amount() : null;
    }

    @Bindable
    public float getMinAmount() {
        // Returns 0 while no reward detail is loaded; getMaxAmount does the same.
        return mReward != null ? mReward.getMin_amount() : 0;
    }

    @Bindable
    public float getMaxAmount() {
        return mReward != null ? mReward.getMax_amount() : 0;
    }

    public List<User> getFansList() {
        return mReward != null ? mReward.getList() : null;
    }

    private List<Integer> getMusicianPayType() {
        // Returns null both when no reward is loaded and when the reward lists no pay types.
        return mReward != null && mReward.getPay_type() != null ? mReward.getPay_type() : null;
    }

    public float getPrice() {
        // Fen to yuan: a stored 500 gives 5.0, and 1 gives 0.01.
        return mPrice / 100f;
    }

    public List<PayType> getPayTypeList() {
        return mPayViewModel.getPayTypeList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes song, reward, then price; the Parcel constructor reads them back in this order.
        dest.writeParcelable(mSong, flags);
        dest.writeParcelable(mReward, flags);
        dest.writeInt(mPrice);
    }

    /**
     * Rebuilds the view model through the Parcel constructor, which also creates a new
     * PayViewModel.
     */
    public static final Parcelable.Creator<RewardViewModel> CREATOR = new Parcelable.Creator<RewardViewModel>() {
        @Override
        public RewardViewModel createFromParcel(Parcel source) {
            return new RewardViewModel(source);
        }

        @Override
        public RewardViewModel[] newArray(int size) {
            return new RewardViewModel[size];
        }
    };
}
