/*
 * Binds the main body of a dynamic on its detail page and handles taps on it: author row, song,
 * album, event, crowd and video bars, a photo grid, and the row of users who liked it.
 * setDynamicDetails fills everything and must come first, since onClick ignores taps while the
 * details are null. setActivity must be called before the "more" popups or backgroundAlpha run,
 * because they use that activity's window. Likes, unlikes and deletion go through the inherited
 * DynamicViewModel, and playback through a PlayViewModel fetched by key. The two popups share one
 * layout and differ only in the first row's label and action; both dim the window while open.
 */
package com.ralnozo.musician.module.dynamic.holder.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.dynamic.DynamicDetails;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemDynamicDetailMessageHolderBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.dynamic.adapter.DynamicImageAdapter;
import com.ralnozo.musician.module.dynamic.adapter.ThumbAdapter;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.ReportActivity;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 展示动态详情 Holder
 */
public class DynamicDetailMessageHolder extends DynamicDetailBasicHolder implements View.OnClickListener {
    private DynamicDetails mDynamicDetails;
    private ItemDynamicDetailMessageHolderBinding mBinding;
    /**
     * Cached from the content on each bind so the play click and the PlayInfo use the same id.
     */
    private String songId;
    private ThumbAdapter thumbAdapter;

    /**
     * Arguments passed to addDynamicThumb and deleteDynamicThumb for liking or unliking this
     * dynamic.
     */
    private final String THUMB = "thumb";
    private final String DYNAMIC = "dynamic";
    private final float PADING_LEFT_DP = 12;
    private final float PADING_RIGHT_DP = 12;
    private final float PADING_PHOTO_DP = 10;
    /**
     * Converted to pixels once per holder, during field initialisation, before the constructor
     * body runs.
     */
    private final int PADING_LEFT_PX = DensityUtil.dip2px(PADING_LEFT_DP);
    private final int PADING_RIGHT_PX = DensityUtil.dip2px(PADING_RIGHT_DP);
    private final int PADING_PHOTO_PX = DensityUtil.dip2px(PADING_PHOTO_DP);
    private LinearLayout layout;
    /**
     * The popup currently shown; both button handlers dismiss it and reset the field to null.
     */
    private PopupWindow popupWindow;
    private DynamicDetailActivity activity;
    /**
     * Starts as an empty object so contentInfoToEvent has one to fill and the event click never
     * gets null; each bind replaces it with the returned value.
     */
    private ShowStartInfo mShowStartInfo = new ShowStartInfo();
    /**
     * Same pattern as the event info, feeding the crowd bar and the crowdBar click's cf_id.
     */
    private CrowdProject mCrowdProject = new CrowdProject();

    public DynamicDetailMessageHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        mBinding = (ItemDynamicDetailMessageHolderBinding) binding;

        // Each holder gets its own ProjectViewModel once; later binds only swap the project inside
        // it.
        mBinding.crowdBar.setVm(new ProjectViewModel());
        mBinding.crowdBar.setHidePadding(true);

        ViewUtils.setClick(this,
                mBinding.imDynamicMore,
                mBinding.imFavouriteview,
                mBinding.tvFavourite,
                mBinding.tvFollow,
                mBinding.ivPhoto,
                mBinding.llDynamicName,
                mBinding.songBar.ivPlay,
                mBinding.albumBar.ivAlbum,
                mBinding.llDynamicPraisecount,
                mBinding.albumBar.llAlbum,
                mBinding.llDynamicVideo,
                mBinding.llDynamicEvent
        );
    }

    /**
     * Every bar is filled from the same content info on each bind, whatever the content type; only
     * the photo grid checks the type.
     */
    public void setDynamicDetails(DynamicDetails dynamicDetails) {
        mDynamicDetails = dynamicDetails;
        mBinding.setDynamicdetails(mDynamicDetails);
        songId = mDynamicDetails.getContent().getInfo().getSong_id();
        // The play view model is looked up by the same key onClick uses to start or stop playback.
        mBinding.songBar.setPlay((PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel "));
        mBinding.songBar.setImageUrl(dynamicDetails.getContent().getInfo().getImg_url());
        mBinding.songBar.setAuthor(dynamicDetails.getContent().getInfo().getUn());
        mBinding.songBar.setTitle(dynamicDetails.getContent().getInfo().getTitle());
        mBinding.songBar.setSongId(songId);
        String did = dynamicDetails.getDid();
        mBinding.songBar.setTypeId(did);

        // The song bar's PlayInfo is keyed by the dynamic id, carries the song id and uses the
        // ONLY_PLAYING check mode.
        PlayInfo playInfo = new PlayInfo(did);
        playInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
        playInfo.setSongId(songId);
        mBinding.songBar.setPlayInfo(playInfo);

        mBinding.albumBar.setAlbumId(dynamicDetails.getContent().getInfo().getAlbum_id());
        mBinding.albumBar.setImageUrl(dynamicDetails.getContent().getInfo().getImg_url());
        mBinding.albumBar.setTitle(dynamicDetails.getContent().getInfo().getTitle());
        mBinding.albumBar.setAuthor(dynamicDetails.getContent().getInfo().getUn());

        // Converts the content info into the event object, reusing the previous instance as the
        // target and keeping whatever it returns.
        mShowStartInfo = DynamicViewModel.contentInfoToEvent(dynamicDetails.getContent().getInfo(), mShowStartInfo);
        mBinding.eventBar.setShow(mShowStartInfo);

        mCrowdProject = DynamicViewModel.contentInfoToCrowd(dynamicDetails.getContent().getInfo(), mCrowdProject);
        mBinding.crowdBar.getVm().setProject(mCrowdProject);

        mBinding.videoBar.setImageUrl(dynamicDetails.getContent().getInfo().getImg_url());
        mBinding.videoBar.setVideoId(dynamicDetails.getContent().getInfo().getVideo_id());

        // 初始化多图部分
        initPhotoItem();
        // 实例化点赞部分
        initPraiseItem();
    }

    /**
     * Builds the photo grid only for content type 2, choosing the columns from the image count.
     * With 0 or 1 images there is one column, 2 gives 2, and 3 gives 3. Four images give 2
     * columns, a 2x2 block, and five or more give 3. A null list counts as 0 images.
     */
    private void initPhotoItem() {
        if (mDynamicDetails.getContent().getType() == 2) {
            List<String> mDatas = mDynamicDetails.getContent().getInfo().getPhoto_url_list();
            int imageSize = mDatas == null ? 0 : mDatas.size();
            int mGridCount;
            if (imageSize < 1) {
                // 无图片
                mGridCount = 1;
            } else if (imageSize == 1) {
                // 一张图片
                mGridCount = 1;
            } else if (imageSize == 2) {
                // 两张图片
                mGridCount = 2;
            } else if (imageSize == 3) {
                // 3张图片
                mGridCount = 3;
            } else if (imageSize == 4) {
                // 4张图片
                mGridCount = 2;
            } else {
                // 4张以上图片
                mGridCount = 3;
            }
            WindowManager wm = (WindowManager) MusicianApplicationLike.getContext().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            // With 36 px side paddings and a 30 px photo padding, a 1080 px screen gives 1080 - 36
            // - 36 + 30 = 1038 px for the adapter to size images.
            int photoAreaWidth = (PADING_PHOTO_PX + screenWidth - PADING_LEFT_PX - PADING_RIGHT_PX);
            DynamicImageAdapter adapter = new DynamicImageAdapter(mDatas, mGridCount, photoAreaWidth, mBinding.rvDynamicImage);
            mBinding.rvDynamicImage.setAdapter(adapter);
            // The span count equals the column count given to the adapter, so the layout and the
            // adapter's sizing agree.
            GridLayoutManager layoutManager = new GridLayoutManager(mBinding.rvDynamicImage.getContext(), mGridCount);
            mBinding.rvDynamicImage.setLayoutManager(layoutManager);
        }
    }

    /**
     * Builds the horizontal liker row only when thumb data exists.
     */
    private void initPraiseItem() {
        if (mDynamicDetails != null && mDynamicDetails.getThumb() != null) {
            thumbAdapter = new ThumbAdapter(mDynamicDetails.getThumb().getList());
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mBinding.rvDynamicImage.getContext(), LinearLayout.HORIZONTAL, false);
            mBinding.rvDynamicParise.setAdapter(thumbAdapter);
            mBinding.rvDynamicParise.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public void onClick(View view) {
        // All taps are ignored until setDynamicDetails has stored the details.
        if (mDynamicDetails != null) {
            switch (view.getId()) {
                case R.id.iv_Play:
                    PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                    // The play button's selected state picks the command: STOP when selected,
                    // START otherwise, for this song within this dynamic.
                    if (mBinding.songBar.ivPlay.isSelected()) {
                        mPlayViewModel.playSingleSong("STOP", songId, mDynamicDetails.getDid(), false);

                    } else {
                        mPlayViewModel.playSingleSong("START", songId, mDynamicDetails.getDid(), false);

                    }
                    break;
                case R.id.iv_photo:
                case R.id.ll_dynamic_name:
                    Router.openUserHomeActivity(view.getContext(), mDynamicDetails.getUser_info().getUid());
                    break;
                case R.id.ll_dynamic_praisecount:
                case R.id.tv_favourite:
                case R.id.im_favouriteview:
                    // Network is checked first, then login; without login the login page opens.
                    if (NetWorkUtils.isConnected()) {
                        if (AccountManager.getInstance().isLogin()) {
                            // The favourite icon's selected state decides between removing and
                            // adding the like.
                            if (!mBinding.imFavouriteview.isSelected()) {
                                viewModel.addDynamicThumb(THUMB, DYNAMIC, mDynamicDetails.getDid());
                            } else {
                                viewModel.deleteDynamicThumb(THUMB, DYNAMIC, mDynamicDetails.getDid());
                            }
                        } else {
                            Router.openLoginActivity(mBinding.getRoot().getContext());
                        }
                    } else {
                        ToastUtils.showNetFailToast();
                    }
                    break;
                case R.id.tv_follow:
                    if (NetWorkUtils.isConnected()) {
                        if (mDynamicDetails != null) {
                            followUser(view.getContext(), mDynamicDetails.getUser_info());
                        }
                    } else {
                        ToastUtils.showNetFailToast();
                    }
                    break;
                case R.id.im_dynamic_more:
                    // The author sees the delete popup; everyone else sees the report popup.
                    if (mDynamicDetails.getUser_info().isMine()) {
                        showDeletePopupWindow();
                    } else {
                        showReportPopupWindow();
                    }
                    break;
                case R.id.ll_dynamic_event:
                    Router.openShowStartDetailActivity(mBinding.getRoot().getContext(), mShowStartInfo);
                    break;
                case R.id.iv_album:
                case R.id.ll_album:
                    Router.openAlbumActivity(view.getContext(), mDynamicDetails.getContent().getInfo().getAlbum_id());
                    break;
                case R.id.ll_dynamic_video:
                    Jump.openUrlForWebActivity(view.getContext(), mDynamicDetails.getContent().getInfo().getSource_url());
                    break;
                // Uses the crowd project filled during the last setDynamicDetails.
                case R.id.crowdBar:
                    Router.openCrowdProjectActivity(view.getContext(), mCrowdProject.getCf_id());
                    break;
            }
        }
    }

    /**
     * Must be set before the popups or backgroundAlpha run, since they dereference this activity's
     * window.
     */
    public void setActivity(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    // 举报
    private void showReportPopupWindow() {
        // Inflated without a parent because the PopupWindow supplies the container.
        layout = (LinearLayout) LayoutInflater.from(mBinding.imDynamicMore.getContext()).inflate(R.layout.dynamic_popwindow_report, null);
        TextView report = (TextView) layout.findViewById(R.id.tv_report);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The y offset is the decor height minus the bottom of the visible frame, lifting the
        // popup above whatever hides the window's lower edge. A 1920 px decor with a visible
        // bottom of 1794 shows it 126 px up from the bottom.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = activity.getWindow().getDecorView().getHeight();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Dims the whole activity window while the popup is open.
        backgroundAlpha(0.5f);

        // Restores full opacity however the popup closes, including an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores opacity and closes the popup before checking login, so the popup is
                // gone either way.
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
                if (AccountManager.getInstance().isLogin()) {
                    ReportActivity.actionStart(activity, "dynamic", mDynamicDetails.getDid());
                } else {
                    Router.openLoginActivity(mBinding.getRoot().getContext());
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    // 删除
    private void showDeletePopupWindow() {
        layout = (LinearLayout) LayoutInflater.from(mBinding.imDynamicMore.getContext()).inflate(R.layout.dynamic_popwindow_report, null);
        TextView report = (TextView) layout.findViewById(R.id.tv_report);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        report.setText(R.string.delete);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = activity.getWindow().getDecorView().getHeight();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        backgroundAlpha(0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
                // Without network only a toast is shown and nothing is deleted.
                if (NetWorkUtils.isConnected()) {
                    showSaveUserDialog();
                } else {
                    ToastUtils.showNetFailToast();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    /**
     * Deletion is sent only through the confirmation dialog's positive button.
     */
    private void deleteDynamic() {
        viewModel.deleteDynamicInfo(mDynamicDetails.getDid());
    }

    /**
     * The negative button does nothing beyond closing the dialog; the positive one deletes this
     * dynamic by its id.
     */
    public void showSaveUserDialog() {
        new AlertDialog.Builder(mBinding.getRoot().getContext())
                .setTitle(R.string.tip)
                .setMessage(R.string.delete_dynamic_content)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                    }
                })
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deleteDynamic();
                    }
                })
                .show();
    }

    /**
     * Changes the alpha of the entire activity window; 0.5 dims it while a popup is open, and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
