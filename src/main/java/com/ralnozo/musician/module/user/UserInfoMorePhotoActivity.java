/*
 * Shows a paged, vertical list of a user's photos. onCreate reads the user id and a photo summary
 * from the intent, takes a shared UserPhotoViewModel from ViewModelManager, sets the title count
 * from the summary and requests the first page. A UserPhotoMsg of type GET_USER_PHOTO_SUCCESS
 * updates the title from the view model's count and redraws the adapter, which reads the same view
 * model. A scroll listener asks for further pages near the list end, and on each resume or reload
 * the connection state chooses between the list and a no-network panel.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.user.UserPhotoInfo;
import com.ralnozo.musician.databinding.ActivityUserPhotoBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.user.adapter.UserInfoMorePhotoAdapter;
import com.ralnozo.musician.module.user.vm.UserPhotoMsg;
import com.ralnozo.musician.module.user.vm.UserPhotoViewModel;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"FieldCanBeLocal"})
public class UserInfoMorePhotoActivity extends MusicianActivity {

    // Intent extra keys; PHOTO_LIST must be present, because onCreate reads its total count
    // without a null check.
    public static final String PHOTO_LIST = "PHOTO_LIST";
    public static final String USER_ID = "USER_ID";
    private String mUserId;
    private ActivityUserPhotoBinding mBinding;
    private UserPhotoViewModel viewModel;
    private UserPhotoInfo mUserPhotoInfo;
    private TitleBarDisplay mTitleDisplay;
    private UserInfoMorePhotoAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_photo);
        mUserId = getIntent().getStringExtra(USER_ID);
        mUserPhotoInfo = getIntent().getParcelableExtra(PHOTO_LIST);
        // Looked up by this string key; the cast assumes that key holds a UserPhotoViewModel,
        // which the adapter also reads.
        viewModel = (UserPhotoViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User photo");
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        // The first title uses the count from the intent, converted with stringToInt; later pages
        // replace it with the view model's count.
        mTitleDisplay.setTitle(getResources().getString(R.string.user_photo_count, StringUtils.stringToInt(mUserPhotoInfo.getTotal_count())));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Adds the status bar height as top padding so the content sits below the immersive
            // status bar.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        ViewUtils.setClick(this, mBinding.inNetworkError.tvReload);

        adapter = new UserInfoMorePhotoAdapter(viewModel);
        mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mBinding.rvPhoto.setLayoutManager(mLinearLayoutManager);
        mBinding.rvPhoto.setAdapter(adapter);
        mBinding.rvPhoto.addOnScrollListener(listener);

        // The first request passes the user id; later pages call the overload with no arguments.
        viewModel.getUserPhoto(mUserId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checks the connection again on every resume, so returning after reconnecting shows the
        // list again.
        onRefreshView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(UserPhotoMsg msg) {
        int type = msg.getChangeType();
        switch (type) {
            case Message.GET_USER_PHOTO_SUCCESS://图片数量变化
                mTitleDisplay.setTitle(getResources().getString(R.string.user_photo_count, viewModel.getTotalCount()));
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_PlayBack://返回按钮
                finish();
                break;
            case R.id.ivPlayer://跳转播放页面
                PlayActivity.actionStart(this);
                break;
            default:
                break;
        }


        // Reloads only when connected; offline, the error panel stays visible.
        if (view == mBinding.inNetworkError.tvReload) {//刷新数据
            if (NetWorkUtils.isConnected()) {
                viewModel.getUserPhoto(mUserId);
                onRefreshView();
            }
        }
    }

    private void onRefreshView() {
        if (NetWorkUtils.isConnected()) {
            mBinding.rvPhoto.setVisibility(View.VISIBLE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
        } else {
            mBinding.rvPhoto.setVisibility(View.GONE);
            mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Rotates the title bar player icon by the given degree.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }


    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        boolean isAddHistory = false;//滑动的时候下一页状态变成添加

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page only after a downward scroll, when no load is running and more
            // photos exist; e.g. with 10 entries in getTime(), a last visible index of 9 is
            // greater than 8 and starts a load.
            if (isAddHistory && !viewModel.isPullUping() && viewModel.isMorePhoto()) {
                int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();
                if (lastPos > viewModel.getTime().size() - 2) {
                    if (NetWorkUtils.isConnected()) {
                        viewModel.getUserPhoto();
                    } else {
                        // Offline, a toast is shown instead and no page is requested.
                        ToastUtils.showNetFailToast();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls set the flag, and nothing clears it, so every later scroll
            // state change runs the end-of-list check.
            if (dy > 0) {
                isAddHistory = true;
            }
        }
    };

}
