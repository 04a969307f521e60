/*
 * Caches the unread status of the message categories and refreshes it from the network. After each
 * successful fetch it posts a DynamicInfoMsg so other screens can update their badges. The message
 * fragments chain their list requests after refreshMessageStatus.
 */
package com.ralnozo.musician.module.home.vm;

import android.os.Parcel;

import com.ralnozo.musician.bean.user.MessageStatus;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.home.DynamicInfoMsg;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * 消息页: 各类消息的未读状态 (评论, 点赞, 收入, 音乐号消息)
 */
public class MessageViewModel extends BaseViewModel {

    /**
     * Starts as an empty status so the getters work before the first fetch. A null response keeps
     * the previous value.
     */
    private MessageStatus mMessageStatus = new MessageStatus();

    public MessageViewModel() {
    }

    /**
     * 刷新未读状态。refresh 为 false 时 (如加载下一页) 不请求, 直接发出 false;
     * 请求成功后保存状态, 发出 PUSH_INFO_THUMB_AND_COMMENT 让首页和消息页更新角标, 再发出 true
     */
    public Observable<Boolean> refreshMessageStatus(boolean refresh) {
        if (!refresh) {
            return Observable.just(false);
        }
        return UserAccess.getMessageStatus().map(new Func1<MessageStatus, Boolean>() {
            @Override
            public Boolean call(MessageStatus messageStatus) {
                if (messageStatus != null) {
                    mMessageStatus = messageStatus;
                }
                // The message is posted and true is returned even when the response was null and
                // the cached status was kept.
                sendMessage(new DynamicInfoMsg().setChangeType(Message.PUSH_INFO_THUMB_AND_COMMENT));
                return true;
            }
        });
    }

    public MessageStatus getMessageStatus() {
        return mMessageStatus;
    }

    /**
     * 未读评论数 (unread_1)
     */
    public int getCommentUnread() {
        // Reads the cached status, which is only as fresh as the last successful refresh.
        return mMessageStatus.getUnread_1();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
