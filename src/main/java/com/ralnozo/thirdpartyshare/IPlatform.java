/*
 * Contract for a share target: carry out a request from the handler activity.
 */
package com.ralnozo.thirdpartyshare;

/**
 * 第三方平台
 */

public interface IPlatform {
    int THUMB_SIZE = 120;

    void doShare(final TShareHandlerActivity activity, final TShareReq req);
}
