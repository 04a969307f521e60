/*
 * Shows the about screen: a title bar, rows that check for updates, open a help page, open
 * feedback or show a rating toast, three bundled agreement pages, and a label naming the current
 * API host. On first data load it asks the server for update info, may start a patch download, and
 * shows the newer version name when the server's version code is higher. Picking an environment
 * stores a new host in user preferences and then offers to exit, since the host applies only after
 * restart. The update-row check is kept as a subscription and cancelled in onDestroy.
 */
package com.ralnozo.musician.module.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.bean.infos.UpdateAction;
import com.ralnozo.musician.common.ApiConfig;
import com.ralnozo.musician.databinding.ActivityAboutBinding;
import com.ralnozo.musician.download.UpgradeAppService;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.update.UpdateDialogFragment;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.HomeAccess;
import com.ralnozo.musician.util.AppUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.util.ViewUtils;

import rx.Subscription;

/**
 * 关于我们
 */
public class AboutActivity extends MusicianActivity {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private ActivityAboutBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * Subscription from the update row's check, held so onDestroy can cancel it while it is still
     * running.
     */
    private Subscription mCheckUpdate;

    @Override
    public boolean isOpenBindWorkFlow() {
        return true;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // Inflates the layout and keeps the generated binding; every later step reaches views
        // through mBinding, so this must run before any method that uses it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getString(R.string.about_musician));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // Where the status bar is immersive, the root's top padding becomes the status bar height
        // while the other three paddings are kept, and the bar is tinted to the play background
        // colour.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        setPlayerView(mBinding.titleBar.ivPlayer);
        setBackView(mBinding.titleBar.ivPlayBack);
        // Registers this activity as click listener for the four action rows, the three agreement
        // links and the environment label; onClick dispatches on view id.
        ViewUtils.setClick(this,
                mBinding.actionUpdate.getRoot(),
                mBinding.actionProblem.getRoot(),
                mBinding.actionFeedback.getRoot(),
                mBinding.actionReview.getRoot(),
                mBinding.tvUserAgreement,
                mBinding.tvServiceAgreement,
                mBinding.tvUserCodeOfConduct,
                mBinding.tvChooseApi
        );
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
        // Builds the environment label by matching ApiConfig.HOST against five known hosts; each
        // match appends the apis entry at the same index, so the second host appends apis[1]. If
        // HOST matches none, the label is only the prefix.
        StringBuffer sb = new StringBuffer();
        sb.append("当前环境:");
        if (ApiConfig.HOST.equals("http://prod.example/")) {
            sb.append(apis[0]);
        } else if (ApiConfig.HOST.equals("http://192.168.217.16:8088/")) {
            sb.append(apis[1]);
        } else if (ApiConfig.HOST.equals("http://192.168.217.122:80/")) {
            sb.append(apis[2]);
        } else if (ApiConfig.HOST.equals("http://192.168.0.64:8903/")) {
            sb.append(apis[3]);
        } else if (ApiConfig.HOST.equals("https://secure.example/")) {
            sb.append(apis[4]);
        }
        mBinding.tvCurrentApi.setText(sb.toString());
    }

    @Override
    protected void requestData(boolean isFirst) {
        super.requestData(isFirst);
        // Fetches update info; onNext runs both checks inside one try, so any exception, such as a
        // non-numeric version code, is printed and the screen is left without a new-version label.
        HomeAccess.getUpdate().subscribe(new ApiSubscribe<UpdateAction>() {
            @Override
            public void onNext(UpdateAction updateAction) {
                super.onNext(updateAction);
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
                try {
                    // Starts the patch download only when the response carries tinker info that
                    // reports a patch is needed; this runs before the version check, so a later
                    // failure does not undo it.
                    if (updateAction != null && updateAction.getTinker_info() != null && updateAction.getTinker_info().isNeedPatch()) {
                        UpgradeAppService.startUpgradeApp(AboutActivity.this, updateAction, true);
                    }
                    // Compares the server's version code, parsed as an int, with the installed
                    // one: "12" against installed 11 sets the binding's new-version text, while an
                    // equal or lower code leaves it unset.
                    if (appInfo != null && Integer.parseInt(updateAction.getVersion_code()) > appInfo.getVersionCode()) {
                        mBinding.setNewVersion(updateAction.getVersion());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Environment labels; index i names the host that setBasicData checks i-th and that dialog
     * choice i stores, so all three lists must stay in the same order.
     */
    final String[] apis = new String[]{"正式环境", "RD环境", "QA环境", "预览环境", "Https环境"};

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.action_update:
                // Keeps the returned subscription so onDestroy can cancel the check if the
                // activity closes first.
                mCheckUpdate = UpdateDialogFragment.checkUpdate(this, true);
                break;
            case R.id.action_problem:
                Jump.openUrlForWebActivity(this, "http://prod.example/cms/topic/webapp/2016/problem/index.html");
                break;
            case R.id.action_feedback:
                Router.openFeedbackActivity(this);
                break;
            case R.id.action_review:
                // Rating only shows a toast with the label text.
                ToastUtils.showShortToast("软件评分");
                break;
            case R.id.tv_choose_api:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog lists the apis labels and the tapped index selects the host to
                // persist; an index outside 0 to 4 stores nothing but still shows the exit prompt.
                builder.setItems(apis, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                UserPreferencesUtils.getInstance().setCurrentApi("http://prod.example/");
                                break;
                            case 1:
                                UserPreferencesUtils.getInstance().setCurrentApi("http://192.168.217.16:8088/");
                                break;
                            case 2:
                                UserPreferencesUtils.getInstance().setCurrentApi("http://192.168.217.122:80/");
                                break;
                            case 3:
                                UserPreferencesUtils.getInstance().setCurrentApi("http://192.168.0.64:8903/");
                                break;
                            case 4:
                                UserPreferencesUtils.getInstance().setCurrentApi("https://secure.example/");
                                break;
                            default:
                                break;
                        }
                        showExitDialog();
                    }
                });
                builder.show();
                break;
            case R.id.tv_user_agreement:
                Jump.openUrlForWebActivity(this, "file:///android_asset/html/platform_agree.html");
                break;
            case R.id.tv_service_agreement:
                Jump.openUrlForWebActivity(this, "file:///android_asset/html/artist_agree.html");
                break;
            case R.id.tv_user_code_of_conduct:
                Jump.openUrlForWebActivity(this, "file:///android_asset/html/user_agree.html");
                break;
        }
    }

    /**
     * Prompts that the host change needs an app restart; confirming exits the app, and any
     * exception thrown by the exit is ignored. With no negative button, dismissing the dialog
     * keeps the app on the old host until it restarts.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("网络切换后需要重启App后才能生效");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    AppUtils.exitApp();
                } catch (Exception e) {
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the update check only while it is still subscribed, then drops the reference; a
        // check that never started or already finished is left alone.
        if (mCheckUpdate != null && !mCheckUpdate.isUnsubscribed()) {
            mCheckUpdate.unsubscribe();
            mCheckUpdate = null;
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Rotates the title bar's player icon to the angle passed in by the base class.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}
