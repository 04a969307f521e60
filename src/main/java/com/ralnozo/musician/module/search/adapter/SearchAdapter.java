/*
 * A RecyclerView adapter for search results that keeps no list of its own: item count, row types
 * and row data all come from a SearchViewModel, which is looked up in ViewModelManager by the id
 * given to the constructor. onCreateViewHolder builds a "more users" row, a user row or a song row
 * for each type, and onBindViewHolder feeds each row from the same view model. Song rows are
 * indexed after the user rows. showFollow is read only when user rows are created, so set it
 * before the list is first laid out.
 */
package com.ralnozo.musician.module.search.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemSearchUserMoreBinding;
import com.ralnozo.musician.databinding.ItemUserlistBinding;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.module.common.holder.UserHolder;
import com.ralnozo.musician.module.common.viewmodel.HighKeyViewModel;
import com.ralnozo.musician.module.search.vm.SearchViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Key into ViewModelManager, resolved again on every getViewModel call rather than cached.
     */
    private String vmId;
    /**
     * Applied only in onCreateViewHolder, so changing it later leaves already created user rows as
     * they were.
     */
    private boolean showFollow;

    public SearchAdapter(String vmId) {
        this.vmId = vmId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Fetched once and handed to every holder created in this call.
        HighKeyViewModel highKeyVm = getViewModel().getHighKeyViewModel();
        // Row types come from getPositionType: SEARCH_USER_MORE is the "more users" row,
        // SEARCH_USER a user, SEARCH_SONG a song. Any other value leaves holder null.
        switch (viewType) {
            case SearchViewModel.SEARCH_USER_MORE:
                ViewDataBinding moreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_user_more, parent, false);
                holder = new UserMoreHolder((ItemSearchUserMoreBinding) moreBinding, this);
                break;
            case SearchViewModel.SEARCH_USER:
                ItemUserlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userlist, parent, false);
                UserHolder userHolder = new UserHolder(binding);
                userHolder.mBinding.setHideFollow(!showFollow);
                userHolder.mBinding.setHighKeyVm(highKeyVm);
                holder = userHolder;
                break;
            case SearchViewModel.SEARCH_SONG:
                // Song rows inflate a plain view rather than a binding, because SongHolder is
                // built from a View.
                SongHolder songHolder = new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_songlist, parent, false));
                songHolder.setPlayFrom("play_from_search");
                songHolder.setHighKeyViewModel(highKeyVm);
                songHolder.setShowAuthorWithAlbum(true);
                songHolder.setShowAuthorAndUn(true);
                songHolder.setEnablePlayListSongs(true);
                holder = songHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewModel viewModel = getViewModel();
        if (holder instanceof SongHolder) {
            SongHolder songHolder = ((SongHolder) holder);
            songHolder.setSongList(viewModel.getSongs());
            songHolder.setPositionOffSet(viewModel.getSongPositionOffset());
            // Song rows are numbered from zero after the user rows, e.g. with 3 user rows,
            // position 5 becomes song index 2.
            songHolder.init(position - userCount());
        } else if (holder instanceof UserHolder) {
            UserHolder userHolder = (UserHolder) holder;
            // Both the binding variable id and its value come from the view model for this
            // position, so the model decides what the layout receives.
            userHolder.mBinding.setVariable(viewModel.getBindId(position), viewModel.getData(position));
        } else if (holder instanceof UserMoreHolder) {
            UserMoreHolder userHolder = (UserMoreHolder) holder;
            userHolder.mBinding.setVariable(viewModel.getBindId(position), viewModel.getData(position));
        }
    }

    public boolean isShowFollow() {
        return showFollow;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
    }

    @Override
    public int getItemCount() {
        // Delegated so the count always matches the view model's current data; the adapter itself
        // only needs notifyDataSetChanged after changes.
        return getViewModel().getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewModel().getPositionType(position);
    }

    private int userCount() {
        return getViewModel().getUserCount();
    }

    /**
     * Cast to SearchViewModel, so vmId must point to a view model of that type.
     */
    public SearchViewModel getViewModel() {
        return (SearchViewModel) ViewModelManager.getInstance().getViewModel(vmId);
    }

    /**
     * Holder for the "more users" row; it keeps the adapter so it can read the search text at
     * click time, not creation time.
     */
    public static class UserMoreHolder extends BindHolder<ItemSearchUserMoreBinding> implements View.OnClickListener {
        private final SearchAdapter mAdapter;

        public UserMoreHolder(ItemSearchUserMoreBinding binding, SearchAdapter adapter) {
            super(binding);
            this.mAdapter = adapter;
            mBinding.llUserMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens a new search screen with type "1", which SearchActivity treats as a musician
            // search, and carries over the current search text.
            Router.openSearchActivity(v.getContext(), "1", mAdapter.getViewModel().getSearchText());
        }
    }

}
