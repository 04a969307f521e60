package com.ralnozo.thirdpartyshare;

/**
 * 回调
 */

public interface TShareCallback {
    /**
     * Each method receives the request; its response holds the ErrorCode value.
     */
    void onSuccess(final TShareReq req);

    void onError(final TShareReq req);

    void onCancel(final TShareReq req);
}
