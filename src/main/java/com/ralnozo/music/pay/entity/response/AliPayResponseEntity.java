/*
 * Wraps the map result of the AliPay SDK payment call, picking out resultStatus, result and memo.
 * The values are set only by the two constructors and exposed through getters, with no setters.
 * Parcelling writes the base response first, then these three strings.
 */
package com.ralnozo.music.pay.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.music.pay.entity.BasePayResponseEntity;

import java.util.Map;

/**
 * 支付宝SDK（PayTask.payV2）返回结果：resultStatus、result、memo
 */
public class AliPayResponseEntity extends BasePayResponseEntity {

    private static final long serialVersionUID = -2160398017472958412L;

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null.
     */
    public AliPayResponseEntity(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly and case-sensitively; any other key is ignored, and a missing
        // key leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    protected AliPayResponseEntity(Parcel in) {
        // super(in) must come first, because writeToParcel writes the base fields before
        // resultStatus, result and memo.
        super(in);
        resultStatus = in.readString();
        result = in.readString();
        memo = in.readString();
    }

    public static final Parcelable.Creator<AliPayResponseEntity> CREATOR = new Parcelable.Creator<AliPayResponseEntity>() {
        @Override
        public AliPayResponseEntity createFromParcel(Parcel source) {
            return new AliPayResponseEntity(source);
        }

        @Override
        public AliPayResponseEntity[] newArray(int size) {
            return new AliPayResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(resultStatus);
        dest.writeString(result);
        dest.writeString(memo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so a map holding only resultStatus 9000 gives
        // resultStatus={9000};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
