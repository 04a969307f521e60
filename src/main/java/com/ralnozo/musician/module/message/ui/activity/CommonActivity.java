/*
 * Hosts one message-list fragment, picked by a string tag passed in the launching intent, below a
 * shared title bar. actionStart puts the tag and the title into the intent as extras. onCreate
 * binds the layout, fetches the immerse and comment view models from ViewModelManager, and
 * restores or creates the title bar state. It then calls initTitle, which reads the extras,
 * attaches the matching fragment into the vp_person container and sets up the title bar. Clicks on
 * the back and player icons are dispatched in onClick, and the player icon turns with each
 * rotation update.
 */
package com.ralnozo.musician.module.message.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.ActivityPersonBinding;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.dynamic.vm.CommentViewModel;
import com.ralnozo.musician.module.message.ui.fragment.BaiduArtFragment;
import com.ralnozo.musician.module.message.ui.fragment.CommentFragment;
import com.ralnozo.musician.module.message.ui.fragment.RewardFragment;
import com.ralnozo.musician.module.message.ui.fragment.ThumbFragment;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 描述:通用界面
 */
public class CommonActivity extends MusicianActivity {

    /**
     * Intent extra keys; actionStart writes them and initTitle reads them back, so both sides must
     * use the same pair.
     */
    private static final String FRAGMENT_TAG = "fragment_tag";
    private static final String FRAGMENT_Title = "fragment_title";
    /**
     * Public tag values that callers pass to actionStart to choose which fragment is hosted.
     */
    public static final String DYNAMIC_DETAIL = "DynamicDetail";
    public static final String PRAISE = "praise";
    public static final String COMMENT = "comment";
    public static final String INCOME = "income";
    public static final String MESSAGE = "message";
    /**
     * Bundle key under which onCreate looks for the saved title bar display state.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private ActivityPersonBinding mBinding;
    /**
     * Visibility and text state bound to the title bar; taken from the saved bundle when present,
     * otherwise created fresh in onCreate.
     */
    private TitleBarDisplay mTitleDisplay;
    private String mTag;
    private String titleName;
    private CommentViewModel commentViewModel;

    /**
     * A tag that equals none of the constants attaches no fragment, but the title is still shown.
     */
    public static void actionStart(Context context, String tag, String title) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(FRAGMENT_TAG, tag);
        intent.putExtra(FRAGMENT_Title, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person);
        // View models are looked up by exact string key in ViewModelManager, including any spaces
        // in the key.
        mBinding.setInmmerseVm((ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse "));
        // Kept so that onKeyDown can check the comment draft when back is pressed.
        commentViewModel = (CommentViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home dynamic_comment");
        // A null bundle, or a bundle without the entry, leaves mTitleDisplay null, so the next
        // check creates a default one.
        if (null != savedInstanceState) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        // Registers this activity as the click listener for the player and back icons; onClick
        // dispatches by view id.
        ViewUtils.setClick(this, mBinding.titleBar.ivPlayer, mBinding.titleBar.ivPlayBack);
        initTitle();
    }

    private void initTitle() {
        // Reads the tag and title extras, attaches the fragment, then configures the title bar and
        // status bar padding.
        Intent intent = getIntent();
        mTag = intent.getStringExtra(FRAGMENT_TAG);
        titleName = intent.getStringExtra(FRAGMENT_Title);
        // An empty or missing tag skips attaching a fragment, but the title bar setup below still
        // runs; a missing title extra leaves the title null.
        if (!TextUtils.isEmpty(mTag)) {
            switch (mTag) {
                case DYNAMIC_DETAIL:
                    getFragmentByTag(DYNAMIC_DETAIL);
                    break;
                case COMMENT:
                    getFragmentByTag(COMMENT);
                    break;
                case PRAISE:
                    getFragmentByTag(PRAISE);
                    break;
                case MESSAGE:
                    getFragmentByTag(MESSAGE);
                    break;
                case INCOME:
                    getFragmentByTag(INCOME);
                    break;
            }
        }

        // Enables the player icon, the back icon and the title text before the display object is
        // handed to the binding.
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(titleName);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // When the status bar is immersive, top padding equal to its height keeps the content from
        // sitting under it.
        if (ViewUtils.checkSupportImmerseStateBar()) { //设置透明状态栏
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
    }

    /**
     * Reuses a fragment already registered under TAG, such as one the FragmentManager restored
     * after the activity was recreated, so no second copy is added. Otherwise it creates the
     * fragment and adds it to vp_person under the same tag so that the next lookup finds it.
     * commit() is asynchronous, so the returned fragment may not be attached yet.
     */
    private Fragment getFragmentByTag(String TAG) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = createFragmentByTag(TAG);
            if (null != fragment) {
                manager.beginTransaction().add(R.id.vp_person, fragment, TAG).commit();
            }
        }
        return fragment;
    }


    /**
     * Returns a new fragment instance for the tag, or null for any tag that has no case.
     */
    private Fragment createFragmentByTag(String TAG) {
        Fragment fragment = null;
        switch (TAG) {
            case COMMENT:
                fragment = new CommentFragment();
                break;
            case PRAISE:
                fragment = new ThumbFragment();
                break;
            case MESSAGE:
                fragment = new BaiduArtFragment();
                break;
            case INCOME:
                fragment = new RewardFragment();
                break;
        }

        return fragment;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                // Hides the soft keyboard before finishing so that it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, non-empty draft content in the shared comment view model is cleared. Any
        // exception while reading it, for example a null comment, is printed and ignored. In every
        // path the key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                String content = commentViewModel.getComment().getContent();
                if (!TextUtils.isEmpty(content)) {
                    commentViewModel.clear();
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRotationUpdate(int angle) {
        super.onRotationUpdate(angle);
        // 动画
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, angle);

    }
}
