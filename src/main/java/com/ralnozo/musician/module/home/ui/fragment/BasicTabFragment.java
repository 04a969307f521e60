/*
 * Base class for tab fragments that share a title bar. It wires the title bar's views to one click
 * handler, which opens search or the player screen and logs a Baidu statistics event for each. It
 * also keeps the fragment attached to the play rotation manager between onCreate and onDestroy.
 */
package com.ralnozo.musician.module.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayRotation.IRotationUpdate;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.databinding.IncludeTitleBarBinding;

public class BasicTabFragment extends MusicianFragment implements View.OnClickListener, IRotationUpdate {


    /**
     * All four views share this fragment as their listener, but onClick acts only on the search
     * and player ids. Taps on the bar itself or on the add-person icon do nothing here.
     */
    public void initTitleBarListener(IncludeTitleBarBinding titleBarBinding) {
        titleBarBinding.llTitlebar.setOnClickListener(this);
        titleBarBinding.ivPlayer.setOnClickListener(this);
        titleBarBinding.ivSearch.setOnClickListener(this);
        titleBarBinding.ivAddPerson.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSearch:
                Router.openSearchActivity(getActivity(), null, null);
                //STATISTICS:百度统计，全局搜索
                StatService.onEvent(getActivity().getApplicationContext(), "globlesearch","eventLabel", 1);
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(getContext());
                //STATISTICS:百度统计，全局播放页面
                StatService.onEvent(getActivity().getApplicationContext(), "globleplay","eventLabel", 1);
                break;
        }
    }

    @Override
    public void onRotationUpdate(int angle) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayRotationManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with the attach in onCreate.
        PlayRotationManager.getInstance().detach(this);
    }

}
