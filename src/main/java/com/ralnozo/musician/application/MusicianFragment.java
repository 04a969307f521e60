/*
 * Base fragment that keeps each instance subscribed to the default EventBus from onCreate to
 * onDestroy and gives empty defaults for global messages and clicks.
 */
package com.ralnozo.musician.application;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralnozo.musician.message.GlobalMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment 基类：在 onCreate / onDestroy 之间注册 EventBus，子类可直接用 @Subscribe 接收消息
 */
public abstract class MusicianFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobal(GlobalMessage message) {

    }

    @Override
    public void onClick(View v) {

    }
}
