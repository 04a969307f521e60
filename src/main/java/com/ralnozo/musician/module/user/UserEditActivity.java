/*
 * Screen for editing the signed-in user's profile. It binds a working copy of the user taken from
 * the shared MineViewModel, and lets each field be changed through date and area pickers, a gender
 * popup or separate editor screens. Every change made here posts a UserEditChangeMsg over
 * EventBus, and each such message recomputes userInfoChanged from the view model's own comparison.
 * That flag decides whether back or cancel asks before leaving, and whether the complete button
 * submits the copy or just closes. Submission, avatar upload, province data and genre list results
 * all come back as EventBus messages handled on the main thread.
 */
package com.ralnozo.musician.module.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnozo.core.extra.flowlayout.FlowLayout;
import com.ralnozo.core.extra.flowlayout.TagAdapter;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.extra.pickerview.OptionsPickerView;
import com.ralnozo.core.extra.pickerview.TimePickerView;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.City;
import com.ralnozo.musician.bean.Province;
import com.ralnozo.musician.bean.ProvinceList;
import com.ralnozo.musician.bean.user.Genre;
import com.ralnozo.musician.databinding.ActivityUserEditBinding;
import com.ralnozo.musician.message.user.CityListChangeMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadFailMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadSuccessMsg;
import com.ralnozo.musician.message.user.UserEditChangeMsg;
import com.ralnozo.musician.message.user.UserEditFailMsg;
import com.ralnozo.musician.message.user.UserEditSuccessMsg;
import com.ralnozo.musician.message.user.UserGenreListChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.setting.photo.ImageActivity;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.TimeUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑用户信息
 */
public class UserEditActivity extends MusicianActivity {

    /**
     * Request code for the image picker; onActivityResult only acts on results carrying this code.
     */
    private static final int REQUEST_CODE_GET_IMAGE = 1;
    /**
     * Bundle key under which a saved TitleBarDisplay is read back in onCreate.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private ActivityUserEditBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    /**
     * Province column of the area picker; kept parallel to options2Items.
     */
    private ArrayList<Province> options1Items = new ArrayList<>();
    /**
     * City column of the area picker: the list at index i holds the cities of the province at
     * index i in options1Items.
     */
    private ArrayList<ArrayList<City>> options2Items = new ArrayList<>();

    /**
     * Birth date picker. It stays null when no editable user exists at creation, and
     * showBrithPopupWindow then does nothing.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Current gender popup. It is replaced on every showGenderPopupWindow call and set to null
     * after an option closes it.
     */
    private PopupWindow genderPopupWindow;

    /**
     * Shared view model looked up by name from ViewModelManager. It owns the editable user copy,
     * the province list and the submit and upload calls.
     */
    private MineViewModel mViewModel;
    /**
     * 是否编辑过用户信息
     */
    boolean userInfoChanged = false;
    /**
     * 用户选择的头像Uri
     */
    private Uri mUserIconUri = null;

    /**
     * Order matters: createEditUser must run before setUser and before the init methods, because
     * they all read getNeedEditUser.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast to MineViewModel; the object registered under this name must be of that type or
        // this line throws.
        mViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit);
        // A restored TitleBarDisplay is reused, but its flags and title are set again below either
        // way.
        if (savedInstanceState != null) {
            if (mTitleDisplay == null)
                mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowTvCancle(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowTvPublish(true);
        mTitleDisplay.setTitle("编辑资料");
        mBinding.titleBar.tvPublish.setText(R.string.complete);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // When the check passes, the status bar height replaces the root's top padding so the
        // title bar starts below the bar, and the bar gets the play background colour.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
        // Makes the working copy that every edit on this screen writes into. The stored user is
        // only replaced through editUserInfo.
        mViewModel.createEditUser();
        mBinding.setUser(mViewModel.getNeedEditUser());
        initBrithPopupWindow();
        initAreaPopupWindow();
        initListeners();
        // Requests province data. The area picker gets its columns only later, in cityListChange.
        mViewModel.getProvinceListInfo();
        initGenre();
        initFavGenre();
    }

    public void initListeners() {
        setBackView(mBinding.titleBar.ivPlayBack);
        // Routes taps on all these views to this activity's onClick.
        ViewUtils.setClick(this, mBinding.titleBar.tvCancle, mBinding.layoutUn,
                mBinding.layoutGender, mBinding.layoutArea,
                mBinding.layoutBirth, mBinding.layoutGenre,
                mBinding.layoutLikeGenre, mBinding.layoutSignature,
                mBinding.layoutIntroduction, mBinding.layoutExperience,
                mBinding.layoutAchievement, mBinding.tvChangePhoto);
    }


    /**
     * Every edit path here posts this message: birth, area, gender and avatar. The flag is
     * recomputed from the view model rather than just set to true, so an edit that restores the
     * original values clears it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEditChange(UserEditChangeMsg msg) {
        userInfoChanged = mViewModel.checkUserChange();
    }

    /**
     * Closes the screen only after the server accepted the edit. The progress dialog opened in
     * doUserEdit is dismissed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEditSuccess(UserEditSuccessMsg userEditSuccessMsg) {
        dismissProgressDialog();
        finish();
    }

    /**
     * On failure the screen stays open with the edits intact, so the user can press complete
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEditFail(UserEditFailMsg userEditFailMsg) {
        dismissProgressDialog();
    }

    /**
     * Writes the uploaded avatar's URL into the working copy, then posts a change message so the
     * flag reflects the new avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarUploadSuccess(UserAvatarUploadSuccessMsg msg) {
        if (mViewModel.getNeedEditUser() != null) {
            mViewModel.getNeedEditUser().setAvatar_url(msg.getAvatar());
        }
        EventBus.getDefault().post(new UserEditChangeMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarUploadFail(UserAvatarUploadFailMsg userEditFailMsg) {

    }

    /**
     * Province data is ready: builds the area picker columns and preselects the user's current
     * area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityListChange(CityListChangeMsg msg) {
        setAreaPopupWindowData(mBinding.getUser().getArea());
    }

    /**
     * Rebuilds both genre tag lists, for example after a genre editor screen has changed the
     * working copy's lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void genreListChange(UserGenreListChangeMsg msg) {
        initGenre();
        initFavGenre();
    }



    /**
     * Confirm leaves the screen without submitting, and the edits stay unsaved. Cancel only closes
     * the dialog.
     */
    private void showSaveUserDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.user_edit_tip)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).show();

    }

    /**
     * The progress dialog is shown even when no editable user exists, and then no request is sent.
     * Otherwise it is dismissed by onUserEditSuccess or onUserEditFail.
     */
    private void doUserEdit() {
        showProgreessDialog("正在提交用户信息");
        if (mViewModel.getNeedEditUser() != null) {
            mViewModel.editUserInfo(mViewModel.getNeedEditUser());
        }
    }

    /**
     * With unsaved changes, back shows the confirm-discard dialog instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        if (userInfoChanged == true) {
            showSaveUserDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_change_photo:
                motifyAvatar();
                break;
            case R.id.layout_un:
                // Editing layout_un is offered only to non-artist users. For artists, or when no
                // editable user exists, the tap does nothing.
                if (mViewModel.getNeedEditUser() != null && !mViewModel.getNeedEditUser().isArtist()) {
                    // Content editor types used here: EDIT_UN, EDIT_SIGNATURE, EDIT_INTRODUCTION,
                    // EDIT_EXPERIENCE and EDIT_ACHIEVEMENT.
                    Router.openUserEditContentActivity(v.getContext(), UserEditContentActivity.EDIT_UN);
                }
                break;
            case R.id.layout_gender:
                showGenderPopupWindow();
                break;
            case R.id.layout_area:
                // The area picker needs the province list from the server, so it is refused while
                // offline.
                if (NetWorkUtils.isConnected()) {
                    showAreaPopupWindow();
                } else {
                    ToastUtils.showNetFailToast();
                }
                break;
            case R.id.layout_birth:
                showBrithPopupWindow();
                break;
            case R.id.layout_like_genre:
                // Genre editor type EDIT_GENRE_FAV is used for the favourite genres and
                // EDIT_GENRE_OWN for the user's own genres.
                Router.openUserEditGenreActivity(v.getContext(), UserEditGenreActivity.EDIT_GENRE_FAV);
                break;
            case R.id.layout_genre:
                Router.openUserEditGenreActivity(v.getContext(), UserEditGenreActivity.EDIT_GENRE_OWN);
                break;
            case R.id.layout_signature:
                Router.openUserEditContentActivity(v.getContext(), UserEditContentActivity.EDIT_SIGNATURE);
                break;
            case R.id.layout_introduction:
                Router.openUserEditContentActivity(v.getContext(), UserEditContentActivity.EDIT_INTRODUCTION);
                break;
            case R.id.layout_experience:
                Router.openUserEditContentActivity(v.getContext(), UserEditContentActivity.EDIT_EXPERIENCE);
                break;
            case R.id.layout_achievement:
                Router.openUserEditContentActivity(v.getContext(), UserEditContentActivity.EDIT_ACHIEVEMENT);
                break;
            // Cancel follows the same path as the back key, including the unsaved-changes prompt.
            case R.id.tvCancle:
                onBackPressed();
                break;
            // Complete submits only when something changed and the device is online. Offline it
            // shows a toast and stays open. With nothing changed it just closes.
            case R.id.tvPublish:
                if (userInfoChanged) {
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.showNetFailToast();
                        return;
                    }
                    doUserEdit();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Shows the user's own genres as tags. The adapter is set only when the user and its genre
     * list are non-null, so otherwise the previous tags remain.
     */
    private void initGenre() {
        if (mViewModel.getNeedEditUser() != null) {
            if (mViewModel.getNeedEditUser().getGenre_info() != null) {
                mBinding.tgGenre.setAdapter(new TagAdapter<Genre>(mViewModel.getNeedEditUser().getGenre_info()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Genre o) {
                        TextView tv = null;
                        // A null genre entry yields a null view for that position.
                        if (o != null) {
                            tv = (TextView) LayoutInflater.from(UserEditActivity.this).inflate(R.layout.item_genre, mBinding.tgGenre, false);
                            tv.setText(o.getGenre_name());
                        }
                        return tv;
                    }
                });
            }
        }
    }

    /**
     * Same as initGenre, but for the favourite genre list and its tag layout.
     */
    private void initFavGenre() {
        if (mViewModel.getNeedEditUser() != null) {
            if (mViewModel.getNeedEditUser().getFav_genre() != null) {
                mBinding.tgFavGenre.setAdapter(new TagAdapter<Genre>(mViewModel.getNeedEditUser().getFav_genre()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Genre o) {
                        TextView tv = null;
                        if (o != null) {
                            tv = (TextView) LayoutInflater.from(UserEditActivity.this).inflate(R.layout.item_genre, mBinding.tgFavGenre, false);
                            tv.setText(o.getGenre_name());
                        }
                        return tv;
                    }
                });
            }
        }
    }

    /**
     * Builds the year-month-day picker once. Its listener writes straight into the working copy.
     */
    public void initBrithPopupWindow() {
        if (mViewModel.getNeedEditUser() != null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            pvTime.setTitle("选择日期");
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The birth date is stored in seconds: a pick at 1,000,000,000,000 ms is
                    // stored as 1,000,000,000.
                    mViewModel.getNeedEditUser().setBirth(TimeUtils.date2Milliseconds(date) / 1000L);
                    EventBus.getDefault().post(new UserEditChangeMsg());
                }
            });
        }
    }

    /**
     * Preselects the stored birth date, turning seconds back into milliseconds, or the current
     * time when nothing is bound.
     */
    public void showBrithPopupWindow() {
        if (pvTime != null) {
            if (mBinding.getUser() != null) {
                pvTime.setTime(new Date(mBinding.getUser().getBirth() * 1000L));
            } else {
                pvTime.setTime(new Date(System.currentTimeMillis()));
            }
            pvTime.show();
        }
    }

    /**
     * Only creates the picker. Its columns and selection listener are added in
     * setAreaPopupWindowData.
     */
    public void initAreaPopupWindow() {
        //选项选择器
        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setTitle("所在地");
        pvOptions.setCancelable(true);
    }

    /**
     * Opens the image picker. The chosen image comes back through onActivityResult with
     * REQUEST_CODE_GET_IMAGE.
     */
    private void motifyAvatar() {
        Intent intent = new Intent(this, ImageActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GET_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_GET_IMAGE:
                if (resultCode == RESULT_OK) {
                    // Starts the upload and shows the local image at once. The avatar URL in the
                    // working copy changes only when the upload-success message arrives.
                    mUserIconUri = data.getData();
                    mViewModel.upLoadImage(mUserIconUri);
                    ImageLoader.loadImageWithView(this, mUserIconUri.toString(), mBinding.ivAvatar);
                }
                break;
        }
    }

    /**
     * Area is stored as "province,city". For "A,B", province is "A" and city is "B". An empty
     * value, or one without a comma, leaves both as "" so nothing matches and both indices stay 0.
     */
    public void setAreaPopupWindowData(String area) {
        String[] areas = new String[0];
        String province = "";
        String city = "";
        int iProvinceIndex = 0;
        int iCityIndex = 0;
        if (!TextUtils.isEmpty(area))
            areas = area.split(",");
        if (areas.length >= 2) {
            province = areas[0];
            city = areas[1];
        }
        ProvinceList provinceList = mViewModel.getProvinceList();
        // Walks every province in order, copying it and its cities into the picker columns and
        // recording the index of a name match.
        for (int i = 0; i < provinceList.getProvince_list().size(); i++) {
            Province provinceBean = provinceList.getProvince_list().get(i);
            if (province.equals(provinceBean.getName())) {
                iProvinceIndex = i;
            }
            ArrayList<City> options2items_01 = new ArrayList<>();
            for (int j = 0; j < provinceBean.getCity_list().size(); j++) {
                City cityBean = provinceBean.getCity_list().get(j);
                // iCityIndex is the position j within whichever province's city list last held a
                // city of that name.
                if (city.equals(cityBean.getName())) {
                    iCityIndex = j;
                }
                options2items_01.add(cityBean);
            }
            options1Items.add(provinceBean);
            options2Items.add(options2items_01);
        }
        // The final true asks the picker to link the columns, so the city column follows the
        // chosen province.
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(iProvinceIndex, iCityIndex);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Indices are checked against both columns before use, so an out-of-range
                // selection changes nothing and posts no message.
                if (options1 >= 0 && options1 < options1Items.size() && option2 >= 0 && option2 < options2Items.get(options1).size()) {
                    String province = options1Items.get(options1).getPickerViewText();
                    String city = options2Items.get(options1).get(option2).getPickerViewText();
                    options1Items.get(options1).getPickerViewID();
                    options2Items.get(options1).get(option2).getPickerViewID();
                    if (mViewModel.getNeedEditUser() != null)
                        mViewModel.getNeedEditUser().setArea(province + "," + city);
                    EventBus.getDefault().post(new UserEditChangeMsg());
                }
            }
        });
    }

    public void showAreaPopupWindow() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * Sets the alpha of the whole activity window. 0.5 dims it behind the gender popup and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a new bottom popup on every call. The combination option is hidden for non-artist
     * users and for no one else.
     */
    public void showGenderPopupWindow() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.popup_edit_gender, null);
        TextView tvMale = (TextView) layout.findViewById(R.id.tv_gender_male);
        TextView tvFemale = (TextView) layout.findViewById(R.id.tv_gender_female);
        TextView tvCombination = (TextView) layout.findViewById(R.id.tv_gender_combination);
        View vCombination = layout.findViewById(R.id.v_gender_combination);
        if (mViewModel.getNeedEditUser() != null && !mViewModel.getNeedEditUser().isArtist()) {
            tvCombination.setVisibility(View.GONE);
            vCombination.setVisibility(View.GONE);
        }
        TextView tvNone = (TextView) layout.findViewById(R.id.tv_gender_none);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        genderPopupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        genderPopupWindow.setFocusable(true);
        genderPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        Rect r = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The y offset is the decor height minus the bottom of the visible frame. With a decor
        // height of 1920 and a visible bottom of 1800, the popup sits 120 pixels up, just above
        // whatever covers the lower edge.
        int winHeight = getWindow().getDecorView().getHeight();
        genderPopupWindow.showAtLocation(this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, winHeight - r.bottom);
        genderPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        genderPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        genderPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.5f);//0.0-1.0
        // Restores full window alpha however the popup closes, including a tap outside it, since
        // it is focusable with a background.
        genderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The tapped view's id picks the code written as the working copy's gender: tv_gender_male
        // writes "1", tv_gender_female "2", tv_gender_combination "3" and tv_gender_none "0".
        // Cancel writes nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_gender_male:
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setGender("1");
                        }
                        backgroundAlpha(1f);
                        genderPopupWindow.dismiss();
                        genderPopupWindow = null;
                        break;
                    case R.id.tv_gender_female:
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setGender("2");
                        }
                        backgroundAlpha(1f);
                        genderPopupWindow.dismiss();
                        genderPopupWindow = null;
                        break;
                    case R.id.tv_gender_combination:
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setGender("3");
                        }
                        backgroundAlpha(1f);
                        genderPopupWindow.dismiss();
                        genderPopupWindow = null;
                        break;
                    case R.id.tv_gender_none:
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setGender("0");
                        }
                        backgroundAlpha(1f);
                        genderPopupWindow.dismiss();
                        genderPopupWindow = null;
                        break;
                    case R.id.tv_cancel:
                        backgroundAlpha(1f);
                        genderPopupWindow.dismiss();
                        genderPopupWindow = null;
                        break;
                }
                // Posted for every option, cancel included. userEditChange then decides from the
                // view model whether anything really changed.
                EventBus.getDefault().post(new UserEditChangeMsg());
            }
        };

        tvMale.setOnClickListener(listener);
        tvFemale.setOnClickListener(listener);
        tvCombination.setOnClickListener(listener);
        tvNone.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }

}
