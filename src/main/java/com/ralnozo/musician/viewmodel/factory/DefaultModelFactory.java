/*
 * Maps a string key to a newly built view model, and returns null for a null, empty or unknown
 * key. Keys are compared with String.equals, so case and every space count: some keys begin and
 * end with a space, one has two spaces in a row, and some join words with no space. Each call
 * builds a new instance and nothing is cached, so a caller that needs one shared view model must
 * keep the instance itself. getId reports the class's simple name.
 */
package com.ralnozo.musician.viewmodel.factory;

import android.text.TextUtils;

import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.app.TimeConsumingViewModel;
import com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.module.dynamic.vm.item.AlbumViewModel;
import com.ralnozo.musician.module.dynamic.vm.item.SongViewModel;
import com.ralnozo.musician.module.home.RankViewModel;
import com.ralnozo.musician.module.home.vm.DailyPlayViewModel;
import com.ralnozo.musician.module.home.vm.HomeViewModel;
import com.ralnozo.musician.module.home.vm.MessageViewModel;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.home.vm.RecommendViewModel;
import com.ralnozo.musician.module.home.vm.item.AlbumsItemViewModel;
import com.ralnozo.musician.module.home.vm.item.ArtistsItemViewModel;
import com.ralnozo.musician.module.home.vm.item.CarouselItemViewModel;
import com.ralnozo.musician.module.home.vm.item.CrowdItemViewModel;
import com.ralnozo.musician.module.home.vm.item.DailyItemViewModel;
import com.ralnozo.musician.module.home.vm.item.DynamicItemViewModel;
import com.ralnozo.musician.module.home.vm.item.EventItemViewModel;
import com.ralnozo.musician.module.home.vm.item.MusicListItemViewModel;
import com.ralnozo.musician.module.home.vm.item.MusicianItemViewModel;
import com.ralnozo.musician.module.home.vm.item.SinglesItemViewModel;
import com.ralnozo.musician.module.home.vm.item.SongListItemViewModel;
import com.ralnozo.musician.module.home.vm.item.TopicItemViewModel;
import com.ralnozo.musician.module.icon.IconFontViewModel;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.module.reward.open.OpenRewardViewModel;
import com.ralnozo.musician.module.search.vm.SearchViewModel;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.module.sys.vm.SysConfigViewModel;
import com.ralnozo.musician.module.timing.TimingClosureViewModel;
import com.ralnozo.musician.module.user.vm.UserAlbumListViewModel;
import com.ralnozo.musician.module.user.vm.UserFansViewModel;
import com.ralnozo.musician.module.user.vm.UserFavoriteViewModel;
import com.ralnozo.musician.module.user.vm.UserFollowViewModel;
import com.ralnozo.musician.module.user.vm.UserPhotoViewModel;
import com.ralnozo.musician.module.user.vm.UserRelationViewModel;
import com.ralnozo.musician.module.wallet.vm.WalletViewModel;
import com.ralnozo.musician.viewmodel.ViewModel;
import com.ralnozo.musician.viewmodel.ViewModelFactory;

public class DefaultModelFactory implements ViewModelFactory {

    @Override
    public String getId() {
        // Returns "DefaultModelFactory", so renaming the class changes this id.
        return DefaultModelFactory.class.getSimpleName();
    }

    @Override
    public ViewModel createViewModel(String type) {
        // isEmpty also covers null, which keeps the String switch from throwing on a null key.
        if (TextUtils.isEmpty(type))
            return null;
        // The String switch matches on hashCode and then equals; a case that repeats an existing
        // key will not compile.
        switch (type) {
            // The key has one leading and one trailing space; the trimmed "playViewModel" falls
            // through to the default and returns null.
            case " playViewModel ":
                return new PlayViewModel();
            case " TimingClosureViewModel ":
                return new TimingClosureViewModel();
            case " iconFontViewModel ":
                return new IconFontViewModel();
            // The key must be spelled exactly as shown, spaces included; any other spelling
            // returns null.
            case " inmmerse ":
                return new ImmerseViewModel();
            case " searchViewModel ":
                return new SearchViewModel();
            // The two suffixed search keys build the same class and differ only in the string
            // given to its constructor; the unsuffixed key uses the no-argument constructor.
            case " searchViewModel User":
                return new SearchViewModel("1");
            case " searchViewModel Song":
                return new SearchViewModel("3");
            // Most keys from here on have no outer spaces and start with "ViewModel", then a group
            // word and a name.
            case "ViewModel Home home":
                return new HomeViewModel();
            // This key extends "ViewModel Home home" by one word; because matching is exact,
            // neither key matches the other.
            case "ViewModel Home home message":
                return new MessageViewModel();
            case "ViewModel Home home_recommend":
                return new RecommendViewModel();
            // The key names the Message group while the class comes from the home module; only the
            // full string decides the match.
            case "ViewModel Message daily_play":
                return new DailyPlayViewModel();
            // The recommend item keys append the section name straight to "home_recommend" with no
            // separator, and each one builds a different item view model.
            case "ViewModel Home home_recommendcarousel":
                return new CarouselItemViewModel();
            case "ViewModel Home home_recommenddaily":
                return new DailyItemViewModel();
            case "ViewModel Home home_recommenddynamic":
                return new DynamicItemViewModel();
            case "ViewModel Home home_recommendmusician":
                return new MusicianItemViewModel();
            case "ViewModel Home home_recommendartists":
                return new ArtistsItemViewModel();
            case "ViewModel Home home_recommendcrowd":
                return new CrowdItemViewModel();
            case "ViewModel Home home_recommendtopic":
                return new TopicItemViewModel();
            // musicList and songList keep their inner capital letters; a lower-case spelling
            // returns null.
            case "ViewModel Home home_recommendmusicList":
                return new MusicListItemViewModel();
            case "ViewModel Home home_recommendsingles":
                return new SinglesItemViewModel();
            case "ViewModel Home home_recommendalbums":
                return new AlbumsItemViewModel();
            case "ViewModel Home home_recommendsongList":
                return new SongListItemViewModel();
            case "ViewModel Home home_recommendevents":
                return new EventItemViewModel();
            case "ViewModel Home home_dynamic":
                return new DynamicViewModel();
            case "ViewModel Home dynamic_comment":
                return new CommentViewModel();
            // album and song here sit in the Info group; "ViewModel User album" is a separate key
            // that builds a different class.
            case "ViewModel Info album":
                return new AlbumViewModel();
            case "ViewModel Info song":
                return new SongViewModel();
            case "ViewModel User mine":
                return new MineViewModel();
            case "ViewModel User fans":
                return new UserFansViewModel();
            case "ViewModel User follow":
                return new UserFollowViewModel();
            case "ViewModel User relation":
                return new UserRelationViewModel();
            case "ViewModel User favorite":
                return new UserFavoriteViewModel();
            case "ViewModel User photo":
                return new UserPhotoViewModel();
            case "ViewModel User album":
                return new UserAlbumListViewModel();
            // The User group key builds a class from the download module.
            case "ViewModel User download":
                return new DownloadViewModel();
            case "ViewModel Info rank":
                return new RankViewModel();
            // There are two spaces between "Reward" and "open", so a key with a single space
            // returns null.
            case "Reward  open reward":
                return new OpenRewardViewModel();
            case "ViewModel Sys sysconfig":
                return new SysConfigViewModel();
            case "ViewModel Sys timeconsuming":
                return new TimeConsumingViewModel();
            // There is no space between "Wallet" and "wallet".
            case "ViewModel Walletwallet":
                return new WalletViewModel();
            // There is no space between "showstart" and "showdetail".
            case "ViewModel showstartshowdetail":
                return new ShowStartViewModel();
            // This key has only the prefix and one word, with no group word.
            case "ViewModel pay":
                return new PayViewModel();
            case "ViewModel Crowd consignee":
                return new ConsigneeViewModel();
            // Unknown keys, including near misses in spacing or case, return null instead of
            // throwing, so callers must check the result for null.
            default:
                return null;
        }
    }
}
