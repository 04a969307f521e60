/*
 * Abstract base activity that every screen extending it uses to reach the shared music player.
 * onCreate records and clears a push-click flag, attaches to the rotation manager and sets the
 * status-bar style through overridable hooks. It then registers with EventBus, binds
 * MusicPlayService and fetches the shared PlayViewModel, and can optionally run a fixed chain of
 * setup hooks. Playback methods reach the service only once binding has set it, and onDestroy
 * undoes the attach, registration and binding in turn. Back presses, back views and the progress
 * dialog also pass through shared methods here that subclasses can override.
 */
package com.ralnozo.musician.application;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.DimenRes;
import android.view.KeyEvent;
import android.view.View;

import com.ralnozo.core.base.BaseActivity;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.BasePlayService;
import com.ralnozo.musician.audio.MusicPlayService;
import com.ralnozo.musician.audio.PlayListener;
import com.ralnozo.musician.audio.PlayRotation.IRotationUpdate;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.audio.SongInfo;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.IncludeTitleBarBinding;
import com.ralnozo.musician.jump.RouterActivity;
import com.ralnozo.musician.message.GlobalMessage;
import com.ralnozo.musician.module.app.ImmerseViewModel;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.splash.SplashActivity;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.StateBarUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class MusicianActivity extends BaseActivity implements View.OnClickListener, IRotationUpdate {
    /**
     * Created on first use by either showProgreessDialog overload and then reused, so there is at
     * most one dialog per activity.
     */
    protected ProgressDialog pDialog;
    /**
     * Handed to the service only inside onServiceConnected, so a listener set after the connection
     * is made is not forwarded to the service.
     */
    protected PlayListener listener;
    protected ConnectListener connectListener;
    protected PlayViewModel mPlayViewModel;
    /**
     * Null until onServiceConnected runs and set back to null in onDestroy; every playback method
     * checks it and does nothing while it is null.
     */
    protected MusicPlayService service;
    private View mPlayerView;
    /**
     * Views added through setBackView; a click on any of them is handled as a back action in
     * onClick.
     */
    private ArrayList<View> mBackViews = new ArrayList<>();
    private static final String TAG = MusicianActivity.class.getSimpleName();
    /**
     * Taken from MusicPlayService's static state in onCreate, before binding completes; next,
     * previous and seek act on this value.
     */
    protected SongInfo mCurrentInfo;

    /**
     * Returning true skips all status-bar setup in onCreate.
     */
    protected boolean interruptParentImmerse() {
        return false;
    }

    /**
     * Chooses between the translucent-status-bar branch (true) and the white-status-bar branch
     * (false) in onCreate.
     */
    protected boolean isInmmerseActivity() {
        return true;
    }

    /**
     * Only read for immersive screens; true uses the masked translucent variant and skips the
     * Meizu icon reset.
     */
    protected boolean isInmmerseMaskStatusBar() {
        return false;
    }

    /**
     * Requested icon darkness passed to the Meizu and MIUI helpers.
     */
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent receiverIntent = getIntent();
        if (receiverIntent != null) {
            // Resetting the flag on the intent means any later check of this intent reads false,
            // so the push-open event is sent at most once for it.
            if (receiverIntent.getBooleanExtra(Extra.MIS_PUSH_ONCLICK, false)) {
                //统计小米推送打开App
                MtjUtils.sendEventPoint("click_mispush_message");
                receiverIntent.putExtra(Extra.MIS_PUSH_ONCLICK, false);
            }
        }
        PlayRotationManager.getInstance().attach(this);
        if (interruptParentImmerse() || !ViewUtils.checkSupportImmerseStateBar()) {
            //拦截了沉浸式，不需要去处理它的状态栏
        } else {
            ImmerseViewModel ivm = (ImmerseViewModel) ViewModelManager.getInstance().getViewModel(" inmmerse ");
            boolean isMeiZu = false;
            boolean isMiui = false;
            // Non-immersive screens below API 23 get a white bar. For example, on API 21 the
            // vendor calls run; if either succeeds the bar is made white, otherwise the safe white
            // variant is used. On API 23 or above a non-immersive screen reaches the else branch
            // and gets no styling.
            if (Build.VERSION.SDK_INT < 23 && !isInmmerseActivity()) {
                //沉浸式全屏只适合为5.0以上版本,并且不是6.0以上版本
                if (ViewUtils.checkLolipopUp()) {
                    isMeiZu = StateBarUtils.setMeizuStatusBarDarkIcon(this, isDarkStatusBar());
                    isMiui = StateBarUtils.setMiuiStatusBarDarkMode(this, isDarkStatusBar());
                }
                if (isMeiZu || isMiui) {
                    ViewUtils.setWhiteStaturBar(this);
                    if (isMeiZu) {
                        // After the bar is restyled, Meizu dark icons are applied again with true,
                        // whatever isDarkStatusBar returned.
                        StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                    }
                } else {
                    ViewUtils.setSafeWhiteStatusBar(this);
                }
            } else {
                if (isInmmerseActivity()) {
                    isMeiZu = StateBarUtils.setMeizuStatusBarDarkIcon(this, isDarkStatusBar());
                    isMiui = StateBarUtils.setMiuiStatusBarDarkMode(this, isDarkStatusBar());
                    // Dark icons count as supported when a vendor call succeeded or the device
                    // runs API 23 or later; for example, API 21 with both vendor calls failing
                    // stores false.
                    ivm.setSupportDark(isMeiZu || isMiui || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
                    if (!isInmmerseMaskStatusBar()) {
                        ViewUtils.setTranslateStatusBar(this);
                        if (isMeiZu) {
                            StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
                        }
                    } else {
                        ViewUtils.setTranslateStatusBarAndMask(this);
                    }
                }
            }
        }
        // EventBus rejects a subscriber class without @Subscribe methods, which is why the empty
        // onGlobal is declared below.
        EventBus.getDefault().register(this);
        // 播放音乐
        Intent intent = new Intent(this, MusicPlayService.class);
        // BIND_AUTO_CREATE starts the service if needed, but the connection arrives later through
        // conn, so service is still null for the rest of onCreate.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        mCurrentInfo = MusicPlayService.getCurrentSongInfo();

        mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        // The setup chain runs last, after binding has been requested, so its hooks cannot rely on
        // service being set yet.
        if (isOpenBindWorkFlow()) {
            startBindWorkFlow();
        }
    }

    @Override
    protected void onDestroy() {
        // Reverses onCreate: detach from rotation updates, leave EventBus, remove the play
        // listener and unbind.
        super.onDestroy();
        dismissProgressDialog();
        PlayRotationManager.getInstance().detach(this);
        EventBus.getDefault().unregister(this);
        if (service != null) {
            service.unregisterPlayListener(listener);
        }
        unbindService(conn);
        service = null;
        // Closing any screen other than the player, splash or router while HomeActivity.hasRunning
        // is false opens the home screen; any exception from that is only printed.
        if (!(this instanceof PlayActivity) && !(this instanceof SplashActivity) && !(this instanceof RouterActivity)) {
            try {
                if (!HomeActivity.hasRunning) {
                    Router.openHomeActivity(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onClick here only handles views registered through setBackView or setPlayerView, so other
     * title-bar clicks need a subclass override.
     */
    protected void initTitleBarListener(IncludeTitleBarBinding includeTitleBarBinding) {
        includeTitleBarBinding.ivPlayer.setOnClickListener(this);
        includeTitleBarBinding.ivSearch.setOnClickListener(this);
        includeTitleBarBinding.tvCancle.setOnClickListener(this);
        includeTitleBarBinding.tvPublish.setOnClickListener(this);
        includeTitleBarBinding.ivPlayBack.setOnClickListener(this);
    }

    /**
     * The binder is cast to MusicPlayService.MusicBinder, so this connection works only with the
     * binder that service returns.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (connectListener != null) {
                connectListener.serviceDisconnected();
            }
            LogUtils.e(TAG, "MusicPlayService disconnect");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicianActivity.this.service = ((MusicPlayService.MusicBinder) service).getService();
            if (connectListener != null) {
                connectListener.serviceConnected();
            }
            // Registers whatever listener is held at this moment, which may still be null.
            MusicianActivity.this.service.registerPlayListener(listener);
            LogUtils.i(TAG, "MusicPlayService connect success");
        }
    };

    public interface ConnectListener {
        void serviceConnected();

        void serviceDisconnected();
    }

    /**
     * Only stores the listener; it reaches the service at the next onServiceConnected.
     */
    public void registerPlayListener(PlayListener playListener) {
        listener = playListener;
    }

    /**
     * Starting a song goes through songAction with the play source from the view model, while
     * pause and continue use doAction; each call does nothing while unbound.
     */
    protected void play(SongInfo info) {
        if (service != null) {
            service.songAction("START", info, mPlayViewModel.getPlayFrom());
        }
    }

    protected void pause(SongInfo info) {
        if (service != null) {
            service.doAction("PAUSE", info);
        }
    }

    protected void continuePlay(SongInfo info) {
        if (service != null) {
            service.doAction("CONTINUE", info);
        }
    }

    /**
     * Manual skips must not repeat the same song, so single-repeat mode is treated as sequence
     * mode and other modes are returned unchanged; previous uses this, while next relies on
     * getManualChangeNextSong.
     */
    private int getManualChangeSongPlayMode() {
        int getSongPlayModel = BasePlayService.getPlayMode();
        switch (getSongPlayModel) {
            case BasePlayService.MODE_SINGLE:
                getSongPlayModel = BasePlayService.MODE_SEQUENCE;
                break;
            default:
                break;
        }
        return getSongPlayModel;
    }

    /**
     * Restarts the current song when there is no next song, when the next one equals the current
     * one, or when the playlist holds one entry. Otherwise the view model plays the entry found by
     * the next song's id; nothing happens if that SongInfo has no Song.
     */
    protected void next() {
        if (service != null) {
            SongInfo next = mPlayViewModel.getManualChangeNextSong(mCurrentInfo);
            if (next == null) {
                service.doAction("START", mCurrentInfo);
            } else {
                if (next.equals(mCurrentInfo) || mPlayViewModel.getPlayListSize() == 1) {
                    service.doAction("START", mCurrentInfo);
                } else {
                    Song song = next.getSong();
                    if (song != null) {
                        mPlayViewModel.playSong(mPlayViewModel.getPlayFrom(),
                                mPlayViewModel.getSongList(),
                                mPlayViewModel.findSongWithPlayList(song.getSong_id()), false);
                    }
                }
            }
        }
    }

    /**
     * Same decision as next, but the previous song is chosen with the adjusted play mode, so a
     * single-repeat list of three songs still steps back one place.
     */
    protected void previous() {
        if (service != null) {
            int getSongPlayModel = getManualChangeSongPlayMode();
            SongInfo pre = mPlayViewModel.getPreSong(getSongPlayModel, mCurrentInfo);
            if (pre == null) {
                service.doAction("START", mCurrentInfo);
            } else {
                if (pre.equals(mCurrentInfo) || mPlayViewModel.getPlayListSize() == 1) {
                    service.doAction("START", mCurrentInfo);
                } else {
                    Song song = pre.getSong();
                    if (song != null) {
                        mPlayViewModel.playSong(mPlayViewModel.getPlayFrom(),
                                mPlayViewModel.getSongList(),
                                mPlayViewModel.findSongWithPlayList(song.getSong_id()), false);
                    }
                }
            }
        }
    }

    protected void seek() {
        if (service != null) {
            // Passes mCurrentInfo, the snapshot taken in onCreate, rather than the service's
            // current data source.
            service.doAction("SEEK_TO", mCurrentInfo);
        }
    }

    /**
     * When unbound, duration and position come from the PlayViewModel singleton, buffer position
     * is 0 and getCurrentInfo returns null.
     */
    protected int getDuration() {
        return service != null ? service.getDuration() : PlayViewModel.getInstance().getDuration();
    }

    protected int getCurrentPosition() {
        return service != null ? service.getCurrentPosition() : PlayViewModel.getInstance().getCurrentPosition();
    }

    protected int getCurrentBufferPosition() {
        return service != null ? service.getCurrentBufferPosition() : 0;
    }

    protected SongInfo getCurrentInfo() {
        return service != null ? service.getDataSource() : null;
    }

    /**
     * Empty handler; it keeps the EventBus registration in onCreate valid and is the place for
     * subclasses to receive GlobalMessage events.
     */
    @Subscribe
    public void onGlobal(GlobalMessage message) {

    }

    public void setBackView(View backLayout) {
        // Null views are ignored; a view added twice is stored twice, which does not change how
        // onClick behaves.
        if (backLayout != null) {
            mBackViews.add(backLayout);
            backLayout.setOnClickListener(this);
        }
    }

    public void setPlayerView(View playerView) {
        // The view must not be null, because a click listener is set on it right away.
        mPlayerView = playerView;
        mPlayerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A back view asks dispatchFinish first and finishes only when no interception took place.
        if (mBackViews.contains(v)) {
            //左上角的返回键点击
            if (!dispatchFinish()) {
                finish();
            }
        } else if (v == mPlayerView) {
            //打开播放器界面
            PlayActivity.actionStart(this);
        }
    }

    /**
     * 是否开启BindWorkFlow模式
     */
    public boolean isOpenBindWorkFlow() {
        // Subclasses return true to have onCreate run startBindWorkFlow.
        return false;
    }


    /**
     * 按顺序执行BindWorkFlow的各个步骤
     */
    public void startBindWorkFlow() {
        // Fixed order: read the intent, set the layout, set up views, attach listeners, set base
        // data, then make the first data request with isFirst true.
        receiverIntent();
        bindLayout();
        initViews();
        initListener();
        setBasicData();
        requestData(true);
    }

    protected void receiverIntent() {
    }
    protected void bindLayout() {

    }
    //界面如何显示
    protected void initViews() {
    }
    //view的listener监听和viewModel，如下拉刷新，加载下一页的监听
    protected void initListener() {
    }
    //设置一些基础数据
    protected void setBasicData() {
    }
    //发送一些网络请求
    protected void requestData(boolean isFirst) {
    }

    /**
     * Uses the default divider size and colour resources; the overload below adds left and right
     * margins taken from dimension resources.
     */
    public HorizontalDividerItemDecoration getDefaultItemDecoration() {
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_line_default).colorResId(R.color.divider_line_default).build();
        return itemDecoration;
    }

    public HorizontalDividerItemDecoration getDefaultItemDecoration(@DimenRes int marginLeft,
                                                                    @DimenRes int marginRight) {
        HorizontalDividerItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(this)
                        .sizeResId(R.dimen.divider_line_default)
                        .colorResId(R.color.divider_line_default)
                        .marginResId(marginLeft, marginRight)
                        .build();
        return itemDecoration;
    }

    public void showProgreessDialog(String str) {
        // An empty message falls back to the default overload. Otherwise a dialog that is already
        // showing is dismissed and shown again with the new text.
        if (StringUtils.isEmpty(str)) {
            showProgreessDialog();
            return;
        }
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        pDialog.show();
        pDialog.setMessage(str);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog, and returning false leaves the key event for the
                // dialog's own handling as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public void showProgreessDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        // Unlike the overload above, this does nothing if the dialog is already showing, so the
        // current message is kept.
        if (!pDialog.isShowing()) {
            pDialog.show();
            pDialog.setMessage("正在加载中，请稍候...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        }
    }

    public void dismissProgressDialog() {
        // Exceptions are caught and printed, so this is called unconditionally from onDestroy and
        // from the dialog's back key.
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight() {
        return ViewUtils.getStatusBarHeight();
    }

    /**
     * 方便View去调用PlayViewModel
     */
    protected PlayViewModel getPlayViewModel() {
        // Looks up the view model again on each call with the same key used in onCreate.
        return (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
    }


    /**
     * Empty by default; the activity is attached to PlayRotationManager from onCreate until
     * onDestroy, so subclasses override this to react.
     */
    @Override
    public void onRotationUpdate(int degree) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //检查是否需要拦截监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dispatchFinish()) {
            // Consuming the back key-down when dispatchFinish intercepts it stops the framework
            // from also going on to onBackPressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //拦截了就不让支持的事情去处理
        if (isInterceptBack()) {
            onInterceptBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 分发点击Finish事件
     */
    public boolean dispatchFinish() {
        //检查是否需要拦截监听返回键
        if (isInterceptBack()) {
            // Shared by the back-view click and back-key paths, so one override of isInterceptBack
            // and onInterceptBack covers both.
            onInterceptBack();
            return true;
        }
        return false;
    }

    /**
     * 是否拦截返回建
     */
    public boolean isInterceptBack() {
        // Defaults to false, so back keys and back views finish the activity normally.
        return false;
    }

    /**
     * 拦截后需要处理的事件
     */
    public void onInterceptBack() {
        // The default interception simply finishes; overrides replace this with their own back
        // handling.
        finish();
    }

    protected boolean loadTinkerPatch() {
        try {
            // Looks for a fixed file name in the public Downloads directory. It returns true only
            // when the file exists and handing its path to TinkerInstaller does not throw; any
            // exception, such as lacking storage access, gives false.
            File patch = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MusicianTinkerPatch");
            if (patch.exists()) {
                TinkerInstaller.onReceiveUpgradePatch(this, patch.getAbsolutePath());
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
