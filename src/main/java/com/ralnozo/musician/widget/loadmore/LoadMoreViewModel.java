/*
 * Holds the state of a list's load-more footer and exposes bindable state, visibility and message.
 * The wrapper adapter calls onScrollToBottom. From NORMAL or ERROR, that switches to LOADING and
 * asks the listener for more data. The caller then reports loadMoreComplete or loadMoreError,
 * which sets NORMAL, NO_MORE_DATA or ERROR. Every state change calls notifyChange, so all bindings
 * refresh together.
 */
package com.ralnozo.musician.widget.loadmore;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.musician.viewmodel.BaseViewModel;

public class LoadMoreViewModel extends BaseViewModel {
    private LoadMoreAdapter mWrapperAdapter;
    private boolean loadMoreEnable = false;
    private boolean haveMoreData = true;
    /**
     * Starts as LOADING, so scrolls to the bottom are ignored until loadMoreComplete or
     * loadMoreError runs once.
     */
    private int state = LoadMore.STATE_LOADING;
    private LoadMoreListener mListener;
    private boolean loadMessage=true;
    private boolean noDataShowMsg=true;

    public boolean isNoDataShowMsg() {
        return noDataShowMsg;
    }

    public void setNoDataShowMsg(boolean noDataShowMsg) {
        this.noDataShowMsg = noDataShowMsg;
    }

     /**
      * The state is set to LOADING before the listener runs, so scroll events that repeat during a
      * load fall into the LOADING case and send no second request. NO_MORE_DATA also stops any
      * further requests.
      */
     void onScrollToBottom() {
        switch (state) {
            case LoadMore.STATE_NORMAL:
                setState(LoadMore.STATE_LOADING);
                if (mListener != null)
                    mListener.onLoadMore();
                break;
            case LoadMore.STATE_ERROR:
                setState(LoadMore.STATE_LOADING);
                if (mListener != null)
                    mListener.onLoadMore();
                break;
            case LoadMore.STATE_NO_MORE_DATA:
                break;
            case LoadMore.STATE_LOADING:
                break;
        }
    }
    public boolean isLoadMessage() {
        return loadMessage;
    }

    public void setLoadMessage(boolean loadMessage) {
        this.loadMessage = loadMessage;
    }

    @Bindable
    public boolean isShowLoadMore() {
         // With noDataShowMsg true, the footer hides once NO_MORE_DATA is reached. With it false,
         // the footer shows whenever load-more is enabled.
         return noDataShowMsg?isLoadMoreEnable()&&state != LoadMore.STATE_NO_MORE_DATA:isLoadMoreEnable();
    }

    /**
     * Reads haveMoreData, so setHaveMoreData must be called before this for the last page to end
     * in NO_MORE_DATA.
     */
    public void loadMoreComplete() {
        if(haveMoreData)
        setState(LoadMore.STATE_NORMAL);
        else {
            setState(LoadMore.STATE_NO_MORE_DATA);
        }
    }

    public void loadMoreError() {
        setState(LoadMore.STATE_ERROR);
    }

    public LoadMoreAdapter getWrapperAdapter() {
        return mWrapperAdapter;
    }

    void setWrapperAdapter(LoadMoreAdapter wrapperAdapter) {
        this.mWrapperAdapter = wrapperAdapter;
    }

    public LoadMoreListener getListener() {
        return mListener;
    }

    public void setListener(LoadMoreListener mListener) {
        this.mListener = mListener;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // This doesn't notify, so the bound isShowLoadMore value updates only at the next
        // setState.
        this.loadMoreEnable = loadMoreEnable;
    }

    public boolean isHaveMoreData() {
        return haveMoreData;
    }

    public void setHaveMoreData(boolean haveMoreData) {
        this.haveMoreData = haveMoreData;
    }

    @Bindable
    public int getState() {
        return state;
    }

     void setState(int state) {
        this.state = state;
        // notifyChange refreshes every bindable getter, which matters because showLoadMore and
        // message both come from state.
        notifyChange();
    }

    @Bindable
    public String getMessage(){
        String message="";
        // Each state maps to a fixed text, and an unknown state leaves it empty.
        switch (state) {
            case LoadMore.STATE_LOADING:
                message="正在加载数据";
                break;
            case LoadMore.STATE_ERROR:
                message="加载失败";
                break;
            case LoadMore.STATE_NO_MORE_DATA:
                message="没有更多内容了";
                break;
            case LoadMore.STATE_NORMAL:
                message="这是底部";
                break;
            default:
                {}
        }
        // With loadMessage false, the text is blank for every state.
        if(!loadMessage)
          message="";
        return message;
    }

    public LoadMoreViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected LoadMoreViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<LoadMoreViewModel> CREATOR = new Parcelable.Creator<LoadMoreViewModel>() {
        @Override
        public LoadMoreViewModel createFromParcel(Parcel source) {
            return new LoadMoreViewModel(source);
        }

        @Override
        public LoadMoreViewModel[] newArray(int size) {
            return new LoadMoreViewModel[size];
        }
    };
}
