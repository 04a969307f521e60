/*
 * Ticket purchase screen that hosts a ticket-choice fragment and an order-confirmation fragment,
 * tagged "ticket_page" and "order_page", in flContainer. Both fragments share one
 * ShowStartViewModel. onCreate shows the ticket page and asks the view model for the show detail,
 * and the result comes back as ShowDetailMessage events that toggle the network error view. Tab
 * switches come from startup, from back presses and from ShowStartTicketFragmentChangeMessage.
 * Each switch goes through changeToTab, which records the visible tab in mFragmentIndex so a back
 * press from the order page returns to the ticket page. A pay callback of either outcome closes
 * the activity.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.databinding.ActivityShowstartTicketBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.message.showstart.ShowStartTicketFragmentChangeMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.KeyboardUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowStartTicketActivity extends MusicianActivity {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    private ActivityShowstartTicketBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private ShowStartViewModel mShowStartViewModel;
    private String mShowStartId;
    private String mFragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_showstart_ticket);
        // The show id comes from the "show_start_id" extra and is the only input getData sends to
        // the view model.
        mShowStartId = getIntent().getStringExtra("show_start_id");
        mShowStartViewModel = new ShowStartViewModel();

        // A TitleBarDisplay stored under IS_TITLE_DISPLAY is reused when present. Otherwise a new
        // one is created, and the flags and the title below are applied in both cases.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }

        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }

        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("购票选择");

        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);

        // The progress view starts hidden. It is shown on change type GET_SHOW_START_INFO_ERROR
        // and hidden on GET_SHOW_START_INFO_SUCCESS.
        mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);

        mBinding.inNetworkError.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload simply repeats the same detail request. Its outcome again arrives through
                // onShowStartInfoChanged.
                getData();
            }
        });


        // Passing the same tag twice creates the ticket page on first use: getFragment adds it,
        // the hide commits, and the second lookup finds it by tag and shows it, so it ends up
        // visible.
        changeToTab("ticket_page", "ticket_page");
        getData();
    }

    private void getData() {
        mShowStartViewModel.getShowStartDetail(mShowStartId, "1");
    }


    @Override
    public void onBackPressed() {
        // A null index or "ticket_page" closes the screen, and "order_page" switches back to the
        // ticket page. Any other value leaves the back press with no effect.
        String index = mFragmentIndex;
        if (index == null) {
            finish();
        } else {
            if (index.equals("ticket_page")) {
                finish();
            } else if (index.equals("order_page")) {
                changeToTab("order_page", "ticket_page");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                // The title bar back button takes the same path as the system back key, so it also
                // steps from the order page back to the ticket page.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartInfoChanged(ShowDetailMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_INFO_ERROR:
                mBinding.inNetworkError.prNoNet.setVisibility(View.VISIBLE);
                break;
            case Message.GET_SHOW_START_INFO_SUCCESS:
                mBinding.inNetworkError.prNoNet.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPayCallBackMessage(ShowStartPayCallBackMessage message) {
        switch (message.getChangeType()) {
            case Message.GET_SHOW_START_PAY_FAIL:
                // Payment failure and payment success both end this screen.
                finish();
                break;
            case Message.GET_SHOW_START_PAY_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartTicketFragmentChangeMessage(ShowStartTicketFragmentChangeMessage showStartTicketFragmentChangeMessage) {
        String formTab = showStartTicketFragmentChangeMessage.getFrom();
        String toTab = showStartTicketFragmentChangeMessage.getTo();
        // A switch happens only when the message names both a source tab and a target tab.
        if (!TextUtils.isEmpty(formTab) && !TextUtils.isEmpty(toTab)) {
            changeToTab(formTab, toTab);
        }
    }

    private void changeToTab(String currentTab, String toTab) {
        if (TextUtils.isEmpty(currentTab) || TextUtils.isEmpty(toTab)) {
            return;
        } else {
            if (toTab.equals("ticket_page")) {
                mTitleDisplay.setTitle("购票选择");
            } else if (toTab.equals("order_page")) {
                mTitleDisplay.setTitle("订单确认");
            }
            // mFragmentIndex is updated before the transactions, so onBackPressed always sees the
            // target tab even if a commit is deferred.
            mFragmentIndex = toTab;
            FragmentManager manager = getSupportFragmentManager();
            if (!TextUtils.isEmpty(currentTab)) {
                Fragment currentFragment = getFragment(currentTab);
                if (currentFragment != null) {
                    // commitAllowingStateLoss lets the switch run even after the activity state
                    // has been saved, for example when an event arrives late. The cost is that the
                    // transaction may be missing if the state is restored later.
                    manager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                }
            }
            Fragment toFragment = getFragment(toTab);
            if (toFragment != null) {
                manager.beginTransaction().show(toFragment).commitAllowingStateLoss();
            }
            // The soft keyboard is closed on every switch, including the startup call.
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Returns the fragment for a tag, creating and adding it on first use.
     * executePendingTransactions applies the add immediately, so a later findFragmentByTag for the
     * same tag finds it instead of creating a second copy.
     */
    private Fragment getFragment(String currentTab) {
        Fragment fragment;
        if (TextUtils.isEmpty(currentTab)) {
            fragment = null;
        } else {
            FragmentManager manager = getSupportFragmentManager();
            fragment = manager.findFragmentByTag(currentTab);
            if (fragment == null) {
                fragment = createFragment(currentTab);
                manager.beginTransaction().add(R.id.flContainer, fragment, currentTab).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
        return fragment;
    }

    private Fragment createFragment(String index) {
        Fragment fragment = null;
        switch (index) {
            case "ticket_page":
                // Both fragments receive the activity's single view model, so the detail loaded by
                // getData is available to whichever page is shown.
                fragment = new ShowStartTicketFragment(mShowStartViewModel);
                break;
            case "order_page":
                fragment = new ShowStartTicketCreateOrderFragment(mShowStartViewModel);
                break;
            default:
                break;
        }
        return fragment;
    }
}
