/*
 * Keeps the play queue, the current play source and status, and turns play requests into EventBus
 * actions for the player service. A request goes from playSingleSong or playSong to getSongInfo,
 * which looks for a downloaded copy through DownloadViewModel or calls getSongFromNet; once
 * MusicAccess has returned the song, doPlayAction posts a PlayActionSongInfo and saves the song to
 * preferences. Pause, stop and continue are posted as PlayActionInfo through doPauseOrStopSong.
 * Next and previous songs are picked from mPlayList using the play mode read from BasePlayService,
 * and offline the pick skips to downloaded songs. Player callbacks arrive through PlayListener and
 * are relayed to registered listeners, while bindable getters expose the play id, status, source
 * and mode label.
 */
package com.ralnozo.musician.audio;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.util.audiocore.AudioPlayer;
import com.google.gson.Gson;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.audio.action.PlayActionInfo;
import com.ralnozo.musician.audio.action.PlayActionSongInfo;
import com.ralnozo.musician.audio.action.PlayNextSong;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.audio.ui.PlayNetworkActivity;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.FileLinkInfo;
import com.ralnozo.musician.bean.infos.LocalSong;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.common.HttpConstants;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements PlayListener so the player's callbacks can be fanned out to mPlayListeners. When
 * parcelled it carries only mPlayList and mPlayInfo.
 */
public class PlayViewModel extends BaseViewModel implements PlayListener {

    /**
     * Source tags stored as playFrom in mPlayInfo. getAlbumFrom and getSongListFrom can combine
     * the album and song-list tags with an id. PLAY_FROM_NONE is what getCurrentPlayFrom returns
     * when no source is set, and checkFrom treats it as matching any source.
     */
    public static final String PLAY_FROM_NONE = "play_from_none";
    public static final String PLAY_FROM_RECOMMEND = "play_from_recommend";
    public static final String PLAY_FROM_RECOMMEND_DAILY = "play_from_recommend_daily";
    public static final String PLAY_FROM_RANK = "play_from_rank";
    public static final String PLAY_FROM_SONG_LIST = "play_from_song_list";
    public static final String PLAY_FROM_SEARCH = "play_from_search";
    public static final String PLAY_FROM_FAV = "play_from_fav";
    public static final String PLAY_FROM_ALBUM = "play_from_album";
    public static final String PLAY_FROM_DOWNLOAD = "play_from_download";
    public static final String PLAY_FROM_REWARD_TREND = "play_from_reward_trend";
    public static final String PLAY_FROM_DYNAMIC = "play_from_dynamic";
    public static final String PLAY_FROM_USERHOME = "play_from_userhome";
    public static final String PLAY_FROM_JUMP = "play_from_jump";

    /**
     * Copied from the SongInfo on each onUpdate, so they are only as fresh as the last player
     * callback.
     */
    private int mCurrentPosition;
    private int mDuration;
    /**
     * A copy-on-write list lets the callback loops iterate while listeners register or unregister,
     * without a ConcurrentModificationException.
     */
    private List<PlayListener> mPlayListeners = new CopyOnWriteArrayList<>();
    /**
     * The play queue. Its order drives sequence next and previous, entries are matched by song id,
     * and onCreated restores it from preferences.
     */
    private List<SongInfo> mPlayList = new ArrayList<>();
    private PlayInfo mPlayInfo = new PlayInfo();
    /**
     * Index exposed through getSongListMoveCurrent. playSong sets it to playIndex, and a removal
     * sets it to the successor's new index, or -1 if the successor is not found.
     */
    private int nextPosition;

    public PlayViewModel() {

    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Falls back to PLAY_FROM_NONE when the stored source is null or empty.
     */
    public String getCurrentPlayFrom() {
        String result = PLAY_FROM_NONE;
        if (!TextUtils.isEmpty(mPlayInfo.getPlayFrom())) {
            result = mPlayInfo.getPlayFrom();
        }
        return result;
    }

    /**
     * Successors cached by createNextSong. The getters reuse them until they are null or no longer
     * in mPlayList.
     */
    private SongInfo mAutoChangeNextSongInfo;
    private SongInfo mManualChangeNextSongInfo;

    /**
     * Looked up by a fixed key. It is used to find downloaded songs and their local file paths.
     */
    public DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    /**
     * Returns the instance that ViewModelManager holds under this key, so static callers share one
     * queue and one play info.
     */
    public static PlayViewModel getInstance() {
        return (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
    }


    /**
     * Returns the service's current song only if its id equals the song id in mPlayInfo. If the
     * two disagree, for example because play info has not caught up yet, the result is null.
     */
    public Song getCurrentSong() {
        if (BasePlayService.mCurrentInfo == null) return null;
        Song song = BasePlayService.mCurrentInfo.getSong();
        if (song == null) return null;
        if (TextUtils.equals(song.getSong_id(), mPlayInfo.getSongId())) return song;
        return null;
    }

    /**
     * Must read in the same order that writeToParcel writes: the typed list first, then the
     * PlayInfo.
     */
    protected PlayViewModel(Parcel in) {
        mPlayList = in.createTypedArrayList(SongInfo.CREATOR);
        mPlayInfo = in.readParcelable(PlayInfo.class.getClassLoader());
    }

    @Override
    public void onCreated(@NonNull ViewModelManager manager) {
        super.onCreated(manager);
        // The saved list is appended to mPlayList without clearing it first. A null result adds
        // nothing.
        List<Song> playSongList = PreferencesUtils.getInstance().getPlaySongList();
        if (playSongList != null) {
            for (Song song : playSongList) {
                mPlayList.add(new SongInfo(song));
            }
        }
    }

    public void playSingleSong(String playAction, final String songId, String playFrom, boolean isJumpPlayActivity) {
        // Passes isClearPlayList as true, so the queue is replaced by this one song.
        playSingleSong(playAction, songId, playFrom, true, isJumpPlayActivity);
    }

    /**
     * An empty action is ignored. START for the song already playing from a matching source
     * continues it instead of reloading it, and STATUS_COMPLETED turns that continue into a fresh
     * START.
     */
    public void playSingleSong(final String playAction, final String songId, final String playFrom, final boolean isClearPlayList, final boolean isJumpPlayActivity) {
        if (TextUtils.isEmpty(playAction)) return;
        // isPlayingSong needs both the same song id in the service and a matching source. isInited
        // then decides whether the loaded song can simply be resumed.
        if (isPlayingSong(songId, playFrom) && playAction.equals("START") &&
                MusicPlayService.mCurrentInfo.isInited()) {
            LogUtils.d("继续播放");
            String action = "CONTINUE";
            if (MusicPlayService.getStatus() == BasePlayService.STATUS_COMPLETED) {
                action = "START";
            }
            doPauseOrStopSong(action);
        } else if (playAction.equals("PAUSE")) {
            LogUtils.d("暂停播放");
            doPauseOrStopSong("PAUSE");
        } else if (playAction.equals("STOP")) {
            LogUtils.d("停止");
            doPauseOrStopSong("STOP");
        } else {
            // Every other action, including START for a different song, first fetches the song
            // details from the server.
            MusicAccess.getSong(songId)
                    .subscribe(new ApiSubscribe<Song>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // Only an ApiException gets a toast. Other errors go straight to the
                            // local fallback.
                            if (e instanceof ApiException) {
                                ToastUtils.showShortToast(((ApiException) e).getErrorMessage());
                            }
                            // fall back to the downloaded file if it is still on disk
                            Song song = getDownloadViewModel().getSongBySongID(songId);
                            if (song != null && FileUtils.exists(song.getFilePath())) {
                                SongInfo songInfo = chooseNativeLink(song);
                                songInfo.setOnlineSong(false);
                                if (!StringUtils.isEmpty(playFrom))
                                    setPlayFrom(playFrom);
                                doPlayAction(playAction, songInfo);
                            }
                        }

                        @Override
                        public void onNext(Song song) {
                            super.onNext(song);
                            // With clearing, the queue becomes just this song at index 0.
                            if (isClearPlayList) {
                                final ArrayList<Song> songs = new ArrayList<>();
                                songs.add(song);
                                playSong(playFrom, songs, 0, isJumpPlayActivity);
                            } else {
                                // Without clearing, the queue is kept and the song is appended if
                                // it is missing. For example, with queue [A, B] and new song C,
                                // position is 2 and playSong gets [A, B, C] with index 2.
                                int position = findSongWithPlayList(songId);
                                if (position == -1) {
                                    position = mPlayList.size();
                                    mPlayList.add(new SongInfo(song));
                                }
                                playSong(playFrom, getSongListWithPlayInfos(), position, isJumpPlayActivity);
                            }
                        }
                    });
        }
    }


    public void playSong(final String playFrom, final List<Song> songs, final int playIndex, final boolean isJumpPlayActivity,
                         final boolean firstRestart) {
        // Set before the bounds check, so an out-of-range index still updates nextPosition but
        // changes nothing else.
        this.nextPosition = playIndex;
        if (songs != null && songs.size() > playIndex) {
            // Saves the chosen song only when no song has been saved yet, using the same
            // preference that doPlayAction overwrites on every play.
            if (StringUtils.isEmpty(PreferencesUtils.getInstance().getSong())) {
                try {
                    PreferencesUtils.getInstance().setSong(new Gson().toJson(new LocalSongInfo(saveSong(songs.get(playIndex)))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Fresh SongInfo wrappers are built, so no state from the old queue's entries carries
            // over.
            final List<SongInfo> songInfos = new LinkedList<SongInfo>();
            for (Song song : songs) {
                SongInfo songInfo = new SongInfo(song);
                songInfos.add(songInfo);
            }

            // Only a restart from index 0 of a list longer than one song stops the current
            // playback before the queue is replaced.
            if (firstRestart && playIndex == 0 && songs.size() > 1) {
                doPauseOrStopSong("STOP");
            }
            // The queue is replaced first and then persisted, so the saved list always matches
            // mPlayList at this point.
            mPlayList.clear();
            mPlayList.addAll(songInfos);

            PreferencesUtils.getInstance().setPlaySongList(getSongListWithPlayInfos());

            if (NetWorkUtils.isConnected()) {
                try {
                    // getSongInfo reads the song id back from the new queue, so it uses the entry
                    // at playIndex.
                    getSongInfo("START", mPlayList.get(playIndex).getSong().getSong_id(), playFrom, isJumpPlayActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // offline: play the first downloaded song starting at playIndex
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        int songSize = mPlayList.size();
                        // Out-of-range indices end the task without playing anything.
                        if (playIndex >= songSize || playIndex < 0) return;
                        SongInfo songInfo = mPlayList.get(playIndex);
                        Song song = null;
                        // At most songSize steps are tried, so a wrapping sequence cannot cycle
                        // forever. For example, in [A, B, C] at index 1 in list-loop mode with
                        // only C downloaded, B is checked, then C is found and played. If nothing
                        // is downloaded, nothing plays.
                        while (songSize > 0) {
                            song = getDownloadViewModel().getSongBySongID(songInfo.getSong().getSong_id());
                            if (song != null) {
                                getSongInfo("START", song.getSong_id(), playFrom, isJumpPlayActivity);
                                return;
                            }
                            // Offline, findNextSong moves on through getDownloadNext.
                            songInfo = findNextSong(songInfo);
                            songSize--;
                        }
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    public void playSong(String playFrom, List<Song> songs, int playIndex, boolean isJumpPlayActivity) {
        // firstRestart defaults to true.
        playSong(playFrom, songs, playIndex, isJumpPlayActivity, true);
    }

    /**
     * Toggles playback for a screen's PlayInfo; a null info does nothing.
     */
    public void playWithInfo(PlayInfo info, boolean isPlaying, boolean isJumpPlayActivity) {
        if (info != null) {
            // For list-enabled info that is not playing, the whole list restarts at the song's
            // position; if it is playing, it is paused. Otherwise the single song is started or
            // paused, which also clears the queue on START.
            if (info.isEnablePlayListSongs()) {
                if (!isPlaying) {
                    playSong(info.getPlayFrom(), info.getSongList(), info.getSongIdPosition(), isJumpPlayActivity);
                } else {
                    playSingleSong("PAUSE", info.getSongId(), info.getPlayFrom(), isJumpPlayActivity);
                }
            } else {
                playSingleSong(isPlaying ? "PAUSE" : "START",
                        info.getSongId(), info.getPlayFrom(), isJumpPlayActivity);
            }
        }
    }

    /**
     * Same continue check as playSingleSong, but PAUSE is handled here only when it targets the
     * song that is playing. Everything else runs on an IO thread.
     */
    private void getSongInfo(final String playAction, final String songId, final String playFrom, final boolean isJumpPlayActivity) {
        if (isPlayingSong(songId, playFrom) && playAction.equals("START") &&
                MusicPlayService.mCurrentInfo.isInited()) {
            LogUtils.d("继续播放");
            String action = "CONTINUE";
            if (MusicPlayService.getStatus() == BasePlayService.STATUS_COMPLETED) {
                action = "START";
            }
            doPauseOrStopSong(action);
        } else if (isPlayingSong(songId, playFrom) && playAction.equals("PAUSE")) {
            LogUtils.d("暂停播放");
            doPauseOrStopSong("PAUSE");
        } else {
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    final Song song = getDownloadViewModel().getSongBySongID(songId);
                    // A download record whose file is gone is treated as an online song.
                    if (song != null) {
                        LogUtils.d("播放本地歌曲");
                        if (!FileUtils.exists(song.getFilePath())) {
                            getSongFromNet(playAction, songId, null, playFrom, false, isJumpPlayActivity);
                        } else {
                            CrmStatisticManager.getInstance().setCrmIsLocal(1);
                            SongInfo songInfo = chooseNativeLink(song);
                            // Offline, the local file plays at once. Online, the server is still
                            // asked, passing the file path and isNativeSong as true, so onNext
                            // builds the local-file SongInfo from the fresh response.
                            if (!NetWorkUtils.isConnected()) {
                                if (!StringUtils.isEmpty(playFrom))
                                    setPlayFrom(playFrom);
                                doPlayAction(playAction, songInfo);
                            } else {
                                getSongFromNet(playAction, songId, song.getFilePath(), playFrom, true, isJumpPlayActivity);
                            }
                        }

                    } else {
                        LogUtils.d("在线播放");
                        getSongFromNet(playAction, songId, null, playFrom, false, isJumpPlayActivity);
                    }

                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public void getSongFromNet(final String playAction, final String songId, final String filePath, final String playFrom,
                               final boolean isNativeSong, final boolean isJumpPlayActivity) {
        // Statistics start only for START. The local flag is set for every action.
        if (playAction.equals("START")) {
            CrmStatisticManager.getInstance().startStatistic(songId);
        }
        if (isNativeSong) {
            CrmStatisticManager.getInstance().setCrmIsLocal(1);
        } else {
            CrmStatisticManager.getInstance().setCrmIsLocal(0);
        }
        // Offline, a START only shows the network toast, while any other action is posted to the
        // player directly.
        if (!NetWorkUtils.isConnected()) {
            if (playAction.equals("START")) {
                ToastUtils.showNetFailToast();
            } else {
                doPauseOrStopSong(playAction);
            }
        } else {
            if (!StringUtils.isEmpty(playFrom))
                setPlayFrom(playFrom);
            // on mobile data an online song needs the user's consent first
            if (!isNativeSong && NetWorkUtils.checkNetWorkIsMobile() && !SettingUtils.isAllowMobilePlay()) {
                if (!PlayNetworkActivity.isShowing) {
                    PlayNetworkActivity.isShowing = true;
                    PlayNetworkActivity.actionStart(playAction, songId, filePath, playFrom, isNativeSong, isJumpPlayActivity);
                }
            } else {
                // The player screen opens before the network call, not after it succeeds.
                if (isJumpPlayActivity)
                    PlayActivity.actionSongHolderStart(MusicianApplicationLike.getContext());
                MusicAccess.getSong(songId)
                        .observeOn(Schedulers.io())
                        .subscribe(new ApiSubscribe<Song>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                CrmStatisticManager.getInstance().chooseLinkError();
                                // A native song whose file still exists plays locally, and the
                                // skip-to-next logic below is bypassed.
                                if (isNativeSong) {
                                    Song song = getDownloadViewModel().getSongBySongID(songId);
                                    if (song != null && FileUtils.exists(song.getFilePath())) {
                                        SongInfo songInfo = chooseNativeLink(song);
                                        songInfo.setOnlineSong(false);
                                        if (!StringUtils.isEmpty(playFrom))
                                            setPlayFrom(playFrom);
                                        doPlayAction(playAction, songInfo);
                                        return;
                                    }
                                }

                                // A Song carrying only the id is enough, because the successor
                                // lookups match by id.
                                Song current = new Song();
                                current.setSong_id(songId);
                                try {
                                    createNextSong(new SongInfo(current));
                                    // createNextSong refreshes the caches first. Online, the auto
                                    // successor is then the new pick; offline, it is the next
                                    // downloaded song.
                                    String nextSongId = getAutoChangeNextSong(new SongInfo(current)).getSong().getSong_id();
                                    // Skips only when the successor is a different song and the
                                    // mode is not single repeat. For example, if A fails in list
                                    // loop [A, B, C], a PlayNextSong for B is posted.
                                    if (!nextSongId.equals(songId)) {
                                        if (BasePlayService.getPlayMode() != BasePlayService.MODE_SINGLE) {
                                            doPlayNext(nextSongId, isJumpPlayActivity);
                                        }
                                    }
                                } catch (Exception eq) {
                                    eq.printStackTrace();
                                }
                                ToastUtils.showShortToast(e.getMessage());
                                if (e instanceof ApiException) {
                                    // For error code SONG_IS_DELETE the song is also taken out of
                                    // the play list.
                                    if (((ApiException) e).getErrorCode() == HttpConstants.SONG_IS_DELETE) {
                                        PlayViewModel.getInstance().removeSongWithPlayList(songId);
                                    }
                                }
                                LogUtils.d("选链失败");
                            }

                            @Override
                            public void onNext(Song song) {
                                super.onNext(song);
                                LogUtils.d("选链成功");
                                CrmStatisticManager.getInstance().chooseLinkSuccess();
                                SongInfo songInfo;
                                if (!isNativeSong) {
                                    // A deleted online song is never played: its successor, if
                                    // different, is requested, and the song leaves the queue.
                                    if (song.isDelete()) {
                                        createNextSong(new SongInfo(song));
                                        String nextSongId = getAutoChangeNextSong(new SongInfo(song)).getSong().getSong_id();
                                        if (!nextSongId.equals(song.getSong_id()))
                                            doPlayNext(nextSongId, isJumpPlayActivity);
                                        removeSongWithPlayList(song);
                                        return;
                                    }
                                    songInfo = new SongInfo(song);
                                    // With no link available, the SongInfo keeps whatever URL its
                                    // constructor set.
                                    FileLinkInfo linkInfo = chooseSongLink(song);
                                    if (linkInfo != null)
                                        songInfo.setUrl(linkInfo.getFile_link());
                                } else {
                                    // The server response gets the local path and is played from
                                    // the file.
                                    song.setFilePath(filePath);
                                    songInfo = chooseNativeLink(song);
                                }
                                doPlayAction(playAction, songInfo);
                            }
                        });
            }
        }
    }

    public void removeSongWithPlayList(Song song) {
        // A null song is ignored.
        if (song != null) {
            String song_id = song.getSong_id();
            removeSongWithPlayList(song_id);
        }
    }

    /**
     * Removes only the first entry with this id. The manual successor is taken before the removal
     * because getNext finds the current song by its index in the list. nextPosition is then that
     * successor's index after the removal. For example, removing B from [A, B, C] in list-loop
     * mode gives C as successor, now at index 1. A playStatus of STATUS_PLAYING counts as playing
     * here.
     */
    public void removeSongWithPlayList(String song_id) {
        // Read once before any STOP is posted, so the choice between resuming and loading uses the
        // status from before the removal.
        boolean playing = false;
        if (mPlayInfo.getPlayStatus() == BasePlayService.STATUS_PLAYING)
            playing = true;
        boolean isCurrent = false;
        SongInfo songInfo;
        for (int i = 0; i < mPlayList.size(); i++) {
            songInfo = mPlayList.get(i);
            // Entries without a song can never match and are skipped.
            if (songInfo.getSong() == null) continue;
            if (!TextUtils.equals(songInfo.getSong().getSong_id(), song_id)) continue;
            // An entry counts as current only when getCurrentSong agrees with both the service and
            // mPlayInfo.
            if (getCurrentSong() != null && TextUtils.equals(songInfo.getSong().getSong_id(),
                    getCurrentSong().getSong_id())) {
                doPauseOrStopSong("STOP");
                isCurrent = true;
            }
            // For the current song, or when offline, the cached or downloaded manual successor is
            // used. Otherwise the successor is computed directly, with single repeat treated as
            // list loop.
            SongInfo manualNext = isCurrent || !NetWorkUtils.isConnected() ? getManualChangeNextSong(songInfo)
                    : getNext(BasePlayService.getPlayMode() == BasePlayService.MODE_SINGLE ? BasePlayService.MODE_SEQUENCE : BasePlayService.getPlayMode(), songInfo);
            mPlayList.remove(i);
            nextPosition = findSongWithPlayList(manualNext.getSong().getSong_id());
            // If the removed song was playing, the remaining queue replays from the successor's
            // position without opening the player screen. If it was not playing, the successor is
            // only loaded.
            if (isCurrent) {
                if (playing)
                    playSong(getPlayFrom(), getSongList(), nextPosition, false);
                else
                    doPlayAction("LOAD", manualNext);
            }
            EventBus.getDefault().post(new AudioChangeMsg());
            onPlayListChange();
            if (isCurrent) {
                notifyPropertyChanged(BR.songListMoveCurrent);
            }
            // An emptied queue also clears the saved song, the saved list and the cover URL.
            if (mPlayList.isEmpty()) {
                BasePlayService.mSongImgUrl = null;
                PreferencesUtils.getInstance().setSong("");
                PreferencesUtils.getInstance().setPlaySongList(null);
            }
            break;
        }
    }

    /**
     * Linear search that returns the first index with this id, or -1. Entries without a song are
     * skipped.
     */
    public int findSongWithPlayList(String song_id) {
        int position = -1;
        SongInfo songInfo;
        for (int i = 0; i < mPlayList.size(); i++) {
            songInfo = mPlayList.get(i);
            Song song = songInfo.getSong();
            if (song != null) {
                if (TextUtils.equals(song_id, song.getSong_id())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }


    /**
     * Plays the album from its first song. Errors are handled by ApiSubscribe alone.
     */
    public void getAlbumSongList(String albumId, final String playFrom, final boolean isJumpPlayActivity) {
        MusicAccess.getAlbum(albumId)
                .observeOn(Schedulers.io())
                .subscribe(new ApiSubscribe<Album>() {
                    @Override
                    public void onNext(Album album) {
                        super.onNext(album);
                        playSong(playFrom, album.getSonginfo_list(), 0, isJumpPlayActivity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Posts the action and then saves the song as LocalSongInfo JSON, so the last played song is
     * what the preferences hold.
     */
    private void doPlayAction(String playAction, SongInfo info) {
        LogUtils.d("开始播放");
        EventBus.getDefault().post(new PlayActionSongInfo(playAction, info));
        PreferencesUtils.getInstance().setSong(new Gson().toJson(new LocalSongInfo(saveSong(info.getSong()))));
    }

    /**
     * The next song is posted as an event with the current source instead of being played here.
     */
    private void doPlayNext(String nextSongId, boolean isJumpPlayActivity) {
        LogUtils.d("错误导致播放下一首");
        EventBus.getDefault().post(new PlayNextSong("START", nextSongId, getPlayFrom(), false, isJumpPlayActivity));
    }

    /**
     * The event carries only the action string, such as PAUSE, STOP, CONTINUE or START.
     */
    public void doPauseOrStopSong(String playAction) {
        EventBus.getDefault().post(new PlayActionInfo(playAction));
    }

    private LocalSong saveSong(Song song) {
        return new LocalSong(song);
    }


    /**
     * The URL is the local file path, and the entry is marked native. Callers on error paths also
     * mark it as not online.
     */
    private SongInfo chooseNativeLink(Song song) {
        SongInfo songInfo = new SongInfo(song);
        songInfo.setUrl(song.getFilePath());
        songInfo.setNativeSong(true);
        return songInfo;
    }

    // on wifi the last link is taken, otherwise the last one with a bitrate of at most 320
    public static FileLinkInfo chooseSongLink(Song info) {
        FileLinkInfo link = null;
        if (info != null) {
            final List<FileLinkInfo> link_list = info.getLink_list();
            if (link_list != null) {
                if (link_list.size() > 0) {
                    if (NetWorkUtils.isWifiConnected()) {
                        link = link_list.get(link_list.size() - 1);
                        LogUtils.d("wifi 码率 " + link_list.get(link_list.size() - 1).getFile_link());
                    } else {
                        // Walks from the last link and stops at the first bitrate of at most 320.
                        // For example, bitrates [128, 320, 999] give the 320 link. A bitrate that
                        // fails to parse is skipped, and if none qualifies the loop ends on index
                        // 0, so the first link is returned. A null or empty list gives null.
                        for (int i = link_list.size() - 1; i >= 0; i--) {
                            link = link_list.get(i);
                            String file_bitrate = link.getFile_bitrate();
                            try {
                                if (Integer.parseInt(file_bitrate) <= 320) {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return link;
    }

    /**
     * Online, the play mode decides the next song; offline, it is the next downloaded song in that
     * mode.
     */
    public SongInfo findNextSong(SongInfo current) {
        if (NetWorkUtils.isConnected()) {
            return getNext(BasePlayService.getPlayMode(), current);
        } else {
            return getDownloadNext(BasePlayService.getPlayMode(), current);
        }
    }

    /**
     * True when the song's id is no longer in the queue. The cached successors use this to detect
     * that they went stale.
     */
    private boolean isDeleteFromPlayList(SongInfo info) {
        if (mPlayList == null) return true;
        for (int i = 0; i < mPlayList.size(); i++) {
            if (mPlayList.get(i).getSong().getSong_id().equals(info.getSong().getSong_id())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Online, the cache is recomputed only when it is missing or removed, so a mode change alone
     * does not refresh it until createNextSong runs. Offline, the successor is computed fresh each
     * time from downloads.
     */
    public SongInfo getAutoChangeNextSong(SongInfo current) {
        if (NetWorkUtils.isConnected()) {
            if (mAutoChangeNextSongInfo == null
                    || isDeleteFromPlayList(mAutoChangeNextSongInfo)) {
                createNextSong(current);
            }
            return mAutoChangeNextSongInfo;
        } else {
            int playMode = BasePlayService.getPlayMode();
            return getDownloadNext(playMode, current);
        }
    }

    /**
     * Like the auto successor, but offline it turns single repeat into list loop so that a user
     * skip moves on.
     */
    public SongInfo getManualChangeNextSong(SongInfo current) {
        if (NetWorkUtils.isConnected()) {
            if (mManualChangeNextSongInfo == null
                    || isDeleteFromPlayList(mManualChangeNextSongInfo)) {
                createNextSong(current);
            }
            return mManualChangeNextSongInfo;
        } else {
            int playMode = BasePlayService.getPlayMode();
            if(playMode == BasePlayService.MODE_SINGLE){
                playMode = BasePlayService.MODE_SEQUENCE;
            }
            return getDownloadNext(playMode, current);
        }
    }

    /**
     * Refreshes both cached successors. Auto follows the play mode. Manual turns single repeat
     * (MODE_SINGLE) into list loop (MODE_SEQUENCE) so a user skip still moves on. In random mode
     * (MODE_RANDOM) manual reuses the auto pick so both agree on the next song.
     */
    public void createNextSong(SongInfo current) {
        int playMode = BasePlayService.getPlayMode();
        mAutoChangeNextSongInfo = getNext(playMode, current);
        if (playMode == BasePlayService.MODE_SINGLE) {
            playMode = BasePlayService.MODE_SEQUENCE;
            mManualChangeNextSongInfo = getNext(playMode, current);
        } else if (playMode == BasePlayService.MODE_RANDOM) {
            if (mAutoChangeNextSongInfo != null) {
                mManualChangeNextSongInfo = mAutoChangeNextSongInfo;
            } else {
                mManualChangeNextSongInfo = getNext(playMode, current);
            }
        } else {
            mManualChangeNextSongInfo = getNext(playMode, current);
        }
    }

    /**
     * Uses the play mode as it is at call time.
     */
    private SongInfo getNext(SongInfo current) {
        return getNext(BasePlayService.getPlayMode(), current);
    }

    /**
     * MODE_SEQUENCE is list loop and wraps from the last entry to the first. MODE_SINGLE returns
     * the current song. MODE_RANDOM picks a random other entry. If current is not in the list, or
     * the mode is unknown, the result is null.
     */
    private SongInfo getNext(int playMode, SongInfo current) {
        SongInfo songInfo = null;
        switch (playMode) {
            case BasePlayService.MODE_SEQUENCE:
                // A null current or song gives null.
                if (current == null || current.getSong() == null) return null;
                for (int i = 0; i < mPlayList.size(); i++) {
                    if (mPlayList.get(i) == null || mPlayList.get(i).getSong() == null)
                        continue;
                    if (mPlayList.get(i).getSong().getSong_id().equals(current.getSong().getSong_id())) {
                        // In a one-entry list, index 0 is also the last entry, so the song wraps
                        // to itself.
                        if (i < mPlayList.size() - 1) {
                            songInfo = mPlayList.get(i + 1);
                            break;
                        }
                        if (i == mPlayList.size() - 1) {
                            songInfo = mPlayList.get(0);
                        }
                        break;
                    }
                }
                break;
            case BasePlayService.MODE_SINGLE:
                songInfo = current;
                break;
            case BasePlayService.MODE_RANDOM:
                if (current == null || current.getSong() == null) return null;
                for (int i = 0; i < mPlayList.size(); i++) {
                    if (mPlayList.get(i) == null || mPlayList.get(i).getSong() == null)
                        continue;
                    if (mPlayList.get(i).getSong().getSong_id().equals(current.getSong().getSong_id())) {
                        // getRandom avoids the current index whenever there is more than one
                        // entry.
                        songInfo = mPlayList.get(getRandom(mPlayList.size(), i));
                        break;
                    }
                }
                break;
        }
        return songInfo;
    }

    /**
     * A draw equal to the current index is moved to 0, or to 1 when the current index is 0. For
     * example, max 5 and current 2 with a draw of 2 gives 0. With max 1 the result is always 0.
     */
    private int getRandom(int max, int currentPosition) {
        Random random = new Random();
        int s = random.nextInt(max);
        if (s == currentPosition) {
            if (currentPosition == 0 && max > 1) {
                s = 1;
            } else {
                s = 0;
            }
        }
        return s;
    }

    // next song that is available as a download
    private SongInfo getDownloadNext(int playMode, SongInfo current) {
        SongInfo songInfo = null;
        Song song = null;
        // Tries at most songSize steps. If nothing downloaded turns up, the last getNext result is
        // returned, and that song is not downloaded.
        int songSize = mPlayList.size();
        songInfo = getNext(playMode, current);
        while (songSize > 0) {
            if (songInfo != null && songInfo.getSong() != null) {
                song = getDownloadViewModel().getSongBySongID(songInfo.getSong().getSong_id());
            }
            if (song != null) break;
            songInfo = getNext(playMode, songInfo);
            songSize--;
        }
        return songInfo;
    }

    public SongInfo getPreSong(SongInfo current) {
        int playMode = BasePlayService.getPlayMode();
        return getPreSong(playMode, current);
    }

    /**
     * Online, steps back in the play mode; offline, steps back to a downloaded song.
     */
    public SongInfo getPreSong(int playMode, SongInfo current) {
        if (NetWorkUtils.isConnected()) {
            return getPre(playMode, current);
        } else {
            return getDownloadPre(playMode, current);
        }
    }

    /**
     * Mirror of getNext: in MODE_SEQUENCE the first entry wraps to the last one.
     */
    private SongInfo getPre(int playMode, SongInfo current) {
        SongInfo songInfo = null;
        switch (playMode) {
            case BasePlayService.MODE_SEQUENCE:
                for (int i = 0; i < mPlayList.size(); i++) {
                    if (mPlayList.get(i).getSong().getSong_id().equals(current.getSong().getSong_id())) {
                        if (i > 0) {
                            songInfo = mPlayList.get(i - 1);
                            break;
                        }
                        if (i == 0) {
                            songInfo = mPlayList.get(mPlayList.size() - 1);
                        }
                        break;
                    }
                }
                break;
            case BasePlayService.MODE_SINGLE:
                songInfo = current;
                break;
            case BasePlayService.MODE_RANDOM:
                for (int i = 0; i < mPlayList.size(); i++) {
                    if (mPlayList.get(i).getSong().getSong_id().equals(current.getSong().getSong_id())) {
                        songInfo = mPlayList.get(getRandom(mPlayList.size(), i));
                        break;
                    }
                }
                break;
        }
        return songInfo;
    }

    /**
     * False unless a source was asked for and one is stored. The sources are compared by checkFrom
     * with no extra allowed sources, and the service's song must have the same id. Asking with
     * PLAY_FROM_NONE matches any stored source.
     */
    public boolean isPlayingSong(String playId, String playFrom) {
        if (StringUtils.isEmpty(playFrom)) return false;
        if (mPlayInfo == null || mPlayInfo.getPlayFrom() == null) return false;
        boolean fromUnlimited = checkFrom(playFrom, mPlayInfo.getPlayFrom(), new ArrayList<String>());
        boolean hasCurrentInfo = BasePlayService.mCurrentInfo != null && BasePlayService.mCurrentInfo.getSong() != null;
        return fromUnlimited && hasCurrentInfo && !StringUtils.isEmpty(playId) && playId.equals(
                BasePlayService.mCurrentInfo.getSong().getSong_id());
    }

    /**
     * True when the local source is PLAY_FROM_NONE, equals the service source, or the service
     * source is in allowFrom.
     */
    public static boolean checkFrom(String localFrom, String serviceFrom, List<String> allowFrom) {
        return PLAY_FROM_NONE.equals(localFrom) || localFrom.equals(serviceFrom) || allowFrom.contains(serviceFrom);
    }


    /**
     * Steps back while the candidate is not downloaded, at most songSize times.
     */
    private SongInfo getDownloadPre(int playMode, SongInfo current) {
        SongInfo songInfo = null;
        int songSize = mPlayList.size();
        songInfo = getPre(playMode, current);
        while (songSize > 0 && getDownloadViewModel().getSongBySongID
                (songInfo.getSong().getSong_id()) == null) {
            songInfo = getPre(playMode, songInfo);
            songSize--;
        }
        return songInfo;
    }

    /**
     * Reads the id from mPlayInfo, which setPlayInfo can swap out.
     */
    @Bindable
    public String getPlayId() {
        return mPlayInfo.getSongId();
    }

    /**
     * Each setter also notifies BR.playInfo, the same id that setPlayInfo uses.
     */
    public void setPlayId(String playId) {
        mPlayInfo.songId = playId;
        notifyPropertyChanged(BR.playId);
        notifyPropertyChanged(BR.playInfo);
    }

    @Bindable
    public int getPlayStatus() {
        return mPlayInfo.playStatus;
    }

    public void setPlayStatus(int playStatus) {
        mPlayInfo.playStatus = playStatus;
        notifyPropertyChanged(BR.playStatus);
        notifyPropertyChanged(BR.playInfo);
    }

    @Bindable
    public String getPlayFrom() {
        return mPlayInfo.playFrom;
    }

    public void setPlayFrom(String playFrom) {
        // Records whether the new source equals the previous one before overwriting it. For
        // example, setting the same tag twice marks the second as the same song. playFrom must not
        // be null.
        boolean isSame = playFrom.equals(mPlayInfo.playFrom);
        mPlayInfo.setSameSong(isSame);
        mPlayInfo.playFrom = playFrom;
        notifyPropertyChanged(BR.playFrom);
        notifyPropertyChanged(BR.playInfo);
    }

    @Bindable
    public PlayInfo getPlayInfo() {
        return mPlayInfo;
    }

    /**
     * A null input is replaced by an empty PlayInfo so the getters that dereference mPlayInfo keep
     * working. Only BR.playInfo is notified, not the single fields.
     */
    public void setPlayInfo(PlayInfo playInfo) {
        if (playInfo == null) {
            mPlayInfo = new PlayInfo();
            notifyPropertyChanged(BR.playInfo);
        } else {
            mPlayInfo = playInfo;
            notifyPropertyChanged(BR.playInfo);
        }
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Every instance compares as equal.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance through the parcel constructor, so only the queue and play info survive
     * parcelling.
     */
    public static final Parcelable.Creator<PlayViewModel> CREATOR = new Parcelable.Creator<PlayViewModel>() {
        @Override
        public PlayViewModel createFromParcel(Parcel in) {
            return new PlayViewModel(in);
        }

        @Override
        public PlayViewModel[] newArray(int size) {
            return new PlayViewModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor. Position, duration, listeners and cached
        // successors are not written.
        dest.writeTypedList(mPlayList);
        dest.writeParcelable(mPlayInfo, flags);
    }

    /**
     * An empty id gives the bare tag. Otherwise the tag is encoded with the id, and
     * checkAlbumIsPlaying compares against the decoded extra.
     */
    public static String getAlbumFrom(String albumId) {
        String result = PLAY_FROM_ALBUM;
        if (!TextUtils.isEmpty(albumId)) {
            result = PlayingCheckUtils.encode(PLAY_FROM_ALBUM, albumId);
        }
        return result;
    }

    public static String getSongListFrom(String songlistId) {
        String result = PLAY_FROM_SONG_LIST;
        if (!TextUtils.isEmpty(songlistId)) {
            result = PlayingCheckUtils.encode(PLAY_FROM_SONG_LIST, songlistId);
        }
        return result;
    }


    /**
     * The strategy comes from the local info. pauseIsPlay only chooses which PlayingCheckUtils
     * strategy is used when the local info carries none.
     */
    public static boolean checkIsPlaying(PlayInfo localPI, PlayInfo servicePI) {
        return checkIsPlaying(localPI, servicePI, false);
    }

    public static boolean checkIsPlaying(PlayInfo localPI, PlayInfo servicePI, boolean pauseIsPlay) {
        if (localPI == null || servicePI == null) return false;
        PlayInfo.PlayChecking playChecking = localPI.getChecking();
        if (playChecking == null) {
            if (pauseIsPlay) {
                playChecking = PlayingCheckUtils.getPauseIsPlaying();
            } else {
                playChecking = PlayingCheckUtils.getDefault();
            }
        }
        return playChecking.checkPlaying(localPI, servicePI);
    }

    /**
     * True only for a song-list source with the same id and playStatus STATUS_PLAYING.
     */
    public static boolean checkListIsPlaying(SongList localSL, PlayInfo servicePI) {
        if (localSL == null || servicePI == null) return false;
        if (TextUtils.isEmpty(localSL.getId()) ||
                TextUtils.isEmpty(servicePI.getPlayFrom())) {
            return false;
        }
        String playFrom = servicePI.getPlayFrom();
        // Compares the extra decoded from the service source with the list id, as built by
        // getSongListFrom.
        if (PlayingCheckUtils.checkSourcePlayFrom(PLAY_FROM_SONG_LIST, playFrom)) {
            String encodedId = PlayingCheckUtils.decodeExtra(playFrom);
            if (!TextUtils.equals(localSL.getId(), encodedId)) return false;
            if (servicePI.getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkAlbumIsPlaying(Album localAlbum, PlayInfo servicePI) {
        if (localAlbum == null || servicePI == null) return false;
        if (TextUtils.isEmpty(localAlbum.getId()) ||
                TextUtils.isEmpty(servicePI.getPlayFrom())) {
            return false;
        }
        String playFrom = servicePI.getPlayFrom();
        // Same rule as checkListIsPlaying, for album sources built by getAlbumFrom.
        if (PlayingCheckUtils.checkSourcePlayFrom(PLAY_FROM_ALBUM, playFrom)) {
            String encodedId = PlayingCheckUtils.decodeExtra(playFrom);
            if (!TextUtils.equals(localAlbum.getId(), encodedId)) return false;
            if (servicePI.getPlayStatus() == BasePlayService.STATUS_PLAYING) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new list is built each call. It holds the queue's Song objects, including any null songs.
     */
    private List<Song> getSongListWithPlayInfos() {
        List<Song> result = new ArrayList<>();
        for (SongInfo songInfo : mPlayList) {
            result.add(songInfo.getSong());
        }
        return result;
    }

    @Bindable
    public List<Song> getSongList() {
        return getSongListWithPlayInfos();
    }

    @Bindable
    public int getSongListMoveCurrent() {
        return nextPosition;
    }

    /**
     * The mode label is refreshed too, because it includes the queue size.
     */
    public void onPlayListChange() {
        notifyPropertyChanged(BR.songList);
        notifyPropertyChanged(BR.playModeListShow);
    }

    public void onPlayModeChange() {
        notifyPropertyChanged(BR.playModeDrawable);
        notifyPropertyChanged(BR.playModeListShow);
    }

    public int getPlayListSize() {
        return mPlayList.size();
    }

    public void changePlayMode() {
        // The mode lives in MusicPlayService. This method sends no binding notification itself.
        MusicPlayService.setPlayMode();
    }

    @Bindable
    public Drawable getPlayModeDrawable() {
        int drawId = 0;
        // An unknown mode leaves drawId at 0, so null is returned.
        switch (BasePlayService.getPlayMode()) {
            case BasePlayService.MODE_SEQUENCE:
                drawId = R.drawable.play_icon_order;
                break;
            case BasePlayService.MODE_RANDOM:
                drawId = R.drawable.play_icon_random;
                break;
            case BasePlayService.MODE_SINGLE:
                drawId = R.drawable.play_icon_circulattion;
                break;
        }
        return (drawId != 0 ? ContextCompat.getDrawable(MusicianApplicationLike.getContext(), drawId) : null);
    }

    @Bindable
    public String getPlayModeListShow() {
        StringBuilder builder = new StringBuilder();
        // For example, list loop with 3 songs gives "列表循环 (3首)". An unknown mode shows only the
        // count.
        switch (BasePlayService.getPlayMode()) {
            case BasePlayService.MODE_SEQUENCE:
                builder.append("列表循环").append(" ");
                break;
            case BasePlayService.MODE_SINGLE:
                builder.append("单曲循环").append(" ");
                break;
            case BasePlayService.MODE_RANDOM:
                builder.append("随机播放").append(" ");
                break;
        }
        builder.append("(").append(getPlayListSize()).append("首").append(")");
        return builder.toString();
    }


    public void registerPlayListener(PlayListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mPlayListeners.contains(listener)) {
            mPlayListeners.add(listener);
        }
    }

    public void unregisterPlayListener(PlayListener listener) {
        if (listener != null && mPlayListeners.contains(listener)) {
            mPlayListeners.remove(listener);
        }
    }

    @Override
    public void onUpdate(SongInfo info, int percent, int playStatus) {
        // Position and duration are cached before forwarding, so getters read the reported values
        // even if a listener calls back in.
        mCurrentPosition = info.getCurrentPosition();
        mDuration = info.getDuration();
        // Listeners are called in registration order on the caller's thread.
        for (PlayListener listener : mPlayListeners) {
            listener.onUpdate(info, percent, playStatus);
        }
    }

    @Override
    public void onCacheUpdate(AudioPlayer player, SongInfo songInfo, int percent) {
        for (PlayListener listener : mPlayListeners) {
            listener.onCacheUpdate(player, songInfo, percent);
        }
    }

    @Override
    public void onSeekComplete(SongInfo info, int percent) {
        for (PlayListener listener : mPlayListeners) {
            listener.onSeekComplete(info, percent);
        }
    }

    @Override
    public void onPlayComplete(SongInfo info) {
        for (PlayListener listener : mPlayListeners) {
            listener.onPlayComplete(info);
        }
    }

    @Override
    public void onBlockState(SongInfo songInfo, int state) {
        for (PlayListener listener : mPlayListeners) {
            listener.onBlockState(songInfo, state);
        }
    }


    @Override
    public void onActionComplete(final SongInfo current, final String playAction) {
        for (PlayListener listener : mPlayListeners) {
            listener.onActionComplete(current, playAction);
        }
    }

    @Override
    public void onError(final SongInfo current, final int errorCode) {
        for (PlayListener listener : mPlayListeners) {
            listener.onError(current, errorCode);
        }
    }
}
