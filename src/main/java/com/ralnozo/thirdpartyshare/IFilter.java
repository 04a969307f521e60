/*
 * Single hook that is handed a share transaction to act on.
 */
package com.ralnozo.thirdpartyshare;

/**
 * 拦截器
 */

public interface IFilter {

    void onFilter(final ITransaction transaction);

}
