/*
 * Loads a venue's detail and its paged list of shows through ShowStartAccess and keeps both
 * results in fields. No value is returned to the caller: each outcome is reported by posting a
 * PlaceDetailMessage on the default EventBus. A caller starts getShowPlaceDetail or
 * getPlaceShowList, waits for the matching success or error change type, then reads the stored
 * data through the getters. Pages of shows accumulate in one list, and isCanPull compares that
 * list's size with the server's total count to tell whether another page exists. The three fields
 * are also written to and read back from a Parcel in the same order.
 */
package com.ralnozo.musician.module.showstart.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.bean.showstart.ShowPlaceDetail;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.PlaceDetailMessage;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.ShowStartAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowStartPlaceViewModel extends BaseViewModel {

    /**
     * Null until the first successful getShowPlaceDetail; each later success replaces it.
     */
    private ShowPlaceDetail mShowPlaceDetail;
    /**
     * The latest page response as received, replaced on every page and kept mainly for its total
     * count; it can become null if the server answers with no body.
     */
    private ShowList mPlaceShowList;
    /**
     * Every show collected across pages so far; it stays null until the first page arrives.
     */
    private List<ShowStartInfo> mShowList;

    /**
     * 获取场馆信息
     *
     * @param siteId
     */
    public void getShowPlaceDetail(String siteId) {
        ShowStartAccess.getShowPlaceDetail(siteId).subscribe(new ApiSubscribe<ShowPlaceDetail>() {
            @Override
            public void onNext(ShowPlaceDetail showPlaceDetail) {
                super.onNext(showPlaceDetail);
                mShowPlaceDetail = showPlaceDetail;
                sendMessage(Message.GET_SHOW_PLACE_DETAIL_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_SHOW_PLACE_DETAIL_ERROR);
            }
        });
    }

    /**
     * 获取场馆下的演出
     *
     * @param siteId
     */
    public void getPlaceShowList(String siteId, String page, String size) {
        ShowStartAccess.getPlaceShowList(siteId, page, size).subscribe(new ApiSubscribe<ShowList>() {
            @Override
            public void onNext(ShowList showList) {
                super.onNext(showList);
                mPlaceShowList = showList;
                // Only the exact string "0" starts a fresh list, and any other page appends. For
                // example, pages "0" then "1" with 10 items each leave 20 entries, while a later
                // "0" resets the list to that page alone. The page argument must not be null, or
                // this comparison throws.
                if (mShowList == null || page.equals(String.valueOf(0)))
                    mShowList = new ArrayList<>();
                // A null response or a null list still posts success, but with array size 0
                // through the one-argument sendMessage. The accumulated list is then left as it
                // was, or empty if this was page "0".
                if (showList != null && showList.getList() != null) {
                    mShowList.addAll(showList.getList());
                    // The size sent is this page's count, not the accumulated total.
                    sendMessage(Message.GET_PLACE_SHOW_LIST_SUCCESS, showList.getList().size());
                } else {
                    sendMessage(Message.GET_PLACE_SHOW_LIST_SUCCESS);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_PLACE_SHOW_LIST_ERROR);
            }
        });
    }


    public ShowPlaceDetail getShowPlaceDetail() {
        return mShowPlaceDetail;
    }

    public ShowList getPlaceShowList() {
        return mPlaceShowList;
    }

    public List<ShowStartInfo> getShowList() {
        return mShowList;
    }

    /**
     * 是否可以继续拉取
     */
    public boolean isCanPull() {
        // True while fewer shows are held than total_count reports: 20 held of 35 gives true, and
        // 35 of 35 gives false. It is false before any page has arrived and after a null page
        // response.
        return mShowList != null && mPlaceShowList != null && mShowList.size() < mPlaceShowList.getTotal_count();
    }

    /**
     * Posts with array size 0, which error messages and empty pages rely on.
     */
    private void sendMessage(int type) {
        sendMessage(type, 0);
    }

    /**
     * Each call builds a fresh message holding the change type and count and posts it on the
     * default EventBus, where subscribers tell outcomes apart by the change type.
     */
    private void sendMessage(int type, int arraySize) {
        PlaceDetailMessage placeDetailMessage = new PlaceDetailMessage();
        placeDetailMessage.setArraySize(arraySize);
        placeDetailMessage.setChangeType(type);
        EventBus.getDefault().post(placeDetailMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(this.mShowPlaceDetail, flags);
        dest.writeParcelable(this.mPlaceShowList, flags);
        dest.writeTypedList(this.mShowList);
    }

    public ShowStartPlaceViewModel() {
    }

    protected ShowStartPlaceViewModel(Parcel in) {
        this.mShowPlaceDetail = in.readParcelable(ShowPlaceDetail.class.getClassLoader());
        this.mPlaceShowList = in.readParcelable(ShowList.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, so the not-yet-loaded state
        // survives the round trip.
        this.mShowList = in.createTypedArrayList(ShowStartInfo.CREATOR);
    }

    /**
     * Parcelable requires this; it rebuilds the view model through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ShowStartPlaceViewModel> CREATOR = new Parcelable.Creator<ShowStartPlaceViewModel>() {
        @Override
        public ShowStartPlaceViewModel createFromParcel(Parcel source) {
            return new ShowStartPlaceViewModel(source);
        }

        @Override
        public ShowStartPlaceViewModel[] newArray(int size) {
            return new ShowStartPlaceViewModel[size];
        }
    };
}
