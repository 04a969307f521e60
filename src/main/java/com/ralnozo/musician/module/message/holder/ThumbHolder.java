/*
 * Fills in one row of a RecyclerView list of like ("thumb") notifications and handles taps on that
 * row. The constructor takes the row's data binding and hands four of its views to
 * ViewUtils.setClick together with this holder. setThumb must run before any tap does something:
 * it stores the Thumb in mThumb and writes the summary text into tvDynamicContent. That text
 * depends on the thread type and, for dynamic threads, on a numeric content type code. onClick
 * reads the same mThumb. It first posts a read notice for unread items, then opens the liker's
 * home page, a detail or comment screen, or shows a toast.
 */
package com.ralnozo.musician.module.message.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.thumb.Thumb;
import com.ralnozo.musician.databinding.ItemMessageThumbHolderBinding;
import com.ralnozo.musician.util.MessageUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

public class ThumbHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Thread-type keys compared with getThread().getType(). setThumb checks only SONG, ALBUM and
     * DYNAMIC, while onClick also routes SONGLIST, SHOWSTART and CROWD and passes the key on to
     * Router.openCommentActivity.
     */
    public static final String SONGLIST = "songlist";
    public static final String DYNAMIC = "dynamic";
    public static final String CROWD = "zhongchou";
    public static final String SONG = "song";
    public static final String ALBUM = "album";
    public static final String SHOWSTART = "showstart";
    /**
     * Appended once per photo URL in a type "2" dynamic summary, so two photos put this marker
     * twice in front of the message.
     */
    public static final String PHOTO = "[图片]";


    private final String MYSHARE = "我分享的歌曲:";

    private final String MYALBUM = "我分享的专辑:";

    private final String MYDYNAMIC = "我的动态:";

    private final String MYSONG = "我的歌曲:";

    private final String MYALBUMINFO = "我的专辑:";

    private final String MYCOMMENT = "我的评论:";


    private ItemMessageThumbHolderBinding mBinding;
    /**
     * Holds null until setThumb runs, and onClick returns early while it is null. It is replaced
     * each time the recycled holder is bound to another item.
     */
    private Thumb mThumb;

    public ThumbHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        // The cast only succeeds when the adapter inflated the item layout that generates
        // ItemMessageThumbHolderBinding; any other binding throws ClassCastException here.
        mBinding = (ItemMessageThumbHolderBinding) binding;
        // The ids of these four views are the cases onClick switches on: the avatar id and the
        // three content-area ids.
        ViewUtils.setClick(this, mBinding.rlThumbContent, mBinding.llDynamicMessage, mBinding.tvDynamicContent, mBinding.ivPhoto);

    }

    /**
     * Passing the thumb to the binding lets the layout's own expressions update. After that, only
     * tvDynamicContent is set by hand. When isIsThumbThread is true, the text comes from the liked
     * thread. When it is false, the text comes from the reply branch at the bottom.
     */
    public void setThumb(Thumb thumb) {

        this.mThumb = thumb;
        mBinding.setThumb(thumb);

        if (mThumb.isIsThumbThread()) {
            // Deleted threads get a type-specific string resource; any type other than song, album
            // or dynamic falls back to the generic deleted-content resource.
            if (thumb.isIsDelMsg()) {
                if (thumb.getThread().getType().equals(SONG)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_song);
                } else if (thumb.getThread().getType().equals(ALBUM)) {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_album);
                } else if (thumb.getThread().getType().equals(DYNAMIC)) {
                    mBinding.tvDynamicContent.setText(mBinding.getRoot().getContext().getString(R.string.dynamic_delete));
                } else {
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_content);
                }


            } else {

                // Songs and albums show a fixed prefix followed by the content title.
                if (thumb.getThread().getType().equals(SONG)) {//赞过歌曲

                    mBinding.tvDynamicContent.setText("我的歌曲：" + thumb.getThread().getContent().getTitle());

                } else if (thumb.getThread().getType().equals(ALBUM)) {//专辑

                    mBinding.tvDynamicContent.setText("我的专辑：" + thumb.getThread().getContent().getTitle());

                } else if (thumb.getThread().getType().equals(DYNAMIC)) {//动态

                    // The inline comments map the content type codes: "3" song, "4" album, "5"
                    // show, "6" video, "2" post with photos, "1" plain post and "8" crowdfunding.
                    // Any other code gets the nonsupport resource.
                    if (thumb.getThread().getContent().getType().equals("3")) {
                        //歌曲
                        if ("我发布了歌曲：".equals(thumb.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布的歌曲：" + thumb.getThread().getContent().getInfo().getTitle());

                        } else {
                            mBinding.tvDynamicContent.setText("我分享的歌曲：" + thumb.getThread().getContent().getInfo().getTitle() + "-" + thumb.getThread().getContent().getInfo().getUn());
                        }

                        // This check runs after the text has been set, so an empty title
                        // overwrites the text just written. Moving it earlier would change which
                        // text wins.
                        if (StringUtils.isEmpty(thumb.getThread().getContent().getInfo().getTitle())) {
                            mBinding.tvDynamicContent.setText("该歌曲已删除");
                        }

                    } else if (thumb.getThread().getContent().getType().equals("4")) {
                        //专辑
                        if ("我发布了专辑：".equals(thumb.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布了专辑：" + thumb.getThread().getContent().getInfo().getTitle());

                        } else {
                            mBinding.tvDynamicContent.setText("我分享的专辑：" + thumb.getThread().getContent().getInfo().getTitle() + "-" + thumb.getThread().getContent().getInfo().getUn());
                        }

                        // Uses the same overwrite order as the song case, but with the
                        // album-deleted string resource.
                        if (StringUtils.isEmpty(thumb.getThread().getContent().getInfo().getTitle())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_album);
                        }


                    } else if (thumb.getThread().getContent().getType().equals("5")) {
                        //演出
                        if (StringUtils.isEmpty(thumb.getThread().getContent().getInfo().getShow_name())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_show);
                        } else if ("我发布了演出活动：".equals(thumb.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发布了演出活动：" + thumb.getThread().getContent().getInfo().getShow_name());

                        } else if ("我购买了演出票：".equals(thumb.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我购买了演出票：" + thumb.getThread().getContent().getInfo().getShow_name());

                        } else {
                            mBinding.tvDynamicContent.setText("我分享的演出：" + thumb.getThread().getContent().getInfo().getShow_name());
                        }


                    } else if (thumb.getThread().getContent().getType().equals("6")) {
                        //赞过动态为视频
                        if (StringUtils.isSongIdEmpty(thumb.getThread().getContent().getInfo().getVideo_id())) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_delete_video);
                        } else {
                            mBinding.tvDynamicContent.setText("我发布的视频：" + thumb.getThread().getContent().getInfo().getDesc() + "");
                        }
                    } else if (thumb.getThread().getContent().getType().equals("2")) {
                        //赞过动态
                        String strPhoto = "";
                        // Counts down from the list size to zero. A size of 3 appends three
                        // markers, and a size of 0 appends none.
                        for (int i = thumb.getThread().getContent().getInfo().getPhoto_url_list().size(); i != 0; i--) {
                            strPhoto = strPhoto + PHOTO;
                        }
                        mBinding.tvDynamicContent.setText("我的动态：" + strPhoto + thumb.getThread().getContent().getMessage());

                    } else if (thumb.getThread().getContent().getType().equals("1")) {
                        //赞过动态
                        mBinding.tvDynamicContent.setText("我的动态：" + thumb.getThread().getContent().getMessage());
                    } else if (thumb.getThread().getContent().getType().equals("8")) {
                        //赞过众筹
                        if (StringUtils.isSongIdEmpty(thumb.getThread().getContent().getInfo().getCf_id()) || thumb.getThread().getContent().getMessage() == null) {
                            mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_end_crowd);
                        } else if ("我发起了众筹：".equals(thumb.getThread().getContent().getMessage())) {
                            mBinding.tvDynamicContent.setText("我发起了众筹：" + thumb.getThread().getContent().getInfo().getTitle());

                        } else if (thumb.getThread().getContent().getMessage().matches("我支持了.+发起的众筹：")) {
                            mBinding.tvDynamicContent.setText("我支持了众筹：" + thumb.getThread().getContent().getInfo().getTitle());
                        } else {
                            mBinding.tvDynamicContent.setText("我分享了众筹：" + thumb.getThread().getContent().getInfo().getTitle());
                        }


                    } else {
                        mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_nonsupport);
                    }

                } else {
                    // Reached for thread types other than song, album and dynamic, including
                    // songlist, show and crowdfunding threads.
                    mBinding.tvDynamicContent.setText(R.string.text_comment_or_thumb_nonsupport);
                }
            }

        } else {

            // This is the reply path: isDelReply, not isIsDelMsg, decides whether the deleted text
            // appears. Otherwise MYCOMMENT is prefixed to the message.
            if (mThumb.isDelReply()) {
                // 该内容已删除
                mBinding.tvDynamicContent.setText(R.string.text_thumb_has_been_deleted);
            } else {

                mBinding.tvDynamicContent.setText(MYCOMMENT + mThumb.getThread().getContent().getMessage());
            }
        }


    }


    @Override
    public void onClick(View v) {
        // Clicks that arrive before setThumb has bound a thumb are ignored.
        if (mThumb == null) {
            return;
        }

        // Nothing here clears isUnread, so every click on an unread item posts "praise" again,
        // whichever view was clicked.
        if (mThumb.isUnread()) {
            MessageUtils.postOnreadMessageMsg("praise");

        }

        // The avatar opens the liker's home page by uid. The three content-area ids share the
        // routing below.
        switch (v.getId()) {
            case R.id.iv_photo:
                Router.openUserHomeActivity(v.getContext(), mThumb.getUser_info().getUid());
                break;
            case R.id.rl_thumb_content:
            case R.id.tv_dynamic_content:
            case R.id.ll_dynamic_message:

                // This branch tests isIsDelMsg even when setThumb took the reply path. A dynamic
                // thread opens the detail screen only if isSupportShow is true. Song, album,
                // songlist, show and crowdfunding threads open the comment screen with their key
                // and thread id. Any other type shows the upgrade toast.
                if (!mThumb.isIsDelMsg()) {

                    if (mThumb.getThread().getType().equals(DYNAMIC)) {
                        if (mThumb.isSupportShow()) {
                            Router.openDynamicDetailActivity(mBinding.getRoot().getContext(), "DynamicDetail", mBinding.getRoot().getContext().getString(R.string.dynamic_detail), mThumb.getThread().getThread_id(), "");
                        } else {
                            ToastUtils.showShortToast("请升级到最新版本查看");
                        }

                    } else if (mThumb.getThread().getType().equals(SONG)) {//赞过歌曲
                        Router.openCommentActivity(mBinding.getRoot().getContext(), SONG, mThumb.getThread().getThread_id());

                    } else if (mThumb.getThread().getType().equals(ALBUM)) {//专辑
                        Router.openCommentActivity(mBinding.getRoot().getContext(), ALBUM, mThumb.getThread().getThread_id());


                    } else if (mThumb.getThread().getType().equals(SONGLIST)) {//歌单
                        Router.openCommentActivity(mBinding.getRoot().getContext(), SONGLIST, mThumb.getThread().getThread_id());


                    } else if (mThumb.getThread().getType().equals(SHOWSTART)) {//演出
                        Router.openCommentActivity(mBinding.getRoot().getContext(), SHOWSTART, mThumb.getThread().getThread_id());


                    } else if (mThumb.getThread().getType().equals(CROWD)) {//众筹
                        Router.openCommentActivity(mBinding.getRoot().getContext(), CROWD, mThumb.getThread().getThread_id());

                    } else {

                        ToastUtils.showShortToast("请升级到最新版本查看");
                    }
                } else {

                    // A deleted thread gets a type-specific toast; songlist and unknown types fall
                    // through to the generic deleted-content toast.
                    if (mThumb.getThread().getType().equals(DYNAMIC)) {
                        ToastUtils.showShortToast(mBinding.getRoot().getContext(), mBinding.getRoot().getContext().getString(R.string.dynamic_delete));
                    } else if (mThumb.getThread().getType().equals(SONG)) {
                        ToastUtils.showShortToast("该歌曲已删除");

                    } else if (mThumb.getThread().getType().equals(ALBUM)) {
                        ToastUtils.showShortToast("该专辑已删除");
                    } else if (mThumb.getThread().getType().equals(SHOWSTART)) {
                        ToastUtils.showShortToast("该演出已删除");
                    } else if (mThumb.getThread().getType().equals(CROWD)) {
                        ToastUtils.showShortToast("该众筹已删除");
                    } else {
                        ToastUtils.showShortToast("该内容已删除");
                    }
                }
                break;
            // Clicks on views without a matching id are ignored, but the unread notice above has
            // already been posted.
            default:
                break;
        }

    }
}
