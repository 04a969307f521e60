/*
 * Binds one album row and opens that album's screen when the row is tapped. The click reads the
 * album currently set on the binding, so after setAlbum rebinds a recycled row, a tap follows the
 * new album.
 */
package com.ralnozo.musician.module.common.holder;

import android.view.View;

import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.databinding.ItemAlbumlistBinding;

public class AlbumHolder extends BindHolder<ItemAlbumlistBinding> implements View.OnClickListener {

    public AlbumHolder(ItemAlbumlistBinding binding) {
        super(binding);
        mBinding.layoutAlbum.setOnClickListener(this);
    }

    public void setAlbum(Album album) {
        mBinding.setAlbum(album);
    }

    @Override
    public void onClick(View view) {
        Router.openAlbumActivity(view.getContext(), mBinding.getAlbum());
    }
}
