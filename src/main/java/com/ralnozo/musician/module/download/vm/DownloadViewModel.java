/*
 * Keeps the user's download lists for the UI: finished songs in datas, unfinished download signs
 * in mDLList, and a progress record per sign in mInfos. loadDataToList rebuilds these from the
 * download table and asks XPressManager whether each song has finished. A finished song whose file
 * is missing is deleted, and on first load every unfinished one is queued. A new song goes from
 * addOrRemoveDownloadSong through startInsertDownloadSong to insertToList, which writes the row,
 * queues the sign in WAIT and wakes DownloadService. A Callback registered on each queued sign
 * keeps the records current and, on SUCCESS, moves the song from the queue into the finished list;
 * the dispatch methods change press states for the whole queue.
 */
package com.ralnozo.musician.module.download.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.DownloadingInfo;
import com.ralnozo.musician.bean.infos.FileLinkInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.common.HttpConstants;
import com.ralnozo.musician.database.MusicianDB;
import com.ralnozo.musician.database.bean.DownloadInfo;
import com.ralnozo.musician.database.tables.DownloadDBHelper;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.user.DownloadSuccessMessage;
import com.ralnozo.musician.message.user.UserDownloadSongListChangeMsg;
import com.ralnozo.musician.module.download.DownloadService;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;
import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.exception.CacheExpiredException;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.JsonUtil;
import com.ralnozo.musician.util.LocalBeanHelper;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.SDCardSizeUtil;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.xpress.XCallback;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * View model looked up through ViewModelManager, and getSelf fetches it under its registered key;
 * its Parcelable methods write and read nothing.
 */
public class DownloadViewModel extends BaseViewModel {
    private final String TAG = DownloadViewModel.class.getSimpleName();

    /**
     * Finished songs whose file exists, rebuilt by each loadDataToList call; its size backs
     * downloadSuccessCnt.
     */
    private ArrayList<Song> datas = new ArrayList<>();
    /**
     * Unfinished signs in start order; each one enters through addSign, which registers mCallback
     * on it, and getNextDownloadTarget scans it front to back.
     */
    private ArrayList<XSign> mDLList = new ArrayList<>();

    /**
     * Progress record per sign, made lazily by getInfo; nothing in this class removes entries.
     */
    private HashMap<XSign, DownloadingInfo> mInfos = new HashMap<>();
    /**
     * Made in onCreated, so onCreated must run before initData or any add, because addSign
     * registers this object with XPressManager.
     */
    private Callback mCallback;

    public DownloadViewModel() {
    }

    @Override
    public void onCreated(ViewModelManager manager) {
        super.onCreated(manager);

        mCallback = new Callback();
    }

    /**
     * 获取下一个任务
     */
    public XSign getNextDownloadTarget() {
        // Picks the first sign in list order whose press is in state WAIT. Finished presses found on
        // the way are dropped. Returns null when nothing is startable.
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign target = iterator.next();
            XPress xPress = getXPress(target);
            // 已下载完成的任务从待下载列表中移除
            if (xPress.hasSuccess()) {
                iterator.remove();
                XPressManager.getInstance().removeCallback(target, mCallback);
                refreshDownloadingCnt();
                continue;
            }
            // Presses in DOING, PAUSE, AUTO_PAUSE or STOP are passed over but stay queued.
            if (canDownload(xPress)) {
                return target;
            }
        }
        return null;
    }

    /**
     * A copy, so a caller can iterate while this class adds or removes signs.
     */
    public List<XSign> getCloneDLList() {
        return new ArrayList<>(mDLList);
    }

    private boolean canDownload(XPress press) {
        int state = press.getPressState();
        switch (state) {
            case XPressState.WAIT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs the first load synchronously on the calling thread; only this path queues unfinished
     * songs and starts the service.
     */
    public void initData() {
        refreshDataList(true);
    }

    public void refreshDataList() {
        refreshDataList(false);
    }

    /**
     * A later refresh runs on an io thread and rebuilds only the finished list, leaving the queue
     * as it is.
     */
    private void refreshDataList(final boolean isInit) {
        if (isInit) {
            loadDataToList(true);
        } else {
            // The observable emits nothing; subscribing only runs loadDataToList on Schedulers.io.
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    loadDataToList(false);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Synchronized on this instance so two reloads, such as those from deleteSong and
     * onSuccessDownload, do not rebuild datas at the same time.
     */
    private synchronized void loadDataToList(boolean isInit) {
        List<DownloadInfo> datas = DownloadDBHelper.getInstance().query(MusicianDB.DownloadItemColumns.URI, null, null, null, null);
        if (datas != null) {
            ArrayList<Song> loaded = new ArrayList<>();
            // Walks the rows from last to first, so loaded is in reverse query order; rows A, B,
            // C, all finished, give datas C, B, A.
            for (int i = datas.size() - 1; i >= 0; i--) {
                DownloadInfo info = datas.get(i);
                if (info != null) {
                    // The row keeps the song as JSON written by insertToList; the row's own file
                    // path overrides the one in the JSON.
                    Song s = JsonUtil.fromJson(info.getSongInfo(), Song.class);
                    s.setFilePath(info.getFilePath());
                    String songid = info.getSongId();
                    // Completion is judged by XPressManager, not by the table.
                    if (hasSuccess(songid)) {
                        // 是否存在
                        if (!FileUtils.exists(s.getFilePath())) {
                            // deleteSong also schedules a background reload for finished songs; it
                            // waits on this method's lock and then reads a table without this row.
                            deleteSongBySong(s);
                        } else {
                            s.setHasDownload(true);
                            loaded.add(s);
                        }
                    } else {
                        // Unfinished songs are only queued on the first load; later reloads skip
                        // them.
                        if (isInit) {
                            // Type and song id make up the key that every other method here builds
                            // to find this download.
                            XSign sign = new XSign(Song.DOWNLOAD_TYPE, songid);
                            DownloadingInfo downloadingInfo = getInfo(sign);
                            downloadingInfo.setTitle(s.getTitle());
                            addSign(sign);

                            XPress xPress = getXPress(sign);
                            // A press left in DOING is reset to WAIT, because canDownload only
                            // starts WAIT.
                            if (xPress.getPressState() == XPressState.DOING) {
                                xPress.setPressState(XPressState.WAIT);
                            }
                        }
                    }
                }
            }

            this.datas.clear();
            this.datas.addAll(loaded);

            if (isInit) {
                // The loop queued signs in reverse, so reversing restores query order: pending
                // rows A, B, C are added as C, B, A and become A, B, C.
                Collections.reverse(mDLList);
                // Starts the service only after the queue is built and ordered.
                requestDownloadSong();
            }

            sendMessage(new UserDownloadSongListChangeMsg(this.datas.size()));

            notifyPropertyChanged(BR.downloadSuccessCnt);
            notifyPropertyChanged(BR.mineCellHint);

            // Tells audio listeners the set of downloaded songs may have changed.
            EventBus.getDefault().post(new AudioChangeMsg());
        }
    }

    /**
     * addSign does not check for duplicates; insertToList checks contains before calling it.
     */
    private void addSign(XSign xSign) {
        mDLList.add(xSign);
        // Copies the press's current progress into the sign's record so the list shows it at once.
        updateInfo(xSign);

        XPressManager.getInstance().addCallback(xSign, mCallback);
        refreshDownloadingCnt();
    }

    /**
     * Unregisters the callback even when the sign was not queued, and refreshes the bound counts
     * either way.
     */
    private void removeSign(XSign xSign) {
        if (mDLList.contains(xSign))
            mDLList.remove(xSign);

        XPressManager.getInstance().removeCallback(xSign, mCallback);
        refreshDownloadingCnt();
    }

    /**
     * Copies bytes done, total bytes and the mapped state from the press; returns without change
     * when XPressManager has no press for the sign.
     */
    private void updateInfo(XSign xSign) {
        XPress xPress = getXPress(xSign);
        if (xPress == null) {
            return;
        }
        DownloadingInfo info = getInfo(xSign);
        info.setCurrent(xPress.getSuccessLength());
        info.setTotal(xPress.getLength());
        info.transformState(xPress.getPressState());
    }

    /**
     * Never returns null; the first call for a sign makes and stores an empty record.
     */
    public DownloadingInfo getInfo(XSign xSign) {
        DownloadingInfo info = mInfos.get(xSign);
        if (info == null) {
            info = new DownloadingInfo(xSign);
            mInfos.put(xSign, info);
        }
        return info;
    }

    @Bindable
    public int getDownloadingCnt() {
        return mDLList.size();
    }

    @Bindable
    public int getDownloadSuccessCnt() {
        return datas.size();
    }

    /**
     * The queue count wins over the finished count: 2 queued and 5 finished give "正在下载 2"; 0
     * queued and 5 finished give "5"; both zero give an empty string.
     */
    @Bindable
    public String getMineCellHint() {
        String hint = "";
        if (getDownloadingCnt() > 0) {
            hint = hint + "正在下载 " + getDownloadingCnt();
        } else {
            int downloadSuccessCnt = getDownloadSuccessCnt();
            if (downloadSuccessCnt > 0) {
                hint = hint + downloadSuccessCnt;
            }
        }
        return hint;
    }

    /**
     * Call after any change to mDLList so the three bound properties that read it are refreshed.
     */
    public void refreshDownloadingCnt() {
        notifyPropertyChanged(BR.downloadingCnt);
        notifyPropertyChanged(BR.mineCellHint);
        notifyPropertyChanged(BR.downloading);
    }

    /**
     * Toggles a song: a finished one gets the delete dialog, any other one goes through storage,
     * permission, duplicate and network checks before being added.
     */
    public void addOrRemoveDownloadSong(Context context, final Song song) {
        if (hasSuccess(song.getSong_id())) {
            deleteDownloadingSongDialog(context, song);
        } else {
            // Fails before any network request when the storage check does not pass.
            if (!SDCardSizeUtil.isAvaiableSpace(10)) {
                ToastUtils.showSDCardUnAvaiableToast();
                return;
            }

            if (checkAllowDownload(song, true)) {
                XSign xSign = new XSign(Song.DOWNLOAD_TYPE, song.getSong_id());
                // A song already queued is refused with a toast instead of being added twice.
                if (mDLList.contains(xSign)) {
                    ToastUtils.showShortToast(ResUtils.getStringFromRes(R.string.song_already_in_downloading_list));
                    return;
                }
                if (NetWorkUtils.checkNetWorkIsMobile() && !SettingUtils.isAllowMobileDownload()) {
                    // Both dialog buttons call startInsertDownloadSong, so the song is added
                    // either way; insertToList then reads SettingUtils.isAllowMobileDownload to
                    // pick its toast.
                    DialogUtils.showDownloadSelectNetworkDialog(context, new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onCancel() {
                            startInsertDownloadSong(song);
                        }

                        @Override
                        public void onConfirm() {
                            startInsertDownloadSong(song);
                        }
                    });
                    return;
                }
                startInsertDownloadSong(song);
            }
        }
    }

    /**
     * Fetches the latest song record first; on any error it falls back to the song passed in, so a
     * network failure still adds the download.
     */
    private void startInsertDownloadSong(final Song srcSong) {
        MusicAccess.getSong(srcSong.getSong_id()).subscribe(new ApiSubscribe<Song>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // 歌曲已被删除时补上删除标识
                if (e instanceof ApiException && ((ApiException) e).getErrorCode() == HttpConstants.SONG_IS_DELETE) {
                    // Sets the delete flag on the source song before insertToList runs
                    // checkAllowDownload on it again.
                    srcSong.setDel_status("1");
                }
                insertToList(srcSong);
            }

            @Override
            public void onNext(Song song) {
                super.onNext(song);
                insertToList(song);
            }
        });
    }

    /**
     * On confirm the song's row, file and press are removed through deleteSong.
     */
    public void deleteDownloadingSongDialog(Context context, final Song song) {
        DialogUtils.showDeleteSongDialog(context, new DialogUtils.DialogOnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                deleteSongBySong(song);
            }
        });
    }

    public void deleteAllSongDialog(Context context) {
        DialogUtils.showDeleteALLSongDialog(context, new DialogUtils.DialogOnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Each sign leaves mDLList through the iterator before deleteSong runs, so
                // removeSign inside it finds nothing to remove and the list is not changed during
                // iteration.
                for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
                    XSign xSign = iterator.next();
                    iterator.remove();
                    // 只能取消未下载完成的
                    XPress xPress = getXPress(xSign);
                    // Finished signs are only dropped from the queue; their rows and files are
                    // kept.
                    if (!xPress.hasSuccess()) {
                        deleteSong(xSign.getId());
                    }
                }
            }
        });
    }

    /**
     * May return null when the manager has no press for the sign, which updateInfo checks for.
     */
    public XPress getXPress(XSign xSign) {
        return XPressManager.getInstance().getXPress(xSign);
    }

    /**
     * Variant keyed by song id, used where only the id is at hand.
     */
    public void deleteDownloadingSongDialog(Context context, final String songId) {
        DialogUtils.showDeleteDownloadingSongDialog(context, new DialogUtils.DialogOnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                deleteSong(songId);
            }
        });
    }

    public static DownloadViewModel getSelf() {
        return (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
    }

    /**
     * 歌曲本身是否可以下载 不包括网络
     *
     * @param song
     * @return
     */
    public boolean checkAllowDownload(Song song, boolean isShowToast) {
        boolean allow = false;
        if (song == null || "0".equals(song.getSong_id())) {
            allow = false;
        } else if (song.getIs_down() != null && song.getIs_down().equals("0")) {
            if (isShowToast) {
                Toast.makeText(MusicianApplicationLike.getContext(), R.string.not_down, Toast.LENGTH_SHORT).show();
            }
            allow = false;
        } else if (song.getIs_charge() != null && song.getIs_charge().equals("1")) {
            if (isShowToast) {
                Toast.makeText(MusicianApplicationLike.getContext(), R.string.not_down, Toast.LENGTH_SHORT).show();
            }
            allow = false;
        } else if (song.isDelete()) {
            PlayViewModel.getInstance().removeSongWithPlayList(song);
            if (isShowToast) {
                Toast.makeText(MusicianApplicationLike.getContext(), R.string.song_delete, Toast.LENGTH_SHORT).show();
            }
            allow = false;
        } else {
            allow = true;
        }
        return allow;
    }

    /**
     * 将歌曲添加到下载列表
     *
     * @param song
     */
    private void insertToList(final Song song) {
        // Checks again, because the fetched song may differ from the one checked in
        // addOrRemoveDownloadSong.
        if (checkAllowDownload(song, true)) {
            // 添加到数据库
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setSongId(song.getSong_id());
            Gson gson = new Gson();
            // The JSON stored here is what loadDataToList and getSongBySongID parse back into a
            // Song.
            String json = gson.toJson(LocalBeanHelper.getLocalCacheable(song));
            downloadInfo.setSongInfo(json);
            // A non-positive id means the insert failed; then nothing is queued and no toast is
            // shown.
            long pId = DownloadDBHelper.getInstance().insert(downloadInfo);
            if (pId > 0) {
                XPressManager xPressManager = XPressManager.getInstance();
                XSign xSign = new XSign(Song.DOWNLOAD_TYPE, song.getSong_id());
                XPress xPress = xPressManager.getXPress(xSign);

                // 更新DownloadInfo的文件路径
                DownloadInfo info = DownloadDBHelper.getInstance().queryBySongID(song.getSong_id());
                info.setFilePath(xPress.getPath());
                DownloadDBHelper.getInstance().updateBySongId(info);

                // Works on the instance registered under getSelf's key rather than on this one.
                if (!getSelf().mDLList.contains(xSign)) {
                    getSelf().addSign(xSign);

                    DownloadingInfo info1 = getSelf().getInfo(xSign);
                    info1.setTitle(song.getTitle());
                    getSelf().refreshDownloadingCnt();
                }

                // Wi-Fi shows the start toast; mobile shows the mobile toast only when mobile
                // downloads are allowed, otherwise the wait-for-Wi-Fi toast, which is also shown
                // with no connection.
                if (NetWorkUtils.isConnected()) {
                    if (NetWorkUtils.isWifiConnected()) {
                        ToastUtils.showShortToast(R.string.download_song_start);
                    } else {
                        // 下载时使用移动网络
                        ToastUtils.showShortToast(SettingUtils.isAllowMobileDownload() ? R.string.download_song_start_on_mobile : R.string.download_song_start_on_wifi);
                    }
                } else {
                    ToastUtils.showShortToast(R.string.download_song_start_on_wifi);
                }

                // The press is set to WAIT and persisted before the service is asked, so
                // getNextDownloadTarget can pick it.
                xPress.setPressState(XPressState.WAIT);
                // Writes the WAIT state through the engine so it is stored as well as held in
                // memory.
                xPressManager.getEngine().writeXPress(xPress);
                requestDownloadSong();
            }
        }
    }

    /**
     * 选取下载链接并更新下载记录
     *
     * @param song
     */
    public boolean selectLink(final Song song) {
        DownloadInfo downloadInfo = DownloadDBHelper.getInstance().queryBySongID(song.getSong_id());

        XPressManager xPressManager = XPressManager.getInstance();
        XSign xSign = new XSign(Song.DOWNLOAD_TYPE, song.getSong_id());
        XPress xPress = xPressManager.getXPress(xSign);

        // Requests the cover image into Glide's cache without showing it.
        Glide.with(MusicianApplicationLike.getContext()).load(song.getImg_url()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

        PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        // Tries the song's own links first and then the cached copy; an expired cache leaves the
        // link null, and with no link the method shows a toast and returns false before changing
        // anything.
        FileLinkInfo chooseSongLink = PlayViewModel.chooseSongLink(song);
        /** 本地歌曲信息选不出下载链接时，重新到缓存里获取一次 */
        if (chooseSongLink == null) {
            try {
                Song cacheSong = (Song) CacheManager.getCache(song.getType(), song.getSong_id());
                chooseSongLink = PlayViewModel.chooseSongLink(cacheSong);
            } catch (CacheExpiredException e) {
                e.printStackTrace();
            }
            if (chooseSongLink == null) {
                LogUtils.d("choose filelink is null");
                ToastUtils.showShortToast("歌曲下载链接获取失败, 无法下载");
                return false;
            }
        }

        String linkUrl = chooseSongLink.getFile_link();
        // Title plus link extension: title "Song" and extension "mp3" give "Song.mp3".
        String fileName = song.getTitle() + "." + chooseSongLink.getFile_extension();

        // The manager sets the URL and derives the file path; update stores the press, and the
        // same path goes into the row so later file checks and deletes use it.
        xPressManager.setUrlAndAutoPath(xPress, linkUrl);
        xPressManager.update(xPress);

        downloadInfo.setUrl(linkUrl);
        downloadInfo.setFileName(fileName);
        downloadInfo.setFilePath(xPress.getPath());
        Gson gson = new Gson();
        String json = gson.toJson(LocalBeanHelper.getLocalCacheable(song));
        downloadInfo.setSongInfo(json);

        DownloadDBHelper.getInstance().updateBySongId(downloadInfo);
        return true;
    }

    /**
     * Asks DownloadService to work on the queue; it is called again whenever new WAIT presses may
     * exist.
     */
    private static void requestDownloadSong() {
        DownloadService.requestDownloading(MusicianApplicationLike.getContext());
    }

    /**
     * 是否下载了这首歌曲
     *
     * @param songid
     * @return
     */
    public boolean hasDownload(String songid) {
        Song song = getSongBySongID(songid);
        return song != null ? true : false;
    }

    /**
     * 这首歌曲是否已下载完成
     *
     * @param songId
     * @return
     */
    public boolean hasSuccess(String songId) {
        return XPressManager.getInstance().hasSuccess(new XSign(Song.DOWNLOAD_TYPE, songId));
    }

    /**
     * 该歌曲是否在已下载列表中
     *
     * @param songid
     * @return
     */
    public boolean hasInSongList(String songid) {
        try {
            for (Song song : datas) {
                if (TextUtils.equals(song.getSong_id(), songid)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops at the first queued sign whose record is in STATE_AUTO_PAUSE; an empty queue gives
     * false.
     */
    public boolean hasAutoPause() {
        boolean hasAutoPause = false;
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign xSign = iterator.next();
            DownloadingInfo info = getInfo(xSign);
            if (info != null && info.getState() == DownloadingInfo.STATE_AUTO_PAUSE) {
                hasAutoPause = true;
                break;
            }
        }
        return hasAutoPause;
    }

    /**
     * Returns null when the table has no row for the id; otherwise the song carries the row's file
     * path.
     */
    public Song getSongBySongID(String songid) {
        Song song = null;
        DownloadInfo download = DownloadDBHelper.getInstance().queryBySongID(songid);
        if (download != null) {
            song = JsonUtil.fromJson(download.getSongInfo(), Song.class);
            song.setFilePath(download.getFilePath());
        }
        return song;
    }

    //删除数据库的歌曲记录，以及具体的物理音乐文件
    private void deleteSongBySong(final Song song) {
        deleteSong(song.getSong_id());
    }

    //删除数据库的歌曲记录，以及具体的物理音乐文件
    private void deleteSong(String songId) {
        // An empty id does nothing.
        if (!TextUtils.isEmpty(songId)) {
            DownloadInfo downloadInfo = DownloadDBHelper.getInstance().queryBySongID(songId);
            if (downloadInfo != null) {
                DownloadDBHelper.getInstance().deleteByKey(songId);
                FileUtils.deleteFile(downloadInfo.getFilePath());
            }

            XSign xSign = new XSign(Song.DOWNLOAD_TYPE, songId);
            // Success is checked before the press is deleted; a finished song triggers a
            // background reload, which no longer finds the removed row and so drops it from datas.
            if (XPressManager.getInstance().hasSuccess(xSign)) {
                refreshDataList(false);
            }
            XPressManager.getInstance().delete(xSign);
            // Takes the sign out of the queue and unregisters the callback.
            removeSign(xSign);

            try {
                // Clears the download flag on the cached song; an expired cache entry is only
                // printed.
                Song song = (Song) CacheManager.getCache(Song.class.getName(), songId);
                song.setHasDownload(false);
            } catch (CacheExpiredException e) {
                e.printStackTrace();
            }

            AudioChangeMsg msg = new AudioChangeMsg();
            // Tells listeners that only download marks changed, not the audio itself.
            msg.setOnlyPositionChange(true);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Returns the live list, unlike getCloneDLList, so callers see later reloads.
     */
    public ArrayList<Song> getSongs() {
        return datas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, so a recreated instance starts with empty lists and no callback until
     * onCreated runs.
     */
    protected DownloadViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<DownloadViewModel> CREATOR = new Parcelable.Creator<DownloadViewModel>() {
        @Override
        public DownloadViewModel createFromParcel(Parcel source) {
            return new DownloadViewModel(source);
        }

        @Override
        public DownloadViewModel[] newArray(int size) {
            return new DownloadViewModel[size];
        }
    };

    /**
     * Registered by addSign on each queued sign; XPressManager calls it on state and progress
     * changes.
     */
    private class Callback implements XCallback {
        @Override
        public void onStateChange(XSign sign, int old, int pressState) {
            updateInfo(sign);

            // SUCCESS triggers the completion handling: cache flag, list move, preference and
            // success message.
            if (pressState == XPressState.SUCCESS) {
                try {
                    Song song = (Song) CacheManager.getCache(Song.class.getName(), sign.getId());
                    song.setHasDownload(true);
                } catch (CacheExpiredException e) {
                    e.printStackTrace();
                }

                // Removes the sign from the queue and reloads the finished list in the background.
                DownloadViewModel.this.onSuccessDownload(sign);

                UserPreferencesUtils.getInstance().setHasDownload(true);
                EventBus.getDefault().post(new DownloadSuccessMessage());

                // The analytics event and CRM report run on an io thread, and getSongBySongID
                // reads the table there.
                Observable.just(sign).observeOn(Schedulers.io()).subscribe(new Action1<XSign>() {
                    @Override
                    public void call(XSign xSign) {
                        StatService.onEvent(getAppContext(), "download_song_success", "eventLabel", 1);
                        CrmUtils.sendDownloadSuccess(getSongBySongID(xSign.getId()));
                    }
                });
            }
            // Sent on every state change because isDownloading depends on whether any press is in
            // DOING.
            notifyPropertyChanged(BR.downloading);
        }

        @Override
        public void onProgressUpdate(XSign sign, long current, long all) {
            // Progress updates only the record; no bound property is notified here.
            updateInfo(sign);
        }
    }

    /**
     * Also public, so code outside the callback can finish a download the same way.
     */
    public void onSuccessDownload(XSign sign) {
        removeSign(sign);
        refreshDataList(false);
    }

    /**
     * Only queued signs are affected, and the service is not asked to do anything.
     */
    public void dispatchPause() {
        LogUtils.i("dispatchPause");
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign xSign = iterator.next();
            XPress press = getXPress(xSign);
            // WAIT, DOING and AUTO_PAUSE all become PAUSE; other states are left as they are.
            switch (press.getPressState()) {
                case XPressState.WAIT:
                case XPressState.DOING:
                case XPressState.AUTO_PAUSE:
                    press.setPressState(XPressState.PAUSE);
                    updateInfo(xSign);
                    break;
            }
        }
    }

    public void dispatchAutoPause() {
        LogUtils.i("dispatchAutoPause");
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign xSign = iterator.next();
            XPress press = getXPress(xSign);
            // Only WAIT and DOING become AUTO_PAUSE, so an earlier manual PAUSE survives an auto
            // pause.
            switch (press.getPressState()) {
                case XPressState.WAIT:
                case XPressState.DOING:
                    press.setPressState(XPressState.AUTO_PAUSE);
                    updateInfo(xSign);
                    break;
            }
        }
    }

    /**
     * withPause decides whether manual pauses resume, and the service is asked to download
     * afterwards.
     */
    public void dispatchWait(boolean withPause) {
        LogUtils.i("dispatchWait  allowPause=" + withPause);
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign xSign = iterator.next();
            XPress press = getXPress(xSign);
            switch (press.getPressState()) {
                // A manual PAUSE is resumed only when withPause is set; WAIT, AUTO_PAUSE and STOP
                // always go back to WAIT.
                case XPressState.PAUSE:
                    if (withPause) {
                        press.setPressState(XPressState.WAIT);
                        updateInfo(xSign);
                    }
                    break;
                case XPressState.WAIT:
                case XPressState.AUTO_PAUSE:
                case XPressState.STOP:
                    press.setPressState(XPressState.WAIT);
                    updateInfo(xSign);
                    break;
            }
        }
        requestDownloadSong();
    }

    /**
     * Toggle driven by whether any press is in DOING; dispatchWait already calls
     * requestDownloadSong, so resuming asks the service twice.
     */
    public void changeStartOrPause() {
        if (isDownloading()) {
            dispatchPause();
        } else {
            dispatchWait(true);
            requestDownloadSong();
        }
    }

    @Bindable
    public boolean isDownloading() {
        return hasDownloadState();
    }

    private boolean hasDownloadState() {
        for (Iterator<XSign> iterator = mDLList.iterator(); iterator.hasNext(); ) {
            XSign xSign = iterator.next();
            XPress press = getXPress(xSign);
            // Only DOING counts as downloading; queued presses in WAIT do not.
            if (press.getPressState() == XPressState.DOING) {
                return true;
            }
        }
        return false;
    }

}
