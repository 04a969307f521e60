/*
 * Parcelable reward configuration; writeToParcel and the reading constructor must handle the five
 * fields in the same order: custom_amount, min_amount, max_amount, pay_type, list.
 */
package com.ralnozo.musician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲打赏配置
 * custom_amount: 可选金额, min_amount/max_amount: 金额范围, pay_type: 支持的支付方式, list: 打赏的粉丝
 */
public class Reward extends BaseModel {

    private List<String> custom_amount;
    private float min_amount;
    private float max_amount;
    private List<Integer> pay_type;
    private List<User> list;

    public Reward() {
    }

    public List<String> getCustom_amount() {
        return custom_amount;
    }

    public float getMin_amount() {
        return min_amount;
    }

    public float getMax_amount() {
        return max_amount;
    }

    public List<Integer> getPay_type() {
        return pay_type;
    }

    public List<User> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.custom_amount);
        dest.writeFloat(this.min_amount);
        dest.writeFloat(this.max_amount);
        // pay_type is written as a generic list, so each Integer is stored with a type tag and
        // read back with the Integer class loader.
        dest.writeList(this.pay_type);
        dest.writeTypedList(this.list);
    }

    protected Reward(Parcel in) {
        this.custom_amount = in.createStringArrayList();
        this.min_amount = in.readFloat();
        this.max_amount = in.readFloat();
        // readList fills an existing list, so one is created first; a null pay_type therefore
        // comes back as an empty list.
        this.pay_type = new ArrayList<Integer>();
        in.readList(this.pay_type, Integer.class.getClassLoader());
        // Pairs with writeTypedList above and relies on User.CREATOR to rebuild each fan.
        this.list = in.createTypedArrayList(User.CREATOR);
    }

    public static final Parcelable.Creator<Reward> CREATOR = new Parcelable.Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel source) {
            return new Reward(source);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}
