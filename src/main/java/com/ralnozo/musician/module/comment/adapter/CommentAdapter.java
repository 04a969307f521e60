/*
 * Fills a RecyclerView with a fixed-order comment page. Row 0 is a header whose view type equals
 * headViewType, row 1 shows the comment total, and row 2 is an optional show or crowd
 * recommendation that only song headers get. The remaining rows are comments, or a single
 * no-comment row when the list is empty. getItemViewType, getOffset and onBindViewHolder must
 * agree on this layout, since comment rows are read at position minus getOffset. Header models
 * arrive through setters and comments through setList, but only setList and setProjectShow call
 * notifyDataSetChanged.
 */
package com.ralnozo.musician.module.comment.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.dynamic.CommentInfo;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.ProjectShow;
import com.ralnozo.musician.databinding.IncludeNoCommentBinding;
import com.ralnozo.musician.databinding.ItemAlbumlistBinding;
import com.ralnozo.musician.databinding.ItemCommentListBinding;
import com.ralnozo.musician.databinding.ItemCommentNumberBinding;
import com.ralnozo.musician.databinding.ItemCommentRelationBinding;
import com.ralnozo.musician.databinding.ItemCrowdProjectMiniBinding;
import com.ralnozo.musician.databinding.ItemShowStartListBinding;
import com.ralnozo.musician.databinding.ItemSonglistListMiniBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.comment.CommentViewModel;
import com.ralnozo.musician.module.common.holder.AlbumHolder;
import com.ralnozo.musician.module.common.holder.CommentHolder;
import com.ralnozo.musician.module.common.holder.ShowStartHolder;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.module.common.holder.SonglistHolder;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * View type ids. The header ones (ALBUM, SONG, SONG_LIST, SHOW_START, CROWD) double as
     * headViewType values, so position 0 uses headViewType directly as its view type.
     */
    public static final int ALBUM = 1;
    public static final int SONG = 2;
    public static final int TOTAL = 3;
    public static final int COMMENT = 4;
    public static final int NO_COMMENT = 5;
    public static final int SONG_LIST = 6; // 歌单
    public static final int SHOW_START = 7; // 演出
    private List<CommentInfo> mList = new ArrayList<>();
    private CommentViewModel mViewModel;
    private Album mAlbum;
    private Song mSong;
    private SongList mSongList; // 歌单 条目
    private ShowStartInfo mShowStartInfo; // 演出 条目
    /**
     * Chooses both the header layout at position 0 and which model getCommentTotal reads, so it
     * must be set before rows are built.
     */
    private int headViewType;
    public static final int CROWD = 8;
    private ProjectViewModel mCrowdViewModel;
    public static final int PROJECT_SHOW = 9;
    private ProjectShow mProjectShow;

    public CommentAdapter(CommentViewModel viewModel) {
        mViewModel = viewModel;
    }

    public int getHeadViewType() {
        return headViewType;
    }

    public void setHeadViewType(int headViewType) {
        this.headViewType = headViewType;
    }

    /**
     * Notifies because the recommendation can add or remove the row at position 2, which shifts
     * every comment index by one.
     */
    public void setProjectShow(ProjectShow projectShow) {
        mProjectShow = projectShow;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // The song header hides ivSongInfo and turns on the image, author, album display and
            // the jump to the player.
            case SONG:
                SongHolder songHolder = new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
                songHolder.ivSongInfo.setVisibility(View.GONE);
                songHolder.setShowImg(true);
                songHolder.setEnabledJumpPlayerActivity(true);
                songHolder.setShowAuthorAndUn(true);
                songHolder.setShowAuthorWithAlbum(true);
                holder = songHolder;
                break;
            case ALBUM:
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_albumlist, parent, false);
                holder = new AlbumHolder((ItemAlbumlistBinding) binding);
                break;
            case COMMENT:
                final ItemCommentListBinding commentListBinding = DataBindingUtil.inflate(inflater, R.layout.item_comment_list, parent, false);
                // Every comment row binds the shared CommentViewModel, so long-press actions and
                // reply formatting all work on the same state.
                commentListBinding.setVm(mViewModel);
                holder = new CommentHolder(commentListBinding);
                break;
            case TOTAL:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_comment_number, parent, false);
                holder = new BindHolder<ItemCommentNumberBinding>((ItemCommentNumberBinding)binding);
                break;
            case NO_COMMENT:
                binding = DataBindingUtil.inflate(inflater, R.layout.include_no_comment, parent, false);
                holder = new BindHolder<IncludeNoCommentBinding>((IncludeNoCommentBinding)binding);
                break;
            case SONG_LIST: // 歌单
                binding = DataBindingUtil.inflate(inflater, R.layout.item_songlist_list_mini, parent, false);
                holder = new SonglistHolder((ItemSonglistListMiniBinding)binding);
                break;
            case SHOW_START: // 演出
                binding = DataBindingUtil.inflate(inflater, R.layout.item_show_start_list, parent, false);
                holder = new ShowStartHolder((ItemShowStartListBinding)binding);
                break;
            case CROWD: // 众筹
                ItemCrowdProjectMiniBinding mBinding  = DataBindingUtil.inflate(inflater, R.layout.item_crowd_project_mini, parent, false);
                holder = new BindHolder<ItemCrowdProjectMiniBinding>(mBinding);
                break;
            // Each recommendation holder gets its own ProjectViewModel, which onBindViewHolder
            // later fills with the crowd project.
            case PROJECT_SHOW: // 演出/众筹 推荐
                final ItemCommentRelationBinding relationBinding  = DataBindingUtil.inflate(inflater, R.layout.item_comment_relation, parent, false);
                relationBinding.setVm(mViewModel);
                ProjectViewModel projectViewModel = new ProjectViewModel();
                relationBinding.setProjectVM(projectViewModel);
                // Opens the bound show's target uri, and does nothing while no show is bound.
                relationBinding.inShowStart.llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowStartInfo show = relationBinding.inShowStart.getShow();
                        if (show != null){
                            Jump.openSchemeUri(v.getContext(), show.getTarget());
                        }
                    }
                });
                holder = new BindHolder<ItemCommentRelationBinding>(relationBinding);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Reads comment_cnt from the model matching headViewType; a missing model or any other header
     * type gives 0.
     */
    private int getCommentTotal(){
        int result = 0;
            switch (headViewType){
                case ALBUM:
                    if (mAlbum != null){
                        result += mAlbum.getComment_cnt();
                    }
                    break;
                case SONG:
                    if (mSong != null){
                        result += mSong.getComment_cnt();
                    }
                    break;
                case SONG_LIST:
                    if (mSongList != null){
                        result += mSongList.getComment_cnt();
                    }
                    break;
                case SHOW_START:
                    if (mShowStartInfo != null){
                        result += mShowStartInfo.getComment_cnt();
                    }
                    break;
                case CROWD:
                    if (mCrowdViewModel != null){
                        result += mCrowdViewModel.getCommentCnt();
                    }
                    break;
                default:
                    break;
            }

        return result;
    }

    @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions follow the layout from getItemViewType; each cast below is correct only while
        // both methods agree.
        switch (position) {
            case 0://专辑/歌曲头部
                switch (headViewType) {
                    case ALBUM: {
                        AlbumHolder albumHolder = (AlbumHolder) holder;
                        albumHolder.mBinding.setAlbum(mAlbum);
                        break;
                    }
                    case SONG:
                        SongHolder songHolder = (SongHolder)holder;
                        songHolder.initSingleSong(mSong);
                        break;
                    case SONG_LIST: // 歌单
                        SonglistHolder songlistHolder = (SonglistHolder)holder;
                        songlistHolder.mBinding.setSl(mSongList);
                        break;
                    case SHOW_START: // 演出
                        ShowStartHolder showStartHolder = (ShowStartHolder)holder;
                        showStartHolder.mBinding.setShow(mShowStartInfo);
                        break;
                    case CROWD: // 众筹
                        BindHolder<ItemCrowdProjectMiniBinding> cHolder = (BindHolder<ItemCrowdProjectMiniBinding>)holder;
                        cHolder.mBinding.setVm(mCrowdViewModel);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                BindHolder<ItemCommentNumberBinding> numberBindHolder = (BindHolder<ItemCommentNumberBinding>)holder;
                numberBindHolder.mBinding.setCommentSize(getCommentTotal());
                break;
            // Without a recommendation, control falls through to default, so position 2 becomes
            // the first comment or the no-comment row.
            case 2: // 添加 演出 推荐
                if (isRecommendRelationProjectShow()) {
                    BindHolder<ItemCommentRelationBinding> pHolder = (BindHolder<ItemCommentRelationBinding>)holder;
                    pHolder.mBinding.setPShow(mProjectShow);
                    // The crowd project goes into the holder's ProjectViewModel only when the
                    // recommendation shows a crowd project.
                    if (isRecommendRelationProjectShow() && mProjectShow.isShowCrowd()){
                        pHolder.mBinding.getProjectVM().setProject(mProjectShow.getCrowd());
                    }
                    break;
                }
            default:
                // An empty list means this row is the no-comment placeholder, which has nothing to
                // bind.
                if (!mList.isEmpty()) {
                    CommentHolder bindHolder = (CommentHolder) holder;
                    // With 5 comments and no recommendation getOffset is 2, so position 2 shows
                    // comment 0 and position 6 shows comment 4.
                    bindHolder.mBinding.setComment(mList.get(position - getOffset()));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives 3 or 4 rows, because the offset then includes the no-comment
        // row.
        return mList == null ? 0 : mList.size() + getOffset();
    }
    /**
     * Starts from 2 for the header and total rows, adds one for the no-comment row when the list
     * is empty, and one more for a recommendation row. An empty list with a recommendation gives
     * 4: header, total, recommendation and no-comment.
     */
    public int getOffset() {
        int offset = mList.isEmpty() ? 3 : 2;
        return isRecommendRelationProjectShow() ? offset + 1 : offset;
    }

    /**
     * True only for a song header whose ProjectShow exists and shows a crowd project or a show.
     */
    public boolean isRecommendRelationProjectShow() {
        return headViewType == SONG && mProjectShow != null && (mProjectShow.isShowCrowd() || mProjectShow.isShowShowStart());
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        switch (position){
            case 0:
                result = headViewType;
                break;
            case 1:
                result = TOTAL;
                break;
            case 2:
                if (isRecommendRelationProjectShow()) {
                    result = PROJECT_SHOW;
                    break;
                }
            default:
                // Each row past the fixed ones is a comment when the list has entries; with an
                // empty list the single extra row is NO_COMMENT.
                result = mList != null && !mList.isEmpty() ? COMMENT : NO_COMMENT;
                break;
        }
        return result;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list are not
     * seen, and null just empties it. Notifies the whole set because the row count and offsets
     * change.
     */
    public void setList(List<CommentInfo> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Album getAlbum() {
        return mAlbum;
    }

    /**
     * The header setters do not notify, so the header only redraws on the next notify, such as the
     * one from setList.
     */
    public void setAlbum(Album album) {
        mAlbum = album;
    }

    public void setSong(Song song) {
        mSong = song;
    }

    public Song getSong() {
        return mSong;
    }

    public SongList getSongList() {
        return mSongList;
    }

    public void setSongList(SongList songList) {
        mSongList = songList;
    }

    public ShowStartInfo getShowDetail() {
        return mShowStartInfo;
    }

    public void setShowDetail(ShowStartInfo mShowDetail) {
        this.mShowStartInfo = mShowDetail;
    }

    public void setCrowdViewModel(ProjectViewModel crowdViewModel) {
        this.mCrowdViewModel = crowdViewModel;
    }
}
