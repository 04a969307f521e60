/*
 * Shows a sponsor's page as a header plus three tabs: the sponsor's shows, its signed artists and
 * a detail section, all fed by one ShowStartSponsorViewModel. requestData asks the view model for
 * the detail and the first page of shows. EventBus replies arrive in onShowSponsorDetailChange,
 * which refreshes adapters and calls setTabData to attach adapters and swap empty views for lists.
 * Tab clicks go through the OnTabClickListener, which picks the adapter or empty view for the
 * tapped tab. Only the shows tab pages: isCanPull comes from the view model on tab 0, is forced
 * false elsewhere, and gates load-more requests.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.SponsorDetailMessage;
import com.ralnozo.musician.module.showstart.adapter.HeaderListDetailAdapter;
import com.ralnozo.musician.module.showstart.adapter.SponsorArtistListAdapter;
import com.ralnozo.musician.module.showstart.adapter.SponsorShowListAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartSponsorViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowSponsorActivity extends HeaderListActivity {
	private SponsorArtistListAdapter mSponsorArtistListAdapter;
	/**
	 * Next page number to request. It starts at 0, is post-incremented on each request and
	 * decremented on a list error so the failed page is asked for again.
	 */
	private int mShowPage;
	/**
	 * Whether reaching the end may load more shows; it is true only while tab 0 is current and the
	 * view model allows it.
	 */
	private boolean isCanPull;
	/**
	 * Created anew on each detail success reply, so it is null until the first one arrives.
	 */
	private HeaderListDetailAdapter mHeaderListDetailAdapter;
	private ShowStartSponsorViewModel mShowStartSponsorViewModel;
	private static final int PAGE_SIZE = 10;
	private SponsorShowListAdapter mSponsorShowListAdapter;
	private String mSponsorId;
	/**
	 * Guards setTabData so the item decorations of tabs 0 and 1 are added once, although
	 * setTabData runs after every detail reply and after the first show page.
	 */
	private boolean mDecorationsAdded;

	@Override
	protected void initViewModelAndAdapter() {
		// 创建viewModel
		mShowStartSponsorViewModel = new ShowStartSponsorViewModel();
		// 创建演出列表的Adapter
		mSponsorShowListAdapter = new SponsorShowListAdapter(mShowStartSponsorViewModel);
		// 创建签约艺人的列表的Adapter
		mSponsorArtistListAdapter = new SponsorArtistListAdapter(mShowStartSponsorViewModel);
	}

	@Override
	protected String getPageHeaderImageUrl() {
		// Uses the sponsor's poster for the header image and falls back to the avatar when the
		// poster is empty.
		return StringUtils.isEmpty(mShowStartSponsorViewModel.getShowHosterDetail().getPoster()) ? mShowStartSponsorViewModel.getShowHosterDetail().getAvatar() : mShowStartSponsorViewModel.getShowHosterDetail().getPoster();
	}

	@Override
	protected String getPageHeaderPhotoUrl() {
		return mShowStartSponsorViewModel.getShowHosterDetail().getAvatar();
	}

	@Override
	protected String getPageTitleText() {
		// Falls back to a fixed title when the sponsor name is empty.
		return StringUtils.isEmpty(mShowStartSponsorViewModel.getShowHosterDetail().getName()) ? "主办方" : mShowStartSponsorViewModel.getShowHosterDetail().getName();
	}

	@Override
	protected String getPageIconText() {
		return null;
	}

	@Override
	protected String getFirstTabText() {
		return getResources().getString(R.string.sponsor_first_tab_text);
	}

	@Override
	protected String getSecondTabText() {
		return getResources().getString(R.string.sponsor_second_tab_text);
	}

	@Override
	protected String getThirdTabText() {
		return getResources().getString(R.string.sponsor_third_tab_text);
	}

	@Override
	protected OnTabClickListener getOnTabListener() {
		return new OnTabClickListener() {
			@Override
			public void onTabClick(int position, RecyclerView recyclerView, RelativeLayout contentView) {
				if (recyclerView != null && contentView != null) {
					// A layout manager is set lazily the first time a tab's list is used; the
					// scroll to top below casts it to LinearLayoutManager, which
					// WrapContentLinearLayoutManager must remain.
					if (recyclerView.getLayoutManager() == null) {
						recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ShowSponsorActivity.this));
					}
					switch (position) {
						case 0:
							if (mSponsorShowListAdapter.getItemCount() == 0) {
								showEmptyView(recyclerView, contentView);
							} else {
								if (recyclerView.getVisibility() != View.VISIBLE) {
									contentView.setVisibility(View.GONE);
									recyclerView.setVisibility(View.VISIBLE);
								}
								if (recyclerView.getAdapter() == null) {
									recyclerView.setAdapter(mSponsorShowListAdapter);
								}
								// The shows tab is the only one that can page, so its pull state
								// comes from the view model.
								isCanPull = mShowStartSponsorViewModel.isCanPull();
							}
							break;
						case 1:
							isCanPull = false;
							if (mSponsorArtistListAdapter.getItemCount() == 0) {
								showEmptyView(recyclerView, contentView);
							} else {
								if (recyclerView.getVisibility() != View.VISIBLE) {
									contentView.setVisibility(View.GONE);
									recyclerView.setVisibility(View.VISIBLE);
								}
								if (recyclerView.getAdapter() == null) {
									recyclerView.setAdapter(mSponsorArtistListAdapter);
								}
								isCanPull = false;
							}
							break;
						case 2:
							isCanPull = false;
							// This adapter stays null until the first GET_SHOW_HOSTER_DETAIL_SUCCESS
							// detail reply, so a null adapter shows the empty view.
							if (mHeaderListDetailAdapter == null || mHeaderListDetailAdapter.getItemCount() == 0) {
								showEmptyView(recyclerView, contentView);
							} else {
								contentView.setVisibility(View.GONE);
								recyclerView.setVisibility(View.VISIBLE);
								// Compared by instance because each GET_SHOW_HOSTER_DETAIL_SUCCESS
								// reply replaces this adapter. Tabs 0 and 1 keep one adapter each,
								// so a null check is enough there.
								if (recyclerView.getAdapter() != mHeaderListDetailAdapter) {
									recyclerView.setAdapter(mHeaderListDetailAdapter);
								}
								isCanPull = false;
								mHeaderListDetailAdapter.notifyDataSetChanged();
							}
							break;
					}
					// Each tab switch returns a non-empty list to its first item.
					if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
						((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
					}
				}
			}

		};
	}

	/**
	 * 显示空白页面
	 */
	private void showEmptyView(RecyclerView recyclerView, RelativeLayout contentView) {
		if (contentView.getVisibility() != View.VISIBLE) {
			recyclerView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
		// Tab 2 gets a heading above the empty text, while the other tabs get only the text.
		// Content is built only when the container has no children, so each tab's empty view is
		// created once and then reused.
		if (getCurrentPosition() != 2) {
			if (contentView.getChildCount() == 0) {
				TextView emptyText = new TextView(this);
				emptyText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
				emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
				emptyText.setPadding(0, DensityUtil.dip2px(80), 0, 0);
				emptyText.setText(R.string.text_empty_content);
				emptyText.setTextSize(12);
				emptyText.setTextColor(getResources().getColor(R.color.text_light));
				contentView.removeAllViews();
				contentView.addView(emptyText);
			}
		} else {
			if (contentView.getChildCount() == 0) {
				TextView contentTitle = new TextView(this);
				contentTitle.setId(R.id.sponsor_content_title);
				contentTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(44)));
				contentTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				contentTitle.setPadding(DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12), 0);
				contentTitle.setText(R.string.text_introduce);
				contentTitle.setTextColor(getResources().getColor(R.color.text_dark));
				contentTitle.setTextSize(14);

				TextView contentText = new TextView(this);
				contentText.setId(R.id.sponsor_content_text);
				RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				contentParams.addRule(RelativeLayout.BELOW, contentTitle.getId());
				contentText.setLayoutParams(contentParams);
				contentText.setGravity(Gravity.CENTER_HORIZONTAL);
				contentText.setPadding(0, DensityUtil.dip2px(80), 0, 0);
				contentText.setText(R.string.text_empty_content);
				contentText.setTextSize(12);
				contentText.setTextColor(getResources().getColor(R.color.text_light));
				contentView.removeAllViews();
				contentView.addView(contentTitle);
				contentView.addView(contentText);

			}
		}
	}

	private void setTabData() {
		if (!mDecorationsAdded) {
			getRecyclerView(0).addItemDecoration(getDefaultItemDecoration(R.dimen.padding_left, R.dimen.padding_right));
			getRecyclerView(1).addItemDecoration(getDefaultItemDecoration(R.dimen.padding_left, R.dimen.padding_right));
			mDecorationsAdded = true;
		}
		// A list is shown only when its adapter has items; an empty tab keeps whatever content
		// view it already has.
		if (mSponsorShowListAdapter.getItemCount() > 0 && getRecyclerView(0).getVisibility() != View.VISIBLE) {
			getContentView(0).setVisibility(View.GONE);
			getRecyclerView(0).setVisibility(View.VISIBLE);
		}
		if (getRecyclerView(0).getAdapter() == null) {
			getRecyclerView(0).setAdapter(mSponsorShowListAdapter);
		}

		if (mSponsorArtistListAdapter.getItemCount() > 0 && getRecyclerView(1).getVisibility() != View.VISIBLE) {
			getContentView(1).setVisibility(View.GONE);
			getRecyclerView(1).setVisibility(View.VISIBLE);
		}
		if (getRecyclerView(1).getAdapter() == null) {
			getRecyclerView(1).setAdapter(mSponsorArtistListAdapter);
		}

		if (mHeaderListDetailAdapter != null && mHeaderListDetailAdapter.getItemCount() > 0 && getRecyclerView(2).getVisibility() != View.VISIBLE) {
			getContentView(2).setVisibility(View.GONE);
			getRecyclerView(2).setVisibility(View.VISIBLE);

		}
		if (mHeaderListDetailAdapter != null && getRecyclerView(2).getAdapter() == null) {
			getRecyclerView(2).setAdapter(mHeaderListDetailAdapter);
		}

		if (getCurrentPosition() == 0) {
			isCanPull = mShowStartSponsorViewModel.isCanPull();
		} else {
			isCanPull = false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowSponsorDetailChange(SponsorDetailMessage message) {
		switch (message.getChangeType()) {
			case Message.GET_SHOW_HOSTER_DETAIL_SUCCESS:
				//主办方详情获取成功
				mSponsorArtistListAdapter.notifyDataSetChanged();

				// A new adapter is made for each reply. Tab 2 picks it up in setTabData only if
				// its list has no adapter yet; otherwise it is attached on the next click of that
				// tab.
				mHeaderListDetailAdapter = new HeaderListDetailAdapter(mShowStartSponsorViewModel);
				setData();

				setTabData();
				break;
			case Message.GET_HOSTER_SHOW_LIST_SUCCESS:
				//演出列表加载更多
				if (mShowPage == 1) {
					mSponsorShowListAdapter.notifyDataSetChanged();
					setTabData();
				} else if (message.getArraySize() != 0) {
					// New items sit at the end: with 20 items after a reply of 10, the inserted
					// range starts at 10 and spans 10 items.
					mSponsorShowListAdapter.notifyItemRangeInserted(mSponsorShowListAdapter.getItemCount() - message.getArraySize(), message.getArraySize());
					if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
						// A short 25 dp scroll brings the newly appended rows into view.
						getRecyclerView().smoothScrollBy(0, DensityUtil.dip2px(25));
					}
				}
				setLoadingMore(false);
				break;
			case Message.GET_HOSTER_SHOW_LIST_ERROR:
				//演出列表网络获取失败
				mShowPage--;
				setLoadingMore(false);
				break;
			case Message.GET_SHOW_HOSTER_DETAIL_ERROR://主办方 演出详情网络请求错误
				checkNetwork();
				break;
			default:
				break;
		}
	}

	@Override
	protected void receiverIntent() {
		super.receiverIntent();
		// This id is sent with every detail and show list request.
		mSponsorId = getIntent().getStringExtra("sponsor_id");
	}

	@Override
	protected void requestData(boolean isFirst) {
		super.requestData(isFirst);
		if (checkNetwork()) {
			// The first request also fetches the sponsor detail; later calls are load-more
			// requests, made only while isCanPull holds.
			if (isFirst) {
				mShowStartSponsorViewModel.getShowHosterDetail(mSponsorId);
			} else {
				if (isCanPull) {
					setLoadingMore(true);
				}
			}
			if (isFirst || isCanPull) {
				// The page sent is the value before the increment, so with PAGE_SIZE 10 the first
				// two requests ask for pages 0 and 1, ten shows each.
				mShowStartSponsorViewModel.getHosterShowList(mSponsorId, String.valueOf(mShowPage++), String.valueOf(PAGE_SIZE));
			}
		}
	}

}
