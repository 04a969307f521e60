/*
 * Shows a confirmation dialog before a song is fetched over the network. Callers start it through
 * actionStart with the play request's details. onCreate reads these back from the intent and shows
 * the switch dialog. Confirming forwards the request unchanged to PlayViewModel.getSongFromNet and
 * closes the screen, while cancelling or dismissing just closes it. A static flag exposes whether
 * the screen is currently in front.
 */
package com.ralnozo.musician.audio.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.databinding.ActivityNetRemindBinding;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

/**
 * 流量提醒的页面
 */

public class PlayNetworkActivity extends MusicianActivity {

    /**
     * Static, so other code can check it without a reference to the activity. It is set true in
     * onCreate and onResume and false in onPause.
     */
    public static boolean isShowing = false;

    private PlayViewModel mPlayViewModel;
    private ActivityNetRemindBinding mBinding;
    private String mPlayAction;
    private String mSongId;
    private String mPlayFrom;
    public static final String PLAYCTION = "playAction";
    public static final String SONG_ID = "songId";
    public static final String FILE_PATH = "filePath";
    public static final String PLAY_FROM = "playFrom";
    public static final String IS_NATIVE_SONG = "isNativeSong";
    public static final String IS_JUMP_PLAY_ACTIVITY = "isJumpPlayActivity";
    private String mFilePath;
    private boolean mIsNativeSong;
    private boolean mIsJumpPlayActivity;

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to succeed. Each argument is stored under its matching extra key
     * for pariseIntent to read.
     */
    public static void actionStart(String playAction, String songId, String filePath, String
            playFrom, boolean isNativeSong, boolean isJumpPlayActivity) {
        Intent intent = new Intent(MusicianApplicationLike.getContext(), PlayNetworkActivity.class);
        intent.putExtra(PLAYCTION, playAction);
        intent.putExtra(SONG_ID, songId);
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(PLAY_FROM, playFrom);
        intent.putExtra(IS_NATIVE_SONG, isNativeSong);
        intent.putExtra(IS_JUMP_PLAY_ACTIVITY, isJumpPlayActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MusicianApplicationLike.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_net_remind);
        // Extras must be parsed before the dialog appears, because the confirm callback reads
        // these fields.
        pariseIntent(getIntent());
        // The view model is fetched from the shared ViewModelManager by a string key rather than
        // created here, so the request reaches the existing player.
        mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" " +
                "playViewModel ");
        isShowing = true;
        // Only confirming triggers the network fetch. The cancel button, the confirm path and a
        // back-press dismissal all finish the activity, so it never outlives the dialog.
        DialogUtils.showPlayMobileSwitchDialog(this, new DialogUtils.DialogOnClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                mPlayViewModel.getSongFromNet(mPlayAction, mSongId, mFilePath, mPlayFrom, mIsNativeSong, mIsJumpPlayActivity);
                finish();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

    }

    /**
     * A missing extra yields null for the strings and false for the two flags.
     */
    private void pariseIntent(Intent intent) {
        mPlayAction = intent.getStringExtra(PLAYCTION);
        mSongId = intent.getStringExtra(SONG_ID);
        mFilePath = intent.getStringExtra(FILE_PATH);
        mPlayFrom = intent.getStringExtra(PLAY_FROM);
        mIsNativeSong = intent.getBooleanExtra(IS_NATIVE_SONG, false);
        mIsJumpPlayActivity = intent.getBooleanExtra(IS_JUMP_PLAY_ACTIVITY, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
    }

}
