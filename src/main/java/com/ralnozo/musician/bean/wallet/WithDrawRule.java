/*
 * Holds the withdrawable amount as text together with a rule text for display, and parcels both
 * strings in a fixed order.
 */
package com.ralnozo.musician.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.datalayer.bean.base.BaseModel;

public class WithDrawRule extends BaseModel {

    /**
     * withdrawable_amount : 537.05
     * withdraw_rule : 提现金额大于200元
     */

    private String withdrawable_amount;
    /**
     * Free text for display; no code here parses it or checks an amount against it.
     */
    private String withdraw_rule;

    public String getWithdrawable_amount() {
        return withdrawable_amount;
    }

    public void setWithdrawable_amount(String withdrawable_amount) {
        this.withdrawable_amount = withdrawable_amount;
    }

    public String getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(String withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.withdrawable_amount);
        dest.writeString(this.withdraw_rule);
    }

    protected WithDrawRule(Parcel in) {
        this.withdrawable_amount = in.readString();
        this.withdraw_rule = in.readString();
    }

    public static final Parcelable.Creator<WithDrawRule> CREATOR = new Parcelable.Creator<WithDrawRule>() {
        @Override
        public WithDrawRule createFromParcel(Parcel source) {
            return new WithDrawRule(source);
        }

        @Override
        public WithDrawRule[] newArray(int size) {
            return new WithDrawRule[size];
        }
    };
}
