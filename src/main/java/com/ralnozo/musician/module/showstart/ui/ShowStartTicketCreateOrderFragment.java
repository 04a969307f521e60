/*
 * Runs the order-confirmation step for a show ticket: it shows the show and the chosen ticket from
 * a ShowStartViewModel, lets the user change the ticket count, collects a contact name and phone
 * number, and starts payment through PayViewModel. onViewCreated loads the pay types, registers
 * click handling and calls setData, which repaints the count buttons and the total from the view
 * model's buy-ticket info. setData runs again after every count change and each time the fragment
 * is shown. The pay button validates input through InputHelper, saves it to preferences and to the
 * buy-ticket info, then pay() builds the request. Payment progress comes back as EventBus messages
 * that show or dismiss a progress dialog and open the order detail screen.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.music.pay.utils.WeChatPayUtil;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.FragmentShowstartCreateorderBinding;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.module.order.vm.OrderDetailViewModel;
import com.ralnozo.musician.module.pay.PayViewModel;
import com.ralnozo.musician.module.pay.ui.adapter.PayChooseAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowStartTicketCreateOrderFragment extends MusicianFragment {

    private FragmentShowstartCreateorderBinding mBinding;

    private MineViewModel mMineViewModel;
    /**
     * Stays null after the no-argument constructor, in which case the pay-type setup, setData and
     * pay() skip or refuse their work; onDestroy nulls it again.
     */
    private ShowStartViewModel mShowStartViewModel;

    private PayViewModel mPayViewModel;
    /**
     * Fetched once in onViewCreated; the chooser listener indexes into this same list, so it must
     * stay the list the adapter was built with.
     */
    private List<PayType>mPayTypeList;
    private PayChooseAdapter mPayChooseAdapter;

    private TouchHideKeyboardHelper mHelper;

    /**
     * Bound to the layout as its input variable and read by the pay click, so it must exist before
     * setData writes the stored name and phone into it.
     */
    private InputHelper mInputHelper;

    public ShowStartTicketCreateOrderFragment () {

    }

    public ShowStartTicketCreateOrderFragment(ShowStartViewModel showStartViewModel) {
        this.mShowStartViewModel = showStartViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_showstart_createorder, container, false);
        mInputHelper = new InputHelper();
        mBinding.setInput(mInputHelper);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // PayViewModel and MineViewModel are looked up by string key from the shared
        // ViewModelManager rather than created here.
        mPayViewModel = (PayViewModel) ViewModelManager.getInstance().getViewModel("ViewModel pay");
        // A null or empty result is treated the same way: no pay types, and pay() will refuse to
        // proceed.
        mPayTypeList = mPayViewModel.requestPayTypeList(getActivity(), null);
        if(mShowStartViewModel != null) {
            if(mPayTypeList != null && mPayTypeList.size() > 0) {
                // pay() reads this flag to block payment when there is nothing to pay with.
                mShowStartViewModel.setIsHavePayType(true);
                mBinding.emptyPayType.setVisibility(View.GONE);
                mBinding.payTypeList.setVisibility(View.VISIBLE);
                mPayChooseAdapter = new PayChooseAdapter(getActivity(), mPayTypeList);
                mPayChooseAdapter.setOnPayTypeChooseListener(new PayChooseAdapter.OnPayTypeChooseListener() {
                    @Override
                    public void onPayTypeChoose(int choosePosition) {
                        // Positions outside the list are ignored, so a stray index never replaces
                        // the current choice.
                        if(choosePosition >= 0 && choosePosition < mPayTypeList.size()) {
                            mShowStartViewModel.setChoosePayType(mPayTypeList.get(choosePosition));
                        }
                    }
                });
                // Sizes the list to fit every row: each row takes 50dp in pixels plus 1 pixel, so
                // if dip2px(50) returned 150, three pay types give (150 + 1) * 3 = 453 pixels.
                mBinding.payTypeList.getLayoutParams().height = (DensityUtil.dip2px(50) + 1) * mPayTypeList.size();
                mBinding.payTypeList.setAdapter(mPayChooseAdapter);
            } else {
                mShowStartViewModel.setIsHavePayType(false);
                mBinding.payTypeList.setVisibility(View.GONE);
                mBinding.emptyPayType.setVisibility(View.VISIBLE);
            }
        }

        mMineViewModel = (MineViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        // The show-info include has no case of its own in onClick; its root is matched by
        // reference in the default branch.
        ViewUtils.setClick(this, mBinding.tvReduce, mBinding.tvIncrease, mBinding.tvPay, mBinding.includeShowstartInfo.getRoot());

        OrderDetailViewModel.tintDesc(mBinding.tvShowstartExplainInfo, mBinding.tvTicketMobile);

        setData();

        setListeners();

        // tintDesc rereads the current text of these views as plain strings and replaces it with
        // new spans, so it runs after the call above has set that text.
        tintDesc();
    }

    /**
     * Repaints everything that depends on the buy-ticket info; only runs when a view model and
     * show info are present.
     */
    private void setData() {
        if (mShowStartViewModel != null && mShowStartViewModel.getShowStartInfo() != null) {
            mBinding.includeShowstartInfo.setShow(mShowStartViewModel.getShowStartInfo());
            mBinding.includeShowstartInfo.ivMore.setVisibility(View.GONE);
            mBinding.setShowstartinfo(mShowStartViewModel.getShowStartInfo());

            mBinding.setBuyticketinfo(mShowStartViewModel.getBuyTicketInfo());

            mBinding.tvTicketPrice.setText(mBinding.getBuyticketinfo().getPriceText());

            // Prefers the name saved by the last successful pay click; if that is empty and the
            // user is logged in, falls back to the account's un, or an empty string when no user
            // is loaded.
            String name = UserPreferencesUtils.getInstance().getShowstartDistributionName();
            // 如果为空则显示名字
            if (TextUtils.isEmpty(name) && AccountManager.getInstance().isLogin()) {
                if (mMineViewModel.getUser() == null) {
                    name = "";
                } else {
                    name = mMineViewModel.getUser().getUn();
                }
            }
            mInputHelper.setName(name);

            mInputHelper.setPhoneNumber(UserPreferencesUtils.getInstance().getShowstartDistributionPhone());

            // With minimum 1, maximum 4 and count 1, reduce is disabled and increase enabled; at
            // count 4 it is the other way round.
            mBinding.tvReduce.setEnabled(mShowStartViewModel.getBuyTicketInfo().getTicket_count() > mShowStartViewModel.getBuyTicketInfo().getMini_count());
            mBinding.tvIncrease.setEnabled(mShowStartViewModel.getBuyTicketInfo().getTicket_count() < mShowStartViewModel.getBuyTicketInfo().getMax_count());

            // The total is count times unit price, e.g. 3 tickets at 120 show the label followed
            // by ¥360.
            int price = mShowStartViewModel.getBuyTicketInfo().getTicket_count() * mShowStartViewModel.getBuyTicketInfo().getTicket_price();
            String srcPrice = "总计：¥" + price;
            SpannableString span = new SpannableString(srcPrice);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, Boolean.TRUE);
            // The 14dp size covers the first four characters, the label and the currency sign,
            // while the grey colour below covers only the first three, the label itself.
            span.setSpan(absoluteSizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(MusicianApplicationLike.getContext().getResources().getColor(R.color.secondary_text_color));
            span.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTotalPrice.setText(span);
        }
    }

    private void setListeners() {
        // Tapping the scroll content hides the keyboard opened by either input field.
        mHelper = new TouchHideKeyboardHelper(mBinding.tvDistributionName, mBinding.tvDistributionPhonenumber);
        mBinding.nsvContent.setOnTouchListener(mHelper);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_increase:
                if(mShowStartViewModel != null) {
                    // The view model changes the count, and setData then recomputes the button
                    // states and the total; setData does its own null check.
                    mShowStartViewModel.addTickeCount();
                }
                setData();
                break;

            case R.id.tv_reduce:
                if(mShowStartViewModel != null) {
                    mShowStartViewModel.removeTicketCount();
                }
                setData();
                break;

            case R.id.tv_pay:
                // The checks short-circuit, so only the first failing check shows its toast, and
                // the phone is checked only after the name passes.
                if(mInputHelper.checkName() && mInputHelper.checkPhoneNumber() && mShowStartViewModel != null && mShowStartViewModel.getBuyTicketInfo() != null) {
                    // Saved so the next order prefills these fields through setData.
                    UserPreferencesUtils.getInstance().setShowstartDistributionName(mInputHelper.name);
                    UserPreferencesUtils.getInstance().setShowstartDistributionPhone(mInputHelper.phoneNumber);
                    mShowStartViewModel.getBuyTicketInfo().setName(mInputHelper.name);
                    mShowStartViewModel.getBuyTicketInfo().setPhone(mInputHelper.phoneNumber);
                    pay();
                }
                break;

            default:
                // Opens the show detail for the show currently bound to the include, if one is
                // bound.
                if(v == mBinding.includeShowstartInfo.getRoot()) {
                    ShowStartInfo showStartInfo = mBinding.includeShowstartInfo.getShow();
                    if(showStartInfo != null) {
                        Router.openShowStartDetailActivity(v.getContext(), showStartInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repaints from the view model each time the fragment becomes visible, so changes made
        // while it was hidden show up.
        if(!hidden) {
            setData();
        }
    }

    /**
     * PRE shows a progress dialog and POST dismisses it; both FAIL and SUCCESS open the order
     * detail for the message's order id, but only when that id is non-empty. The casts assume the
     * host activity is a MusicianActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPayCallBackMessage(ShowStartPayCallBackMessage message) {
        // 跳转到订单详情
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_PAY_FAIL:
                if(!TextUtils.isEmpty(message.getOrderId())) {
                    Router.openOrderDetailActivity(getActivity(), message.getOrderId(), true);
                }
                break;

            case Message.GET_SHOW_START_PAY_POST: // 关闭progressDialog
                ((MusicianActivity)getActivity()).dismissProgressDialog();
                break;

            case Message.GET_SHOW_START_PAY_PRE: // 起微信
                ((MusicianActivity)getActivity()).showProgreessDialog(getActivity().getResources().getString(R.string.pay_open_wx));
                break;

            case Message.GET_SHOW_START_PAY_SUCCESS:
                if(!TextUtils.isEmpty(message.getOrderId())) {
                    Router.openOrderDetailActivity(getActivity(), message.getOrderId(), true);
                }
                break;

            default:
                break;
        }

    }

    /**
     * The first block colours the first occurrence of the refund notice in red. The second finds
     * the first "400" in the phone text and, from there to the end of the text, applies blue and a
     * clickable span that asks for confirmation before placing a call.
     */
    private void tintDesc () {
        String tintStr = "不支持退换";
        String src = mBinding.tvShowstartExplainInfo.getText().toString();
        final SpannableStringBuilder builder = new SpannableStringBuilder(src);
        int start = src.indexOf(tintStr);
        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.app_red)), start, start + tintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvShowstartExplainInfo.setText(builder);

        tintStr = "400";
        src = mBinding.tvTicketMobile.getText().toString();
        final SpannableStringBuilder builder2 = new SpannableStringBuilder(src);
        start = src.indexOf(tintStr);
        final int color = ResUtils.getColor(R.color.app_blue);
        builder2.setSpan(new ForegroundColorSpan(color), start, src.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the fixed blue colour and drops the underline that clickable spans draw by
                // default.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View view) {
                DialogUtils.showCallPhone(view.getContext(), new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_CALL can throw, for example without call permission or a handler;
                        // the error is only printed and the dialog simply closes.
                        try {
                            Intent intent= new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            view.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }, start, src.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTicketMobile.setText(builder2);
    }


    /**
     * Checks run in order: network, then view model and its info, then amount, then pay-type
     * availability; each failure shows a toast and returns before any request is built.
     */
    public void pay() {
        if(!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
            return;
        }

        if(mShowStartViewModel == null || mShowStartViewModel.getShowStartInfo() == null || mShowStartViewModel.getBuyTicketInfo() == null) {
            Toast.makeText(getActivity(), "购票信息异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // The amount is price times count times 100, e.g. 120 * 3 * 100 = 36000, sent as
        // actual_pay.
        int total_fee = mShowStartViewModel.getBuyTicketInfo().getTicket_price() * mShowStartViewModel.getBuyTicketInfo().getTicket_count() * 100;
        if (total_fee < 0) {
            Toast.makeText(getActivity(), "支付金额异常", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!mShowStartViewModel.isHavePayType()) {
            ToastUtils.showShortToast("暂无可用支付方式");
            return;
        }
        // All values are strings; name and phone come from the buy-ticket info set by the pay
        // click just before this call.
        Map<String, String> params = new HashMap<>();
        params.put("goods_type", "2");

        params.put("pay_code", mShowStartViewModel.getShowStartInfo().getShow_start_id());
        params.put("actual_pay", String.valueOf(total_fee));
        params.put("user_ip", WeChatPayUtil.getIp());
        params.put("ticket_id", mShowStartViewModel.getBuyTicketInfo().getTicket_id());
        params.put("count", String.valueOf(mShowStartViewModel.getBuyTicketInfo().getTicket_count()));
        params.put("name", mShowStartViewModel.getBuyTicketInfo().getName());
        params.put("phone", mShowStartViewModel.getBuyTicketInfo().getPhone());

        if(mPayViewModel != null) {
            // Uses the pay type last picked in the chooser, as stored in the view model.
            mPayViewModel.pay(getActivity(), mShowStartViewModel.getChoosePayType(), params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mShowStartViewModel != null) {
            mShowStartViewModel = null;
        }
    }

    /**
     * Observable holder for the contact fields: each setter notifies both the value and its
     * derived error property, so the error text refreshes whenever the value changes. It is also
     * Parcelable through writeToParcel and CREATOR.
     */
    public static class InputHelper extends BaseModel {
        String name;
        String phoneNumber;

        public InputHelper () {

        }

        @Bindable
        public String getName() {
            return name;
        }

        @Bindable
        public String getNameError() {
            // Null gives no error text; a 13-character name gives the length message.
            return name != null && name.length() > 12 ? "姓名不能超过12个字噢" : "";
        }

        public void setName(String name) {
            // TextUtils.equals handles null, and skipping equal values avoids redundant
            // notifications back to two-way-bound fields.
            if (!TextUtils.equals(this.name, name)) {
                this.name = name;
                notifyPropertyChanged(BR.name);
                notifyPropertyChanged(BR.nameError);
            }
        }

        @Bindable
        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Bindable
        public String getPhoneNumberError() {
            // Null gives no error text, while any length other than 11, e.g. 10 digits, shows the
            // message.
            return phoneNumber != null && phoneNumber.length() != 11 ? "请输入11位正确手机号" : "";
        }

        public void setPhoneNumber(String phoneNumber) {
            if (!TextUtils.equals(this.phoneNumber, phoneNumber)) {
                this.phoneNumber = phoneNumber;
                notifyPropertyChanged(BR.phoneNumber);
                notifyPropertyChanged(BR.phoneNumberError);
            }
        }

        /**
         * Returns true only for a non-empty name of at most 12 characters; otherwise it toasts the
         * reason and returns false.
         */
        public boolean checkName () {
            boolean res = false;
            if(TextUtils.isEmpty(this.name)) {
                ToastUtils.showShortToast("联系人姓名不能为空");
            } else if(this.name.length() > 12) {
                ToastUtils.showShortToast("姓名不能超过12个字噢");
            } else {
                res = true;
            }
            return res;
        }

        /**
         * Returns true only for a non-empty value of exactly 11 characters; only length is
         * checked, not the characters themselves.
         */
        public boolean checkPhoneNumber() {
            boolean res = false;
            if(TextUtils.isEmpty(this.phoneNumber)) {
                ToastUtils.showShortToast("联系电话不能为空");
            } else if(this.phoneNumber.length() != 11) {
                ToastUtils.showShortToast("请输入11位正确手机号");
            } else {
                res = true;
            }
            return res;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor: name first, then
            // phone number.
            dest.writeString(this.name);
            dest.writeString(this.phoneNumber);
        }

        protected InputHelper(Parcel in) {
            this.name = in.readString();
            this.phoneNumber = in.readString();
        }

        public static final Parcelable.Creator<InputHelper> CREATOR = new Parcelable.Creator<InputHelper>() {
            @Override
            public InputHelper createFromParcel(Parcel source) {
                return new InputHelper(source);
            }

            @Override
            public InputHelper[] newArray(int size) {
                return new InputHelper[size];
            }
        };
    }
}
