/*
 * Shipping address model used for display and editing. Setters store the fields, and the three
 * region setters also notify the bindable provinceAndCityAndCounty so the region line refreshes.
 * getProvinceAndCityAndCounty and getDetailAddress build text with join, which skips empty parts.
 * isValid checks the fields in a fixed order and toasts the first failure, and the Parcelable code
 * copies all ten string fields in one fixed order.
 */
package com.ralnozo.musician.bean.crowd;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;

import java.util.regex.Pattern;

/**
 * 收货地址
 * is_default: "1" 为默认地址; consignee_id 为空表示还没有保存到服务器的新地址
 */
public class ConsigneeListItem extends BaseModel {

    /**
     * Eleven digits starting with 1, nothing else.
     */
    private static final Pattern MOBILE    = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL     = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Exactly six digits.
     */
    private static final Pattern POST_CODE = Pattern.compile("^\\d{6}$");

    private String consignee_id;
    private String name;
    private String mobile;
    private String email;
    private String province;
    private String city;
    private String county;
    private String address;
    private String post_code;
    private String is_default;

    public ConsigneeListItem() {
    }

    public String getConsignee_id() {
        return consignee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        // provinceAndCityAndCounty has no field of its own, so each of the three region setters
        // must notify it.
        notifyPropertyChanged(BR.provinceAndCityAndCounty);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.provinceAndCityAndCounty);
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
        notifyPropertyChanged(BR.provinceAndCityAndCounty);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getIs_default() {
        return is_default;
    }

    @Bindable
    public boolean isDefaultConsignee() {
        // Only the exact string "1" marks the default address; null or any other value gives
        // false.
        return "1".equals(is_default);
    }

    /**
     * 省市区, 以空格分开, 没有的部分跳过
     */
    @Bindable
    public String getProvinceAndCityAndCounty() {
        // e.g. province "A", city "" and county "C" give "A C".
        return join(" ", province, city, county);
    }

    /**
     * 省市区加详细地址
     */
    public String getDetailAddress() {
        // No separator here: "A", "B", "C", "D" give "ABCD", and empty parts are still skipped.
        return join("", province, city, county, address);
    }

    /**
     * Appends the separator only between non-empty parts, so there is no leading, trailing or
     * doubled separator; all parts empty give an empty string.
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!StringUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public boolean isEmailValid(String email) {
        // Surrounding whitespace is ignored before matching; null is invalid.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public boolean isPostCodeValid(String postCode) {
        return postCode != null && POST_CODE.matcher(postCode.trim()).matches();
    }

    /**
     * 保存前检查, 第一个不合格的项会提示出来
     * 收货人、手机号、所在地区、详细地址、邮箱必填, 邮编可不填
     */
    public boolean isValid() {
        // Checks run in order and stop at the first failure, so an 11-character name reports the
        // name length even if the mobile is also missing; county is never checked.
        String error = null;
        if (StringUtils.isEmpty(name)) {
            error = "请输入收货人";
        } else if (name.length() > 10) {
            error = "收货人长度不能超过10个字符";
        } else if (StringUtils.isEmpty(mobile)) {
            error = "请输入手机号码";
        } else if (!MOBILE.matcher(mobile.trim()).matches()) {
            error = "请输入正确的手机号码";
        } else if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city)) {
            error = "请选择所在地区";
        } else if (StringUtils.isEmpty(address)) {
            error = "请输入详细地址";
        } else if (address.length() > 60) {
            error = "详细地址长度不能超过60个字符";
        } else if (StringUtils.isEmpty(email)) {
            error = "请输入邮箱";
        } else if (!isEmailValid(email)) {
            error = "请输入正确的邮箱";
        } else if (!StringUtils.isEmpty(post_code) && !isPostCodeValid(post_code)) {
            error = "请输入正确的邮编";
        }
        if (error != null) {
            // The toast is the only report of which check failed; the caller just gets false.
            ToastUtils.showShortToast(error);
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor field for field: id, name, mobile,
        // email, province, city, county, address, post code, is_default.
        dest.writeString(this.consignee_id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeString(this.post_code);
        dest.writeString(this.is_default);
    }

    protected ConsigneeListItem(Parcel in) {
        this.consignee_id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.post_code = in.readString();
        this.is_default = in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<ConsigneeListItem> CREATOR = new Parcelable.Creator<ConsigneeListItem>() {
        @Override
        public ConsigneeListItem createFromParcel(Parcel source) {
            return new ConsigneeListItem(source);
        }

        @Override
        public ConsigneeListItem[] newArray(int size) {
            return new ConsigneeListItem[size];
        }
    };
}
