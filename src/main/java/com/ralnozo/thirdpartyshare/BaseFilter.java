package com.ralnozo.thirdpartyshare;

/**
 * Accepts every request first, then routes by stage to onSendFilter or onBackFilter; subclasses
 * override only the stage hooks they need.
 */
public class BaseFilter implements IFilter {
    @Override
    public void onFilter(ITransaction transaction) {
        TShareReq req = transaction.getReq();
        transaction.accept(req);
        // 0: 发送阶段, 1: 返回阶段
        switch (req.getStatus()) {
            case 0:
                onSendFilter(transaction);
                break;
            case 1:
                onBackFilter(transaction);
                break;
            // Any other status is accepted without calling either hook.
            default:
                break;
        }
    }

    protected void onSendFilter(ITransaction transaction) {

    }

    protected void onBackFilter(ITransaction transaction) {

    }
}
