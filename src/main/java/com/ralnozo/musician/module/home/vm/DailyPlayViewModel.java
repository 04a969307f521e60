/*
 * Acts on a daily recommendation. A tap opens its target URI through Jump. Play starts a single
 * song, an album, or a song list fetched from the network first. Stop pauses the shared player
 * only when this recommendation reports playing. Playback goes through the single PlayViewModel
 * instance, and target types with no play case fall back to opening the target.
 */
package com.ralnozo.musician.module.home.vm;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 每日推荐: 播放/停止一条推荐 (单曲, 专辑, 歌单), 或打开它的跳转地址
 */
public class DailyPlayViewModel extends BaseViewModel {

    public DailyPlayViewModel() {
    }

    public static DailyPlayViewModel getInstance() {
        // Looks up the shared instance by its registry key. The cast fails if a different type was
        // registered under that key.
        return (DailyPlayViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Message daily_play");
    }

    /**
     * 点击推荐: 打开它的应用内跳转地址
     */
    public void onDailyAction(Context context, RecommendDaily daily) {
        // A null recommendation does nothing. Its target string is passed on unchecked.
        if (daily != null) {
            Jump.openSchemeUri(context, daily.getTarget());
        }
    }

    /**
     * 播放推荐的内容, 来源与 RecommendDaily.checkPlaying 判断播放状态时用的一致;
     * 不能直接播放的类型按点击处理
     */
    public void playDaily(Context context, RecommendDaily daily) {
        // With no target type there is nothing to play or open, so even the fallback to
        // onDailyAction is skipped.
        if (daily == null || TextUtils.isEmpty(daily.getTarget_type())) {
            return;
        }
        final PlayViewModel playViewModel = PlayViewModel.getInstance();
        switch (daily.getTarget_type()) {
            case RecommendDaily.TARGET_TYPE_SINGLE:
                // The play source is the daily recommendation itself. The album and song list
                // cases instead use sources derived from their ids.
                playViewModel.playSingleSong("START", daily.getSongId(), PlayViewModel.PLAY_FROM_RECOMMEND_DAILY, false);
                break;
            case RecommendDaily.TARGET_TYPE_ALBUM:
                // Without album_info there is no id, so nothing plays and no fallback runs.
                if (daily.getAlbum_info() != null) {
                    String albumId = daily.getAlbum_info().getId();
                    playViewModel.getAlbumSongList(albumId, PlayViewModel.getAlbumFrom(albumId), false);
                }
                break;
            case RecommendDaily.TARGET_TYPE_SONGLIST:
                if (daily.getSonglist_info() != null) {
                    final String songlistId = daily.getSonglist_info().getId();
                    // The song list's tracks are fetched first. Once they arrive, playback starts
                    // at index 0 with a source built from the same id.
                    MusicAccess.getSongList(songlistId).subscribe(new ApiSubscribe<SongList>() {
                        @Override
                        public void onNext(SongList songList) {
                            super.onNext(songList);
                            playViewModel.playSong(PlayViewModel.getSongListFrom(songlistId), songList.getSonginfo_list(), 0, false);
                        }
                    });
                }
                break;
            default:
                // Any other target type is handled as if it were tapped.
                onDailyAction(context, daily);
                break;
        }
    }

    /**
     * 停止 (暂停) 正在播放的这条推荐
     */
    public void stopDaily(RecommendDaily daily) {
        // Pausing depends on this recommendation reporting playing, so stopping one card does not
        // pause other playback.
        if (daily != null && daily.isPlaying()) {
            PlayViewModel.getInstance().doPauseOrStopSong("PAUSE");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
