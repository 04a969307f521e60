/*
 * Shows details for one song list, whose id comes only from the "songlist_id" extra, under a title
 * bar labelled with the song_list_info string. requestData fetches the list with
 * MusicAccess.getSongList, binds the result to the layout's sl variable and then calls
 * onDataChanged, so the layout bindings render the fields. With an empty id no request is made and
 * nothing is bound.
 */
package com.ralnozo.musician.module.album.ui.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.databinding.ActivitySonglistInfoBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.MusicAccess;

public class SongListInfoActivity extends FrameworkActivity {

    private ActivitySonglistInfoBinding mBinding;

    private String mSongListId;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        // Unlike SongListActivity, no jump link URI is read here, so this extra is the only source
        // of the id.
        mSongListId = getIntent().getStringExtra("songlist_id");
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();

        //immerse set up.
        TitleBarDisplay display = getTitleBarDisplay();
        display.setShowTvTitle(true);
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        display.setTitle(getString(R.string.song_list_info));
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_songlist_info, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {

        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Skips the request when the id is null or empty.
        if (!TextUtils.isEmpty(mSongListId)) {
            MusicAccess.getSongList(mSongListId)
                    .subscribe(new ApiSubscribe<SongList>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(SongList songList) {
                            super.onNext(songList);

                            // The response is bound as is, including null, and the layout's
                            // bindings decide how the fields are shown.
                            mBinding.setSl(songList);
                            onDataChanged();
                        }
                    });
        }
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }
}
