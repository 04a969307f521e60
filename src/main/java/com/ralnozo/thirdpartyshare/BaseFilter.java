/*
 * Filter base that accepts the request and then sends the transaction to onSendFilter or
 * onBackFilter, depending on the request's status. Both hooks are empty here, so subclasses
 * override only the phase they care about.
 */
package com.ralnozo.thirdpartyshare;

public class BaseFilter implements IFilter {
    @Override
    public void onFilter(ITransaction transaction) {
        TShareReq req = transaction.getReq();
        // Accepts before the status check, so a request with any other status is still accepted
        // and simply gets no hook call.
        transaction.accept(req);
        // SEND: 发送阶段, BACK: 返回阶段
        switch (req.getStatus()) {
            case TShareReq.STATUS.SEND:
                onSendFilter(transaction);
                break;
            case TShareReq.STATUS.BACK:
                onBackFilter(transaction);
                break;
            default:
                break;
        }
    }

    protected void onSendFilter(ITransaction transaction) {

    }

    protected void onBackFilter(ITransaction transaction) {

    }
}
