package com.ralnozo.thirdpartyshare;

import android.content.Context;

/**
 * 调用方式:  通过 TShare.getInstance(context) 方法获取 {@link IShareService}
 */

public interface IShareService {
    /**
     * 新建一个分享的请求对象
     *
     * @param platform 平台名可参考TShareConst.class
     * @return null or Req instance
     */
    TShareReq obtainReq(final String platform);

    /**
     * 发送请求
     *
     * @param context context
     * @param req     request
     */
    void sendReq(final Context context, final TShareReq req);

    /**
     * 添加全局的拦截器
     *
     * @param filter 拦截器
     * @return IShareService
     */
    IShareService addGlobalFilter(final IFilter filter);

    /**
     * 删除拦截器
     *
     * @param filter 拦截器
     * @return IShareService
     */
    IShareService removeGlobalFilter(final IFilter filter);

    /**
     * 添加回调接口
     *
     * @param tShareCallback 回调
     * @return IShareService
     */
    IShareService addGlobalCallback(final TShareCallback tShareCallback);

    /**
     * 删除回调接口
     *
     * @param tShareCallback 回调
     * @return IShareService
     */
    IShareService removeGlobalCallback(final TShareCallback tShareCallback);
}
