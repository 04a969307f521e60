/*
 * Lists the artists of one genre, chosen by mItemPosition, from a CategoryArtistItemViewModel.
 * setItemPosition selects the genre, and both the count and the bound rows then read that genre.
 * Each row's avatar opens the user's home page, and its relation button follows or unfollows the
 * user through RelationUtils.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.genre.GenreArtist;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.module.home.vm.item.CategoryArtistItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.RelationUtils;

import java.util.List;

public class CategoryArtistAdapter extends RecyclerView.Adapter<CategoryArtistAdapter.ArtistHolder> {
    private final CategoryArtistItemViewModel mViewModel;
    /**
     * Index of the genre within the view model; it is 0 until setItemPosition is called.
     */
    private int mItemPosition;

    public CategoryArtistAdapter(CategoryArtistItemViewModel viewmodel) {
        mViewModel = viewmodel;
    }

    @Override
    public ArtistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userlist, parent, false);
        return new ArtistHolder(binding);
    }

    @Override
    public void onBindViewHolder(ArtistHolder holder, int position) {
        // This local variable shadows the field but refers to the same object.
        CategoryArtistItemViewModel mViewModel = getViewModel();
        GenreArtist style = mViewModel.getGenreArtist(mItemPosition);
        if (style != null) {
            List<User> style_list = style.getArtist_list();
            // A position past the genre's artist list binds null, which clears a reused row. If
            // the genre itself is null, the holder keeps whatever it showed before.
            if (style_list != null && style_list.size() > position) {
                holder.setData(style_list.get(position));
            }else {
                holder.setData(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        CategoryArtistItemViewModel mViewModel = getViewModel();
        // The count comes from the view model for the current genre index, which may differ from
        // the size of the list that onBindViewHolder reads.
        return mViewModel.getItemCountWithPosition(mItemPosition);
    }

    /**
     * Both the count and the binding depend on this index, so after changing it the adapter needs
     * a notify before the list shows the new genre.
     */
    public void setItemPosition(int itemPosition) {
        this.mItemPosition = itemPosition;
    }

    public CategoryArtistItemViewModel getViewModel() {
        return mViewModel;
    }

    public static class ArtistHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemUserlistBinding mBinding;

        public ArtistHolder(ItemUserlistBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.ivAvatar.setOnClickListener(this);
            // Only the avatar and the relation view take taps.
            mBinding.tvRelation.setOnClickListener(this);
        }

        public void setData(User data) {
            mBinding.setUser(data);
        }

        @Override
        public void onClick(View v) {
            // Compares view identity rather than ids, since both click targets belong to this
            // holder's own binding.
            if (v == mBinding.ivAvatar) {
                MtjUtils.sendEventPoint("click_more_musician");
                Router.openUserHomeActivity(v.getContext(), mBinding.getUser().getUid());
            } else if (v == mBinding.tvRelation) {
                RelationUtils.createOrRemoveFollow(v.getContext(), mBinding.getUser());
            }
        }
    }
}
