/*
 * Shows the first page of the flow. It binds the OpenRewardViewModel taken from ViewModelManager
 * to the personal-information layout, wires the send-code and next buttons, and renders the
 * agreement hint with a coloured, clickable title that opens a bundled HTML page. Next runs the
 * view model's local checks before asking the server to verify the phone and code, and on success
 * the view model itself switches to the next page.
 */
package com.ralnozo.musician.module.reward.open;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentPersonalInformationBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

public class PersonalInformationFragment extends MusicianFragment {
    private OpenRewardViewModel mViewModel;
    private FragmentPersonalInformationBinding mBinding;
    private TouchHideKeyboardHelper mTouchHideKeyboardHelper;

    public static PersonalInformationFragment newInstance() {
        Bundle args = new Bundle();
        PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is looked up under a string key rather than created here, so the input
        // entered on this page lives in whatever instance the manager holds under that key. The
        // cast requires that instance to be an OpenRewardViewModel.
        mViewModel = (OpenRewardViewModel) ViewModelManager.getInstance().getViewModel("Reward  open reward");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_information, container, false);
        mBinding.setVm(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touching the scroll view hides the keyboard opened by any of these three inputs.
        mTouchHideKeyboardHelper = new TouchHideKeyboardHelper(mBinding.etCheckCode, mBinding.etMobile, mBinding.etName);
        mBinding.scrollView.setOnTouchListener(mTouchHideKeyboardHelper);
        mBinding.tvSendCheckCode.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);

        //设置协议
        String str = ResUtils.getStringFromRes(R.string.open_reward_agreement_hint);
        int color = ResUtils.getColor(R.color.app_red);
        String key = "《赞赏功能简介及使用规范》";
        // The hint resource must contain the key with text after it, because strings[1] is read
        // and split drops a trailing empty piece.
        String[] strings = str.split(key);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(strings[0]);
        // Lengths are captured around the key's append, so both spans cover exactly the agreement
        // title.
        int start = ssb.length();
        ssb.append(key);
        int end = ssb.length();
        ssb.append(strings[1]);
        //设置点击事件
        ssb.setSpan(new AgreementSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreement.setText(ssb);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_next:
                if (NetWorkUtils.isConnected()) {
                    // The local checks run first; only a fully valid page reaches the server, and
                    // otherwise the matching toast is shown.
                    int errorCode = mViewModel.checkInfoPage();
                    if (errorCode == OpenRewardViewModel.CHECK_SUCCESS) {
                        mViewModel.checkPhoneAndCode();
                    } else {
                        mViewModel.showErrorMessage(errorCode);
                    }
                } else {
                    ToastUtils.showNetFailToast();
                }
                break;
            case R.id.tv_send_check_code:
                // If sending is not allowed while no request is pending and no countdown is
                // running, the mobile number is the only failing condition, so its error is shown.
                // Taps during a countdown do nothing.
                if (mViewModel.isAllowSendCheckCodeSms()) {
                    mViewModel.sendRequestForGetCheckCode();
                } else if (!mViewModel.isSendingCheckCode && !mViewModel.isDownCount) {
                    mViewModel.showErrorMessage(OpenRewardViewModel.CHECK_ERROR_MOBILE);
                }
                break;
        }
    }

    /**
     * Opens the rules page from the app's assets in a web activity. updateDrawState keeps the
     * default link styling but drops the underline, and the red colour comes from the separate
     * ForegroundColorSpan.
     */
    public static class AgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Jump.openUrlForWebActivity(widget.getContext(), "file:///android_asset/html/appreciates_rules.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
