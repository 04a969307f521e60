/*
 * Sends follow and favorite requests to the server for users, songs, albums, song lists, shows and
 * crowdfunding projects, then mirrors each result onto the object that was passed in. Each public
 * createOrRemove method checks login first, opening the login screen if needed, then network, then
 * picks add or remove from the object's current state. The private request methods build a
 * FavoriteInfo of type and id, subscribe to a UserAccess call, and on success set the object's
 * favorite flag and show a toast. Every favorite removal also drops the item from the shared
 * favorites view model. Every error is logged, and an ApiException also shows its message; only
 * the crowd path uses the isFavoriting flag to refuse overlapping requests.
 */
package com.ralnozo.musician.module.user.vm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.FavoriteInfo;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.message.user.FollowChangMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户相关
 */

public class UserRelationViewModel extends BaseViewModel {

    /**
     * Log tag passed to LogUtils.e in every onError handler below.
     */
    private final String TAG = UserRelationViewModel.class.getSimpleName();
    //众筹项目收藏请求进行中，防止重复提交
    private boolean isFavoriting;

    /**
     * Does no setup; the only mutable state, isFavoriting, starts as false.
     */
    public UserRelationViewModel() {
    }

    /**
     * Looks the shared instance up in ViewModelManager by string key and casts it; the cast throws
     * ClassCastException if anything other than this class is registered under that key.
     */
    public static UserRelationViewModel getInstance() {
        return (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
    }

    /**
     * 添加或删除关注消息
     */
    public void createOrRemoveFollow(Context context, final User user) {
        // Login is checked before network, so a logged-out user who is also offline is sent to
        // login rather than shown the network toast. A null user passes both checks and then does
        // nothing.
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            // No request is made here; the tap is dropped after the toast.
            ToastUtils.showNetFailToast();
        } else if (user != null) {
            // The stored relation code decides the direction: 0 or 3 sends a follow, 1 or 2 sends
            // an unfollow, and any other value falls out of the switch with no request.
            switch (user.getCur_relation()) {
                case 0:
                case 3:
                    createFollow(user);
                    break;
                case 1:
                case 2:
                    removeFollow(user);
                    break;
            }
        }
    }

    /**
     * 添加或取消收藏单曲
     */
    public void createOrRemoveFavoriteSong(Context context, Song song) {
        // Same gate order as createOrRemoveFollow: login, then network, then a null check that
        // silently ignores a null song.
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else if (song != null) {
            // The song's own favorite state picks the call, so the button acts as a toggle based
            // on the locally held object rather than a fresh server query.
            if (!song.isFavorite()) {
                createFavoriteSong(song);
            } else {
                removeFavoriteSong(song);
            }
        }
    }

    /**
     * 添加或取消收藏专辑
     */
    public void createOrRemoveFavoriteAlbum(Context context, Album album) {
        // Same login, network and null gates as the song version, applied to an album.
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else if (album != null) {
            if (!album.isFavorite()) {
                createFavoriteAlbum(album);
            } else {
                removeFavoriteAlbum(album);
            }
        }
    }

    /**
     * 添加或取消收藏歌单
     */
    public void createOrRemoveFavoriteSonglist(Context context, SongList songList) {
        // Same gates again; a null songList does nothing.
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else if (songList != null) {
            if (!songList.isFavorite()) {
                createFavoriteSonglist(songList);
            } else {
                removeFavoriteSonglist(songList);
            }
        }
    }

    /**
     * 添加或取消收藏演出
     */
    public void createOrRemoveFavoriteShowStar(Context context, ShowStartInfo showDetail) {
        // Same gates; the show's favorite state picks add or remove.
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else if (showDetail != null) {
            if (!showDetail.isFavorite()) {
                createFavoriteShowStar(showDetail);
            } else {
                removeFavoriteShowStar(showDetail);
            }
        }
    }

    public void createOrRemoveFavoriteCrowd(Context context, CrowdProject crowdProject) {
        // While a crowd favorite request is pending this returns before any other check, so
        // repeated taps produce neither a login prompt nor a second request.
        if (isFavoriting) { return; }
        if (!AccountManager.getInstance().isLogin()) {
            //未登录
            Router.openLoginActivity(context);
        } else if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // A null project is ignored after the login and network checks pass.
            if (crowdProject != null) {
                if (!crowdProject.isFavorite()) {
                    createFavoriteCrowd(crowdProject);
                } else {
                    removeFavoriteCrowd(crowdProject);
                }
            }
        }
    }

    /**
     * 关注
     */
    public void createFollow(final User user) {
        // Being public, this can be called without createOrRemoveFollow, so it repeats the network
        // check; it has no login or null check, and a null user throws at getUid.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            UserAccess.createFollow(user.getUid())
                    .subscribe(new ApiSubscribe<User>() {
                        @Override
                        public void onNext(User u) {
                            // The relation code comes from the server response, while the fan
                            // count is adjusted locally: a count of 10 becomes 11 without reading
                            // any count from the response.
                            user.setCur_relation(u.getCur_relation());
                            user.setFans_cnt(user.getFans_cnt()+1);
                            LogUtils.i("关注成功 uid="+u.getUid());
                            //发送刷新用户通知
                            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only ApiException carries a message shown to the user; any other
                            // error type is logged without a toast.
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 取消关注
     */
    public void removeFollow(final User user) {
        // Mirrors createFollow with the opposite request; again a null user throws at getUid.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            UserAccess.removeFollow(user.getUid())
                    .subscribe(new ApiSubscribe<User>() {
                        @Override
                        public void onNext(User u) {
                            // The relation is copied from the response; the fan count drops by one
                            // locally, so 11 becomes 10 and 0 becomes -1.
                            user.setCur_relation(u.getCur_relation());
                            user.setFans_cnt(user.getFans_cnt()-1);
                            LogUtils.i("取消关注成功 uid="+u.getUid());
                            //发送刷新用户通知
                            EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same error handling as the follow path: toast for ApiException, log
                            // for all.
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 添加单曲收藏
     */
    private void createFavoriteSong(final Song song) {
        // Called only from createOrRemoveFavoriteSong, which has already checked the network, so
        // this second check only matters if the connection drops in between.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // The request body pairs the SONG type with the song's id; the server decides what to
            // favorite from these two values.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SONG, song.getSong_id());
            UserAccess.createFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // The local flag is set only after the server confirms, so a failed
                            // request leaves the song unchanged.
                            song.setIs_favorite(1);
                            ToastUtils.showShortToast(R.string.favorite_success);
                            //通知更新ui
                            EventBus.getDefault().post(new FollowChangMsg(song, 1));
                        }

                        // On failure the song's flag is not touched, so the next tap tries the
                        // same direction again.
                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 取消单曲收藏
     */
    private void removeFavoriteSong(final Song song) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Uses the same type and id pairing as the add request so the server matches the same
            // favorite record.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SONG, song.getSong_id());
            UserAccess.removeFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // Clears the local flag only after success; a FollowChangMsg with
                            // state 0 is posted next, and songs are the only favorites here that
                            // post one.
                            song.setIs_favorite(0);
                            ToastUtils.showShortToast(R.string.cancel_favorite);
                            //通知更新ui
                            EventBus.getDefault().post(new FollowChangMsg(song, 0));
                            // Removes the song from the shared favorites view model by id, so a
                            // favorites list built from it no longer shows the song.
                            getUserFavViewModel().removeSong(song.getSong_id());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    @NonNull
    private UserFavoriteViewModel getUserFavViewModel() {
        // Resolves the favorites view model by its own key and casts it; @NonNull is only an
        // annotation and adds no runtime check.
        return (UserFavoriteViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User favorite");
    }

    /**
     * 添加专辑收藏
     */
    private void createFavoriteAlbum(final Album album) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Album favorites use the ALBUM type with the album's id.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.ALBUM, album.getId());
            UserAccess.createFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // Adding an album updates only the local flag and shows a toast;
                            // unlike removal, it does not touch the favorites view model and posts
                            // no event.
                            album.setIs_favorite(1);
                            ToastUtils.showShortToast(R.string.favorite_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }


    /**
     * 取消专辑收藏
     */
    private void removeFavoriteAlbum(final Album album) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Same ALBUM type and id as the add request.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.ALBUM, album.getId());
            UserAccess.removeFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            album.setIs_favorite(0);
                            ToastUtils.showShortToast(R.string.cancel_favorite);
                            // Drops the album from the shared favorites view model by the same id
                            // used in the request.
                            getUserFavViewModel().removeAlbum(album.getId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 添加歌单收藏
     */
    private void createFavoriteSonglist(final SongList songList) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Song lists use the SONG_LIST type with the list's id.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SONG_LIST, songList.getId());
            UserAccess.createFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // The flag is set only after the server confirms; a failure leaves it
                            // as it was.
                            songList.setIs_favorite(1);
                            ToastUtils.showShortToast(R.string.favorite_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 取消歌单收藏
     */
    private void removeFavoriteSonglist(final SongList songList) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Same SONG_LIST type and id as the add request.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SONG_LIST, songList.getId());
            UserAccess.removeFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            songList.setIs_favorite(0);
                            ToastUtils.showShortToast(R.string.cancel_favorite);
                            // Keeps the shared favorites view model in step by removing the song
                            // list with this id.
                            getUserFavViewModel().removeSonglist(songList.getId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 添加演出收藏
     */
    private void createFavoriteShowStar(final ShowStartInfo showDetail) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Shows are sent as SHOW_STAR with the id from getShow_start_id.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SHOW_STAR, showDetail.getShow_start_id());
            UserAccess.createFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // Local flag set to 1 only in the success callback.
                            showDetail.setIs_favorite(1);
                            ToastUtils.showShortToast(R.string.favorite_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 取消演出收藏
     */
    private void removeFavoriteShowStar(final ShowStartInfo showDetail) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Same SHOW_STAR type and id pairing as the add request.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.SHOW_STAR, showDetail.getShow_start_id());
            UserAccess.removeFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            showDetail.setIs_favorite(0);
                            ToastUtils.showShortToast(R.string.cancel_favorite);
                            // Removes the show from the shared favorites view model by the same
                            // id.
                            getUserFavViewModel().removeShowStart(showDetail.getShow_start_id());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 添加项目收藏
     */
    private void createFavoriteCrowd(final CrowdProject crowdProject) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Crowd projects are sent as CROWD with the project's cf id.
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.CROWD, crowdProject.getCf_id());
            // The flag is raised just before subscribing and lowered in both onNext and onError,
            // so exactly one outcome reopens the gate in createOrRemoveFavoriteCrowd. If the
            // network check above fails, the flag is never raised.
            isFavoriting = true;
            UserAccess.createFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            isFavoriting = false;
                            // Crowd projects store their favorite state as a string, unlike the
                            // int flags on the other types, and "1" is written here on success.
                            crowdProject.setIs_favorite("1");
                            ToastUtils.showShortToast(R.string.favorite_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Lowered before the toast so that a later tap is accepted even if
                            // showing the message fails.
                            isFavoriting = false;
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * 取消项目收藏
     */
    private void removeFavoriteCrowd(final CrowdProject crowdProject) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            // Here the flag is raised before building FavoriteInfo, but still before the request
            // is subscribed, so the guard covers the whole request.
            isFavoriting = true;
            FavoriteInfo info = new FavoriteInfo(FavoriteInfo.FavoriteType.CROWD, crowdProject.getCf_id());
            UserAccess.removeFavorite(info)
                    .subscribe(new ApiSubscribe<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse u) {
                            // Reopens the gate before updating the project and the favorites list.
                            isFavoriting = false;
                            crowdProject.setIs_favorite("");
                            ToastUtils.showShortToast(R.string.cancel_favorite);
                            // Removes the project from the shared favorites view model by its cf
                            // id.
                            getUserFavViewModel().removeCrowd(crowdProject.getCf_id());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The gate reopens on failure too, otherwise every later crowd tap
                            // would be ignored.
                            isFavoriting = false;
                            if (e instanceof ApiException) {
                                Toast.makeText(MusicianApplicationLike.getContext(), ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            LogUtils.e(TAG, e);
                        }
                    });
        }
    }

    /**
     * Part of Parcelable; 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parcelled instance carries no state, including isFavoriting.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Recreates instances through the Parcel constructor, which reads nothing back.
     */
    public static final Parcelable.Creator<UserRelationViewModel> CREATOR = new Parcelable.Creator<UserRelationViewModel>() {
        @Override
        public UserRelationViewModel createFromParcel(Parcel source) {
            // The new instance starts with isFavoriting false, whatever the parcelled instance
            // held.
            return new UserRelationViewModel(source);
        }

        @Override
        public UserRelationViewModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable requires.
            return new UserRelationViewModel[size];
        }
    };

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    protected UserRelationViewModel(Parcel in) {
    }


}
