/*
 * The adapter for the photo grid on the exchange form, keeping its own copy of the view model's
 * selected photos. While fewer than three photos are selected, an extra add cell follows them; at
 * three or more, only photos are shown. Each cell is an AddImageHolder: the add cell forwards taps
 * to actionAddImage, and photo cells forward delete taps to deletePhoto. When the view model
 * reports a selectedPhotos or _all change, the adapter copies the new list and redraws the whole
 * grid.
 */
package com.ralnozo.musician.module.service.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.databinding.ItemAddImageBinding;
import com.ralnozo.musician.module.service.vm.ProductExchangeViewModel;

import java.util.ArrayList;

/**
 * 退换货页面 添加图片适配器
 */
public class ProductExchangeImagesAdapter extends RecyclerView.Adapter {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD_IMAGE = 2;

    /**
     * Refilled in place by onChangePhotos, so this list object itself is never replaced.
     */
    private ArrayList<Photo> mSelectedPhotos;
    private final ProductExchangeViewModel mViewModel;

    public ProductExchangeImagesAdapter(ProductExchangeViewModel viewModel) {
        mSelectedPhotos = new ArrayList<>();

        mViewModel = viewModel;

        mViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // 图片属性变化或全部属性变化时刷新
                if (i == BR.selectedPhotos || i == BR._all) {
                    onChangePhotos();
                }
            }
        });
    }

    private void onChangePhotos() {
        // The list is copied rather than shared. addAll throws if getSelectedPhotos returns null.
        mSelectedPhotos.clear();
        mSelectedPhotos.addAll(mViewModel.getSelectedPhotos());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_add_image, parent, false);
        AddImageHolder holder = new AddImageHolder(binding);

        // The view type decides once, when the holder is created, whether the delete icon shows.
        // RecyclerView reuses a holder only for items of the same view type.
        switch (viewType) {
            case TYPE_IMAGE:
                holder.setHaveImage(true);
                break;
            case TYPE_ADD_IMAGE:
                holder.setHaveImage(false);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddImageHolder imageHolder = (AddImageHolder) holder;
        // The add cell sits at index size and has no photo, so it skips setPhoto.
        if (position == mSelectedPhotos.size()) {
            return;
        }
        Photo photo = mSelectedPhotos.get(position);
        imageHolder.setPhoto(photo);
    }

    @Override
    public int getItemCount() {
        // For example, two photos give three items (two photos and the add cell), and three photos
        // give three items with no add cell.
        return mSelectedPhotos.size() < 3
                ? mSelectedPhotos.size() + 1
                : mSelectedPhotos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With two photos, position 2 is the add cell. With three or more, no position is.
        return mSelectedPhotos.size() < 3 && position == mSelectedPhotos.size()
                ? TYPE_ADD_IMAGE
                : TYPE_IMAGE;

    }

    public class AddImageHolder extends BindHolder<ItemAddImageBinding> implements View.OnClickListener {
        private boolean haveImage;
        private Photo mPhoto;

        public AddImageHolder(ItemAddImageBinding databinding) {
            super(databinding);

            mBinding.ivAddImage.setOnClickListener(this);
            mBinding.ivDelete.setOnClickListener(this);
        }

        public void setHaveImage(boolean haveImage) {
            this.haveImage = haveImage;
            mBinding.ivDelete.setVisibility(haveImage ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_add_image:
                    // Only the add cell opens the picker. Tapping the image on a photo cell does
                    // nothing.
                    if (!haveImage) {
                        mViewModel.actionAddImage(view);
                    }
                    break;
                case R.id.iv_delete:
                    // On the add cell mPhoto stays null, so a delete tap there does nothing.
                    if (mPhoto != null) {
                        mViewModel.deletePhoto(mPhoto);
                    }
                    break;
                default:
                    break;
            }
        }

        public void setPhoto(Photo photo) {
            mPhoto = photo;

            // A null photo shows the add drawable. Otherwise Glide loads the photo's path,
            // centre-cropped into the same view.
            if (mPhoto == null) {
                mBinding.ivAddImage.setImageResource(R.drawable.dynamic_icon_add);
            } else {
                Glide.with(mBinding.getRoot().getContext())
                        .load(mPhoto.getPath())
                        .centerCrop()
                        .into(mBinding.ivAddImage);
            }
        }
    }
}
