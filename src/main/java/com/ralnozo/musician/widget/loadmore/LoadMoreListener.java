/*
 * Callbacks a LoadMoreViewModel holds; onLoadMore fires when reaching the bottom starts a load.
 */
package com.ralnozo.musician.widget.loadmore;

public interface LoadMoreListener {
    void onLoadMore();
    void onStateChanged(LoadMoreViewModel viewModel);
}
