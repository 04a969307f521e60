/*
 * Screen for adding or editing one shipping address (consignee). initViews takes the item from the
 * "CONSIGNEE_ITEM" intent extra, or starts a blank one, binds it to the layout, sets limits on the
 * input fields and loads the three-level province/city/county picker. Picker choices write
 * straight into mItem. The save button first copies the typed fields into mItem and then hands it
 * to the shared ConsigneeViewModel. The activity finishes when a ConsigneeUpdateMessage arrives.
 * initAreaPopupWindow must run before setAreaPopupWindowData, because the second one configures
 * the pvOptions instance that the first one creates.
 */
package com.ralnozo.musician.module.crowd.ui;

import android.databinding.DataBindingUtil;
import android.text.InputFilter;
import android.view.View;

import com.ralnozo.core.extra.pickerview.OptionsPickerView;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.City;
import com.ralnozo.musician.bean.County;
import com.ralnozo.musician.bean.Province;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.databinding.ActivityEditConsigneeBinding;
import com.ralnozo.musician.message.crowd.ConsigneeUpdateMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.vm.ConsigneeViewModel;
import com.ralnozo.musician.util.ConsigneeUtil;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditConsigneeActivity extends MusicianActivity {

    private TitleBarDisplay mTitleDisplay;
    private ActivityEditConsigneeBinding mBinding;
    private ConsigneeViewModel mConsigneeViewModel;
    /**
     * The address being edited. Its consignee_id decides between edit mode and add mode. Picker
     * choices and the save step both write into this one instance.
     */
    private ConsigneeListItem mItem;
    private TouchHideKeyboardHelper mTouchHideKeyboardHelper;


    //    弹出组件
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the counties of city j in that province. The selection
     * callback depends on this matching order.
     */
    private ArrayList<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<County>>> options3Items = new ArrayList<>();


    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        // The binding is created here, so mBinding exists before initViews and initListener use
        // it.
        super.bindLayout();
        //自定义setContentView
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_consignee);
    }

    @Override
    protected boolean isInmmerseActivity() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The view model is looked up by key in a shared manager rather than created here. The
        // activity reads the list state from it and passes saves to it.
        mConsigneeViewModel = (ConsigneeViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Crowd consignee");

        // When there is no extra, a blank item is used, so the rest of the code works with an
        // empty consignee_id, which means add mode.
        if (getIntent().getParcelableExtra("CONSIGNEE_ITEM") != null) {
            mItem = getIntent().getParcelableExtra("CONSIGNEE_ITEM");
        } else {
            mItem = new ConsigneeListItem();
        }
        mBinding.setConsignee(mItem);


        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(false);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setShowTvPublish(true);
        mBinding.titleBar.tvPublish.setText(R.string.text_save);


        // A non-empty consignee_id means an existing address, so the title says edit; otherwise it
        // says add.
        if (!StringUtils.isEmpty(mItem.getConsignee_id())) {
            mTitleDisplay.setTitle("修改地址");
        } else {
            mTitleDisplay.setTitle("增加地址");
        }
        mBinding.titleBar.setDisplay(mTitleDisplay);


        if (ViewUtils.checkSupportImmerseStateBar()) {
            // Adds the status bar height to the root's top padding so that the content starts
            // below the bar on immersive screens. The other three paddings stay as they are.
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        // The helper is built over the five input fields. Touches on the root are passed to it,
        // and onClick reuses it to close the keyboard before the picker opens.
        mTouchHideKeyboardHelper = new TouchHideKeyboardHelper(mBinding.name, mBinding.mobile, mBinding.email, mBinding.address, mBinding.postCode);
        mBinding.root.setOnTouchListener(mTouchHideKeyboardHelper);


        // One emoji-blocking filter instance is shared by the name, email and address fields.
        // Rejected input shows the "not supported" toast.
        InputFilter mInputFilterEmoji = StringUtils.getInputFilterProhibitEmoji(new StringUtils.OnUnLegalStringListener() {
            @Override
            public void onUnLegalString() {
                ToastUtils.showShortToast(R.string.not_support_input);
            }
        });

        mBinding.name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus leaves the field, so the user is not interrupted
                // while typing.
                if (!hasFocus) {
                    String s = mBinding.name.getText().toString();
                    if (!StringUtils.isEmpty(s) && s.length() > 10) {
                        ToastUtils.showShortToast("收货人长度不能超过10个字符");
                    }
                }
            }
        });
        // The emoji filter and a 10-character cap together. Passing them in one array replaces any
        // filters the field had before.
        mBinding.name.setFilters(new InputFilter[]{mInputFilterEmoji, new InputFilter.LengthFilter(10)});//同时设置两个过滤
        // Places the cursor at the end of any prefilled text; the same is done for each field
        // below.
        mBinding.name.setSelection(mBinding.name.getText().length());


        mBinding.mobile.setSelection(mBinding.mobile.getText().length());


        mBinding.email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = mBinding.email.getText().toString();
                    // An empty email is not reported here; only non-empty text is checked by the
                    // item's own validator.
                    if (!StringUtils.isEmpty(s) && !mItem.isEmailValid(s)) {
                        ToastUtils.showShortToast("请输入正确的邮箱");
                    }
                }
            }
        });
        mBinding.email.setFilters(new InputFilter[]{mInputFilterEmoji});
        mBinding.email.setSelection(mBinding.email.getText().length());


        mBinding.address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = mBinding.address.getText().toString();
                    if (!StringUtils.isEmpty(s) && s.length() > 60) {
                        ToastUtils.showShortToast("详细地址长度不能超过60个字符");
                    }
                }
            }
        });
        mBinding.address.setFilters(new InputFilter[]{mInputFilterEmoji, new InputFilter.LengthFilter(60)});//同时设置两个过滤
        mBinding.address.setSelection(mBinding.address.getText().length());


        mBinding.postCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = mBinding.postCode.getText().toString();
                    // No input filter is set on the postcode, so the rule is enforced only through
                    // this focus-loss toast and the save-time validation.
                    if (!StringUtils.isEmpty(s) && !mItem.isPostCodeValid(s)) {
                        ToastUtils.showShortToast("请输入正确的邮编");
                    }
                }
            }
        });
        mBinding.postCode.setSelection(mBinding.postCode.getText().length());


        initAreaPopupWindow();
        setAreaPopupWindowData(mItem);


        // The default-address switch row is hidden in two cases: when there are no saved addresses
        // yet, or when editing the address that is already the default.
        if (mConsigneeViewModel.isConsigneeListEmpty() ||
                (!StringUtils.isEmpty(mItem.getConsignee_id())
                        && mItem.isDefaultConsignee())) {
            mBinding.llDefault.setVisibility(View.GONE);
        } else {
            mBinding.llDefault.setVisibility(View.VISIBLE);
        }

        // New addresses always start with the default switch off; existing ones show their stored
        // flag.
        if (StringUtils.isEmpty(mItem.getConsignee_id())) {
            mBinding.defaultSwitch.setChecked(false);
        } else {
            mBinding.defaultSwitch.setChecked(mItem.isDefaultConsignee());
        }


        // A missing connection is reported only once here; saving and opening the picker check it
        // again.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        }
    }


    public void initAreaPopupWindow() {

        pvOptions = new OptionsPickerView(EditConsigneeActivity.this);
        pvOptions.setTitle("所在地");
        pvOptions.setCancelable(true);

    }

    public void setAreaPopupWindowData(ConsigneeListItem item) {
        // Finds the picker start position that matches the item's stored area. For example, a
        // province at index 3, a city at index 2 within it and a county at index 5 give
        // setSelectOptions(3, 2, 5). Any level that does not match stays at 0.
        String province = item.getProvince();
        String city = item.getCity();
        String county = item.getCounty();

        int pIndex = 0;
        int cIndex = 0;
        int mIndex = 0;


        options1Items = ConsigneeUtil.getProvinceList();
        options2Items = ConsigneeUtil.getCityList();
        options3Items = ConsigneeUtil.getCountyList();

        for (int i = 0; i < options1Items.size(); i++) {
            //  Province
            Province Provinceitem = options1Items.get(i);

            if (!StringUtils.isEmpty(province) && province.equals(Provinceitem.getName())) {
                pIndex = i;
            } else {
                // cities are only looked up inside the matching province
                continue;
            }

            for (int j = 0; j < Provinceitem.getCity_list().size(); j++) {
                //  city
                City cityitem = Provinceitem.getCity_list().get(j);
                if (!StringUtils.isEmpty(city) && city.equals(cityitem.getName())) {
                    cIndex = j;
                } else {
                    // counties are only looked up inside the matching city
                    continue;
                }

                //     County
                for (int k = 0; k < cityitem.getCounty_list().size(); k++) {
                    County mCountyitem = cityitem.getCounty_list().get(k);
                    if (!StringUtils.isEmpty(county) && county.equals(mCountyitem.getName())) {
                        mIndex = k;
                    }
                }
            }
        }


        // Builds the picker from the three parallel lists loaded above; cyclic scrolling is turned
        // off.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(pIndex, cIndex, mIndex);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Selections outside the list sizes are ignored, leaving mItem's area unchanged.
                if (options1 < 0 ||
                        options1 >= options1Items.size() ||
                        option2 < 0 ||
                        option2 >= options2Items.get(options1).size() ||
                        options3 < 0 ||
                        options3 >= options3Items.get(options1).get(option2).size()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String provinceText = options1Items.get(options1).getPickerViewText();
                String cityText = options2Items.get(options1).get(option2).getPickerViewText();
                String countyText = options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                options1Items.get(options1).getPickerViewID();

                options2Items.get(options1).get(option2).getPickerViewID();

                options3Items.get(options1).get(option2).get(options3).getPickerViewID();


                // Only the display names are stored, and they are written at once, before save.
                // Backing out therefore still leaves the change on the in-memory item.
                mItem.setProvince(provinceText);
                mItem.setCity(cityText);
                mItem.setCounty(countyText);

            }
        });

    }


    @Override
    protected void initListener() {
        super.initListener();
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
        // Only the area row and the save button are routed to onClick.
        ViewUtils.setClick(this, mBinding.chooseProvinceAndCity, mBinding.titleBar.tvPublish);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chooseProvinceAndCity:

                mTouchHideKeyboardHelper.hideKeyboard();

                // The picker opens only when online. Its data is loaded in initViews, but this
                // screen still requires a connection to open it.
                if (NetWorkUtils.isConnected()) {
                    showAreaPopupWindow();
                } else {
                    ToastUtils.showNetFailToast();
                }
                break;

            case R.id.tvPublish:
                checkValid();
                break;


        }
    }

    public void showAreaPopupWindow() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }


    private void checkValid() {
        if (NetWorkUtils.isConnected()) {
            // Copies the current text of each field into the item so that validation and saving
            // see what is on screen. The area fields were already set by the picker callback.
            mItem.setName(mBinding.name.getText().toString());
            mItem.setMobile(mBinding.mobile.getText().toString());
            mItem.setEmail(mBinding.email.getText().toString());
            mItem.setAddress(mBinding.address.getText().toString());
            mItem.setPost_code(mBinding.postCode.getText().toString());
            if (mItem.isValid()) {

                // The default switch's state is passed separately from the item.
                mConsigneeViewModel.saveConsignee(mItem, mBinding.defaultSwitch.isChecked());
            }
        } else {
            ToastUtils.showNetFailToast();
        }
    }

    /**
     * Runs on the main thread after a consignee update is posted, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsigneeUpdateMessage(ConsigneeUpdateMessage msg) {
        finish();
    }


}
