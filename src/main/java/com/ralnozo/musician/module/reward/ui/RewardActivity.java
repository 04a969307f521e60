/*
 * Builds the reward page for one song and starts a reward payment from it. The song comes in as an
 * Intent extra. Its id drives the detail request, and its pay code goes with every payment. When
 * the view model notifies BR.reward, the callback rebuilds three views from it: the avatar row of
 * recent fans, a three-per-row grid of fixed amounts, and the custom-amount entry. A fixed amount
 * or the custom dialog leads to startPay. EventBus pay messages then show or hide a progress
 * dialog, or hand the view model to RewardSuccessActivity and close this page.
 */
package com.ralnozo.musician.module.reward.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityRewardBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.reward.vm.RewardViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardActivity extends MusicianActivity {

  /**
   * Intent extra key for the Song parcelable that initViews reads; the song may be absent.
   */
  public static final String REWARD_SONG = "reward_song";
  /**
   * Extra key under which the view model is handed to RewardSuccessActivity after a successful
   * payment.
   */
  public static final String REWARD_INFO = "reward_info";
  private ActivityRewardBinding mBinding;
  private RewardViewModel mRewardViewModel;
  private Song mRewardSong;
  /**
   * Copied from the song in initViews and left null without one; with an empty id, requestData
   * sends nothing.
   */
  private String mSongId;
  private String mSongTitle;
  private TitleBarDisplay mTitleDisplay;
  /**
   * Passed unchanged to startReward with every payment, fixed or custom.
   */
  private String mSongPayCode;

  @Override
  public boolean isOpenBindWorkFlow() {
    return true;
  }

  @Override
  protected void bindLayout() {
    super.bindLayout();
    // Later methods use mBinding without a null check, so they rely on this having run before
    // them.
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward);
  }

  @Override
  protected boolean isInmmerseActivity() {
    return true;
  }

  @Override
  protected void initViews() {
    super.initViews();
    mRewardViewModel = new RewardViewModel();
    // The callback is registered before setSong and before any request, so the first BR.reward
    // notification already rebuilds the page.
    mRewardViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Only BR.reward rebuilds the page. Other ids are ignored.
        switch (propertyId) {
          case BR.reward:
            StatService.onEvent(getApplicationContext(), "reward_pageshow", "eventLabel", 1);
            List<User> userList = mRewardViewModel.getFansList();
            // A null or empty fan list hides the avatar row and shows noRewardDetail instead.
            if (userList != null && userList.size() > 0) {
              mBinding.noRewardDetail.setVisibility(View.GONE);
              // Old children are cleared first, so a repeated notification, such as the reload
              // after payment, does not duplicate avatars.
              mBinding.fanList.removeAllViews();
              mBinding.fanList.setVisibility(View.VISIBLE);

              for (int i = 0; i < userList.size(); i++) {
                User fan = userList.get(i);
                // The index is checked before the null check, so only positions 0 to 5 are used
                // and null entries still take a slot; eight fans with a null at position 2 show
                // five avatars.
                if (i > 5) {
                  break;
                }
                if (fan == null) {
                  continue;
                }
                final RelativeLayout fanImageLayout = new RelativeLayout(RewardActivity.this);
                // Each cell is 35dp square and holds a 25dp avatar centred in it.
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(35), DensityUtil.dip2px(35));

                CircleImageView fanImage = new CircleImageView(RewardActivity.this);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(25), DensityUtil.dip2px(25));
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                fanImage.setBorderWidth(1);
                fanImage.setBorderColor(Color.parseColor("#eeeeee"));
                // Each avatar gets its own id so that the badge's ALIGN_BOTTOM and ALIGN_RIGHT
                // rules below can point at it inside the same cell.
                fanImage.setId(0x7f10001f + i);
                fanImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                fanImage.setImageResource(R.drawable.default_image_180);
                // The default drawable stays until the small thumbnail of the avatar URL loads.
                ImageLoader.loadImageWithView(RewardActivity.this, ThumbnailUtils.getThumbnail(fan.getAvatar_url(), ThumbnailUtils.USER_AVATER_SMALL), fanImage);
                ImageView fanIcon = new ImageView(RewardActivity.this);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(7.5f), DensityUtil.dip2px(7.5f));
                iconParams.addRule(RelativeLayout.ALIGN_BOTTOM, fanImage.getId());
                iconParams.addRule(RelativeLayout.ALIGN_RIGHT, fanImage.getId());
                fanIcon.setImageResource(R.drawable.dynamic_icon_musician);
                // The small badge at the avatar's bottom-right corner shows only for fans who are
                // artists.
                fanIcon.setVisibility(fan.isArtist() ? View.VISIBLE : View.GONE);
                fanImageLayout.addView(fanImage, imageParams);
                fanImageLayout.addView(fanIcon, iconParams);
                fanImageLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // A fan without a uid cannot open a home page and gets a toast instead.
                    if (fan.getUid() != null) {
                      Router.openUserHomeActivity(RewardActivity.this, fan.getUid());
                    } else {
                      ToastUtils.showShortToast(RewardActivity.this.getString(R.string.no_author));
                    }
                  }
                });
                mBinding.fanList.addView(fanImageLayout, imageLayoutParams);
              }
              // The "more" cell is added after the avatars whenever at least one fan exists; its
              // tap does nothing while mRewardSong is null.
              final FrameLayout moreLayout = new FrameLayout(RewardActivity.this);
              moreLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dip2px(25), DensityUtil.dip2px(25)));
              TextView rewardDetailMore = new TextView(RewardActivity.this);
              FrameLayout.LayoutParams detailMoreParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(10), DensityUtil.dip2px(10));
              detailMoreParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
              rewardDetailMore.setBackgroundResource(R.drawable.find_icon_more);
              moreLayout.addView(rewardDetailMore, detailMoreParams);
              moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if (mRewardSong != null) {
                    Router.openRewardFansTrendingActivity(RewardActivity.this, mRewardSong);
                  }

                }
              });
              mBinding.fanList.addView(moreLayout);
            } else {
              mBinding.fanList.removeAllViews();
              mBinding.fanList.setVisibility(View.GONE);
              mBinding.noRewardDetail.setVisibility(View.VISIBLE);
            }

            // A null list hides the amount grid. An empty list leaves the grid visible with no
            // rows.
            List<String> rewardAmounts = mRewardViewModel.getCustomAmount();
            if (rewardAmounts != null) {
              LinearLayout row = null;
              mBinding.regularReward.removeAllViews();
              mBinding.regularReward.setVisibility(View.VISIBLE);
              for (int i = 0; i < rewardAmounts.size(); i++) {
                // A new row starts at indices 0, 3, 6 and so on, giving three buttons per row;
                // five amounts become a row of three and a row of two. Index 0 always creates a
                // row, so row is set before the first addView.
                if (i == 0 || (i > 2 && i % 3 == 0)) {
                  row = new LinearLayout(RewardActivity.this);
                  row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                  row.setOrientation(LinearLayout.HORIZONTAL);
                  mBinding.regularReward.addView(row);
                }
                TextView amount = new TextView(RewardActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(90), DensityUtil.dip2px(45));
                layoutParams.setMargins(DensityUtil.dip2px(7.5f), DensityUtil.dip2px(10), DensityUtil.dip2px(7.5f), DensityUtil.dip2px(10));
                amount.setGravity(Gravity.CENTER);
                amount.setTextSize(15);
                amount.setBackgroundResource(R.drawable.btn_select_reward);
                String price = rewardAmounts.get(i);

                // An empty or unparsable price shows the disabled text and gets no click listener,
                // so it cannot start a payment.
                if (!StringUtils.isEmpty(price)) {
                  try {
                    float priceFloat = Float.parseFloat(price);
                    // The amount arrives in yuan and is rounded to whole cents. "1.5" becomes 150,
                    // which is shown through formatPrice and passed as the fee.
                    final int finalPrice = Math.round(priceFloat * 100);
                    amount.setTextColor(getResources().getColor(R.color.app_red));
                    amount.setText("¥" + StringUtils.formatPrice(finalPrice));
                    amount.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        // The dialog gets the amount in cents, and its onPay passes the chosen fee
                        // and pay-type position on to startPay.
                        DialogUtils.showPayChooseDialog(RewardActivity.this, null,
                            mRewardViewModel.getPayTypeList(), null, "赞赏", finalPrice,
                            0L, new DialogUtils.ChoosePayTypePayListener() {
                              @Override
                              public void onPay(int fee, int position) {
                                StatService.onEvent(getApplicationContext(), "recommend_reward_button", String.valueOf(fee), 1);
                                startPay(fee, position);
                              }
                            });
                      }
                    });
                  } catch (NumberFormatException e) {
                    //价格无效时
                    amount.setTextColor(getResources().getColor(R.color.text_light));
                    amount.setText(R.string.text_disabled);
                  }
                } else {
                  //价格为空时
                  amount.setTextColor(getResources().getColor(R.color.text_light));
                  amount.setText(R.string.text_disabled);
                }
                row.addView(amount, layoutParams);
              }
            } else {
              mBinding.regularReward.removeAllViews();
              mBinding.regularReward.setVisibility(View.GONE);
            }
            //判断是否展示自定赞赏
            if (mRewardViewModel.getMinAmount() > 0 && mRewardViewModel.getMaxAmount() > 0) {
              mBinding.customReward.setVisibility(View.VISIBLE);
            } else {
              mBinding.customReward.setVisibility(View.GONE);
            }
            break;
          default:
            break;
        }
      }
    });
    // A missing extra is allowed: the view model gets null, the id, title and pay code stay null,
    // and the title falls back to menu_reward.
    mRewardSong = getIntent().getParcelableExtra(REWARD_SONG);
    mRewardViewModel.setSong(mRewardSong);

    if (mRewardSong != null) {
      mSongId = mRewardSong.getSong_id();
      mSongTitle = mRewardSong.getTitle();
      mSongPayCode = mRewardSong.getPay_code();
    }
    mTitleDisplay = new TitleBarDisplay();
    mTitleDisplay.setShowIvPlayer(false);
    mTitleDisplay.setShowPlayBack(true);
    mTitleDisplay.setShowTvTitle(true);
    if (mSongTitle == null) {
      mTitleDisplay.setTitle(getString(R.string.menu_reward));
    } else {
      mTitleDisplay.setTitle(mSongTitle);
    }
    mTitleDisplay.setHideLine(true);
    mBinding.titleBar.setDisplay(mTitleDisplay);

    // On devices that support an immersive status bar, the root is padded by the status bar height
    // so content starts below it, and the bar is tinted to the play background colour.
    if (ViewUtils.checkSupportImmerseStateBar()) {
      mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
      ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
    }

    // The result is ignored here. The call only sets which of the content and the no-network view
    // is visible.
    checkNetwork();
  }

  @Override
  protected void initListener() {
    super.initListener();
    setPlayerView(mBinding.titleBar.ivPlayer);
    setBackView(mBinding.titleBar.ivPlayBack);
    // These three views route their taps to onClick below.
    ViewUtils.setClick(this, mBinding.icNoNetwork.tvReload,
        mBinding.rewardRankDetail, mBinding.customReward);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    switch (v.getId()) {
      case R.id.tv_reload:
        // Reload goes through requestData, which checks the network again and toggles the views
        // before requesting.
        requestData(false);
        break;
      case R.id.reward_rank_detail:
        Router.openRewardSongTrendActivity(this);
        break;
      case R.id.custom_reward:
        StatService.onEvent(getApplicationContext(), "custom_reward", "eventLabel", 1);
        // The int casts are used only in the hint text. The dialog itself gets the raw minimum and
        // maximum.
        final int min = (int) mRewardViewModel.getMinAmount();
        final int max = (int) mRewardViewModel.getMaxAmount();
        List<PayType> payTypeList = mRewardViewModel.getPayTypeList();

        DialogUtils.showCustomPayDialog(this, getString(R.string.reward_dialog_title), getString(R.string.reward_dialog_input_title_black), getString(R.string.reward_dialog_input_title), getString(R.string.reward_dialog_input_hint_text, min, max),
            mRewardViewModel.getMinAmount(), mRewardViewModel.getMaxAmount(), 2, getString(R.string.reward_dialog_confirm_text), null, payTypeList, null, "赞赏",
            new DialogUtils.ChoosePayTypePayListener() {
              @Override
              public void onPay(int fee, int payTypePosition) {
                try {
                  StatService.onEvent(getApplicationContext(), "custom_reward_button", String.valueOf(fee), 1);
                  startPay(fee, payTypePosition);
                } catch (NumberFormatException exception) {
                }
              }
            });

        break;
    }
  }

  @Override
  protected void setBasicData() {
    super.setBasicData();
    mBinding.setSong(mRewardSong);
    mBinding.setVm(mRewardViewModel);
  }

  @Override
  protected void requestData(boolean isShowDialog) {
    super.requestData(isShowDialog);
    // checkNetwork toggles the no-network view as a side effect, so the screen is updated even
    // when the song id is empty and nothing is requested.
    if (!checkNetwork() || StringUtils.isEmpty(mSongId)) {
      return;
    }
    // The page is rebuilt when the view model notifies BR.reward.
    mRewardViewModel.getSongRewardDetail(this, mSongId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes any progress dialog left from the pre-pay message when the user comes back from the
    // external payment client.
    dismissProgressDialog();
    // A pay-success flag causes one reload and is then cleared, so later resumes do not reload
    // again.
    if (mRewardViewModel != null && mRewardViewModel.isPaySuccess()) {
      requestData(false);
      mRewardViewModel.setPaySuccess(false);
    }
  }

  private void startPay(int fee, int position) {
    // Connectivity is checked again at pay time. When offline, the network-failure toast shows and
    // no reward request starts.
    if (NetWorkUtils.isConnected()) {
      StatService.onEvent(getApplicationContext(), "reward_pay", "eventLabel", 1);
      mRewardViewModel.startReward(RewardActivity.this, position, mSongPayCode, fee);
    } else {
      ToastUtils.showNetFailToast();
    }
  }

  /**
   * Returns the connection state and shows either the reward layout or the no-network view, never
   * both.
   */
  private boolean checkNetwork() {
    if (NetWorkUtils.isConnected()) {
      mBinding.icNoNetwork.prNoNet.setVisibility(View.GONE);
      mBinding.rewardLayout.setVisibility(View.VISIBLE);
      return true;
    } else {
      mBinding.rewardLayout.setVisibility(View.GONE);
      mBinding.icNoNetwork.prNoNet.setVisibility(View.VISIBLE);
      return false;
    }
  }

  /**
   * EventBus delivers on the main thread. runOnUiThread then runs the dialog calls at once,
   * because the caller is already on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getPayResult(ShowStartPayCallBackMessage msg) {
    final int changeType = msg.getChangeType();
    msg.getOrderId();
    switch (changeType) {
      case Message.GET_SHOW_START_PAY_POST:
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dismissProgressDialog();
          }
        });
        break;
      // Shown before the external payment client opens. It is dismissed on the post message or in
      // onResume.
      case Message.GET_SHOW_START_PAY_PRE:
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showProgreessDialog("正在打开第三方客户端，请稍候...");
          }
        });
        break;
      // On success the flag is set, the view model goes to the success screen, and this activity
      // finishes, so back navigation does not return here.
      case Message.GET_SHOW_START_PAY_SUCCESS:
        mRewardViewModel.setPaySuccess(true);
        Intent intent = new Intent(this, RewardSuccessActivity.class);
        intent.putExtra(REWARD_INFO, mRewardViewModel);
        startActivity(intent);
        finish();
        break;
    }
  }
}
