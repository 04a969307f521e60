/*
 * Screen that shows the song reward ranking. InfoActivity asks for a header view and a list view
 * through inflateHeaderView and inflateListView. initViews then attaches the adapter to the
 * inflated list, so it depends on inflateListView having run first. requestData fetches the
 * ranking through RewardAccess and fills the header, background image, title bar and list from the
 * response, or switches to a no-network state on failure. onReload repeats the whole request.
 */
package com.ralnozo.musician.module.reward.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.ExtraPagingModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.reward.ListHeaderDesc;
import com.ralnozo.musician.databinding.ActivityCommonRecyclerBinding;
import com.ralnozo.musician.databinding.ChildRewardHeaderBinding;
import com.ralnozo.musician.module.common.activity.InfoActivity;
import com.ralnozo.musician.module.framework.FrameworkViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.RewardAccess;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 赠送列表
 **/
public class RewardSongTrendingActivity extends InfoActivity {
    private RewardSongTrendingAdapter mAdapter;
    private ChildRewardHeaderBinding mHeadBinding;
    private ActivityCommonRecyclerBinding mListBinding;

    @Override
    public String getDefaultTitle() {
        return ResUtils.getStringFromRes(R.string.reward_top_list);
    }

    @Override
    protected View inflateHeaderView(LayoutInflater inflater) {
        // The header is inflated with no parent and not attached, and its root is handed back for
        // the base class to place. It shows the default title until a response supplies one.
        mHeadBinding = DataBindingUtil.inflate(inflater, R.layout.child_reward_header, null, false);
        mHeadBinding.tvTitle.setText(getDefaultTitle());
        mHeadBinding.tvAuthor.setText(R.string.text_real_time_update);
        return mHeadBinding.getRoot();
    }

    @Override
    protected View inflateListView(LayoutInflater inflater) {
        mListBinding = DataBindingUtil.inflate(inflater, R.layout.activity_common_recycler, null, false);
        // Pull-to-refresh is disabled, so the list can only be reloaded through onReload.
        mListBinding.swipeRefresh.setEnabled(false);
        return mListBinding.getRoot();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new RewardSongTrendingAdapter();
        mListBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RewardSongTrendingActivity.this));
        mListBinding.recyclerView.setAdapter(mAdapter);
        // The dividers use the left and right padding dimensions as margins, so the lines line up
        // with the row content.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(RewardSongTrendingActivity.this)
                .colorResId(R.color.divider_line_default)
                .sizeResId(R.dimen.divider_line_default)
                .marginResId(R.dimen.padding_left, R.dimen.padding_right).build();
        mListBinding.recyclerView.addItemDecoration(itemDecoration);
        // Sets the no-blur option on the blurred background binding from the base class.
        mBlurBinding.setNoBlur(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The response carries a header description plus the list of songs, as an
        // ExtraPagingModel.
        RewardAccess.getRewardSongsRankingList().subscribe(new ApiSubscribe<ExtraPagingModel<ListHeaderDesc, Song>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the page shows the no-network state and sets
                // FLAG_TITLE_BAR_BACKGROUND; a later successful onNext clears the same flag.
                mInfoBinding.stateRoot.changeState("STATE_NO_NETWORK");
                getFrameworkViewModel().addFlag(FrameworkViewModel.FLAG_TITLE_BAR_BACKGROUND);
            }

            @Override
            public void onNext(ExtraPagingModel<ListHeaderDesc, Song> rewardSongRankPagingModel) {
                super.onNext(rewardSongRankPagingModel);
                getFrameworkViewModel().removeFlag(FrameworkViewModel.FLAG_TITLE_BAR_BACKGROUND);
                mInfoBinding.stateRoot.changeState("STATE_CONTENT");
                // When desc is null, the header keeps the default title and no background or
                // avatar image is set.
                ListHeaderDesc desc = rewardSongRankPagingModel.getDesc();
                if (desc != null) {
                    mBlurBinding.setImgUrl(desc.getBg_avatar());
                    mHeadBinding.setImgUrl(desc.getAvatar());
                    mHeadBinding.tvTitle.setText(desc.getTitle());
                    getTitleBarDisplay().setTitle(desc.getTitle());
                }
                List<Song> list = rewardSongRankPagingModel.getList();
                // A null list leaves the adapter's previous rows in place. The state check below
                // then uses those old rows: with 3 earlier songs and a null list, the list stays
                // in STATE_CONTENT.
                if (list != null) {
                    mAdapter.setDataList(list);
                    mAdapter.notifyDataSetChanged();
                }
                // An empty adapter shows the no-data state inside the list container, while the
                // page itself is still set to content.
                mListBinding.stateContainer.changeState(mAdapter.getDataList().isEmpty() ? "STATE_NO_DATA" : "STATE_CONTENT");
                RewardSongTrendingActivity.this.onLoadComplete();
            }
        });
    }

    @Override
    protected void onReload() {
        super.onReload();
        // After the base reload handling, the full ranking request is sent again.
        requestData();
    }
}
