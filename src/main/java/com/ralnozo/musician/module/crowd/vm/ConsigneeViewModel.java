/*
 * Holds the user's consignee (shipping address) list for data binding and wraps the CrowdAccess
 * calls that read, add, update and delete entries. Each successful write ends with
 * requestConsigneeList, whose result replaces mConsigneeList and notifies the list and emptiness
 * properties; add and update also post a ConsigneeUpdateMessage on the default EventBus. Adding
 * runs in two steps: requestConsigneeCount fetches the current count, and its listener issues the
 * add only when that count allows it. isAdding blocks overlapping adds until a terminal callback
 * clears it. Only the list is written to a parcel.
 */
package com.ralnozo.musician.module.crowd.vm;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.crowd.ConsigneeCount;
import com.ralnozo.musician.bean.crowd.ConsigneeList;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.message.crowd.ConsigneeUpdateMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.CrowdAccess;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class ConsigneeViewModel extends BaseViewModel {
    private ConsigneeList mConsigneeList;

    @Bindable
    public ConsigneeList getConsigneeList() {
        return mConsigneeList;
    }

    @Bindable
    public boolean isConsigneeListEmpty() {
        // A null response, a null inner list and zero entries all count as empty.
        return mConsigneeList == null || mConsigneeList.getList() == null || mConsigneeList.getList().size() == 0;
    }

    private ConsigneeCount mConsigneeCount;

    @Bindable
    public boolean isAllowAddConsignee() {
        // False until a count response has arrived.
        return mConsigneeCount != null ? mConsigneeCount.isAllowAdd() : false;
    }

    private boolean isError;

    @Bindable
    public boolean isError() {
        return isError;
    }

    /**
     * Notifies BR.error so bound views can react to a null response.
     */
    private void setError(boolean error) {
        isError = error;
        notifyPropertyChanged(BR.error);
    }

    /**
     * Id of the consignee the caller has chosen; the delete and update callbacks clear it when
     * that entry no longer exists.
     */
    private String mChooseConsigneeId;

    @Bindable
    public String getChooseConsigneeId() {
        return mChooseConsigneeId;
    }

    public void setChooseConsigneeId(String mChooseConsigneeId) {
        this.mChooseConsigneeId = mChooseConsigneeId;
        notifyPropertyChanged(BR.chooseConsigneeId);
    }

    /**
     * The "1"/"0" flag is the same is_default value that ConsigneeView checks when it picks the
     * default entry. A non-empty consignee_id means the entry already exists, so it is updated;
     * otherwise it is added.
     */
    public void saveConsignee(ConsigneeListItem listItem, boolean asDefault) {
        String defaultCounsignee = "";
        if (asDefault) {
            defaultCounsignee = "1";
        } else {
            defaultCounsignee = "0";
        }
        if (!StringUtils.isEmpty(listItem.getConsignee_id())) {
            updateConsignee(listItem.getConsignee_id(), listItem.getName(), listItem.getMobile(), listItem.getProvince(), listItem.getCity(), listItem.getCounty(), listItem.getAddress(), listItem.getEmail(), listItem.getPost_code(), defaultCounsignee);
        } else {
            addConsignee(listItem.getName(), listItem.getMobile(), listItem.getProvince(), listItem.getCity(), listItem.getCounty(), listItem.getAddress(), listItem.getEmail(), listItem.getPost_code(), defaultCounsignee);
        }
    }

    public void requestConsigneeCount(ConsigneeValidityListener validityListener) {
        CrowdAccess.getConsigneeCount().subscribe(new ApiSubscribe<ConsigneeCount>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The listener is not called on error, so the add guard is cleared here; otherwise
                // later adds would stay blocked.
                isAdding = false;
            }

            @Override
            public void onNext(ConsigneeCount consigneeCount) {
                super.onNext(consigneeCount);
                // A null count keeps the previous mConsigneeCount, so the listener decides on the
                // last count received, or false if none has arrived.
                if (consigneeCount != null) {
                    setError(false);
                    mConsigneeCount = consigneeCount;
                } else {
                    setError(true);
                }
                notifyPropertyChanged(BR.allowAddConsignee);
                if (validityListener != null) {
                    validityListener.onRequestComplete();
                }
            }
        });
    }

    public interface ConsigneeValidityListener {
        void onRequestComplete();
    }

    /**
     * Guards addConsignee against overlapping requests; each end of the count and add calls resets
     * it.
     */
    private boolean isAdding;

    /**
     * Builds the listener first and runs the count request only if no add is in flight; a call
     * made while isAdding is true is dropped without notice.
     */
    public void addConsignee(final String consignee, final String mobile, final String province, final String city, final String county, final String address, final String email, final String postCode, final String defaultCounsignee) {
        ConsigneeValidityListener listener = new ConsigneeValidityListener() {
            @Override
            public void onRequestComplete() {
                if (isAllowAddConsignee()) {
                    CrowdAccess.addConsignee(consignee, mobile, province, city, county, address, email, postCode, defaultCounsignee).subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShortToast(e.getMessage());
                            isAdding = false;
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            super.onNext(commonResponse);
                            // Refreshes the list, then tells other screens through EventBus that
                            // consignees changed.
                            requestConsigneeList();
                            EventBus.getDefault().post(new ConsigneeUpdateMessage());
                            isAdding = false;
                        }
                    });
                } else {
                    // Shown when the server's count forbids another address; the text names a
                    // limit of 10.
                    ToastUtils.showShortToast("您最多只能添加10个地址哦");
                    isAdding = false;
                }
            }
        };
        if (!isAdding) {
            isAdding = true;
            requestConsigneeCount(listener);
        }
    }

    public void updateConsignee(final String id, String consignee, String mobile, String province, String city, String county, String address, String email, String postCode, String defaultCounsignee) {
        CrowdAccess.updateConsignee(id, consignee, mobile, province, city, county, address, email, postCode, defaultCounsignee).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
                // Only the server's already-deleted message triggers recovery: the stale choice is
                // cleared and the list is reloaded.
                if (e.getMessage() != null && e.getMessage().contains("该地址已删除")) {
                    if (mChooseConsigneeId != null && mChooseConsigneeId.equals(id)) {
                        // Assigns the field directly, so no chooseConsigneeId change is notified
                        // here, unlike the success path of deleteConsignee.
                        mChooseConsigneeId = null;
                    }
                    requestConsigneeList();
                    // An empty id tells listeners that the updated entry no longer exists; the
                    // success path posts the real id instead.
                    EventBus.getDefault().post(new ConsigneeUpdateMessage().setConsigneeId(""));
                }
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                requestConsigneeList();
                EventBus.getDefault().post(new ConsigneeUpdateMessage().setConsigneeId(id));
            }
        });
    }

    public void deleteConsignee(final String id) {
        CrowdAccess.deleteConsignee(id).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
                if (e.getMessage() != null && e.getMessage().contains("该地址已删除")) {
                    if (mChooseConsigneeId != null && mChooseConsigneeId.equals(id)) {
                        mChooseConsigneeId = null;
                    }
                    requestConsigneeList();
                }
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                super.onNext(commonResponse);
                // Deleting the chosen entry clears the choice through the setter, so bound views
                // are notified.
                if (mChooseConsigneeId != null && mChooseConsigneeId.equals(id)) {
                    setChooseConsigneeId(null);
                }
                requestConsigneeList();
                ToastUtils.showShortToast("删除地址成功");
            }
        });
    }

    public void requestConsigneeList() {
        // Requests page 1 with 10 entries and replaces the whole list with the result rather than
        // appending.
        CrowdAccess.getConsigneeList(1, 10).subscribe(new ApiSubscribe<ConsigneeList>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(ConsigneeList consigneeList) {
                // A null result keeps the old list but still notifies, so bound views redraw
                // against it with the error flag set.
                if (consigneeList != null) {
                    setError(false);
                    mConsigneeList = consigneeList;
                } else {
                    setError(true);
                }
                notifyPropertyChanged(BR.consigneeList);
                notifyPropertyChanged(BR.consigneeListEmpty);
            }
        });
    }

    public void getProvinceListInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only mConsigneeList is written, so the count, error flag, chosen id and isAdding return at
     * their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mConsigneeList, flags);
    }

    public ConsigneeViewModel() {
    }

    /**
     * Reads the single field in the order writeToParcel wrote it.
     */
    protected ConsigneeViewModel(Parcel in) {
        this.mConsigneeList = in.readParcelable(ConsigneeList.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConsigneeViewModel> CREATOR = new Parcelable.Creator<ConsigneeViewModel>() {
        @Override
        public ConsigneeViewModel createFromParcel(Parcel source) {
            return new ConsigneeViewModel(source);
        }

        @Override
        public ConsigneeViewModel[] newArray(int size) {
            return new ConsigneeViewModel[size];
        }
    };
}
