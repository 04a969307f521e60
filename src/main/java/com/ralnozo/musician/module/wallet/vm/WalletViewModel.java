package com.ralnozo.musician.module.wallet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.wallet.WithDrawRule;
import com.ralnozo.musician.message.home.HomeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Fetches the withdrawal rule and reports the outcome through an EventBus HomeMsg.
 */
public class WalletViewModel extends BaseViewModel {
    private WithDrawRule mWithDrawRule;

    public WalletViewModel() {

    }

    /**
     * Failure posts -9021. Success stores the rule first and then posts -9022, so subscribers
     * reading getWithDrawRule on -9022 get the new value.
     */
    public void showWithcrashRule() {
        RewardAccess.getRewardRule().subscribe(new ApiSubscribe<WithDrawRule>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(-9021);
            }

            @Override
            public void onNext(WithDrawRule withDrawRule) {
                super.onNext(withDrawRule);
                mWithDrawRule = withDrawRule;
                sendMessage(-9022);
            }
        });
    }

    /**
     * Null until a request has succeeded.
     */
    public WithDrawRule getWithDrawRule() {
        return mWithDrawRule;
    }

    private void sendMessage(int type) {
        HomeMsg cityChangeMsg = new HomeMsg();
        cityChangeMsg.setChangeType(type);
        EventBus.getDefault().post(cityChangeMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected WalletViewModel(Parcel in) {

    }

    public static final Parcelable.Creator<WalletViewModel> CREATOR = new Parcelable.Creator<WalletViewModel>() {
        @Override
        public WalletViewModel createFromParcel(Parcel source) {
            return new WalletViewModel(source);
        }

        @Override
        public WalletViewModel[] newArray(int size) {
            return new WalletViewModel[size];
        }
    };
}
