/*
 * Drives one request through a chain of filters, a hand-off to the handler activity, and back.
 * startDispatch validates and queues run() on the shared thread pool; dispatch then walks the
 * filters forward (SEND), starts the handler activity (REQUEST) and stops. When the result
 * arrives, resultDispatch sets RESPONSE and queues run() again, and the same filter iterator walks
 * backward (BACK) before the callbacks are posted to the UI handler. A filter that rejects on the
 * way forward turns the walk around early, so the activity is never started.
 */
package com.ralnozo.thirdpartyshare;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class TransactionImpl implements ITransaction, Runnable {

    private final Context mContext;

    private final TShareReq mReq;

    /**
     * Kept as separate copies, so later changes to the lists passed in do not affect a dispatch in
     * progress.
     */
    private List<IFilter> mFilters = new ArrayList<>();

    private List<TShareCallback> mTShareCallbacks = new ArrayList<>();

    private IPlatform mPlatform;

    public TransactionImpl(Context context, TShareReq req) {
        mContext = context;
        mReq = req;
    }

    /**
     * Both accept and reject act on this transaction's own request; the argument is not read. Each
     * filter must call one of them inside onFilter, or checkFilterDecision throws.
     */
    @Override
    public void accept(TShareReq req) {
        mReq.setActionStatus(TShareReq.STATUS.ACCEPT);
    }

    @Override
    public void reject(TShareReq req) {
        mReq.setActionStatus(TShareReq.STATUS.REJECT);
    }

    @Override
    public TShareReq getReq() {
        return mReq;
    }

    @Override
    public IPlatform getPlatform() {
        return mPlatform;
    }

    void setPlatform(IPlatform platform) {
        this.mPlatform = platform;
    }

    public TransactionImpl setFilters(List<IFilter> filters) {
        mFilters.clear();
        if (filters != null) {
            mFilters.addAll(filters);
        }
        return this;
    }

    public TransactionImpl setCallbacks(List<TShareCallback> callbacks) {
        mTShareCallbacks.clear();
        if (callbacks != null) {
            mTShareCallbacks.addAll(callbacks);
        }
        return this;
    }

    /**
     * A second call throws. An empty type set skips the filters and goes straight to callbacks
     * with error code NOT_TYPE.
     */
    @Override
    public void startDispatch() {
        if (mReq.isStart) {
            throw new IllegalStateException("每个请求只能发送一次");
        }
        mReq.isStart = true;
        if (checkRequest()) {
            asyncDispatch();
        } else {
            dispatchCallback();
        }
    }

    @Override
    public void resultDispatch() {
        mReq.setStatus(TShareReq.STATUS.RESPONSE);
        asyncDispatch();
    }

    /**
     * Each leg of dispatch, forward and then backward after resultDispatch, runs on a pool thread
     * rather than the caller's.
     */
    void asyncDispatch() {
        TShare.getShare().getThreadPool().execute(this);
    }

    @Override
    public void run() {
        dispatch();
    }

    private boolean checkRequest() {
        boolean result = true;
        if (mReq.mTypes.isEmpty()) {
            mReq.mRsp.setErrorCode(TShareConst.ErrorCode.NOT_TYPE);
            mReq.mRsp.setErrorMsg("类型为空");
            result = false;
        }
        return result;
    }

    /**
     * Kept across the two dispatch legs, so the backward pass starts where the forward pass
     * stopped: after the last filter on success, or at the rejecting filter.
     */
    private ListIterator<IFilter> mListIterator;

    private void dispatch() {
        if (mListIterator == null) {
            mListIterator = mFilters.listIterator();
        }
        // Each round clears actionStatus, derives the next action from status and then performs
        // it; only CALLBACK, REQUEST and unmatched status codes end the loop.
        boolean loop = true;
        while (loop) {
            mReq.setActionStatus(TShareReq.STATUS.NONE);
            switch (mReq.getStatus()) {
                case TShareReq.STATUS.SEND:
                    if (mListIterator.hasNext()) {
                        mReq.setActionStatus(TShareReq.STATUS.SEND);
                    } else {
                        // actionStatus stays NONE here, so dispatchAction does nothing and the
                        // next round handles REQUEST.
                        mReq.setStatus(TShareReq.STATUS.REQUEST);
                    }
                    break;
                case TShareReq.STATUS.BACK:
                    if (mListIterator.hasPrevious()) {
                        mReq.setActionStatus(TShareReq.STATUS.BACK);
                    } else {
                        mReq.setStatus(TShareReq.STATUS.CALLBACK);
                    }
                    break;
                case TShareReq.STATUS.CALLBACK:
                    mReq.setActionStatus(TShareReq.STATUS.CALLBACK);
                    loop = false;
                    break;
                case TShareReq.STATUS.REQUEST:
                    mReq.setActionStatus(TShareReq.STATUS.REQUEST);
                    loop = false;
                    break;
                case TShareReq.STATUS.RESPONSE:
                    mReq.setActionStatus(TShareReq.STATUS.RESPONSE);
                    break;
                default:
                    loop = false;
                    break;
            }
            dispatchAction();
        }
    }

    private void dispatchAction() {
        switch (mReq.getActionStatus()) {
            case TShareReq.STATUS.CALLBACK:
                dispatchCallback();
                break;
            case TShareReq.STATUS.SEND:
                // After the filter decides, the recursive call applies that decision: ACCEPT does
                // nothing and the loop moves on, while REJECT flips status to BACK. Because
                // previous() after next() returns the same element, the rejecting filter is also
                // the first one visited on the way back. With filters A and B where B rejects, the
                // order is A, B forward, then B, A backward, then callbacks.
                if (mListIterator.hasNext()) {
                    IFilter filter = mListIterator.next();
                    filter.onFilter(this);
                    checkFilterDecision(TShareReq.STATUS.SEND);
                } else {
                    accept(mReq);
                }
                dispatchAction();
                break;
            case TShareReq.STATUS.BACK:
                if (mListIterator.hasPrevious()) {
                    IFilter filter = mListIterator.previous();
                    filter.onFilter(this);
                    checkFilterDecision(TShareReq.STATUS.BACK);
                } else {
                    accept(mReq);
                }
                dispatchAction();

                break;
            case TShareReq.STATUS.REQUEST:
                // Hands off to the configured handler activity with the request id. NEW_TASK lets
                // mContext be a non-activity context, and dispatch stays paused until
                // resultDispatch is called.
                Intent intent = new Intent(mContext, TShare.getShare().getHandleClass());
                intent.putExtra("TShareConst.Intent.Action", "TShareConst.Intent.Action.DoShare");
                intent.putExtra("TShareConst.Intent.UUID", mReq.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
            case TShareReq.STATUS.RESPONSE:
                // A response always goes through the backward pass, whatever error code mRsp
                // holds.
                mReq.setStatus(TShareReq.STATUS.BACK);
                break;
            case TShareReq.STATUS.ACCEPT:
                // do nothing
                break;
            case TShareReq.STATUS.REJECT:
                mReq.setStatus(TShareReq.STATUS.BACK);
                break;

        }
    }

    /**
     * If actionStatus still equals the phase's action, the filter called neither accept nor
     * reject.
     */
    private void checkFilterDecision(int checkStatus) {
        if (mReq.getActionStatus() == checkStatus) {
            throw new RuntimeException("IFilter must be decision, call accept() or reject()");
        }
    }

    private void dispatchCallback() {
        // Callbacks run on the UI handler. CANCEL goes to onCancel, SUCCESS to onSuccess, and any
        // other code to onError.
        TShare.getShare().getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                for (TShareCallback callback : mTShareCallbacks) {
                    switch (mReq.getRsp().getErrorCode()) {
                        case TShareConst.ErrorCode.CANCEL:
                            //CANCLE
                            callback.onCancel(mReq);
                            break;
                        case TShareConst.ErrorCode.SUCCESS:
                            //SUCCESS
                            callback.onSuccess(mReq);
                            break;
                        default:
                            callback.onError(mReq);
                            break;
                    }
                }
            }
        });
    }
}
