/*
 * Builds share requests for songs, albums, events, crowd projects, videos, song lists and plain
 * pages and hands them to the third-party share library. Most paths go through ShareDialogFragment
 * with a parameter map, while the reward path sends straight to the share service. Each dialog
 * path checks the network and the four content strings and fills SHARE_TITLE, SHARE_TARGET_URL,
 * SHARE_TEXT and SHARE_IMAGE_URL. It also attaches a BaseFilter whose onSendFilter rewrites TITLE
 * or TEXT once a platform is picked. shareWithApp also keeps the shared object, its type code and
 * the Context in static fields, which its in-app listener and its filter both read. The filter
 * clears those fields after it runs, the listener clears them after opening the edit screen, and
 * each shareWithApp call clears them first.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.ShareInfo;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.UserVideo;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.share.ShareDialogFragment;
import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.IShareService;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShare;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;
import com.ralnozo.utils.MusicianUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUtils {

    /**
     * Type codes are compared by string value against the type argument of shareWithApp and are
     * forwarded unchanged to Router.openEditDynamicActivity.
     */
    public static final String VIDEO_SHARE = "6";
    public static final String SONG_SHARE = "3";
    public static final String ALBUM_SHARE = "4";
    public static final String EVENT_SHARE = "5";
    public static final String CROWD_SHARE = "8";
    /**
     * Object of the current shareWithApp call; at most the field matching shareType is set, and
     * only when the passed object has the matching class.
     */
    private static Song shareSong;
    private static Album shareAlbum;
    private static ShowStartInfo shareEvent;
    private static UserVideo shareVideo;
    private static CrowdProject shareCrowd;
    /**
     * Type code of the last shareWithApp call; cleanStaticObj leaves it alone, so it keeps its
     * value until the next call overwrites it. It starts empty, which matches no case in the
     * listener's switch.
     */
    private static String shareType = "";
    /**
     * Context of the pending share, used by the listener to open screens; it is a static
     * reference, so each exit path of the listener drops it.
     */
    private static Context mContext;

    /**
     * Clears every object field and the context, but not shareType.
     */
    private static void cleanStaticObj() {
        shareSong = null;
        shareAlbum = null;
        shareEvent = null;
        shareVideo = null;
        shareCrowd = null;
        mContext = null;
    }

    /**
     * Click handler passed to the dialog under SHARE_INSIDE_LISTENER. It requires a logged-in
     * account, copies id, image, title and artist or host name from the pending object into a
     * ShareInfo, and opens the edit screen with it.
     */
    private static View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When logged out, only the login screen opens; the context is dropped but the pending
            // object fields stay set.
            if (!AccountManager.getInstance().isLogin()) {
                Router.openLoginActivity(mContext);
                mContext = null;
                return;
            }
            // Song, album, event and crowd shares need their object to fill the ShareInfo below. Without it,
            // nothing is opened.
            if ((shareType.equals(SONG_SHARE) && shareSong == null)
                    || (shareType.equals(ALBUM_SHARE) && shareAlbum == null)
                    || (shareType.equals(EVENT_SHARE) && shareEvent == null)
                    || (shareType.equals(CROWD_SHARE) && shareCrowd == null)
                    ) {
                mContext = null;
                return;
            }
            ShareInfo info = new ShareInfo();
            // VIDEO_SHARE, an empty type or any unknown code leaves info empty; the event, video
            // and crowd objects are still passed on their own below.
            switch (shareType) {
                case SONG_SHARE:
                    info.setId(shareSong.getSong_id());
                    info.setImg_url(shareSong.getImg_url());
                    info.setTitle(shareSong.getTitle());
                    info.setName(shareSong.getArtist_info().getUn());
                    break;
                case ALBUM_SHARE:
                    info.setId(shareAlbum.getId());
                    info.setImg_url(shareAlbum.getImg_url());
                    info.setTitle(shareAlbum.getTitle());
                    info.setName(shareAlbum.getArtist_info().getUn());
                    break;
                case EVENT_SHARE:
                    info.setId(shareEvent.getShow_id());
                    info.setImg_url(shareEvent.getAvatar_url());
                    info.setTitle(shareEvent.getShowInfo());
                    info.setName(shareEvent.getHoster().getName());
                    break;
                case CROWD_SHARE:
                    info.setId(shareCrowd.getCf_id());
                    info.setImg_url(shareCrowd.getImage());
                    info.setTitle(shareCrowd.getTitle());
                    info.setName(shareCrowd.un);
                    break;
                case VIDEO_SHARE:
                    break;
            }
            // Router needs mContext, so the fields are cleared only after this call.
            Router.openEditDynamicActivity(mContext, shareType, info, shareEvent, shareVideo, shareCrowd);
            cleanStaticObj();

        }
    };

    public static void shareWithApp(Context context, final String type, final Object obj, final String ShareUrl, final String ImageUrl, final String title, final String text) {
        // Clears leftovers first: a song kept from an earlier share would otherwise add
        // SHARE_MUSIC_URL below and steer the filter's Weibo text.
        cleanStaticObj();
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        // Only null is rejected; empty strings pass, and an empty image URL skips the rewrite
        // below because TextUtils.isEmpty guards it.
        if (ShareUrl == null || ImageUrl == null || text == null || title == null) {
            ToastUtils.showLongToast(context, "分享内容不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        String imgUrl = ImageUrl;
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("https")) {
            imgUrl = imgUrl.replaceFirst("https", "http");
        }
        shareType = type;
        mContext = context;
        // An object whose class does not match the type is ignored and its field stays null, so
        // the listener later aborts for song, album, event and crowd shares.
        switch (shareType) {
            case VIDEO_SHARE:
                if (obj instanceof UserVideo) {
                    shareVideo = (UserVideo) obj;
                }
                break;
            case SONG_SHARE:
                if (obj instanceof Song) {
                    shareSong = (Song) obj;
                }
                break;
            case ALBUM_SHARE:
                if (obj instanceof Album) {
                    shareAlbum = (Album) obj;
                }
                break;
            case EVENT_SHARE:
                if (obj instanceof ShowStartInfo) {
                    shareEvent = (ShowStartInfo) obj;
                }
                break;
            case CROWD_SHARE:
                if (obj instanceof CrowdProject) {
                    shareCrowd = (CrowdProject) obj;
                }
                break;
        }
        map.put("SHARE_TITLE", title);
        map.put("SHARE_TARGET_URL", ShareUrl);
        map.put("SHARE_TEXT", text);
        map.put("SHARE_IMAGE_URL", imgUrl);
        // The last entry of the song's link list supplies the music URL, e.g. with three links the
        // one at index 2.
        if (shareSong != null && shareSong.getLink_list() != null && shareSong.getLink_list().size() > 0) {
            String musicUrl = shareSong.getLink_list().get(shareSong.getLink_list().size() - 1).getFile_link();
            map.put("SHARE_MUSIC_URL", musicUrl);
            LogUtils.d("分享 码率 " + musicUrl);
        }

        map.put("SHARE_INSIDE_LISTENER", listener);
        // Runs when a platform is chosen. It switches on the captured type argument, not the
        // shareType field, then rewrites the Weibo text and finally clears the shared fields.
        map.put("SHARE_IFILTER", new BaseFilter() {
            @Override
            public void onSendFilter(ITransaction transaction) {
                TShareReq req = transaction.getReq();
                String platform = req.getPlatform();
                // Crowd and video types have no case here; only the Weibo branch below can change
                // their request.
                switch (type) {
                    case SONG_SHARE:
                        if (shareSong != null) {
                            // A song with a non-empty link list is sent as music. Without one it falls back
                            // to a link, and for WeChatMoment and WeChatFavorite the artist is
                            // appended to the title, e.g. "Title-Artist".
                            if (shareSong.getLink_list() != null && shareSong.getLink_list().size() > 0) {
                                req.setPrimaryMediaType("MUSIC");
                            } else {
                                req.setPrimaryMediaType("LINK");
                                String[] arr = {
                                        "WeChatMoment",
                                        "WeChatFavorite"
                                };
                                List<String> list = Arrays.asList(arr);
                                if (list.contains(platform)) {
                                    req.putParam("TITLE", title + "-" + shareSong.getArtist_info().getUn());
                                }
                            }
                        }

                        break;
                    case ALBUM_SHARE:
                        if (shareAlbum != null) {
                            req.setPrimaryMediaType("LINK");
                            String[] arr = {
                                    "WeChatMoment",
                                    "WeChatFavorite"
                            };
                            List<String> list = Arrays.asList(arr);
                            if (list.contains(platform)) {
                                req.putParam("TITLE", title + "-" + shareAlbum.getArtist_info().getUn());
                            }
                        }
                        break;
                    case EVENT_SHARE:
                        if (shareEvent != null) {
                            req.setPrimaryMediaType("LINK");
                            String[] arr = {
                                    "WeChatMoment",
                                    "WeChatFavorite"
                            };
                            List<String> list = Arrays.asList(arr);
                            if (list.contains(platform)) {
                                // Event titles go to the two WeChat targets unchanged, with no
                                // artist suffix.
                                req.putParam("TITLE", title);
                            }
                        }
                        break;
                }
                // The first non-null object in the order song, album, event, crowd sets the Weibo
                // TEXT: fixed wording around the artist name and title, or the show name or
                // project title, then the share URL and a fixed suffix. Only the song branch also
                // forces LINK.
                if ("WeiBo".equals(platform)) {
                    if (shareSong != null) {
                        req.setPrimaryMediaType("LINK");
                        req.putParam("TEXT", "分享" + shareSong.getArtist_info().getUn() + "的单曲《" + shareSong.getTitle() + "》" + ShareUrl + " (来自@云歌坊)");
                    } else if (shareAlbum != null) {
                        req.putParam("TEXT", "分享" + shareAlbum.getArtist_info().getUn() + "的专辑《" + shareAlbum.getTitle() + "》" + ShareUrl + " (来自@云歌坊)");
                    } else if (shareEvent != null) {
                        req.putParam("TEXT", shareEvent.getShow_name() + ShareUrl + " (来自@云歌坊)");
                    } else if (shareCrowd != null) {
                        req.putParam("TEXT", shareCrowd.getTitle() + ShareUrl + " (来自@云歌坊)");
                    }
                }
                // Drops the objects and context once the request is adjusted; a later shareWithApp
                // call refills them.
                cleanStaticObj();
            }
        });
        ShareDialogFragment.showDialog(context, map);
    }

    /**
     * Sends a reward share for one song straight to the share service, without the dialog.
     * Success, failure and cancel each show a toast through the application context rather than
     * the passed context.
     */
    public static void shareReward(final Context context, final Song song, final ShareType shareType) {
        // A null song and a null shareType show the same toast.
        if (song == null) {
            ToastUtils.showLongToast(MusicianUtils.getContext(), "未获取到歌曲信息，分享失败");
            return;
        }
        if (shareType == null) {
            ToastUtils.showLongToast(MusicianUtils.getContext(), "未获取到歌曲信息，分享失败");
            return;
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        IShareService service = TShare.getInstance(context);
        // obtainReq takes a platform, so the request starts on WeChat; each ShareType case below
        // then calls changePlatform.
        TShareReq req = service.obtainReq("WeChat");
        TShareCallback callback = new TShareCallback() {
            @Override
            public void onError(TShareReq req) {
                ToastUtils.showLongToast(MusicianUtils.getContext(), "分享失败");
            }

            @Override
            public void onSuccess(TShareReq req) {
                ToastUtils.showLongToast(MusicianUtils.getContext(), "分享成功");
            }

            @Override
            public void onCancel(TShareReq req) {
                ToastUtils.showLongToast(MusicianUtils.getContext(), "分享取消");
            }
        };
        req.addCallback(callback);
        // Default text is artist name, newline, title, skipping empty parts, e.g. artist A and
        // title T give A, a line break, then T. When both are empty a fixed sentence is used;
        // StringUtils.isEmpty also counts blank text and the word null as empty.
        StringBuilder sbLink = new StringBuilder();
        if (song.getArtist_info() != null && !StringUtils.isEmpty(song.getArtist_info().getUn())) {
            sbLink.append(song.getArtist_info().getUn()).append("\n");
        }
        if (!StringUtils.isEmpty(song.getTitle())) {
            sbLink.append(song.getTitle());
        }
        if (StringUtils.isEmpty(sbLink.toString())) {
            sbLink.append("我在云歌坊赞赏了一首歌曲");
        }
        String linkDescribe = sbLink.toString();
        // Base media for every platform; the switch below then adds a platform-specific TITLE or
        // TEXT.
        req.addMediaTypeAndParam("IMAGE", song.getImg_url());
        req.addMediaTypeAndParam("LINK", song.getShare_url());
        req.addMediaTypeAndParam("TEXT", linkDescribe);
        req.addMediaTypeAndParam("TITLE", song.getTitle());
        req.setPrimaryMediaType("LINK");
        switch (shareType) {

            case WECHAT:
                req.addMediaTypeAndParam("TITLE", "我在云歌坊赞赏了一首歌曲");
                req.changePlatform("WeChat");
                break;
            case WECHAT_MOMENTS:
                // The Moments title is a fixed prefix, plus a full-width colon and the song title
                // when the title is not empty.
                StringBuilder titlSb = new StringBuilder();
                titlSb.append("我在云歌坊赞赏了歌曲");
                if (!StringUtils.isEmpty(song.getTitle())) {
                    titlSb.append("：").append(song.getTitle());
                }
                String wexinTitle = titlSb.toString();
                req.addMediaTypeAndParam("TITLE", wexinTitle);
                req.changePlatform("WeChatMoment");
                break;
            case WEIBO:
                // The Weibo text joins the fixed prefix, the colon and title, a space and the
                // share URL, then a fixed suffix; the title and URL parts are skipped when empty.
                StringBuilder sb = new StringBuilder();
                sb.append("我在云歌坊赞赏了歌曲");
                if (!StringUtils.isEmpty(song.getTitle())) {
                    sb.append("：").append(song.getTitle());
                }
                if (!StringUtils.isEmpty(song.getShare_url())) {
                    sb.append(" ").append(song.getShare_url());
                }
                sb.append(" 来自@云歌坊");

                String weiboText = sb.toString();
                req.addMediaTypeAndParam("TEXT", weiboText);
                req.changePlatform("WeiBo");
                break;
        }
        service.sendReq(context, req);
    }

    /**
     * Dialog share with no static state. Its filter rewrites TEXT for WeiBo and TITLE for
     * WeChatMoment and WeChatFavorite, while other platforms keep the map values.
     */
    public static void shareWithoutApp(final Context context, final String ShareUrl, final String ImageUrl, final String title, final String text) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        if (ShareUrl == null || ImageUrl == null || text == null || title == null) {
            ToastUtils.showLongToast(MusicianUtils.getContext(), "分享内容不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("SHARE_TITLE", title);
        map.put("SHARE_TARGET_URL", ShareUrl);
        map.put("SHARE_TEXT", text);
        map.put("SHARE_IMAGE_URL", ImageUrl);
        map.put("SHARE_IFILTER", new BaseFilter() {
            @Override
            protected void onSendFilter(ITransaction transaction) {
                super.onSendFilter(transaction);
                TShareReq req = transaction.getReq();
                String text = (String) req.getParam("TEXT");
                String platForm = req.getPlatform();
                // WeiBo gets title and ShareUrl wrapped in fixed wording; WeChatMoment and
                // WeChatFavorite get title followed by a fixed tail as TITLE.
                switch (platForm) {
                    case "WeiBo":
                        text = "分享" + title + "的主页" + ShareUrl + " (来自@云歌坊)";
                        req.addMediaTypeAndParam("TEXT", text);
                        break;
                    case "WeChatMoment":
                    case "WeChatFavorite":
                        text = "" + title + " - 点击查看音乐人信息，收听最新作品";
                        req.addMediaTypeAndParam("TITLE", text);
                        break;
                }
            }
        });
        ShareDialogFragment.showDialog(context, map, true);
    }

    /**
     * Target platform for shareReward: WECHAT maps to WeChat, WECHAT_MOMENTS to WeChatMoment,
     * WEIBO to WeiBo.
     */
    public enum ShareType {
        WECHAT,
        WECHAT_MOMENTS,
        WEIBO
    }

    /**
     * Shows the dialog with a caller-built map and no network or content check; a null map or
     * context returns silently with no toast.
     */
    public static void shareWithTShare(final Context context, final Map<String, Object> params) {
        if (params == null || context == null) {
            return;
        }
        ShareDialogFragment.showDialog(context, params);
    }

    /**
     * Dialog share for a generic page. The filter sets TITLE to title on every platform except
     * WeiBo, which gets a formatted TEXT instead; text only reaches the map as SHARE_TEXT.
     */
    public static void defaultShare(final Context context, final String ShareUrl, final String ImageUrl, final String title, final String text) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        if (ShareUrl == null || ImageUrl == null || text == null || title == null) {
            ToastUtils.showLongToast(MusicianUtils.getContext(), "分享内容不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("SHARE_TITLE", title);
        map.put("SHARE_TARGET_URL", ShareUrl);
        map.put("SHARE_TEXT", text);
        map.put("SHARE_IMAGE_URL", ImageUrl);
        map.put("SHARE_IFILTER", new BaseFilter() {
            @Override
            protected void onSendFilter(ITransaction transaction) {
                super.onSendFilter(transaction);
                String tempText = title;
                TShareReq req = transaction.getReq();
                String platForm = req.getPlatform();
                if ("WeiBo".equals(platForm)) {
                    // Positional template: %1$s takes title and %2$s takes ShareUrl, so the title
                    // sits inside the brackets and the URL follows them.
                    tempText = "分享网页:《%1$s》%2$s (来自@云歌坊)";
                    tempText = String.format(tempText, title, ShareUrl);
                    req.addMediaTypeAndParam("TEXT", tempText);
                } else {
                    req.addMediaTypeAndParam("TITLE", tempText);
                }
            }
        });
        ShareDialogFragment.showDialog(context, map, true);
    }

    /**
     * Dialog share for a song list; the filter gives WeiBo a TEXT with the bracketed title and
     * ShareUrl, and every other platform a TITLE of a fixed prefix plus title.
     */
    public static void shareSongListWithoutApp(final Context context, final String ShareUrl, final String ImageUrl, final String title, final String text) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }
        if (ShareUrl == null || ImageUrl == null || text == null || title == null) {
            ToastUtils.showLongToast(MusicianUtils.getContext(), "分享内容不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("SHARE_TITLE", title);
        map.put("SHARE_TARGET_URL", ShareUrl);
        map.put("SHARE_TEXT", text);
        map.put("SHARE_IMAGE_URL", ImageUrl);
        map.put("SHARE_IFILTER", new BaseFilter() {
            @Override
            protected void onSendFilter(ITransaction transaction) {
                super.onSendFilter(transaction);
                TShareReq req = transaction.getReq();
                String text;
                switch (req.getPlatform()) {
                    case "WeiBo":
                        text = "分享歌单：《" + title + "》" + ShareUrl + " (来自@云歌坊)";
                        req.addMediaTypeAndParam("TEXT", text);
                        break;
                    default:
                        text = "歌单：" + title;
                        req.addMediaTypeAndParam("TITLE", text);
                        break;
                }
            }
        });
        ShareDialogFragment.showDialog(context, map, true);
    }
}
