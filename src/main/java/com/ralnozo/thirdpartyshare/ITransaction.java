/*
 * Exposes a request and its platform, plus steps to start dispatch, accept or reject the request,
 * and dispatch the results.
 */
package com.ralnozo.thirdpartyshare;

/**
 * 执行事务
 */

public interface ITransaction {

    TShareReq getReq();

    IPlatform getPlatform();

    void startDispatch();

    void accept(TShareReq req);

    void reject(TShareReq req);

    void resultDispatch();

}
