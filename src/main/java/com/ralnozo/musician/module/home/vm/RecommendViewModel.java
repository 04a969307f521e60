/*
 * Builds the home recommend list from child item view models whose order and presence come from a
 * list of section names sent by the server. refreshData fetches NewRecommend, clears the current
 * items, and stores the payload and the name list. initModels then adds the matching shared item
 * view models from ViewModelManager, and refreshRecommend pushes each section's data into them
 * between the adapter's change-start and change-complete calls. Each outcome is reported through
 * the page state, the refreshing flag and a RecommendChangedMessage. Static helpers derive card
 * and layout widths in pixels from the screen width and dimension resources.
 */
package com.ralnozo.musician.module.home.vm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.DynamicInfo;
import com.ralnozo.musician.bean.home.HomeFocus;
import com.ralnozo.musician.bean.home.NewRecommend;
import com.ralnozo.musician.bean.home.Rank;
import com.ralnozo.musician.bean.home.Recommend;
import com.ralnozo.musician.bean.home.RecommendArtists;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.home.RecommendRank;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.RecommendChangedMessage;
import com.ralnozo.musician.module.home.adapter.RecommendAdapter;
import com.ralnozo.musician.module.home.vm.item.AlbumsItemViewModel;
import com.ralnozo.musician.module.home.vm.item.ArtistsItemViewModel;
import com.ralnozo.musician.module.home.vm.item.CarouselItemViewModel;
import com.ralnozo.musician.module.home.vm.item.CrowdItemViewModel;
import com.ralnozo.musician.module.home.vm.item.DailyItemViewModel;
import com.ralnozo.musician.module.home.vm.item.DynamicItemViewModel;
import com.ralnozo.musician.module.home.vm.item.EventItemViewModel;
import com.ralnozo.musician.module.home.vm.item.MusicListItemViewModel;
import com.ralnozo.musician.module.home.vm.item.SinglesItemViewModel;
import com.ralnozo.musician.module.home.vm.item.SongListItemViewModel;
import com.ralnozo.musician.module.home.vm.item.TopicItemViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ScreenUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemParentViewModel;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendViewModel extends ItemParentViewModel {

    /**
     * Ordered section names from the server, null until the first successful refresh.
     */
    private List<String> mModel;
    /**
     * Section data from the last successful refresh; refreshRecommend reads it to fill the item
     * view models.
     */
    private Recommend mRecommend;


    public RecommendViewModel() {
    }

    /**
     * Left empty because the items depend on the server's section list and are added in
     * initModels.
     */
    @Override
    protected void createModels() {
        //model来自于后台的数据，不需要手动创建。
    }

    /*
    * 手动添加子项
    * 根据后台返回的String model去对应请求显示。
    * */
    private void initModels(){
        // Item view models are shared instances looked up by string key. refreshRecommend uses the
        // same keys, so each instance added here is the one that later receives its section's
        // data.
        ViewModelManager mViewModelManager = ViewModelManager.getInstance();
        if(mModel != null){
            // The order of mModel sets the list order. Unknown names are skipped, and a repeated
            // name adds the same instance twice.
            for (String s:mModel) {
                switch (s){
                    case "focus":  addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendcarousel"));
                        break;
                    //单曲
                    case "suggest_songs":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendsingles"));
                        break;
                    //专辑
                    case "suggest_albums":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendalbums"));
                        break;
                    //艺人
                    case "suggest_artists":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendartists"));
                        break;
                    //活动
                    case "suggest_events":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendevents"));
                        break;
                    //歌单
                    case "suggest_songlist":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendsongList"));
                        break;
                    //众筹
                    case "suggest_crowd":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendcrowd"));
                        break;
                    //每日优惠
                    case "suggest_daily":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommenddaily"));
                        break;
                    //榜单
                    case "suggest_bang":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendmusicList"));
                        break;
                    //专题
                    case "suggest_topic":addItemViewModel((ItemViewModel) mViewModelManager.getViewModel("ViewModel Home home_recommendtopic"));
                        break;

                }
            }
        }


    }

    @Override
    public void cleanItemViewModel() {
        // mItemModels is cleared here as well, after the parent's own cleanup.
        super.cleanItemViewModel();
        mItemModels.clear();
    }

    public void refreshData(final RecommendAdapter recommendAdapter) {
        // The refreshing flag is set before the request and cleared in both callbacks.
        setRefreshing(true);
        HomeAccess.getNewRecommend().subscribe(new ApiSubscribe<NewRecommend>() {
            @Override public void onNext(NewRecommend newRecommend) {
                super.onNext(newRecommend);
                // Clearing first stops items from an earlier refresh from staying in the list next
                // to the newly added ones.
                mItemModels.clear();
                mRecommend = newRecommend.getResult();
                mModel = newRecommend.getModel();

                initModels();

                // Every section's data is set between these two adapter calls, so the adapter
                // handles the whole update as one change.
                recommendAdapter.onDataChangedStart();
                refreshRecommend();
                recommendAdapter.onDataChangedComplete();
                // The success message is sent only after the adapter finishes, and then the normal
                // page is shown.
                sendMessage(Message.STATE_ALL_CHANGE);
                setPageState(PAGE_NORMAL);
                setRefreshing(false);
            }

            @Override public void onError(Throwable t) {
                super.onError(t);
                // On failure the items and data from the last success stay in place, and the
                // network error page is shown.
                setRefreshing(false);
                //加载出错时显示错误页
                setPageState(PAGE_NET_ERROR);
                sendMessage(Message.STATE_ERROR);
            }
        });

    }

    /*
    * Title：refreshRecommend
    * Description:获取各个ItemViewModel的数据。返回整个大的model
    * 在这里被更新，并且下面的去更新ItemViewModel得属性
    */
    private void refreshRecommend() {
        // All eleven item view models are fetched and filled whether or not mModel names them, so
        // sections left out of the list still hold current data.
        ViewModelManager viewModelManager = ViewModelManager.getInstance();
        CarouselItemViewModel carousel = (CarouselItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendcarousel");
        DailyItemViewModel daily = (DailyItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommenddaily");
        SinglesItemViewModel singles = (SinglesItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendsingles");
        AlbumsItemViewModel albums = (AlbumsItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendalbums");
        SongListItemViewModel songlist = (SongListItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendsongList");
        ArtistsItemViewModel artists = (ArtistsItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendartists");
        CrowdItemViewModel crowd = (CrowdItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendcrowd");
        EventItemViewModel event = (EventItemViewModel) viewModelManager.getViewModel("ViewModel Home home_recommendevents");
        TopicItemViewModel topic = (TopicItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendtopic");
        MusicListItemViewModel musicList = (MusicListItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommendmusicList");
        DynamicItemViewModel dynamic = (DynamicItemViewModel) viewModelManager.getViewModel(
            "ViewModel Home home_recommenddynamic");
        // A null result skips every setter, leaving each item view model with its previous data.
        if (mRecommend != null) {
            List<HomeFocus> homeFocuses = mRecommend.getFocus();
            carousel.setFocuses(homeFocuses);

            List<RecommendDaily> dailies = mRecommend.getSuggest_daily();
            daily.setDailies(dailies);

            List<Song> suggestSongs = mRecommend.getSuggest_songs();
            singles.setSongs(suggestSongs);

            List<Album> albumsSuggest = mRecommend.getSuggest_albums();
            albums.setAlbums(albumsSuggest);

            List<RecommendArtists> artistsSuggest = mRecommend.getSuggest_artists();
            artists.setArtists(artistsSuggest);

            List<CrowdProject> crowdSuggest = mRecommend.getSuggest_crowd();
            crowd.setDatas(crowdSuggest);

            // The rank section gets at most two entries: the first of rank_list and the first of
            // tbang_data. For example, a rank_list of five entries with an empty tbang_data gives
            // a one-entry list. If bang is null, an empty list is passed rather than null.
            List<Rank> musicListsSuggest = new ArrayList<>();
            RecommendRank bang = mRecommend.getSuggest_bang();
            if (bang != null) {
                List<Rank> rankList = bang.getRank_list();
                if (rankList != null && !rankList.isEmpty()) {
                    musicListsSuggest.add(rankList.get(0));
                }
                List<Rank> tbangData = bang.getTbang_data();
                if (tbangData != null && !tbangData.isEmpty()) {
                    musicListsSuggest.add(tbangData.get(0));
                }
            }
            musicList.setRankList(musicListsSuggest);

            List<DynamicInfo> dynamicsSuggest = mRecommend.getSuggest_dynamic();
            dynamic.setDynamics(dynamicsSuggest);

            List<SongList> songListsSuggest = mRecommend.getSuggest_songlist();
            songlist.setDatas(songListsSuggest);

            List<ShowStartInfo> eventsSuggest = mRecommend.getSuggest_events();
            event.setDatas(eventsSuggest);

            List<RecommendDaily> topicsSuggest = mRecommend.getSuggest_topic();
            topic.setDatas(topicsSuggest);

        }
    }

    /**
     * Listeners receive the change type inside a RecommendChangedMessage, either STATE_ALL_CHANGE
     * or STATE_ERROR in this class.
     */
    private void sendMessage(int changeType) {
        RecommendChangedMessage msg = new RecommendChangedMessage();
        msg.setChangeType(changeType);
        EventBus.getDefault().post(msg);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * 推荐图片大小控制
     */
    public static int getImageCardWidth(Context context) {
        // Card width is the image width plus the card padding on both sides.
        int padding = ResUtils.getDimensionPixelSize(R.dimen.muscin_list_card_padding)*2;
        return getImageWidth(context)+padding;
    }
    public static int getImageWidth(Context context) {
        // This fits three images per row. With a screen of 1080, item spacing of 10 and side
        // padding of 30, it gives (1080 - 20 - 60) / 3 = 333, and integer division drops any
        // remainder.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int gap = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space) * 2;
        int containerPadding = ResUtils.getDimensionPixelSize(R.dimen.padding_left) * 2;
        return (screenWidth - gap - containerPadding) / 3;
    }
    public static int getLayoutWidth(Context context) {
        // A full-width layout loses four spacings; for example, 1080 - 4 * 10 = 1040.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int gap = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space) * 4;
        return screenWidth  - gap;
    }

    public static int getTwoLayoutWidth(Context context) {
        // Two columns share the width after five spacings are taken off; for example, (1080 - 50)
        // / 2 = 515.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int gap = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space) * 5;
        return (screenWidth - gap) / 2;
    }

    /**
     * Nothing is read from the parcel, so a restored instance starts with no section list and no
     * items.
     */
    protected RecommendViewModel(Parcel in) {
    }

    /**
     * Parcel restoration always builds a fresh, empty instance through the parcel constructor.
     */
    public static final Parcelable.Creator<RecommendViewModel> CREATOR = new Parcelable.Creator<RecommendViewModel>() {
        @Override
        public RecommendViewModel createFromParcel(Parcel source) {
            return new RecommendViewModel(source);
        }

        @Override
        public RecommendViewModel[] newArray(int size) {
            return new RecommendViewModel[size];
        }
    };
}
