/*
 * Lets the user edit one text field of the profile held by the shared MineViewModel, with the
 * field chosen by the integer passed under USER_EDIT_TYPE. onCreate fetches the view model, sets
 * up the title bar, then calls initData to pick the title, hint, starting text and maxLength for
 * that field. The length limit is applied to the edit box only after initData returns. Tapping the
 * title bar save button trims the text, writes it into the view model's user (if there is one),
 * posts a UserEditChangeMsg on the default EventBus and closes the screen.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.help.InputTextHelper;
import com.ralnozo.musician.databinding.ActivityUserEditContentBinding;
import com.ralnozo.musician.message.user.UserEditChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import org.greenrobot.eventbus.EventBus;

public class UserEditContentActivity extends MusicianActivity {
    /**
     * Values read from the USER_EDIT_TYPE extra. onCreate reads 0 when the extra is missing, which
     * matches no case, so the title, text and hint stay empty.
     */
    public static final int EDIT_UN = 1;
    public static final int EDIT_SIGNATURE = 2;
    public static final int EDIT_INTRODUCTION = 3;
    public static final int EDIT_EXPERIENCE = 4;
    public static final int EDIT_ACHIEVEMENT = 5;

    public static final String USER_EDIT_TYPE = "user_edit_type";
    private int editType = 0;
    private ActivityUserEditContentBinding mBinding;
    private InputTextHelper mHelper;
    private MineViewModel mViewModel;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    /**
     * Character limit chosen by initData: 11 for EDIT_UN, 20 for the signature, and 200 for
     * introduction, experience and achievement. It stays 0 for an unknown type.
     */
    private int maxLength;
    private TitleBarDisplay mTitleDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user being edited is read from and written back to this shared view model, looked up
        // by its string key, rather than passed in the intent.
        mViewModel = ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit_content);
        mHelper = new InputTextHelper();
        mBinding.setHelper(mHelper);
        editType = getIntent().getIntExtra(USER_EDIT_TYPE, 0);

        // A TitleBarDisplay restored from saved state is reused; a new one is made when there is
        // no saved state or nothing was stored under the key.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowTvPublish(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowPlayBack(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        // Where the status bar can be drawn over, the root gets top padding equal to the status
        // bar height so the title bar sits below it, and the bar is tinted to match.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        mBinding.titleBar.tvPublish.setText(R.string.text_save);
        initListener();
        // initData must run before the two lines below, because it sets maxLength, which the
        // helper then turns into the input filters on the edit box. For example, EDIT_SIGNATURE
        // gives filters built from a limit of 20.
        initData(editType);

        mHelper.setMaxLength(maxLength);
        mBinding.edContent.setFilters(mHelper.getLengthInputFilters());

    }

    @Override
    public void initListener() {
        initTitleBarListener(mBinding.titleBar);
        setBackView(mBinding.titleBar.ivPlayBack);
    }

    /**
     * Each case reads the field's current value from the view model's user and uses an empty
     * string when there is no user, so the box starts blank instead of failing.
     */
    private void initData(int editType) {
        String title = "";
        String content = "";
        String hint = "";
        mHelper.setFilterEmoji(true);
        switch (editType) {
            case EDIT_UN:  //昵称
                title = "修改姓名";
                if (mViewModel.getNeedEditUser() == null) {
                    content = "";
                } else {
                    content = mViewModel.getNeedEditUser().getUn();
                }
                maxLength = 11;
                break;
            case EDIT_SIGNATURE: //个性签名
                title = "修改个性签名";

                if (mViewModel.getNeedEditUser() == null) {
                    content = "";
                } else {
                    content = mViewModel.getNeedEditUser().getSignature();
                }
                hint = "20字精炼概况自己吧";
                maxLength = 20;
                break;
            case EDIT_INTRODUCTION: //个人介绍
                title = "修改个人介绍";

                if (mViewModel.getNeedEditUser() == null) {
                    content = "";
                } else {
                    content = mViewModel.getNeedEditUser().getIntroduction();
                }
                hint = "填写个人介绍，让粉丝们更多了解你吧";
                maxLength = 200;

                break;
            case EDIT_EXPERIENCE: //演出经历
                title = "修改演出经历";

                if (mViewModel.getNeedEditUser() == null) {
                    content = "";
                } else {
                    content = mViewModel.getNeedEditUser().getExperience();
                }
                hint = "补充演艺经历，让粉丝们更了解你吧";
                maxLength = 200;

                break;
            case EDIT_ACHIEVEMENT: //主要成就
                title = "修改主要成就";
                if (mViewModel.getNeedEditUser() == null) {
                    content = "";
                } else {
                    content = mViewModel.getNeedEditUser().getAchievement();
                }
                hint = "展示你取得的主要成就";
                maxLength = 200;
                break;
            default:
                break;
        }
        mTitleDisplay.setTitle(title);
        // The same starting text goes both to the helper, which is the layout's binding variable,
        // and to the edit box.
        mHelper.setText(content);
        mBinding.edContent.setText(content);
        mBinding.edContent.setHint(hint);
        // Places the cursor after the existing text so typing continues from its end.
        mBinding.edContent.setSelection(mBinding.edContent.getText().length());

    }


    /**
     * Only the save button is handled here, after the base class has seen the click. For a name
     * edit, an empty or whitespace-only entry shows a toast and returns before anything is saved
     * or posted, so the screen stays open. The other fields accept an empty string after trimming.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvPublish:
                if (editType == EDIT_UN) {
                    String newUn = mBinding.edContent.getText().toString().trim();
                    if (TextUtils.isEmpty(newUn)) {
                        Toast.makeText(this, "用户昵称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // When the view model has no user, the new value is dropped, but the change
                    // message is still posted and the screen still closes.
                    if (mViewModel.getNeedEditUser() != null) {
                        mViewModel.getNeedEditUser().setUn(newUn);
                    }
                } else if (editType == EDIT_SIGNATURE) {
                    String newSignature = mBinding.edContent.getText().toString().trim();
                    if (mViewModel.getNeedEditUser() != null) {
                        mViewModel.getNeedEditUser().setSignature(newSignature);
                    }
                } else if (editType == EDIT_INTRODUCTION) {
                    String newIntroduction = mBinding.edContent.getText().toString().trim();
                    if (mViewModel.getNeedEditUser() != null) {
                        mViewModel.getNeedEditUser().setIntroduction(newIntroduction);
                    }
                } else if (editType == EDIT_EXPERIENCE) {
                    String newExperience = mBinding.edContent.getText().toString().trim();
                    if (mViewModel.getNeedEditUser() != null) {
                        mViewModel.getNeedEditUser().setExperience(newExperience);
                    }
                } else if (editType == EDIT_ACHIEVEMENT) {
                    String newAchievement = mBinding.edContent.getText().toString().trim();
                    if (mViewModel.getNeedEditUser() != null) {
                        mViewModel.getNeedEditUser().setAchievement(newAchievement);
                    }
                }
                // Posted after the user object is updated, so listeners that re-read it see the
                // new value.
                EventBus.getDefault().post(new UserEditChangeMsg());
                finish();

                break;
            default:
                break;
        }
    }


}
