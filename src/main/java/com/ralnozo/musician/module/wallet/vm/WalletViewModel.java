/*
 * Fetches the withdrawal rule through RewardAccess and caches it. It then announces the outcome as
 * a HomeMsg on the default EventBus, so screens learn of it by subscribing rather than through a
 * callback. The class is Parcelable but writes and reads no fields, so an instance rebuilt from a
 * parcel holds no rule until showWithcrashRule succeeds again.
 */
package com.ralnozo.musician.module.wallet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.wallet.WithDrawRule;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.HomeMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class WalletViewModel extends BaseViewModel {
    /**
     * Null until the first successful fetch; each success replaces it.
     */
    private WithDrawRule mWithDrawRule;

    public WalletViewModel() {

    }

    /**
     * Failure posts GET_WALLET_INFO_ERROR. Success stores the rule first and then posts
     * GET_WALLET_INFO_SUCCESS, so subscribers reading getWithDrawRule on GET_WALLET_INFO_SUCCESS get
     * the new value.
     */
    public void showWithcrashRule() {
        RewardAccess.getRewardRule().subscribe(new ApiSubscribe<WithDrawRule>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_WALLET_INFO_ERROR);
            }

            @Override
            public void onNext(WithDrawRule withDrawRule) {
                super.onNext(withDrawRule);
                mWithDrawRule = withDrawRule;
                sendMessage(Message.GET_WALLET_INFO_SUCCESS);
            }
        });
    }

    public WithDrawRule getWithDrawRule() {
        return mWithDrawRule;
    }

    /**
     * Wraps the message type in a new HomeMsg and posts it on the default EventBus.
     */
    private void sendMessage(int type) {
        HomeMsg msg = new HomeMsg();
        msg.setChangeType(type);
        EventBus.getDefault().post(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the cached rule is not carried across parcelling.
     */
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
