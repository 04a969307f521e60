/*
 * Shows a paged list of shows filtered by a city code and an optional start/end time window, with
 * a year/month picker and a separate city picker screen. onCreate builds the views, binds a shared
 * ShowStartViewModel, restores the saved city and asks the view model for the city list using the
 * current coordinates. Pull-to-refresh, load-more, city changes, the all-shows button and
 * ShowDetailMessage events all load data through requestWithDraw. Across calls it shares page,
 * mShowList, curCityCode and selectTime. Each successful page is merged into mShowList, the
 * adapter is rebound, and the month pager is rebuilt from the loaded date list.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.bean.showstart.ShowList;
import com.ralnozo.musician.databinding.ActivityShowStartListBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.showstart.adapter.ShowMonthPageAdapter;
import com.ralnozo.musician.module.showstart.adapter.ShowStartListAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.ShowStartAccess;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.RecycleViewUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowStartListActivity extends MusicianActivity implements BaseHeaderView.OnRefreshListener, LoadMoreListener {

    /**
     * Identifies the ShowStartLocationActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;

    private ActivityShowStartListBinding mBinding;
    private ShowStartViewModel mShowStartViewModel;
    private ShowStartListAdapter mShowStartListAdapter;
    private TitleBarDisplay mTitleDisplay;
    private LoadMoreViewModel mLoadMoreViewModel;
    private LinearLayoutManager mLinearLayoutManager;
    private City mCity;
    private ShowList mShowList;
    /**
     * Month pager adapter; null until initMonth first runs, which the tv_all_show branch of
     * onClick relies on.
     */
    private ShowMonthPageAdapter adapter;

    /**
     * City filter sent with every list request; it is an empty string for the nationwide default
     * city.
     */
    private String curCityCode;
    /**
     * Time picked through a SET_SHOW_LIST_TIME event; it stays 0 until then, and
     * changeYearSelectionWithCurrent ignores values that are not positive.
     */
    private long mCurrentTime;
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Filled from TimeUtils.sectionTime; a fresh array with both entries null sends no time
     * bounds.
     */
    private String[] selectTime = new String[2];//开始时间，结束时间

    /**
     * Zero-based index of the next page to request: reset to 0 by clean requests and advanced only
     * on success. After two successful loads it is 2, so the next request asks for page "2" with
     * size "10".
     */
    private int page = 0;
    private static final int size = 10;

    /**
     * Chooses the month label: the all-shows text when true, the formatted year-month of
     * mCurrentTime when false.
     */
    private boolean isShowAllTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_start_list);
        // initList must run before initLocation, because it assigns mShowStartViewModel, which
        // startLocation uses.
        initView();
        initList();
        initLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(false);
        mTitleDisplay.setTitle("演出列表");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // On devices with an immersive status bar, the root is padded by the status bar height so
        // the content starts below it.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);

        // Clicks on these views arrive in onClick below.
        ViewUtils.setClick(this, mBinding.tvMonth, mBinding.tvLocation, mBinding.tvTime1, mBinding.tvTime2, mBinding.tvAllShow);

    }

    private void initList() {
        // Fetched by the same key as in ShowStartLocationActivity, so both screens read the same
        // city data.
        mShowStartViewModel = (ShowStartViewModel) ViewModelManager.getInstance()
                .getViewModel("ViewModel showstartshowdetail");
        mBinding.setVm(mShowStartViewModel);

        mShowStartListAdapter = new ShowStartListAdapter();
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvShowList.setLayoutManager(mLinearLayoutManager);
        mBinding.rvShowList.setAdapter(mShowStartListAdapter);
        // Collapses an open time picker as soon as the list is scrolled.
        mBinding.rvShowList.addOnScrollListener(listener);

        RecycleViewUtils.setDefaultDrivide(mBinding.rvShowList);

        // Location stays disabled until setLocation runs. Month stays disabled until the
        // GET_SHOW_CITY_LIST_SUCCESS event or initMonth runs.
        mBinding.tvLocation.setEnabled(false);
        mBinding.tvMonth.setEnabled(false);

        mBinding.srlShowList.setOnRefreshListener(this);
        mLoadMoreViewModel = mBinding.rvShowList.getViewModel();
        mLoadMoreViewModel.setLoadMoreEnable(true);
        mLoadMoreViewModel.setListener(this);
        mLoadMoreViewModel.setLoadMessage(false);

        // The no-network reload button reruns initLocation, which requests the city list again.
        mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
        mBinding.icNoNetwork.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocation();
            }
        });

        // Chooses between the content and the no-network panel from the connection state at this
        // moment.
        onRefreshView();
    }

    private void initLocation() {
        //本地没有城市信息的时候默认为全国
        String cityJson = UserPreferencesUtils.getInstance().getLocationCity();
        City city = null;
        // An empty preference is never parsed; a missing or unparseable city falls through to the
        // nationwide default below.
        if (!TextUtils.isEmpty(cityJson)) {
            city = new Gson().fromJson(cityJson, City.class);
        }

        if (city == null) {
            city = new City("全国", "", "");
        }

        // Until the GET_SHOW_CITY_LIST_SUCCESS event offers the located city, the label and
        // curCityCode come from the saved city, or from the nationwide default with an empty code.
        startLocation();
        setLocation(city);
    }

    private void startLocation() {
        // Coordinates are read only when the status is LOCATION_SUCCESS. Otherwise the previous
        // values go out, which start at 0, 0.
        int status = mShowStartViewModel.startLocation();

        switch (status) {
            case ShowStartViewModel.LOCATION_SUCCESS:
                if (mShowStartViewModel.location != null) {
                    latitude = mShowStartViewModel.location.getLatitude();
                    longitude = mShowStartViewModel.location.getLongitude();
                }
                break;
            default:
                break;
        }

        //请求位置
        mShowStartViewModel.getShowCity(longitude, latitude);
    }


    /**
     * Runs on the main thread for each ShowDetailMessage and branches on its change type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDetailChange(ShowDetailMessage message) {

        switch (message.getChangeType()) {
            // The order matters: sync the year tab, rebuild the pager with the new time, compute
            // the start/end window, toggle the picker, then reload from page 0.
            case Message.SET_SHOW_LIST_TIME:
                mCurrentTime = message.getSelectTime();
                isShowAllTime = false;

                changeYearSelectionWithCurrent();

                initMonth();
                //获取月选定值
                selectTime = TimeUtils.sectionTime(mCurrentTime);
                // setMonth toggles, so an open picker closes here and a closed one opens.
                setMonth();
                //获取数据
                requestWithDraw(true);
                break;
            case Message.GET_SHOW_CITY_LIST_SUCCESS:
                mBinding.tvMonth.setEnabled(true);

                // The change-city dialog appears only when location succeeded, the located city
                // code differs from curCityCode, and the static isShowChangCity flag is still set.
                // Either button clears the flag, so later events do not show it again.
                if (mShowStartViewModel.getLocationStatus() == ShowStartViewModel.LOCATION_SUCCESS) {

                    boolean isEqualCurCity = false;
                    // TextUtils.equals also treats two nulls as equal.
                    if (TextUtils.equals(curCityCode, mShowStartViewModel.getShowCity().getCur_city().getCode()))
                        isEqualCurCity = true;

                    if (ShowStartViewModel.isShowChangCity && !isEqualCurCity) {
                        DialogUtils.showChangeCityDialog(this, mShowStartViewModel.getShowCity().getCur_city().getName(), new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {
                                ShowStartViewModel.isShowChangCity = false;
                            }

                            @Override
                            public void onConfirm() {
                                ShowStartViewModel.isShowChangCity = false;

                                // Confirming switches to the located city and issues another clean
                                // load with its code.
                                setLocation(mShowStartViewModel.getShowCity().getCur_city());

                                getData();
                            }
                        });
                    }

                } else if (mShowStartViewModel.getLocationStatus() == ShowStartViewModel.NO_SYSTEM_LOCATION_PERMISSION) {
                    openSystemLocation();
                }

                // The list reloads with the current city whether or not the dialog was shown.
                getData();
                break;
            case Message.GET_SHOW_START_LIST_ERROR:
                // Both outcomes only rebind the adapter to the current mShowList; neither requests
                // anything.
                mShowStartListAdapter.setShowList(mShowList);
                mShowStartListAdapter.notifyDataSetChanged();

                break;
            case Message.GET_SHOW_START_LIST_SUCCESS:
                mShowStartListAdapter.setShowList(mShowList);
                mShowStartListAdapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * Compares the year of mCurrentTime with the text of the two year tabs and selects the
     * matching tab and pager page. For example, if it matches tvTime2, index 1 is set on both. If
     * neither matches, nothing changes.
     */
    private void changeYearSelectionWithCurrent() {

        if (mCurrentTime > 0) {
            String year = TimeUtils.getCurrentYear(mCurrentTime);

            if (TextUtils.equals(year, mBinding.tvTime1.getText().toString())) {
                mShowStartViewModel.setSelectTime(0);
                mBinding.viewpager.setCurrentItem(0, true);
            } else if (TextUtils.equals(year, mBinding.tvTime2.getText().toString())) {
                mShowStartViewModel.setSelectTime(1);
                mBinding.viewpager.setCurrentItem(1, true);

            }
        }

    }


    /**
     * 用于定位修改城市后重新请求数据
     */
    private void getData() {
        requestWithDraw(true);
    }

    /**
     * 设置演出当前城市名
     *
     * @param city
     */
    private void setLocation(City city) {
        mBinding.tvLocation.setEnabled(true);
        mCity = city;
        curCityCode = city.getCode();
        mBinding.tvLocation.setText(city.getName());
        //保存偏好设置
        UserPreferencesUtils.getInstance().setLocationCity(new Gson().toJson(city));
    }

    /**
     * 初始化时间选择器
     */
    private void initMonth() {

        adapter = new ShowMonthPageAdapter(getSupportFragmentManager(), mCurrentTime, mShowList.getDate_list());
        mBinding.viewpager.setAdapter(adapter);

        if (isShowAllTime) {
            mBinding.tvMonth.setText(R.string.text_show_start_all_show);
        } else {
            mBinding.tvMonth.setText(TimeUtils.formatDateInYearMonth(mCurrentTime));
        }


        mBinding.tvMonth.setEnabled(true);
        // The year tabs hold the current and the next year of the server's cur_time.
        mBinding.tvTime1.setText(TimeUtils.getCurrentYear(mShowStartViewModel.getShowCity().getCur_time()));
        mBinding.tvTime2.setText(TimeUtils.getNextYear(mShowStartViewModel.getShowCity().getCur_time()));
        mBinding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager keeps the view model's selected year index in step.
                mShowStartViewModel.setSelectTime(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 时间选择器是否展开
     */
    private void setMonth() {
        if (mBinding.tvMonth.isSelected()) {
            mBinding.tvMonth.setSelected(false);
            mBinding.llTime.setVisibility(View.GONE);
        } else {
            mBinding.tvMonth.setSelected(true);
            mBinding.llTime.setVisibility(View.VISIBLE);

            changeYearSelectionWithCurrent();
        }
    }

    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any scroll state change closes an open picker.
            if (mBinding.tvMonth.isSelected()) {
                setMonth();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

    };

    /**
     * 跳转系统定位选择
     */
    private void openSystemLocation() {
        //只显示一次
        if (ShowStartViewModel.isShowLocation) {
            // Both buttons clear the static flag; confirming also opens the system location
            // settings.
            DialogUtils.showLocationSecretyDialog(ShowStartListActivity.this, new DialogUtils.DialogOnClickListener() {
                @Override
                public void onCancel() {
                    ShowStartViewModel.isShowLocation = false;
                }

                @Override
                public void onConfirm() {
                    ShowStartViewModel.isShowLocation = false;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * 获取后台接口
     */
    private void requestWithDraw(final boolean clean) {

        // When offline, the refresh spinner stops and load-more is marked failed: page and list
        // stay as they were.
        if (!NetWorkUtils.isConnected()) {
            mBinding.srlShowList.setRefreshing(false);
            mLoadMoreViewModel.loadMoreError();
        } else {
            if (clean) {
                // Resetting up front also re-enables load-more before the response arrives.
                page = 0;


                if (mShowList != null) {
                    mShowList.getList().clear();
                }

                mLoadMoreViewModel.setHaveMoreData(true);
            }


            // Page and size go as strings; the time bounds may be null when no window is set.
            ShowStartAccess.getShowList("" + page, "" + size, curCityCode, selectTime[0], selectTime[1])
                    .subscribe(new ApiSubscribe<ShowList>() {
                        @Override
                        public void onNext(ShowList showList) {
                            super.onNext(showList);
                            // Advanced only here, so a failed request retries the same page.
                            page++;

                            // A clean response clears the old items and dates again and empties
                            // the adapter before merging.
                            if (clean) {
                                if (mShowList != null && mShowList.getList() != null) {
                                    mShowList.getList().clear();
                                    mShowList.getDate_list().clear();
                                }
                                mLoadMoreViewModel.setHaveMoreData(true);

                                mShowStartListAdapter.cleanData();
                                mShowStartListAdapter.notifyDataSetChanged();
                            }


                            mBinding.srlShowList.setRefreshing(false);

                            // The first response becomes mShowList itself; later pages append
                            // their items and dates and take the newest total_count.
                            if (mShowList != null && mShowList.getList() != null) {
                                mShowList.setTotal_count(showList.getTotal_count());
                                mShowList.getList().addAll(showList.getList());
                                mShowList.getDate_list().addAll(showList.getDate_list());

                            } else {
                                mShowList = showList;
                            }

                            // Load-more stops only on an exact match. With a total of 25, pages of
                            // 10, 10 and 5 reach 25 and disable it.
                            if (mShowList.getTotal_count() == mShowList.getList().size()) {
                                mLoadMoreViewModel.setHaveMoreData(false);
                            }


                            onRefreshView();
                            mShowStartListAdapter.setShowList(mShowList);
                            mShowStartListAdapter.notifyDataSetChanged();
                            mLoadMoreViewModel.loadMoreComplete();


                            // An empty result hides the list and shows the no-message text
                            // instead.
                            if (mShowList == null || mShowList.getList() == null || mShowList.getList().isEmpty()) {
                                mBinding.srlShowList.setVisibility(View.GONE);
                                mBinding.tvNoMessage.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.srlShowList.setVisibility(View.VISIBLE);
                                mBinding.tvNoMessage.setVisibility(View.GONE);
                            }

                            // Rebuilt after each success so the month pager reflects the merged
                            // date list.
                            initMonth();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            onRefreshView();
                            mBinding.srlShowList.setRefreshing(false);
                            mLoadMoreViewModel.loadMoreError();
                        }
                    });
        }

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        requestWithDraw(true);
    }

    @Override
    public void onLoadMore() {
        requestWithDraw(false);
    }

    @Override
    public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

    }

    /**
     * Hides the location and show areas and shows the no-network panel while offline; reverses
     * this when connected.
     */
    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.flLocation.setVisibility(View.VISIBLE);
            mBinding.flShow.setVisibility(View.VISIBLE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);

        } else {
            mBinding.flLocation.setVisibility(View.GONE);
            mBinding.flShow.setVisibility(View.GONE);
            mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_location:
                // The picked city comes back through onActivityResult.
                startActivityForResult(new Intent(this, ShowStartLocationActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_month:
                setMonth();
                break;
            case R.id.tv_all_show:
                // Null bounds remove the time filter. adapter exists only after initMonth has run,
                // meaning after a successful load or a SET_SHOW_LIST_TIME event.
                isShowAllTime = true;
                selectTime = new String[2];

                setMonth();
                mShowStartViewModel.setSelectTime(-1);
                mBinding.tvMonth.setText(R.string.text_show_start_all_show);
                adapter.cleanTime();

                requestWithDraw(true);


                break;
            case R.id.tv_time1://今年
                // Choosing a year tab also moves the pager to the same page.
                mShowStartViewModel.setSelectTime(0);

                mBinding.viewpager.setCurrentItem(0, true);
                break;
            case R.id.tv_time2://明年
                mShowStartViewModel.setSelectTime(1);

                mBinding.viewpager.setCurrentItem(1, true);
                break;
            case R.id.iv_PlayBack:
                finish();
                break;
        }
    }

    /**
     * Reads the city under the "picked_city" key that ShowStartLocationActivity uses. Only the
     * label and curCityCode change; mCity is left as it was. The reload still happens when the
     * extra is null, using the previous city code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK && data != null) {
            City city = data.getParcelableExtra("picked_city");
            if (city != null) {
                mBinding.tvLocation.setText(city.getName());
                curCityCode = city.getCode();
            }
            requestWithDraw(true);
            UserPreferencesUtils.getInstance().setLocationCity(new Gson().toJson(city));
        }
    }

}
