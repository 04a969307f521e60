/*
 * Backs the show screens. It fetches one show's detail, builds the city list with its letter
 * index, and resolves the device's city from GPS. It also holds the ticket the user is choosing.
 * Network results are stored in fields and announced by posting ShowDetailMessage events on the
 * default EventBus, and callers then read the fields through getters. startLocation must report
 * success before requestLocationCity sends anything, and chooseTicket does nothing until a show
 * detail has been loaded. Only the show detail is written to a Parcel; everything else starts
 * fresh in a restored instance.
 */
package com.ralnozo.musician.module.showstart.vm;

import android.databinding.Bindable;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.bean.showstart.BuyTicketInfo;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.bean.showstart.ShowCity;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.module.showstart.config.ShowStartConfig;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.ShowStartAccess;
import com.ralnozo.musician.util.LocationUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 演出模块ViewModule
 */
public class ShowStartViewModel extends BaseViewModel {

    /**
     * These flags are static, so one value is shared by every instance and outlives any single
     * view model.
     */
    public static boolean isShowChangCity = true;
    public static boolean isShowLocation = true;

    private City mLocatedCity;
    /**
     * Starts as an empty ShowCity and is replaced on each successful city load.
     */
    private ShowCity mShowCity = new ShowCity();
    /**
     * mCitys and mIndex are cleared and refilled in place, so the lists handed out by the getters
     * stay the same objects across reloads and change under their holders.
     */
    private List<City> mCitys = new ArrayList<>();
    private ArrayList<String> mIndex = new ArrayList<>();

    private ShowStartInfo mShowStartInfo;

    private boolean mIsHavePayType;

    public void setIsHavePayType(boolean isHavePayType) {
        this.mIsHavePayType = isHavePayType;
    }

    public boolean isHavePayType() {
        return mIsHavePayType;
    }

    private PayType mChoosePayType;
    /**
     * Public and written by startLocation with the latest fix, or null when none is available.
     */
    public Location location;


    public void setChoosePayType(PayType choosePayType) {
        this.mChoosePayType = choosePayType;
    }


    public PayType getChoosePayType() {
        return mChoosePayType;
    }

    /**
     * This is the ticket order under construction: chooseTicket fills it, and the count methods
     * step its ticket count.
     */
    private BuyTicketInfo mBuyTicketInfo = new BuyTicketInfo();

    public ShowStartViewModel() {
        this.mBuyTicketInfo = new BuyTicketInfo();
    }

    /**
     * 获取演出详情
     *
     * @param showstart_id
     * @param newest
     */
    public void getShowStartDetail(final String showstart_id, String newest) {
        // A null or empty id posts the error at once, without a network call.
        if (TextUtils.isEmpty(showstart_id)) {
            sendMessage(Message.GET_SHOW_START_INFO_ERROR, showstart_id);
            return;
        }
        ShowStartAccess.getShowDetail(showstart_id, newest).subscribe(new ApiSubscribe<ShowStartInfo>() {
            @Override
            public void onNext(ShowStartInfo showDetail) {
                super.onNext(showDetail);
                mShowStartInfo = showDetail;
                sendMessage(Message.GET_SHOW_START_INFO_SUCCESS, showstart_id);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_SHOW_START_INFO_ERROR, showstart_id);
                // The toast appears only when an earlier detail is held and its id differs from
                // the one requested, that is, when loading a different show fails. A first-ever
                // failure or a failed reload of the same show relies on the error message alone.
                if (mShowStartInfo != null) {//已获取第一次成功
                    if (!TextUtils.equals(mShowStartInfo.getShow_start_id(), showstart_id)) { //新的请求
                        ToastUtils.showShortToast("获取演出信息失败");
                    }
                }
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getShowCity(double mlng, double mlat) {
        // Either coordinate at or below 1.0 leaves both strings null, and the request is still
        // sent with them.
        String[] location = getLocation(mlng, mlat);
        ShowStartAccess.getShowCity(location[0], location[1]).subscribe(new ApiSubscribe<ShowCity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendMessage(Message.GET_SHOW_CITY_LIST_ERROR);
            }

            @Override
            public void onNext(ShowCity showCity) {
                super.onNext(showCity);
                mShowCity = showCity;
                // Both lists are rebuilt from the new response before the success message goes
                // out, so listeners read current data.
                indexCity(mShowCity);
                initCity(mShowCity);
                sendMessage(Message.GET_SHOW_CITY_LIST_SUCCESS);
            }
        });
    }


    private String[] getLocation(double mlng, double mlat) {
        String[] loacation = new String[2];
        // Both values must exceed 1.0. For example, (116.4, 39.9) yields the two strings, while
        // (0.0, 0.0) or any negative value leaves both entries null.
        if (mlng > 1.0 && mlat > 1.0) {
            loacation[0] = String.valueOf(mlng);
            loacation[1] = String.valueOf(mlat);
        }
        return loacation;
    }


    /**
     * 城市列表集合转换城市首字母列表
     *
     * @param showCity
     */
    private void indexCity(ShowCity showCity) {
        mIndex.clear();
        // Adds one entry per group title in server order, so index positions line up with the
        // group order used by initCity.
        for (ShowCity.ListBean listBean : showCity.getList()) {
            mIndex.add(listBean.getTitle());
        }
    }

    /**
     * 城市列表集合转换城市列表
     *
     * @param showCity
     */
    private void initCity(ShowCity showCity) {
        mCitys.clear();
        for (ShowCity.ListBean listBean : showCity.getList()) {
            for (City city : listBean.getCityentry()) {
                // Each city is stamped with its group's title and appended, flattening the groups
                // into one list that keeps the server's group order.
                city.setPinyin(listBean.getTitle());
                mCitys.add(city);
            }
        }
    }

    /**
     * 请求根据经纬度定位值
     */
    public void requestLocationCity() {
        // startLocation both checks availability and refreshes the location field read on the next
        // line. A failed lookup leaves mLocatedCity unchanged and posts no message.
        if (startLocation() == LOCATION_SUCCESS) {
            try {
                Location location = getLocation();
                ShowStartAccess.requestLocationCity(String.valueOf(location.getLongitude()),
                        String.valueOf(location.getLatitude())).subscribe(new ApiSubscribe<City>() {
                    @Override
                    public void onNext(City city) {
                        super.onNext(city);
                        mLocatedCity = city;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Starts at 0, which equals NO_SYSTEM_LOCATION_PERMISSION, until startLocation runs.
     */
    public int mLocationStatus = 0;

    public static final int NO_SYSTEM_LOCATION_PERMISSION = 0;
    public static final int NO_APP_LOCATION_PERMISSION = 1;
    public static final int LOCATION_SUCCESS = 2;

    /**
     * Maps the outcome to a status: location off gives 0, on but no fix gives 1, and a fix gives
     * 2. The result is both stored and returned.
     */
    public int startLocation() {
        if (LocationUtils.isOpen()) { //有手机定位权限
            location = LocationUtils.getGPSConfi(); //获取最新的经纬度
            if (location != null) {
                mLocationStatus = LOCATION_SUCCESS;
            } else {
                mLocationStatus = NO_APP_LOCATION_PERMISSION;
            }
        } else {
            mLocationStatus = NO_SYSTEM_LOCATION_PERMISSION;
        }
        return mLocationStatus;
    }

    public int getLocationStatus() {
        return mLocationStatus;
    }


    public Location getLocation() {
        return location;
    }


    public ShowCity getShowCity() {
        return mShowCity;
    }

    public ShowStartInfo getShowStartInfo() {
        return mShowStartInfo;
    }

    public City getLocatedCity() {
        return mLocatedCity;
    }

    public List<City> getCitys() {
        return mCitys;
    }

    public ArrayList<String> getIndex() {
        return mIndex;
    }

    /**
     * Posts a message that carries only the change type.
     */
    public void sendMessage(int type) {
        ShowDetailMessage showDetailMessage = new ShowDetailMessage();
        showDetailMessage.setChangeType(type);
        EventBus.getDefault().post(showDetailMessage);
    }


    /**
     * Posts a message that also carries the show id, so listeners can match the event to the show
     * they display.
     */
    public void sendMessage(int type, String showStartId) {
        ShowDetailMessage showDetailMessage = new ShowDetailMessage(showStartId);
        showDetailMessage.setChangeType(type);
        EventBus.getDefault().post(showDetailMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the show detail is parceled. In a restored instance the cities, location, pay
        // choice and selected time start from their initial values, and the ticket order is an
        // empty BuyTicketInfo.
        dest.writeParcelable(this.mShowStartInfo, flags);
    }


    /**
     * Starts at -1 and is exposed to data binding through getSelectTime.
     */
    private int selectTime = -1;

    protected ShowStartViewModel(Parcel in) {
        this.mShowStartInfo = in.readParcelable(ShowStartInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShowStartViewModel> CREATOR = new Parcelable.Creator<ShowStartViewModel>() {
        @Override
        public ShowStartViewModel createFromParcel(Parcel source) {
            return new ShowStartViewModel(source);
        }

        @Override
        public ShowStartViewModel[] newArray(int size) {
            return new ShowStartViewModel[size];
        }
    };

    public BuyTicketInfo getBuyTicketInfo() {
        return mBuyTicketInfo;
    }


    public void chooseTicket(ShowStartTicket showStartTicket) {
        // Does nothing until a show detail is loaded.
        if (null != mShowStartInfo && null != mBuyTicketInfo) {
            mBuyTicketInfo.setShow_start_id(mShowStartInfo.getShow_start_id());
            mBuyTicketInfo.setTicket_id(showStartTicket.getId());
            mBuyTicketInfo.setTicket_name(showStartTicket.getName());
            mBuyTicketInfo.setTicket_price(showStartTicket.getPrice());
            // The limit is resolved in two steps: a purchase limit of 0 falls back to
            // ShowStartConfig.MAX_COUNT, and the next line caps the result at stock. For example,
            // limit 6 with stock 4 gives 4, and limit 6 with stock 10 gives 6.
            mBuyTicketInfo.setMax_count(showStartTicket.getLimitBuyNum() == 0 ? ShowStartConfig.MAX_COUNT : showStartTicket.getLimitBuyNum());
            mBuyTicketInfo.setMax_count(mBuyTicketInfo.getMax_count() <= showStartTicket.getTicketStock() ? mBuyTicketInfo.getMax_count() : showStartTicket.getTicketStock());
            mBuyTicketInfo.setMini_count(ShowStartConfig.MINI_COUNT);
            // Choosing a ticket always resets the count to the minimum.
            mBuyTicketInfo.setTicket_count(ShowStartConfig.MINI_COUNT);
            sendMessage(Message.GET_SHOW_START_TICKET_CHANGED, mShowStartInfo.getShow_start_id());
        }
    }

    @Bindable
    public int getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
        // Notifies data-binding listeners of the selectTime property so bound views refresh.
        notifyPropertyChanged(BR.selectTime);
    }

    public void removeTicketCount() {
        // Lowers the count by one only while it is above MINI_COUNT. No message is posted, so
        // callers must refresh the view themselves.
        if (mBuyTicketInfo != null && mBuyTicketInfo.getTicket_count() > ShowStartConfig.MINI_COUNT) {
            mBuyTicketInfo.setTicket_count(mBuyTicketInfo.getTicket_count() - 1);
        }
    }


    public void addTickeCount() {
        // Raises the count by one only while it is below max_count. If stock is below MINI_COUNT,
        // the count starts above the maximum and this never increases it.
        if (mBuyTicketInfo != null && mBuyTicketInfo.getTicket_count() < mBuyTicketInfo.getMax_count()) {
            mBuyTicketInfo.setTicket_count(mBuyTicketInfo.getTicket_count() + 1);
        }
    }
}
