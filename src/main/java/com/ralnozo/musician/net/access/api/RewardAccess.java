/*
 * Wraps the reward service from ApiFactory into Observables, each first passed through
 * RetrofitCompose.baseApi. The rule, income, reward-detail and withdrawal calls stop there. The
 * two ranking calls add an UpdateCompose stage that overrides dispatchCacheable: it calls super
 * first, then replaces the root's list with the one ListUpdateHelper.update returns, tagging each
 * item through a shared SongUpdateHelper or UserUpdateHelper built from inline field names. The
 * fan ranking also runs its song_info through a separate SongUpdateHelper and stores the returned
 * object.
 */
package com.ralnozo.musician.net.access.api;

import com.ralnozo.musician.bean.ExtraPagingModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.reward.ListHeaderDesc;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.bean.wallet.InComeDetail;
import com.ralnozo.musician.bean.wallet.WithDrawHistroy;
import com.ralnozo.musician.bean.wallet.WithDrawRule;
import com.ralnozo.musician.bean.wallet.WithRewardHistroy;
import com.ralnozo.musician.net.ApiFactory;
import com.ralnozo.musician.net.access.RetrofitCompose;
import com.ralnozo.musician.net.access.compose.UpdateCompose;
import com.ralnozo.musician.net.access.compose.update.helper.SongUpdateHelper;
import com.ralnozo.musician.net.access.compose.update.helper.UserUpdateHelper;
import com.ralnozo.musician.net.access.filter.ListUpdateHelper;
import com.ralnozo.musician.parcelcache.bean.CacheUpdateInfo;

import rx.Observable;

public class RewardAccess {

    /**
     * 获取打赏规则
     *
     * @return Observable<WithDrawRule>
     */
    public static Observable<WithDrawRule> getRewardRule() {
        return ApiFactory.getInstance().getRewardApiService().getRewardRule()
                .compose(RetrofitCompose.baseApi(WithDrawRule.class));
    }

    /**
     * 获取查询打赏提现收益明细列表
     *
     * @return Observable<InComeDetail>
     */
    public static Observable<InComeDetail> getInComeDetail(int size, String last_id, String last_time) {
        // size is converted with String.valueOf, for example 20 becomes "20", while last_id and
        // last_time go through unchanged.
        return ApiFactory.getInstance().getRewardApiService().getInComeDetail(String.valueOf(size),last_id, last_time)
                .compose(RetrofitCompose.baseApi(InComeDetail.class));
    }

    /**
     * 获取打赏详情
     *
     * @return Observable<WithRewardHistroy>
     */
    public static Observable<WithRewardHistroy> getRewardDetail(int size, String last_reward_id, String last_reward_time) {
        // Same conversion as getInComeDetail: the int size becomes a string and the two
        // last_reward values are passed as given.
        return ApiFactory.getInstance().getRewardApiService().getRewardDetail(String.valueOf(size), last_reward_id, last_reward_time)
                .compose(RetrofitCompose.baseApi(WithRewardHistroy.class));
    }

    /**
     * 获取提现记录
     *
     * @return Observable<WithDrawHistroy>
     */
    public static Observable<WithDrawHistroy> getWithDrawHistroy(int page, int size) {
        // Unlike the two calls above, page and size go to the service as ints.
        return ApiFactory.getInstance().getRewardApiService().getWithDrawHistroy(page, size)
                .compose(RetrofitCompose.baseApi(WithDrawHistroy.class));
    }

    /**
     * 打赏歌曲排行榜
     *
     * @return Observable<ExtraPagingModel<ListHeaderDesc, Song>>
     */
    public static Observable<ExtraPagingModel<ListHeaderDesc, Song>> getRewardSongsRankingList() {
        // The service is always called with 50, and the method takes no arguments to change that.
        return ApiFactory.getInstance().getRewardApiService().getRewardSongsRankingList(50)
                .compose(RetrofitCompose.<ExtraPagingModel<ListHeaderDesc, Song>>baseApi())
                .compose(new UpdateCompose<ExtraPagingModel<ListHeaderDesc, Song>>() {
                    @Override
                    protected void dispatchCacheable(ExtraPagingModel<ListHeaderDesc, Song> root) {
                        // The base dispatch runs first; the song helper below is then built once
                        // and shared by every song in the list.
                        super.dispatchCacheable(root);
                        // Song fields come first, including price, album_info, lyricText and
                        // pay_code, then artist/user fields, then album id and title.
                        final SongUpdateHelper helper = new SongUpdateHelper(new CacheUpdateInfo(new String[]{
                                "song_id",
                                "title",
                                "artist_id",
                                "is_down",
                                "is_charge",
                                "price",
                                "img_url",
                                "share_url",
                                "is_favorite",
                                "comment_cnt",
                                "album_info",
                                "artist_info",
                                "lyricText",
                                "pay_code"}),
                                new CacheUpdateInfo(new String[]{
                                        "artist_id",
                                        "uid",
                                        "un",
                                        "avatar_url"}),
                                new CacheUpdateInfo(new String[]{
                                        "id",
                                        "title"}));
                        root.setList(new ListUpdateHelper<Song>() {
                            @Override
                            protected void dispatchUpdateInfo(Song song) {
                                helper.dispatch(song);
                            }
                        }.update(root.getList()));
                    }
                });
    }

    /**
     * 粉丝排行榜信息（其中有Extra为歌曲信息）
     *
     * @return Observable<ExtraPagingModel<Object, User>>
     */
    public static Observable<ExtraPagingModel<Object, User>> getFansRankingList(String song_id, int page, int size) {
        return ApiFactory.getInstance().getRewardApiService().getFansRankingList(song_id, page, size)
                .compose(RetrofitCompose.<ExtraPagingModel<Object, User>>baseApi())
                .compose(new UpdateCompose<ExtraPagingModel<Object, User>>() {
                    @Override
                    protected void dispatchCacheable(ExtraPagingModel<Object, User> root) {
                        // The base dispatch runs first; then one helper with seven user fields is
                        // shared by every user on the page.
                        super.dispatchCacheable(root);
                        final UserUpdateHelper helper = new UserUpdateHelper(
                                new CacheUpdateInfo(new String[]{
                                        "un",
                                        "avatar_url",
                                        "artist_id",
                                        "signature",
                                        "hot",
                                        "artist_status",
                                        "uid"}));

                        root.setList(new ListUpdateHelper<User>() {
                            @Override
                            protected void dispatchUpdateInfo(User user) {
                                helper.dispatch(user);
                            }
                        }.update(root.getList()));
                        // The song carried beside the user list gets a two-info helper, song
                        // fields then user fields, with no album info. Its update result replaces
                        // song_info on the root.
                        SongUpdateHelper songUpdateHelper = new SongUpdateHelper(new CacheUpdateInfo(new String[]{
                                "song_id",
                                "title",
                                "artist_id",
                                "is_down",
                                "is_charge",
                                "price",
                                "img_url",
                                "share_url"}),
                                new CacheUpdateInfo(new String[]{
                                        "artist_id",
                                        "uid",
                                        "un",
                                        "avatar_url"}));
                        root.setSong_info(songUpdateHelper.update(root.getSong_info()));
                    }
                });
    }

}
