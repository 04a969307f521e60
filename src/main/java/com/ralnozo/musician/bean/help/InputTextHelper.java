/*
 * Keeps the text being typed into a field together with a length cap and an emoji switch, and
 * supplies what that field needs. setText pushes the new text to data binding, which refreshes the
 * text, length and remaining-count properties, and then tells an optional listener.
 * getLengthInputFilters builds fresh InputFilter objects from the current settings, so the setters
 * must run before the filters are fetched. Only the text and the cap survive parceling.
 */
package com.ralnozo.musician.bean.help;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;

/**
 * @description 文字输入助手，统计所有信息
 */
@SuppressWarnings("WeakerAccess")
public class InputTextHelper extends BaseModel {

    private String text;
    private int maxLength;
    private boolean filterEmoji;
    /**
     * Message toasted when input is cut off; if left null or empty, LengthInputFilter builds one
     * from a resource using the cap.
     */
    private String outLenghtMsg;
    /**
     * Optional callback; setText calls it after the binding notifications, once per call.
     */
    public InputChangeListener mInputChangeListener;

    public boolean isFilterEmoji() {
        return filterEmoji;
    }

    public InputTextHelper setFilterEmoji(boolean filterEmoji) {
        this.filterEmoji = filterEmoji;
        return this;
    }

    public InputTextHelper setOutLenghtMsg(String outLenghtMsg) {
        this.outLenghtMsg = outLenghtMsg;
        return this;
    }

    @Bindable
    public String getText() {
        return text;
    }

    /**
     * The three notifications make bound views read text, length and remaining count again, since
     * the last two are computed from text.
     */
    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
        notifyPropertyChanged(BR.length);
        notifyPropertyChanged(BR.canInputLength);
        //处理监听
        if(mInputChangeListener != null){
            mInputChangeListener.textChangeStatus();
        }
    }

    @Bindable
    public int getLength() {
        // A null text counts as length 0, so the remaining count starts at maxLength.
        return text != null ? text.length() : 0;
    }

    @Bindable
    public int getMaxLength() {
        return maxLength;
    }

    @Bindable
    public int getCanInputLength() {
        // The remaining count never goes negative: with maxLength 10 and a 14-character text, 10 -
        // 14 = -4 becomes 0.
        int canInputLength = maxLength - getLength();
        if (canInputLength > maxLength) {
            canInputLength = maxLength;
        } else if (canInputLength < 0) {
            canInputLength = 0;
        }
        return canInputLength;
    }

    /**
     * Only maxLength is notified. Filters that were already handed out keep the cap they were
     * built with.
     */
    public InputTextHelper setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        notifyPropertyChanged(BR.maxLength);
        return this;
    }

    /**
     * When emoji filtering is on, the emoji filter comes first, so emoji are dropped before the
     * length filter measures the input. Each call makes new filter instances from the current
     * maxLength and message.
     */
    public InputFilter[] getLengthInputFilters() {
        return filterEmoji ?
                new InputFilter[]{
                        StringUtils.getInputFilterProhibitEmoji(new StringUtils.OnUnLegalStringListener() {
                            @Override
                            public void onUnLegalString() {
                                ToastUtils.showShortToast(R.string.not_support_input);
                            }
                        }),
                        getLengthInputFilter()
                } :
                new InputFilter[]{getLengthInputFilter()};
    }

    private InputFilter getLengthInputFilter() {
        return new LengthInputFilter(maxLength, outLenghtMsg);
    }

    /**
     * Caps the field at mMax chars by trimming or refusing each edit, and toasts when nothing of
     * an insert fits.
     */
    public static class LengthInputFilter implements InputFilter {
        private int mMax;
        private String mOutLengthMsg;

        public LengthInputFilter(int max, String outLengthMsg) {
            mMax = max;
            this.mOutLengthMsg = outLengthMsg;
            // The default message is built once here, so it shows the max passed to this
            // constructor.
            if (TextUtils.isEmpty(mOutLengthMsg)) {
                mOutLengthMsg = ResUtils.fmtStringFromRes(R.string.out_input_length, mMax);
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range dest[dstart,dend) is gone: with max 10, an 8-char
            // field and a plain insert, keep = 10 - (8 - 0) = 2.
            int keep = mMax - (dest.length() - (dend - dstart));
            CharSequence resultSource = null;
            // No room: returning "" refuses the whole insert and toasts.
            if (keep <= 0) {
                showToast();
                resultSource = "";
            } else if (keep >= end - start) {
                // The whole insert fits; returning null tells the framework to keep the source
                // unchanged.
                resultSource = null;//保留原有
            } else {
                // keep becomes an absolute end index into source: pasting 5 chars at start 0 with
                // keep 2 cuts at index 2.
                keep += start;
                // If the cut would fall right after a high surrogate, moving back one char keeps
                // the surrogate pair whole. If nothing is left, the insert is refused with a
                // toast; a partial trim shows no toast.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        showToast();
                        resultSource = "";
                    }
                }
                if (resultSource == null) {
                    resultSource = source.subSequence(start, keep);
                }
            }
            return resultSource;
        }

        private void showToast() {
            ToastUtils.showShortToast(mOutLengthMsg);
        }
    }

    public interface InputChangeListener{
        void textChangeStatus();
    }

    public InputChangeListener getInputChangeListener() {
        return mInputChangeListener;
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        mInputChangeListener = inputChangeListener;
    }
    
    public InputTextHelper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // filterEmoji, the message and the listener are not written, so they come back as defaults
        // after unparceling.
        dest.writeString(this.text);
        dest.writeInt(this.maxLength);
    }

    /**
     * Reads must follow the same order as writeToParcel: text, then maxLength.
     */
    protected InputTextHelper(Parcel in) {
        this.text = in.readString();
        this.maxLength = in.readInt();
    }

    public static final Parcelable.Creator<InputTextHelper> CREATOR = new Parcelable.Creator<InputTextHelper>() {
        @Override
        public InputTextHelper createFromParcel(Parcel source) {
            return new InputTextHelper(source);
        }

        @Override
        public InputTextHelper[] newArray(int size) {
            return new InputTextHelper[size];
        }
    };
}
