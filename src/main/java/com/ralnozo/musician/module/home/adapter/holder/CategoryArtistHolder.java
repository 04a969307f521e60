/*
 * Renders one genre's block of artists on the home category page. The same holder is rebound for
 * different item positions, and each position selects a music style in the
 * CategoryArtistItemViewModel held by CategoryViewModel. dataChanged points the adapter at that
 * position, hides the block when it is empty, binds the style and title, and then refreshes the
 * list. Tapping the title opens the category page for whichever style is currently bound.
 */
package com.ralnozo.musician.module.home.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.genre.MusicianStyle;
import com.ralnozo.musician.databinding.ItemHomeCategoryArtistBinding;
import com.ralnozo.musician.module.home.adapter.CategoryArtistAdapter;
import com.ralnozo.musician.module.home.vm.CategoryViewModel;
import com.ralnozo.musician.module.home.vm.item.CategoryArtistItemViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.viewmodel.recycle.ItemHolder;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Home 分类->演奏家
 */
public class CategoryArtistHolder extends ItemHolder implements View.OnClickListener {
    private final ItemHomeCategoryArtistBinding mBinding;
    private final CategoryViewModel mViewModel;
    private final CategoryArtistAdapter mAdapter;

    public CategoryArtistHolder(ViewDataBinding binding, CategoryViewModel viewModel) {
        super(binding.getRoot());
        mBinding = (ItemHomeCategoryArtistBinding) binding;
        mViewModel = viewModel;

        // The adapter reads its rows from the item view model supplied by CategoryViewModel.
        mAdapter = new CategoryArtistAdapter(mViewModel.getCategoryArtistItemViewModel());
        mBinding.rvCategoryArtist.setLayoutManager(new WrapContentLinearLayoutManager(binding.getRoot().getContext()));
        mBinding.rvCategoryArtist.setAdapter(mAdapter);

        // Draws a horizontal divider of the default size and colour between artist rows.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(binding.getRoot().getContext())
                .sizeResId(R.dimen.divider_line_default).colorResId(R.color.divider_line_default)
                .build();
        mBinding.rvCategoryArtist.addItemDecoration(decoration);
        // 查看更多
        mBinding.inTitleMore.rlTitle.setOnClickListener(this);
    }

    @Override
    public void dataChanged(int itemPosition) {
        // The position is set on the adapter before the notify call below, so the refresh reads
        // the artists of this position's style.
        mAdapter.setItemPosition(itemPosition);
        CategoryArtistItemViewModel vm = mViewModel.getCategoryArtistItemViewModel();
        int count = vm.getItemCountWithPosition(itemPosition);
        // An empty style collapses the whole block with GONE instead of leaving an empty title.
        mBinding.getRoot().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MusicianStyle item = vm.getStyle(itemPosition);
        mBinding.setStyle(item);
        // With no style, the title text is left as it was. The binding still receives null, so a
        // later tap on the title does nothing.
        if (item != null) {
            mBinding.inTitleMore.tvTitle.setText(ResUtils.fmtStringFromRes(R.string.tab_home_category_artist_title, item.getGenre_name()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.inTitleMore.rlTitle) {
            // The style is read back from the binding, so the tap uses the most recent dataChanged
            // result.
            MusicianStyle style = mBinding.getStyle();
            //打开该风格的分类页
            if (style != null) {
                Router.openCategoryActivity(view.getContext(), style);
            }

        }
    }

}
