/*
 * Loads an organizer's detail and its paged list of shows through ShowStartAccess and stores the
 * results in fields. The request methods return nothing; each success or failure is announced by
 * posting a SponsorDetailMessage on the default EventBus. Listeners then read the stored data
 * through the getters. Successive pages are merged into one list, and isCanPull weighs its size
 * against the total count in the latest page. The three fields are written to a Parcel and
 * restored from one in matching order.
 */
package com.ralnozo.musician.module.showstart.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.showstart.ShowHosterDetail;
import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.SponsorDetailMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.ShowStartAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowStartSponsorViewModel extends BaseViewModel {

    /**
     * Null until getShowHosterDetail first succeeds; it is overwritten on every later success.
     */
    private ShowHosterDetail mShowHosterDetail;
    /**
     * The most recent page response, replaced on each page and read for total_count; a body-less
     * success stores null here.
     */
    private ShowList mHosterShowList;
    /**
     * The running list of shows across all pages loaded since the last page "0"; it is null before
     * the first page.
     */
    private List<ShowStartInfo> mShowList;

    /**
     * 获取主办信息
     *
     * @param hosterId
     */
    public void getShowHosterDetail(String hosterId) {
        ShowStartAccess.getShowHosterDetail(hosterId).subscribe(new ApiSubscribe<ShowHosterDetail>() {
            @Override
            public void onNext(ShowHosterDetail showHosterDetail) {
                super.onNext(showHosterDetail);
                mShowHosterDetail = showHosterDetail;
                sendMessage(Message.GET_SHOW_HOSTER_DETAIL_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_SHOW_HOSTER_DETAIL_ERROR);
            }
        });
    }

    /**
     * 获取主办下的演出
     *
     * @param hosterId
     */
    public void getHosterShowList(String hosterId, String page, String size) {
        ShowStartAccess.getHosterShowList(hosterId, page, size).subscribe(new ApiSubscribe<ShowList>() {
            @Override
            public void onNext(ShowList showList) {
                super.onNext(showList);
                mHosterShowList = showList;
                // Resetting depends on the page string being exactly "0", so "00" would append
                // instead. Loading "0" then "1" with 15 items each gives 30 entries. A null page
                // makes this line throw.
                if (mShowList == null || page.equals(String.valueOf(0)))
                    mShowList = new ArrayList<>();
                // When the response or its list is null, success is still posted with size 0, and
                // the accumulated list keeps its previous contents, or stays empty after a reset.
                if (showList != null && showList.getList() != null) {
                    mShowList.addAll(showList.getList());
                    // The count sent is the number of items in this page only, so listeners can
                    // tell whether the page came back short.
                    sendMessage(Message.GET_HOSTER_SHOW_LIST_SUCCESS, showList.getList().size());
                } else {
                    sendMessage(Message.GET_HOSTER_SHOW_LIST_SUCCESS);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_HOSTER_SHOW_LIST_ERROR);
            }
        });
    }

    public ShowHosterDetail getShowHosterDetail() {
        return mShowHosterDetail;
    }

    public ShowList getHosterShowList() {
        return mHosterShowList;
    }

    public List<ShowStartInfo> getShowList() {
        return mShowList;
    }

    /**
     * 是否可以继续拉取
     */
    public boolean isCanPull() {
        // Returns false until both a page and the list exist. Otherwise it compares the held count
        // with the server total: 30 of 45 allows another pull, and 45 of 45 does not.
        return mShowList != null && mHosterShowList != null && mShowList.size() < mHosterShowList.getTotal_count();
    }

    /**
     * Delegates with size 0, used for errors and for detail and empty-page results.
     */
    private void sendMessage(int type) {
        sendMessage(type, 0);
    }

    /**
     * A new message object is posted on the default EventBus for every call. Its change type
     * distinguishes detail, list, success and error.
     */
    private void sendMessage(int type, int arraySize) {
        SponsorDetailMessage sponsorDetailMessage = new SponsorDetailMessage();
        sponsorDetailMessage.setArraySize(arraySize);
        sponsorDetailMessage.setChangeType(type);
        EventBus.getDefault().post(sponsorDetailMessage);
    }

    public ShowStartSponsorViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor below, or the fields would be read into the
        // wrong types.
        dest.writeParcelable(this.mShowHosterDetail, flags);
        dest.writeParcelable(this.mHosterShowList, flags);
        dest.writeTypedList(this.mShowList);
    }

    protected ShowStartSponsorViewModel(Parcel in) {
        this.mShowHosterDetail = in.readParcelable(ShowHosterDetail.class.getClassLoader());
        this.mHosterShowList = in.readParcelable(ShowList.class.getClassLoader());
        // Gives back null when a null list was written, preserving the nothing-loaded state.
        this.mShowList = in.createTypedArrayList(ShowStartInfo.CREATOR);
    }

    /**
     * Parcelable's factory, which rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ShowStartSponsorViewModel> CREATOR = new Parcelable.Creator<ShowStartSponsorViewModel>() {
        @Override
        public ShowStartSponsorViewModel createFromParcel(Parcel source) {
            return new ShowStartSponsorViewModel(source);
        }

        @Override
        public ShowStartSponsorViewModel[] newArray(int size) {
            return new ShowStartSponsorViewModel[size];
        }
    };
}
