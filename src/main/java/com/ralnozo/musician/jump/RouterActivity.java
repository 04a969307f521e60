/*
 * Invisible pass-through activity that receives app-scheme Uris, turns each into a type code with
 * JumpMatcher, starts the matching screen or playback action, and then finishes itself. onCreate
 * and onNewIntent both feed the intent through doProcessIntent, which catches anything thrown so
 * that a bad link only closes this activity. Transitions are switched off on entry and exit so the
 * hop through it is not seen. Codes without a case here, such as web or album links, are matched
 * but lead straight to exit.
 */
package com.ralnozo.musician.jump;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.NativeShare;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicDetailActivity;
import com.ralnozo.musician.share.ShareContainerActivity;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.UriUtils;

/**
 * 作用就是跳转之前会经过这
 */
public class RouterActivity extends MusicianActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no enter animation, so the user sees only the target screen.
        overridePendingTransition(0, 0);
        doProcessIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link delivered to an already running instance is handled the same way as a new one.
        doProcessIntent(intent);
    }

    private void doProcessIntent(Intent intent) {
        try {
            processIntent(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            //解析有问题直接exit
            exit();
        }
    }

    protected void processIntent(Intent intent) {
        if (intent == null) {
            exit();
        } else {
            //获取到跳转的Uri数据
            Uri jumpUrl = intent.getData();
            if (jumpUrl == null) {
                exit();
            } else {
                //把Uri匹配为跳转类型
                int result = JumpMatcher.matcher(jumpUrl);
                //根据类型判断和展示对应的页面
                switch (result) {
                    // Each branch only starts something; afterwards processIntent always finishes
                    // this activity, while any screen started here stays open.
                    case JumpMatcher.PLAYER_PLAY:
                        dispatchPlay(jumpUrl);
                        break;
                    case JumpMatcher.SHARE:
                        dispatcShare(jumpUrl);
                        break;
                    case JumpMatcher.RANK_HOME:
                        Router.openSongAndAlbumListActivityWithSong(this);
                        break;
                    case JumpMatcher.DYNAMIC_DETAIL:
                        dispatchDynamicDetail(jumpUrl);
                        break;
                    case JumpMatcher.CROWD_DETAIL:
                        dispatchCrowdDetail(jumpUrl);
                        break;
                    case JumpMatcher.PLAYER_STOPPLAY:
                        dispatchStopPlay();
                        break;
                }
                //全部处理完毕，直接退出
                exit();
            }
        }
    }

    private void dispatchCrowdDetail(Uri jumpUrl) {
        // A missing or empty cf id opens nothing, and the link then just closes this activity.
        String cf_id = jumpUrl.getQueryParameter(JumpScheme.PARAM_CF_ID);
        if (!TextUtils.isEmpty(cf_id)) {
            Router.openCrowdProjectActivity(this, cf_id);
        }
    }


    private void dispatchDynamicDetail(Uri jumpUrl) {
        String dynamicId = jumpUrl.getQueryParameter(JumpScheme.PARAM_DYNAMIC_ID);
        if (!TextUtils.isEmpty(dynamicId)) {
            Intent intent = new Intent(this, DynamicDetailActivity.class);
            // The title and id travel as extras under these keys to DynamicDetailActivity.
            intent.putExtra("fragment_title", getString(R.string.dynamic_detail));
            intent.putExtra("fragment_did", dynamicId);
            startActivity(intent);
        }
    }


    private void dispatchPlay(Uri jumpUrl) {
        String songId = jumpUrl.getQueryParameter(JumpScheme.PARAM_SONG_ID);
        if (!TextUtils.isEmpty(songId)) {
            String mode = jumpUrl.getQueryParameter(JumpScheme.PARAM_MODE);
            // Mode "nativeplay" starts the song through the play view model without showing a
            // screen; any other or missing mode opens PlayActivity and passes it the same Uri.
            if (mode != null && mode.equals("nativeplay")) {
                mPlayViewModel.playSingleSong("START", songId, "jump", false);
            } else {
                Intent intent = new Intent(getIntent().getAction(), jumpUrl, this, PlayActivity.class);
                startActivity(intent);
            }
        }
    }

    private void dispatchStopPlay() {
        // This sends a pause command with an empty song id, so the link needs no query parameters.
        mPlayViewModel.playSingleSong("PAUSE", "", "jump", false);
    }


    /**
     * Finishes and clears the close animation; every path through processIntent, including a
     * thrown error, ends here.
     */
    public void exit() {
        finish();
        //取消activity的转场动画效果
        overridePendingTransition(0, 0);
    }

    protected void dispatcShare(Uri jumpUrl) {
        String show = jumpUrl.getQueryParameter(JumpScheme.PARAM_ARGS);
        //先解码Bean
        String json = UriUtils.decode(show);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON throws inside the try and is only logged.
                NativeShare shareBean = new Gson().fromJson(json, NativeShare.class);
                if (shareBean != null) {
                    // In a ShareContainerActivity the share is shown directly; elsewhere the same
                    // Uri is forwarded to ShareContainerActivity, which takes the direct branch if
                    // it routes the Uri through this method.
                    if (this instanceof ShareContainerActivity) {
                        ShareUtils.defaultShare(this, shareBean.getUrl(), shareBean.getImageurl(), shareBean.getTitle(), shareBean.getText());
                    } else {
                        Intent intent = new Intent(this, ShareContainerActivity.class);
                        intent.setData(jumpUrl);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
