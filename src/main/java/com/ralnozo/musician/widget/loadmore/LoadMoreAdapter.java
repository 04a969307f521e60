/*
 * Wraps another RecyclerView adapter and appends one footer item bound to a LoadMoreViewModel.
 * Inner items keep their positions, and the footer, when shown, sits at index innerCount. An
 * observer on the inner adapter re-sends its change notifications on the wrapper, and updateFooter
 * inserts or removes the footer when the view model's show flag changes. Footer holders are
 * created and kept here, while every other position and holder is handed to the inner adapter.
 */
package com.ralnozo.musician.widget.loadmore;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.databinding.HolderLoadMoreBinding;

import java.util.List;

/**
 * 包装列表的adapter，在末尾加一个加载更多的footer（LoadMoreHolder），其余位置交给被包装的adapter。
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    private final LoadMoreViewModel mViewModel;
    /**
     * Cached show flag read by getItemCount and isFooter. It changes only together with a matching
     * notification (constructor, onChanged, updateFooter), so the count RecyclerView sees matches
     * what it was last told.
     */
    private boolean mShowFooter;

    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter, LoadMoreViewModel viewModel) {
        mInnerAdapter = innerAdapter;
        mViewModel = viewModel;
        mShowFooter = viewModel.isShowLoadMore();
        // Stable ids mirror the inner adapter, and the footer reports NO_ID.
        setHasStableIds(innerAdapter.hasStableIds());
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full refresh is the one place the flag can be re-read without a separate
                // insert or remove, since everything is rebound anyway.
                mShowFooter = mViewModel.isShowLoadMore();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Ranges are forwarded unchanged because the footer sits after all inner items, so
                // inner positions equal wrapper positions.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is re-sent as itemCount single moves, each from fromPosition + i
                // to toPosition + i.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    /**
     * footer是否显示跟着LoadMoreViewModel.isShowLoadMore()走
     */
    void updateFooter() {
        boolean show = mViewModel.isShowLoadMore();
        if (show != mShowFooter) {
            mShowFooter = show;
            // The footer's index equals the inner count. With 10 inner items, it is inserted or
            // removed at position 10.
            int position = mInnerAdapter.getItemCount();
            if (show) {
                notifyItemInserted(position);
            } else {
                notifyItemRemoved(position);
            }
        }
    }

    private boolean isFooter(int position) {
        // With 10 inner items and the footer shown, only position 10 is the footer. When the
        // footer is hidden, no position is.
        return mShowFooter && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // For example, 10 inner items give 11 with the footer and 10 without.
        return mInnerAdapter.getItemCount() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return LoadMore.LOAD_MORE_FOOTER_VIEW_TYEP;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        if (isFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return mInnerAdapter.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LoadMore.LOAD_MORE_FOOTER_VIEW_TYEP) {
            HolderLoadMoreBinding binding = HolderLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The footer binding reads the shared view model, so the footer has no per-position
            // data to bind later.
            binding.setVm(mViewModel);
            return new LoadMoreHolder(binding, mViewModel);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not forwarded, so the inner adapter only ever sees holders it created
        // itself.
        if (!(holder instanceof LoadMoreHolder)) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!(holder instanceof LoadMoreHolder)) {
            mInnerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof LoadMoreHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof LoadMoreHolder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof LoadMoreHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set when the adapter attaches gets the full-row footer.
        // The previous lookup still answers for every other position.
        if (layoutManager instanceof GridLayoutManager) {
            // footer占满一行
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFooter(position)) {
                        // With a span count of 3, the footer takes all 3 spans of its row.
                        return gridLayoutManager.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
