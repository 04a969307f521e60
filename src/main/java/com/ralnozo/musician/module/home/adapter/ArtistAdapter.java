/*
 * Binds recommended artist cards from an ArtistsItemViewModel, which is looked up by key in
 * ViewModelManager on every bind and count. Tapping a cover logs a statistics event and opens the
 * artist's target scheme URI. A static helper loads an image with Glide and skips activities that
 * are finishing or destroyed.
 */
package com.ralnozo.musician.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.home.RecommendArtists;
import com.ralnozo.musician.databinding.ItemHomeRecommendArtistCardBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.module.home.vm.item.ArtistsItemViewModel;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistHolder> {

    @Override
    public ArtistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeRecommendArtistCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_home_recommend_artist_card, parent, false);
        return new ArtistHolder(binding);
    }

    @Override
    public void onBindViewHolder(ArtistHolder holder, int position) {
        // The count and the data use the same key, so each position from getItemCount indexes
        // directly into getArtist.
        ArtistsItemViewModel itemViewModel = (ArtistsItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendartists");
        RecommendArtists artist = itemViewModel.getArtist(position);
        holder.mBinding.setArtist(artist);

    }

    @Override
    public int getItemCount() {
        // Casting to the base ItemViewModel is enough, because only getItemCount is needed here.
        ItemViewModel itemViewModel = (ItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendartists");
        return itemViewModel.getItemCount();
    }

    public static class ArtistHolder extends BindHolder<ItemHomeRecommendArtistCardBinding> implements View.OnClickListener {

        public ArtistHolder(ItemHomeRecommendArtistCardBinding binding) {
            super(binding);
            // Only the cover image takes taps; other parts of the card have no click handler.
            binding.ivCover.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The event is sent before the null check, so it is recorded even when no artist is
            // bound.
            StatService.onEvent(v.getContext(), "click_recommend_musician", "eventLabel", 1);
            RecommendArtists targetBean = mBinding.getArtist();
            if (targetBean == null) {
                return;
            }
            Jump.openSchemeUri(v.getContext(), targetBean.getTarget());
        }
    }

    /**
     * Returns without loading when the context is an Activity that is finishing or destroyed; any
     * other context is loaded directly.
     */
    public static void loadImageWithPlayView(Context context, String url, ImageView imageView) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on the
            // isFinishing check alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            // Caches the source image on disk, shows the same default drawable while loading and
            // on error, and skips the fade-in; any exception is printed and otherwise ignored.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    placeholder(R.drawable.default_image274x562).error(R.drawable.default_image274x562)
                    .dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
