/*
 * Lets the user write a short post with up to six photos, or attach a shared song, album, event,
 * video or crowd project, and publish it through the shared DynamicViewModel. onCreate reads the
 * share extras and builds the share bar with init() only in share mode, then hooks text changes
 * through initEdit(). changeSendStatus() is rerun on resume, on every text change and after photo
 * picking, and it keeps canSendDynamic and the publish button colour in step with the content.
 * Publishing sets isSendingDynamic and shows a progress dialog. The DynamicInfoMsg subscriber then
 * either closes the screen after a second or offers a retry.
 */
package com.ralnozo.musician.module.dynamic.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.ShareInfo;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.help.InputTextHelper;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.UserVideo;
import com.ralnozo.musician.databinding.ActivityDynamicEditorBinding;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.message.user.SendDynamicSucessMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.crowd.vm.ProjectViewModel;
import com.ralnozo.musician.module.dynamic.adapter.ChooseImageAdapter;
import com.ralnozo.musician.module.dynamic.photo.PhotoPickerActivity;
import com.ralnozo.musician.module.dynamic.vm.DynamicViewModel;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicEditorActivity extends MusicianActivity {

    /**
     * Passed to the photo picker as MAX_COUNT, which caps how many photos one post can carry.
     */
    private static final int MAX_PHOTO_COUNT = 6; // 最大图片数量
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String IS_SONG_OR_ALBUM = "IS_SONG_OR_ALBUM";
    public static final String SHARE_CONTENT = "SONG";
    public static final String SHARE_EVENT = "EVENT";
    public static final String SHARE_VIDEO = "VIDEO";
    public static final String SHARE_CROWD = "CROWD";
    /**
     * Tags this screen's song bar, its PlayInfo and its playSingleSong calls, so the preview
     * player state is tied to this editor.
     */
    private String EDITOR_SONG_ID = "editor_song_id";
    private DynamicViewModel viewModel;
    private String personInfoTmp;
    private boolean resetText;
    private boolean isSongOrAlbum = false;
    /**
     * Set once a post request goes out and cleared only on POST_DYNAMIC_ERROR. It stops repeated
     * taps or the retry dialog from posting twice.
     */
    private boolean isSendingDynamic = false;
    /**
     * Written only by changeSendStatus(). It is true in share mode or when there is text or at
     * least one photo.
     */
    private boolean canSendDynamic = false;
    /**
     * Time of the last publish tap made while nothing could be sent. It makes a second tap within
     * 1500 ms fall through to sendDynamic().
     */
    private long currentToastTime = 0;
    private String shareType;
    private ShareInfo shareInfo;
    private ShowStartInfo shareEvent;
    private UserVideo shareVideo;
    private CrowdProject shareCrowd;
    private String shareId;
    private String dynamicInfo;
    private ChooseImageAdapter mAdapter;
    private ArrayList<Photo> selectedPhotos;// 已选图片数据
    private InputTextHelper mHelper;
    private ActivityDynamicEditorBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private static final String TAG = DynamicEditorActivity.class.getSimpleName();
    /**
     * Created on the main thread, so the delayed finish after a successful post runs on the UI
     * thread.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_editor);// 初始化DataBinding
        // Fetches the shared view model by key rather than creating one, so the refresh after
        // posting affects the same instance other screens read.
        viewModel = (DynamicViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_dynamic");


        mHelper = new InputTextHelper();
        // Limits the text to 140 characters through the length filters applied to etDynamic in
        // initEdit(). Emoji are let through.
        mHelper.setMaxLength(140);
        mHelper.setFilterEmoji(false);
        mBinding.setHelper(mHelper);
        selectedPhotos = new ArrayList<>();
        // The adapter receives the same list object that onActivityResult later clears and
        // refills. The field must therefore never be reassigned.
        mAdapter = new ChooseImageAdapter(this, selectedPhotos);
        mBinding.rvPhoto.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mBinding.rvPhoto.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // The extras must be read before init() runs, because init() dereferences shareInfo and
        // switches on shareType.
        if (intent != null) {
            isSongOrAlbum = intent.getBooleanExtra(IS_SONG_OR_ALBUM, false);
            shareType = intent.getStringExtra(SHARE_TYPE);
            shareInfo = intent.getParcelableExtra(SHARE_CONTENT);
            shareEvent = intent.getParcelableExtra(SHARE_EVENT);
            shareVideo = intent.getParcelableExtra(SHARE_VIDEO);
            shareCrowd = intent.getParcelableExtra(SHARE_CROWD);
        }
        ViewUtils.setClick(this, mBinding.rlAddPhoto, mBinding.etDynamic, mBinding.songBar.ivPlay);
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowTvCancle(true);
        mTitleDisplay.setShowTvPublish(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(getResources().getString(R.string.send_music_dynamic));
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            // With an immersive status bar the content would sit under it, so the top padding is
            // replaced by the status bar height while the other sides keep their padding.
            mBinding.llDynamicEdit.setPadding(mBinding.llDynamicEdit.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.llDynamicEdit.getPaddingRight(), mBinding.llDynamicEdit.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        initTitleBarListener(mBinding.titleBar);
        // Share mode shows only the share bar. Plain mode shows the photo area, chosen later in
        // changeSendStatus().
        if (isSongOrAlbum) {
            init();
        }
        initEdit();

    }

    @Override
    public void onResume() {
        super.onResume();
        changeSendStatus();
    }

    /**
     * Fills the share bar matching shareType. Case "3" is a playable song, "4" an album, "5" a
     * clickable event, "6" a video image and "8" a crowd project. shareInfo must be non-null for
     * every type because its id is read first. shareType must be non-null because a switch on a
     * null String throws NullPointerException.
     */
    private void init() {
        shareId = shareInfo.getId();
        switch (shareType) {
            case "3":
                StatService.onEvent(this, "inside_share_song", "eventLabel", 1);
                mBinding.llShareSong.setVisibility(View.VISIBLE);
                mBinding.songBar.setImageUrl(shareInfo.getImg_url());
                mBinding.songBar.setAuthor(shareInfo.getName());
                mBinding.songBar.setTitle(shareInfo.getTitle());
                mBinding.songBar.setSongId(shareId);
                // The song bar and the iv_Play handler fetch the same shared player by key, so the
                // button's selected state reflects that player.
                mBinding.songBar.setPlay((PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel "));
                mBinding.songBar.setTypeId(EDITOR_SONG_ID);
                PlayInfo playInfo = new PlayInfo(EDITOR_SONG_ID);
                // ONLY_PLAYING plus the song id let the bar tell whether this particular song is
                // currently playing.
                playInfo.setCheckPlayingMode(PlayInfo.ONLY_PLAYING);
                playInfo.setSongId(shareId);
                mBinding.songBar.setPlayInfo(playInfo);
                break;
            case "4":
                StatService.onEvent(this, "inside_share_album", "eventLabel", 1);
                mBinding.llShareAlbum.setVisibility(View.VISIBLE);
                mBinding.albumBar.setImageUrl(shareInfo.getImg_url());
                mBinding.albumBar.setTitle(shareInfo.getTitle());
                mBinding.albumBar.setAuthor(shareInfo.getName());
                mBinding.albumBar.setAlbumId(shareInfo.getId());
                break;
            case "5":
                mBinding.llShareEvent.setVisibility(View.VISIBLE);
                mBinding.eventBar.setShow(shareEvent);
                mBinding.eventBar.tvArtist.setVisibility(View.GONE);
                // This activity is the listener, and onClick opens the event detail when the bar's
                // root is tapped.
                mBinding.eventBar.getRoot().setOnClickListener(this);
                break;
            case "6":
                mBinding.videoBar.setImageUrl(shareVideo.getImg_url());
                break;
            case "8":
                mBinding.llShareCrowd.setVisibility(View.VISIBLE);
                ProjectViewModel vm = new ProjectViewModel();
                vm.setProject(shareCrowd);
                mBinding.crowdBar.setVm(vm);
                break;
            default:
                break;
        }
    }

    private void initEdit() {
        // Every text change re-runs changeSendStatus(), so the publish button colour follows the
        // content as the user types.
        mHelper.setInputChangeListener(new InputTextHelper.InputChangeListener() {
            @Override
            public void textChangeStatus() {
                changeSendStatus();
            }
        });
        mBinding.etDynamic.setFilters(mHelper.getLengthInputFilters());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its
     * on-screen bounds. For an EditText at (20,100) sized 300x80, x must be strictly between 20
     * and 320 and y strictly between 100 and 180 to count as inside. A touch exactly on an edge
     * therefore hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_addPhoto:
                intent = new Intent(DynamicEditorActivity.this, PhotoPickerActivity.class);
                // The current selection is passed along so the picker opens with these photos
                // already chosen. Its result comes back with request code 1.
                intent.putExtra("MAX_COUNT", MAX_PHOTO_COUNT);
                intent.putExtra("SHOW_CAMERA", true);
                intent.putExtra("SHOW_GIF", true);
                intent.putExtra("SELECTED_PHOTOS", selectedPhotos);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_Play:
                PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                // The button's selected state stands for "playing", so a selected button sends
                // STOP and an unselected one sends START.
                if (mBinding.songBar.ivPlay.isSelected()) {
                    mPlayViewModel.playSingleSong("STOP", shareInfo.getId(), EDITOR_SONG_ID, false);
                } else {
                    mPlayViewModel.playSingleSong("START", shareInfo.getId(), EDITOR_SONG_ID, false);
                }
                break;
            default:
                break;
        }

        if (view == mBinding.titleBar.tvCancle) {
            exitEditorActivity();
        } else if (view == mBinding.titleBar.tvPublish) {
            // A tap while nothing can be sent and more than 1500 ms after the last such tap only
            // records the time. Any other tap reaches sendDynamic() unless a post is in flight.
            // sendDynamic() still refuses an empty plain post.
            if (!canSendDynamic && (currentToastTime == 0 || (System.currentTimeMillis() - currentToastTime) > 1500)) {
                currentToastTime = System.currentTimeMillis();
            } else {
                if (!isSendingDynamic) {
                    sendDynamic();
                }
            }
        } else if (view == mBinding.eventBar.getRoot()) {
            Router.openShowStartDetailActivity(view.getContext(), mBinding.eventBar.getShow());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event is handled, so holding the key does not open the
        // confirm dialog repeatedly. Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            exitEditorActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitEditorActivity() {
        // Confirms before leaving whenever anything would be lost: typed text, chosen photos, or
        // an attached share item. An empty plain post closes at once.
        if (!StringUtils.isEmpty(mBinding.etDynamic.getText().toString()) || selectedPhotos != null && selectedPhotos.size() > 0 || isSongOrAlbum) {
            showSaveUserDialog();
        } else {
            finish();
        }
    }

    public void showSaveUserDialog() {
        new AlertDialog.Builder(mBinding.getRoot().getContext())
                .setTitle(R.string.tip)
                .setMessage(R.string.quit_dynamic_edit)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DynamicEditorActivity.this.finish();
                    }
                })
                .show();
    }

    public void showSendFailDialog() {
        new AlertDialog.Builder(mBinding.getRoot().getContext())
                .setTitle(R.string.tip)
                .setMessage(R.string.send_dynamic_fail)
                .setNegativeButton(R.string.cancel_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.send_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry is skipped if another post is still in flight. The error
                        // handler clears isSendingDynamic before this dialog can be used.
                        if (!isSendingDynamic) {
                            sendDynamic();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Clears and refills the list in place so the adapter's list holds the picker's
                // selection, then refreshes the grid and the publish state.
                selectedPhotos.clear();
                selectedPhotos.addAll((ArrayList<Photo>) data
                        .getSerializableExtra("SELECTED_PHOTOS"));
                changeSendStatus();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPostChanged(DynamicInfoMsg message) {
        int type = message.getChangeType();
        switch (type) {
            case Message.POST_DYNAMIC_SUCCESS: // 发布成功
                viewModel.getDynamicinfo();
                dismissProgressDialog();
                ToastUtils.showShortToast(this, getString(R.string.send_dynamic_success));
                EventBus.getDefault().post(new SendDynamicSucessMsg());
                CrmUtils.sendCRMDynamic();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
            case Message.POST_DYNAMIC_ERROR: // 发布失败
                dismissProgressDialog();
                showSendFailDialog();
                isSendingDynamic = false;
                break;
        }
    }

    private void sendDynamic() {
        // Without a network only a toast is shown, and isSendingDynamic stays false so the user
        // can try again.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showNetFailToast();
        } else {
            dynamicInfo = mBinding.etDynamic.getText().toString();
            if (!isSongOrAlbum) {
                // A plain post needs at least one photo or non-empty text. Otherwise it returns
                // before the flag or the progress dialog are set.
                if (!(selectedPhotos == null || selectedPhotos.size() == 0) || !StringUtils.isEmpty(dynamicInfo)) {
                    viewModel.postDynamicInfo(selectedPhotos, dynamicInfo);
                } else {
                    return;
                }
            } else {
                // A share post is sent even with empty text, since the shared item itself is the
                // content.
                viewModel.postSongOrAlbum(shareType, shareId, dynamicInfo);
            }
            isSendingDynamic = true;
            showProgreessDialog(getResources().getString(R.string.on_post_dynamic));
        }
    }

    public void changeSendStatus() {
        // Refreshes the grid first because this also runs after the photo list was replaced.
        mAdapter.notifyDataSetChanged();
        dynamicInfo = mBinding.etDynamic.getText().toString();
        // Three outcomes: no photos and no text disables publishing, photos present enables it and
        // shows the grid, and share mode always enables it and hides both photo views.
        if (!isSongOrAlbum) {
            if (selectedPhotos == null || selectedPhotos.size() == 0) {
                mBinding.llAddPhoto.setVisibility(View.VISIBLE);
                mBinding.rvPhoto.setVisibility(View.GONE);
                if (StringUtils.isEmpty(dynamicInfo)) {
                    mBinding.titleBar.tvPublish.setTextColor(getResources().getColor(R.color.secondary_text_color));
                    canSendDynamic = false;
                } else {
                    mBinding.titleBar.tvPublish.setTextColor(getResources().getColor(R.color.app_red));
                    canSendDynamic = true;
                }
            } else {
                mBinding.llAddPhoto.setVisibility(View.GONE);
                mBinding.rvPhoto.setVisibility(View.VISIBLE);
                mBinding.titleBar.tvPublish.setTextColor(getResources().getColor(R.color.app_red));
                canSendDynamic = true;
            }
        } else {
            mBinding.llAddPhoto.setVisibility(View.GONE);
            mBinding.rvPhoto.setVisibility(View.GONE);
            mBinding.titleBar.tvPublish.setTextColor(getResources().getColor(R.color.app_red));
            canSendDynamic = true;
        }
    }

}
