/*
 * Gives view models shared behaviour: a bindable page state with one boolean getter per state,
 * EventBus registration tied to the manager lifecycle, and click dispatch keyed by a view tag.
 * onCreated must run before getAppContext or sendAction, since both dereference the manager stored
 * there.
 */
package com.ralnozo.musician.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.datalayer.bean.base.BaseModel;
import com.ralnozo.musician.message.GlobalMessage;
import com.ralnozo.musician.message.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseViewModel extends BaseModel implements ViewModel {

    public static final String NO_ACTION_STRING = "";
    public static final int NO_ACTION_INT = R.id.click_action_no_action;
    /**
     * Tag key under which a view stores its click action, either an Integer or a String;
     * NO_ACTION_INT is passed when no tag is set.
     */
    public static final int KEY_TAG_ACTION = R.id.tag_click_action;

    private ViewModelManager mManager;
    public static final int PAGE_NORMAL = 0;
    public static final int PAGE_NET_ERROR = 1;
    public static final int PAGE_NO_DATA = 2;
    public static final int PAGE_PARAMETER_ERROR = 3;
    public static final int PAGE_LOADING = 4;
    private int mPageState = PAGE_NORMAL;

    @Bindable
    public int getPageState() {
        return mPageState;
    }

    /**
     * Each boolean getter derives from mPageState, so all of them are notified along with
     * pageState; setting the same value again still fires every notification.
     */
    public void setPageState(int pageState) {
        this.mPageState = pageState;
        // data binding property ids of the page state properties
        notifyPropertyChanged(BR.pageState);
        notifyPropertyChanged(BR.pageNormal);
        notifyPropertyChanged(BR.pageNetError);
        notifyPropertyChanged(BR.pageNoData);
        notifyPropertyChanged(BR.pageParameterError);
        notifyPropertyChanged(BR.pageLoading);
    }

    @Bindable
    public boolean isPageNormal() {
        return mPageState == PAGE_NORMAL;
    }

    @Bindable
    public boolean isPageNetError() {
        return mPageState == PAGE_NET_ERROR;
    }

    @Bindable
    public boolean isPageNoData() {
        return mPageState == PAGE_NO_DATA;
    }

    @Bindable
    public boolean isPageParameterError() {
        return mPageState == PAGE_PARAMETER_ERROR;
    }

    @Bindable
    public boolean isPageLoading() {
        return mPageState == PAGE_LOADING;
    }

    @Override
    public void onCreated(@NonNull ViewModelManager manager) {
        mManager = manager;
        // EventBus rejects a subscriber class without any @Subscribe method; the empty onGlobal
        // satisfies that for subclasses that add none, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public ViewModelManager getManager() {
        return mManager;
    }

    @Override
    public Context getAppContext() {
        return mManager.getAppContext();
    }

    @Override
    public void sendMessage(Message message) {
        // Posts on the default bus, so every registered subscriber for the message type receives
        // it, the sender included if it subscribes.
        EventBus.getDefault().post(message);
    }

    @Subscribe
    public void onGlobal(GlobalMessage msg) {
    }

    @Override
    public void onDestroy(@NonNull ViewModelManager manager) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRegistered(@NonNull ViewHandle viewHandle) {
    }

    @Override
    public void onUnRegistered(@NonNull ViewHandle viewHandle) {
    }

    @Override
    public void sendAction(String action, Object... args) {
        // Delivery goes through the manager, which sends nothing unless this exact instance is
        // cached there.
        mManager.sendActionToHandles(this, action, args);
    }

    public void onClick(View view) {
        // A missing tag calls both overloads with the no-action values; a tag of any type other
        // than Integer or String is ignored.
        Object action = view.getTag(KEY_TAG_ACTION);
        if (action == null) {
            onClick(view, NO_ACTION_INT);
            onClick(view, NO_ACTION_STRING);
        } else if (action instanceof Integer) {
            onClick(view, (int) action);
        } else if (action instanceof String) {
            onClick(view, (String) action);
        }
    }


    public void onClick(View v, int action) {
    }

    public void onClick(View v, String action) {
    }

}
