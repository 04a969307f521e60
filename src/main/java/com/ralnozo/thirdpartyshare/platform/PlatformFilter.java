/*
 * Filter that hands the forward step to the transaction's platform. It accepts first, so the
 * request passes unless the platform's own check rejects; it then fills the platform's fields and
 * runs the platform's filter. A null or non-BasePlatform platform leaves the request accepted.
 */
package com.ralnozo.thirdpartyshare.platform;

import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.IPlatform;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShareReq;

public class PlatformFilter extends BaseFilter {

    public PlatformFilter() {
    }

    @Override
    protected void onSendFilter(ITransaction trans) {
        super.onSendFilter(trans);
        final IPlatform platform = trans.getPlatform();
        final TShareReq req = trans.getReq();
        //check global data
        //发送到主子类进行特定参数检测，不需要全局判断就不需要
        trans.accept(req);
        if (platform instanceof BasePlatform) {
            //进行数据预加载
            ((BasePlatform) platform).preLoadData(trans);
            //调用特有的检验，不需要就不调用
            ((BasePlatform) platform).onFilter(trans);
        }
    }


}
