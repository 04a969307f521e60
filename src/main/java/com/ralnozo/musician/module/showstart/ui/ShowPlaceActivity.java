/*
 * Displays a performance venue's page with three tabs: a paged list of shows, a three-column photo
 * grid and an information tab. requestData asks the view model for the venue detail and one page
 * of shows. The results arrive on the main thread as PlaceDetailMessage events in
 * onShowPlaceDetailChange. A successful detail load builds the photo and detail adapters, then
 * setTabData attaches all three tabs, while the tab listener re-attaches a tab when it is
 * selected. isCanPull and mShowPage together control load-more paging, which only the show list
 * tab uses.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.PlaceDetailMessage;
import com.ralnozo.musician.module.showstart.adapter.HeaderListDetailAdapter;
import com.ralnozo.musician.module.showstart.adapter.PlaceShowListAdapter;
import com.ralnozo.musician.module.showstart.adapter.ShowStartPhotoAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartPlaceViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowPlaceActivity extends HeaderListActivity {

    /**
     * Number of shows asked for per page, sent as a string with each getPlaceShowList request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Backs tab 0; created up front in initViewModelAndAdapter, so unlike the other two adapters
     * it is set before any data arrives.
     */
    private PlaceShowListAdapter mPlaceShowListAdapter;

    /**
     * Stays null until the venue detail loads, which is why every use of it is null-checked.
     */
    private ShowStartPhotoAdapter mPlacePhotoListAdapter;

    /**
     * Like the photo adapter, created only on GET_SHOW_PLACE_DETAIL_SUCCESS and null until then.
     */
    private HeaderListDetailAdapter mHeaderListDetailAdapter;

    private ShowStartPlaceViewModel mShowStartPlaceViewModel;
    /**
     * 演出场地id
     */
    private String mSiteId;

    /**
     * Number of the next show list page to request: reset to 0 on refresh, incremented after each
     * request and decremented when a page fails, so a failed page is requested again.
     */
    private int mShowPage;
    private int mIndex;

    /**
     * Whether requestData may ask for the next page; set true only while tab 0 is current and the
     * view model allows it, and false on the other tabs.
     */
    private boolean isCanPull;
    private boolean move;

    @Override
    protected void initViewModelAndAdapter() {
        // The view model must exist first because the show list adapter is built from it.
        mShowStartPlaceViewModel = new ShowStartPlaceViewModel();
        mPlaceShowListAdapter = new PlaceShowListAdapter(mShowStartPlaceViewModel);
    }

    @Override
    protected String getPageHeaderImageUrl() {
        // The poster is preferred as the header image; when it is empty the avatar is used
        // instead.
        return !StringUtils.isEmpty(mShowStartPlaceViewModel.getShowPlaceDetail().getPoster()) ?
                mShowStartPlaceViewModel.getShowPlaceDetail().getPoster() : mShowStartPlaceViewModel.getShowPlaceDetail().getAvatar();
    }

    @Override
    protected String getPageHeaderPhotoUrl() {
        return mShowStartPlaceViewModel.getShowPlaceDetail().getAvatar();
    }

    @Override
    protected String getPageTitleText() {
        // A fixed fallback title is used while the detail has no name, for example before it has
        // loaded.
        return !StringUtils.isEmpty(mShowStartPlaceViewModel.getShowPlaceDetail().getName()) ?
                mShowStartPlaceViewModel.getShowPlaceDetail().getName() : "演出场地";
    }

    @Override
    protected String getPageIconText() {
        return null;
    }

    @Override
    protected String getFirstTabText() {
        return getResources().getString(R.string.place_first_tab_text);
    }

    @Override
    protected String getSecondTabText() {
        return getResources().getString(R.string.place_second_tab_text);
    }

    @Override
    protected String getThirdTabText() {
        return getResources().getString(R.string.place_third_tab_text);
    }

    @Override
    protected OnTabClickListener getOnTabListener() {
        return new OnTabClickListener() {
            @Override
            public void onTabClick(int position, RecyclerView recyclerView, RelativeLayout contentView) {
                // Each branch below touches both views, so nothing is done unless both are
                // present.
                if (recyclerView == null || contentView == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        // The layout manager is only set when missing, so selecting the same tab
                        // again keeps the existing one.
                        if (recyclerView.getLayoutManager() == null) {
                            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ShowPlaceActivity.this));
                        }
                        // With no adapter or no items, the tab shows its placeholder, and the
                        // adapter is not attached.
                        if (mPlaceShowListAdapter == null || mPlaceShowListAdapter.getItemCount() == 0) {
                            showEmptyView(recyclerView, contentView);
                            break;
                        }
                        if (recyclerView.getVisibility() != View.VISIBLE) {
                            contentView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        if (recyclerView.getAdapter() == null) {
                            recyclerView.setAdapter(mPlaceShowListAdapter);
                        }
                        // Only the show list tab can page, and only if the view model says more
                        // pages exist.
                        isCanPull = mShowStartPlaceViewModel.isCanPull();
                        break;
                    case 1:
                        isCanPull = false;
                        if (recyclerView.getLayoutManager() == null) {
                            // The photo tab uses a three-column grid.
                            recyclerView.setLayoutManager(new GridLayoutManager(ShowPlaceActivity.this, 3));
                        }
                        if (mPlacePhotoListAdapter == null || mPlacePhotoListAdapter.getItemCount() == 0) {
                            showEmptyView(recyclerView, contentView);
                            break;

                        }
                        if (recyclerView.getVisibility() != View.VISIBLE) {
                            contentView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Photo grid padding is 7.5dp left and right and 15dp on top; the current
                        // bottom padding is kept.
                        recyclerView.setPadding(DensityUtil.dip2px(7.5f),
                                DensityUtil.dip2px(15f),
                                DensityUtil.dip2px(7.5f),
                                recyclerView.getPaddingBottom());
                        if (recyclerView.getAdapter() == null) {
                            recyclerView.setAdapter(mPlacePhotoListAdapter);
                        }
                        isCanPull = false;
                        break;
                    case 2:
                        isCanPull = false;
                        if (recyclerView.getLayoutManager() == null) {
                            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ShowPlaceActivity.this));
                        }
                        if (mHeaderListDetailAdapter == null || mHeaderListDetailAdapter.getItemCount() == 0) {
                            showEmptyView(recyclerView, contentView);
                            break;
                        }
                        if (recyclerView.getVisibility() != View.VISIBLE) {
                            contentView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (recyclerView.getAdapter() == null) {
                            recyclerView.setAdapter(mHeaderListDetailAdapter);
                        }
                        isCanPull = false;
                        break;
                }
                // After switching tabs, a non-empty list is scrolled back to the top.
                // GridLayoutManager is a subclass of LinearLayoutManager, and the cast also relies
                // on WrapContentLinearLayoutManager being one.
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        };
    }

    /**
     * 显示空页面
     */
    private void showEmptyView(RecyclerView recyclerView, RelativeLayout contentView) {
        // Visibility is only swapped when the placeholder is hidden; the list and the placeholder
        // are never shown together.
        if (contentView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
        try {
            // Tab 2's content view gets the venue information layout; every other tab gets a
            // single centred empty-content text.
            if (contentView != getContentView(2)) {
                // The simple placeholder is built only once; later calls reuse the existing child.
                if (contentView.getChildCount() == 0) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv.setPadding(0, DensityUtil.dip2px(80f), 0, 0);
                    tv.setText(R.string.text_empty_content);
                    tv.setTextSize(12);
                    tv.setTextColor(getResources().getColor(R.color.text_light));
                    contentView.removeAllViews();
                    contentView.addView(tv);
                }
            } else {
                // The information layout is rebuilt when it has no children, or when its address
                // text no longer matches the detail. For example, a layout built before the detail
                // loaded holds an empty address text; once an address arrives, the second
                // condition is true and it is rebuilt.
                if (contentView.getChildCount() == 0
                    || ((!StringUtils.isEmpty(mShowStartPlaceViewModel.getShowPlaceDetail().getAddress())
                    && StringUtils.isEmpty(((TextView)contentView.findViewById(R.id.place_info_text)).getText().toString()))
                    || (StringUtils.isEmpty(mShowStartPlaceViewModel.getShowPlaceDetail().getAddress())
                    && !StringUtils.isEmpty(((TextView)contentView.findViewById(R.id.place_info_text)).getText().toString())))) {

                    TextView tv = new TextView(this);
                    // Each view gets an id so that the RelativeLayout BELOW rules can stack them:
                    // title, address text, divider, introduction title, empty text.
                    tv.setId(R.id.place_info_title);
                    tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(44)));
                    tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tv.setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), 0);
                    tv.setText(R.string.text_base_information);
                    tv.setTextColor(getResources().getColor(R.color.text_dark));
                    tv.setTextSize(14);

                    TextView tv2 = new TextView(this);
                    tv2.setId(R.id.place_info_text);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, tv.getId());
                    tv2.setLayoutParams(params);
                    tv2.setGravity(Gravity.TOP | Gravity.LEFT);
                    tv2.setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), 0);

                    tv2.setTextSize(12);

                    // The address line is a prefix string resource followed by the address. When
                    // there is no address it stays empty, which the rebuild check above depends
                    // on.
                    if (!StringUtils.isEmpty(mShowStartPlaceViewModel.getShowPlaceDetail().getAddress())) {
                        tv2.setText(R.string.text_show_start_place_address);
                        tv2.append(mShowStartPlaceViewModel.getShowPlaceDetail().getAddress());
                    } else {
                        tv2.setText("");
                    }
                    tv2.setTextColor(getResources().getColor(R.color.text_light));

                    View view = new View(this);
                    view.setId(R.id.place_divider);
                    // The divider is 10dp tall and sits 15dp below the address text.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(10f));
                    layoutParams.addRule(RelativeLayout.BELOW, tv2.getId());
                    layoutParams.setMargins(0, DensityUtil.dip2px(15), 0, 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundColor(getResources().getColor(R.color.albun_song_backgroung));

                    TextView tv3 = new TextView(this);
                    tv3.setId(R.id.place_content_title);
                    RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(44));
                    itemParams.addRule(RelativeLayout.BELOW, view.getId());
                    tv3.setLayoutParams(itemParams);
                    tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tv3.setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), 0);
                    tv3.setText(R.string.text_introduce);
                    tv3.setTextColor(getResources().getColor(R.color.text_dark));
                    tv3.setTextSize(14);

                    TextView tv4 = new TextView(this);
                    tv4.setId(R.id.place_content_text);
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    para.addRule(RelativeLayout.BELOW, tv3.getId());
                    tv4.setLayoutParams(para);
                    tv4.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv4.setPadding(0, DensityUtil.dip2px(80f), 0, 0);
                    tv4.setText(R.string.text_empty_content);
                    tv4.setTextSize(12);
                    tv4.setTextColor(getResources().getColor(R.color.text_light));

                    // Old children are removed first, so a rebuild replaces the layout instead of
                    // adding a second copy.
                    contentView.removeAllViews();

                    contentView.addView(tv);
                    contentView.addView(tv2);
                    contentView.addView(view);
                    contentView.addView(tv3);
                    contentView.addView(tv4);
                }
            }
        } catch (Exception e) {
            // Any exception while building the placeholder is only printed, and the content view
            // keeps whatever it held before.
            e.printStackTrace();
        }
    }


    /**
     * Brings all three tabs in line with the current adapters. It is called after the detail loads
     * and after the first show page loads, so every step is guarded to be repeatable.
     */
    private void setTabData() {
        // The item decoration is added only while no adapter is attached, i.e. on the first call,
        // so repeated calls don't stack decorations.
        if (getRecyclerView(0).getAdapter() == null) {
            getRecyclerView(0).addItemDecoration(getDefaultItemDecoration(R.dimen.padding_left, R.dimen.padding_right));
        }
        // The show list is made visible only when it has items; otherwise its current visibility
        // is left as it is.
        if (mPlaceShowListAdapter.getItemCount() > 0 && getRecyclerView(0).getVisibility() != View.VISIBLE) {
            getContentView(0).setVisibility(View.GONE);
            getRecyclerView(0).setVisibility(View.VISIBLE);
        }
        if (getRecyclerView(0).getAdapter() == null) {
            getRecyclerView(0).setAdapter(mPlaceShowListAdapter);
        }
        if (mPlacePhotoListAdapter != null && mPlacePhotoListAdapter.getItemCount() > 0) {
            if (getRecyclerView(1).getVisibility() != View.VISIBLE) {
                getContentView(1).setVisibility(View.GONE);
                getRecyclerView(1).setVisibility(View.VISIBLE);
            }
            getRecyclerView(1).setPadding(DensityUtil.dip2px(7.5f),
                    DensityUtil.dip2px(15f),
                    DensityUtil.dip2px(7.5f),
                    getRecyclerView(1).getPaddingBottom());
        }

        // The photo adapter is attached even when it is empty, so it is in place once the
        // RecyclerView is shown.
        if (mPlacePhotoListAdapter != null && getRecyclerView(1).getAdapter() == null) {
            getRecyclerView(1).setAdapter(mPlacePhotoListAdapter);
        }
        // With no detail items, tab 2 shows the information placeholder, which can still display
        // the address.
        if (mHeaderListDetailAdapter != null && mHeaderListDetailAdapter.getItemCount() > 0) {
            if (getRecyclerView(2).getVisibility() != View.VISIBLE) {
                getContentView(2).setVisibility(View.GONE);
                getRecyclerView(2).setVisibility(View.VISIBLE);
            }
        } else {
            showEmptyView(getRecyclerView(2), getContentView(2));
        }
        if (mHeaderListDetailAdapter != null && getRecyclerView(2).getAdapter() == null) {
            getRecyclerView(2).setAdapter(mHeaderListDetailAdapter);
        }
        // Paging stays enabled only if the show list tab is the one currently shown.
        if (getCurrentPosition() == 0) {
            isCanPull = mShowStartPlaceViewModel.isCanPull();
        } else {
            isCanPull = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPlaceDetailChange(PlaceDetailMessage placeDetailMessage) {
        // Each change type comes from the view model's requests; types not listed here are
        // ignored.
        switch (placeDetailMessage.getChangeType()) {
            // place detail loaded
            case Message.GET_SHOW_PLACE_DETAIL_SUCCESS:
                // Both adapters are replaced on every successful detail load, including a refresh,
                // and built from the newly loaded detail.
                mPlacePhotoListAdapter = new ShowStartPhotoAdapter((ArrayList) mShowStartPlaceViewModel.getShowPlaceDetail().getPhotoList());
                mHeaderListDetailAdapter = new HeaderListDetailAdapter(mShowStartPlaceViewModel);
                setData();
                setTabData();
                break;
            // show list page loaded
            case Message.GET_PLACE_SHOW_LIST_SUCCESS:
                // mShowPage is 1 only after the first page's request, so this is the first page.
                // The whole list is redrawn, and setTabData attaches the list if it was waiting
                // for data.
                if (mShowPage == 1) {
                    mPlaceShowListAdapter.notifyDataSetChanged();
                    setTabData();
                } else {
                    if (placeDetailMessage.getArraySize() != 0) {
                        // The new items are assumed to be at the end of the list. For example, 25
                        // items after appending 5 gives an insert of 5 items starting at position
                        // 20.
                        mPlaceShowListAdapter.notifyItemRangeInserted(mPlaceShowListAdapter.getItemCount() - placeDetailMessage.getArraySize(), placeDetailMessage.getArraySize());
                        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
                            // A short 25dp scroll brings the start of the newly added items into
                            // view.
                            getRecyclerView().smoothScrollBy(0, DensityUtil.dip2px(25));
                        }
                    }
                }
                // The loading-more state is cleared for the first page as well as for appended
                // pages.
                setLoadingMore(false);
                break;
            // loading more failed
            case Message.GET_PLACE_SHOW_LIST_ERROR:
                // Steps the counter back to the page that failed. For example, the request for
                // page 2 left mShowPage at 3; after the error it is 2, so the next load-more asks
                // for page 2 again.
                mShowPage--;
                setLoadingMore(false);
                break;
            // request failed
            case Message.GET_SHOW_PLACE_DETAIL_ERROR:
                // The result of checkNetwork is not used here.
                checkNetwork();
                break;
        }
    }

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        // The venue id comes from the "site_id" extra and is passed as-is to every view model
        // request.
        mSiteId = getIntent().getStringExtra("site_id");
    }

    @Override
    protected void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        // When checkNetwork returns false, nothing is requested and paging state is left
        // unchanged.
        if (checkNetwork()) {
            if (isRefresh) {
                // A refresh reloads the venue detail and restarts paging at page 0.
                mShowStartPlaceViewModel.getShowPlaceDetail(mSiteId);
                mShowPage = 0;
            } else if (isCanPull) {
                // The loading-more state is set only for a load-more request; a refresh does not
                // set it.
                setLoadingMore(true);
            }
            if (isRefresh || isCanPull) {
                // The page number sent is the value before the increment, and the counter starts
                // at 0. So when the first request returns, mShowPage is already 1, which case
                // GET_PLACE_SHOW_LIST_SUCCESS treats as the first page.
                mShowStartPlaceViewModel.getPlaceShowList(mSiteId, String.valueOf(mShowPage++), String.valueOf(PAGE_SIZE));
            }
        }
    }

}
