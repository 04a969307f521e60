/*
 * Shows the fans ranking for one song as a list with a header and a footer. The song id comes from
 * the SONG_ID extra and is used for each request. requestData resets paging, fetches up to 50
 * users, and rebuilds the shared user list. It then fills the header from the song in the response
 * and the footer from the total amount. A failure on the first page switches to the no-network
 * state. The footer's add-reward button opens the reward page for the song from the last response.
 */
package com.ralnozo.musician.module.reward.ui;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.ExtraPagingModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityCommonRecyclerBinding;
import com.ralnozo.musician.databinding.ChildRewardHeaderBinding;
import com.ralnozo.musician.databinding.ItemFansTrendFooterBinding;
import com.ralnozo.musician.module.common.activity.InfoActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.helper.PagingHelper;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RewardFansTrendingActivity extends InfoActivity implements LoadMoreListener {

  private ActivityCommonRecyclerBinding mListBinding;
  private ChildRewardHeaderBinding mHeadBinding;
  private ItemFansTrendFooterBinding mFooterBinding;
  private LoadMoreViewModel mLoadMoreViewModel;
  /**
   * Users gathered across responses. The adapter is given this same list after every success.
   */
  private ArrayList<User> mUsers = new ArrayList<>();
  private RewardFansTrendingAdapter mAdapter;
  private PagingHelper mPagingHelper;
  private String mSongId;
  /**
   * Set only from a response. Until the first success, the add-reward tap passes null to
   * openRewardActivity.
   */
  private Song mSong;

  @Override
  protected void receiverIntent() {
    super.receiverIntent();
    mPagingHelper = new PagingHelper();
    // 50 users are asked for per request, and this size is also the threshold that decides whether
    // more data exists.
    mPagingHelper.setPageItemCount(50);
    // The "SONG_ID" extra is used as given; no null or empty check happens before requests.
    mSongId = getIntent().getStringExtra("SONG_ID");
  }

  @Override
  public String getDefaultTitle() {
    return ResUtils.getStringFromRes(R.string.reward_fans_top_list);
  }

  @Override
  protected View inflateHeaderView(LayoutInflater inflater) {

    mHeadBinding = DataBindingUtil.inflate(inflater, R.layout.child_reward_header, null, false);
    mHeadBinding.tvTitle.setText(ResUtils.getStringFromRes(R.string.reward_fans_top_list));
    mHeadBinding.tvUpdateTime.setText(ResUtils.getStringFromRes(R.string.reward_trending_sync));
    return mHeadBinding.getRoot();
  }

  @Override
  protected View inflateListView(LayoutInflater inflater) {
    mListBinding = DataBindingUtil.inflate(inflater, R.layout.activity_common_recycler, null, false);
    // Pull-to-refresh is off, so reloading happens only through onReload.
    mListBinding.swipeRefresh.setEnabled(false);
    return mListBinding.getRoot();
  }

  @Override
  protected void inflateView() {
    super.inflateView();
    mFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_fans_trend_footer, null, false);
    mInfoBinding.rlInfoFooter.addView(mFooterBinding.getRoot());
    mLoadMoreViewModel = mListBinding.recyclerView.getViewModel();
    // Load-more is disabled at start, though this activity is still registered as its listener.
    mLoadMoreViewModel.setLoadMoreEnable(false);
    mLoadMoreViewModel.setListener(this);
  }

  @Override
  protected void initViews() {
    super.initViews();
    mAdapter = new RewardFansTrendingAdapter();
    mListBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    mListBinding.recyclerView.setAdapter(mAdapter);
    HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
        .colorResId(R.color.divider_line_default)
        .sizeResId(R.dimen.divider_line_default)
        .marginResId(R.dimen.padding_left, R.dimen.padding_right)
        .build();
    mListBinding.recyclerView.addItemDecoration(itemDecoration);
  }

  @Override
  protected void initListener() {
    super.initListener();
    mFooterBinding.tvAddReward.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.tv_add_reward:
        Router.openRewardActivity(this, mSong);
        break;
    }
  }

  @Override
  protected void setBasicData() {
    super.setBasicData();
    // The signed-in user is looked up by this key and cast to MineViewModel. A null user leaves
    // the footer avatar unset.
    MineViewModel mineViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
    User user = mineViewModel.getUser();
    if (user != null) {
      mFooterBinding.setImgUrl(user.getAvatar_url());
    }
  }

  @Override
  protected void requestData() {
    super.requestData();
    // Each request first marks more data as available and cleans the paging helper, and only then
    // reads the page size.
    mLoadMoreViewModel.setHaveMoreData(true);
    mPagingHelper.clean();
    // Captured before the call so that onNext can compare the returned count with the count that
    // was asked for.
    final int requstItemCount = mPagingHelper.getSize();
    RewardAccess.getFansRankingList(mSongId, mPagingHelper.getPage(), requstItemCount).subscribe(new ApiSubscribe<ExtraPagingModel<Object, User>>() {

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mLoadMoreViewModel.loadMoreError();
        // Only a failure on the first page replaces the screen with the no-network state and sets
        // FLAG_TITLE_BAR_BACKGROUND. Later pages only report a load-more error.
        if (mPagingHelper.getPage() == 0) {
          mInfoBinding.stateRoot.changeState("STATE_NO_NETWORK");
          getFrameworkViewModel().addFlag(FrameworkViewModel.FLAG_TITLE_BAR_BACKGROUND);
        }
      }

      @Override
      public void onNext(ExtraPagingModel<Object, User> entity) {
        super.onNext(entity);
        // A success undoes both the no-network state and FLAG_TITLE_BAR_BACKGROUND.
        mInfoBinding.stateRoot.changeState("STATE_CONTENT");
        getFrameworkViewModel().removeFlag(FrameworkViewModel.FLAG_TITLE_BAR_BACKGROUND);
        // The footer shows the response's total amount even when its user list is null.
        mFooterBinding.setRewardCnt(entity.getSum_total_amount());
        final List<User> users = entity.getList();
        final Song song = entity.getSong_info();
        onSongChange(song);
        // On page 0 the old users are dropped, so a reload replaces the list instead of appending
        // to it.
        if (mPagingHelper.getPage() == 0) {
          mUsers.clear();
        }
        if (users != null) {
          mUsers.addAll(users);
        }
        mAdapter.setDataList(mUsers);
        // The total item count is taken from the adapter after the merge, not from the response.
        mPagingHelper.setTotalItemCount(mAdapter.getItemCount());
        // Fewer users than asked for ends paging: asking for 50 and getting 30 sets haveMoreData
        // to false, while exactly 50 leaves it true.
        if (users == null || users.isEmpty() || users.size() < requstItemCount) {
          mLoadMoreViewModel.setHaveMoreData(false);
        }
        mLoadMoreViewModel.loadMoreComplete();
        onLoadComplete();
      }
    });
  }

  /**
   * A null song leaves the header, the blur image and mSong unchanged.
   */
  private void onSongChange(Song song) {
    if (song != null) {
      mSong = song;
      mHeadBinding.setImgUrl(song.getImg_url());
      mBlurBinding.setImgUrl(song.getImg_url());
      mHeadBinding.tvTitle.setText(song.getTitle());
      final User artistUser = song.getArtist_info();
      if (artistUser != null) {
        mHeadBinding.tvAuthor.setText(artistUser.getUn());

        // The footer is hidden when the signed-in account is the song's artist. Nothing in this
        // code shows it again.
        if (TextUtils.equals(artistUser.getUid(), AccountManager.getInstance().getUid())) {
          mFooterBinding.getRoot().setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  protected void onReload() {
    super.onReload();
    // A reload runs the full request, including the paging reset.
    requestData();
  }

  @Override
  public void onLoadMore() {
    // Load-more runs the same requestData, which cleans the paging helper before reading the page.
    requestData();
  }

  @Override
  public void onStateChanged(LoadMoreViewModel loadMoreViewModel) {

  }
}
