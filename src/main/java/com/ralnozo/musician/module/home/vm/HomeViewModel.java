/*
 * Keeps the current home tab. On each change it posts a TabChangeHomeMsg that carries both the
 * previous and the new tab. cleanTask resets the tab to null.
 */
package com.ralnozo.musician.module.home.vm;

import android.os.Parcel;

import com.ralnozo.musician.message.home.TabChangeHomeMsg;
import com.ralnozo.musician.viewmodel.BaseViewModel;

/**
 * 首页底部导航: 记录当前显示的标签 (HomeTab 的值), 切换时发出 TabChangeHomeMsg, 由 HomeActivity 切换页面
 */
public class HomeViewModel extends BaseViewModel {

    private String mCurrentTab;

    public HomeViewModel() {
    }

    /**
     * 切换到 tab; 消息里带上切换前的标签, 同一个标签由接收方忽略
     */
    public void changeToTab(String tab) {
        // The previous tab is read before the field is overwritten. On the first call, or after
        // cleanTask, it is null.
        String currentTab = mCurrentTab;
        mCurrentTab = tab;
        sendMessage(TabChangeHomeMsg.create(currentTab, tab));
    }

    public String getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * 首页关闭时清掉当前标签, 重新打开首页时从头切换
     */
    public void cleanTask() {
        mCurrentTab = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
