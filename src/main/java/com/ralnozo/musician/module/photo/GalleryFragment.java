/*
 * Shows one gallery image: Glide loads the full URL into a GalleryView, with a thumbnail first.
 * Once the image is set, it zooms in from the source rectangle, but only on the page the viewer
 * opened on. A tap, or GalleryAdapter.transformOut, zooms back out, and onTransformCompleted
 * finishes the hosting activity at STATE_OUT. A long press reads the URL stored as a view tag and
 * asks the view model to open the save popup.
 */
package com.ralnozo.musician.module.photo;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.ItemGalleryBinding;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.ToastUtils;

public class GalleryFragment extends MusicianFragment implements GalleryView.onTransformListener,View.OnLongClickListener {
    private static final String TAG = "GalleryFragment";
    private static String KEY_VM = "KEY_VM";
    private static String KEY_POSITION = "KEY_POSITION";
    private ItemGalleryBinding mBinding;
    private GalleryViewModel mViewModel;
    private int mPosition;

    /**
     * The index and the view model travel in the arguments and are read back in onCreate, so both
     * must be set here before the fragment is attached.
     */
    public static GalleryFragment newInstance(GalleryViewModel vm, int position) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_VM, vm);
        args.putInt(KEY_POSITION, position);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mPosition = arguments.getInt(KEY_POSITION);
        mViewModel = arguments.getParcelable(KEY_VM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_gallery, container, false);
        mBinding.gvImage.setOnLongClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is the click handler; its onClick runs the exit animation on a tap.
        mBinding.gvImage.setOnClickListener(this);
        // mPosition is a valid index here because the adapter only requests positions below the
        // list size.
        Gallery gallery = mViewModel.getList().get(mPosition);
        loadOriginUrl(gallery);
    }

    /**
     * Glide加载原图Url
     *
     */
    private void loadOriginUrl(Gallery gallery) {
        String url = gallery.getUrl();
        String thumbUrl = gallery.getThumbUrl();
        LogUtils.d(TAG, "loadOriginUrl = " + url);
        // onLongClick reads this tag to learn which URL to offer for saving; it is set before
        // loading starts, so a long press works during the load or after a failure.
        mBinding.gvImage.setTag(R.id.img_url, url);
        // The thumbnail shows while the full image loads; both requests skip the memory cache and
        // keep the source data in the disk cache.
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(this).load(thumbUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE);
        Glide.with(this).load(url).thumbnail(thumbnailRequest).dontAnimate().dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .error(R.drawable.shape_release_img_fail)//如果地址加载失败
                .into(new ImageViewTarget<GlideDrawable>(mBinding.gvImage) {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // super shows the error drawable set on the request.
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtils.showShortToast("加载原图失败");

                    }

                    @Override
                    protected void setResource(GlideDrawable resource) {
                        LogUtils.d(TAG, " call loadOriginUrl() setResource width=" + resource.getIntrinsicWidth() + " height=" + resource
                                .getIntrinsicHeight());
                        mBinding.gvImage.setImageDrawable(resource);
                        // The enter animation starts only once a drawable is in place, so the zoom
                        // has an image to scale.
                        startTransformIn();
                    }
                });
    }

    private void loadOriginBitmap(Gallery gallery) {
        Glide.with(this)
                .load(gallery.getUrl())
                .asBitmap()
                .into(new ImageViewTarget<Bitmap>(mBinding.gvImage) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        LogUtils.d(TAG, " call loadOriginBitmap() setResource width=" + resource.getWidth() + " height=" + resource
                                .getHeight());
                        mBinding.gvImage.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 从前一个页面放大到当前页面
     */
    private void startTransformIn() {
        LogUtils.d(TAG, " call startTransformIn()");
        // mViewModel.getPosition() holds the Intent's start index, and onPageSelected never
        // changes it, so only the opening page zooms in, never pages reached by swiping.
        Gallery gallery = mViewModel.getList().get(mPosition);
        /*过场动画发起条件：图片原位置存在，并且当前的viewModel的position == mPosition*/
        if (gallery.getSrcRect() != null && mViewModel.getPosition() == mPosition) {
            mBinding.gvImage.transformIn(gallery.getSrcRect(), this);
        }
    }

    @Override
    public void onTransformCompleted(GalleryView.Status status) {
        // Only the end of the exit animation closes the viewer; finishing with no transition lets
        // the shrinking image appear to land in its source place.
        if (status == GalleryView.Status.STATE_OUT) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
                //取消Activity切换动画
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    public void transformOut() {
        //缩小，回到之前的位置
        mBinding.gvImage.setScale(mBinding.gvImage.getMinimumScale(), true);
        Gallery gallery = mViewModel.getList().get(mPosition);
        mBinding.gvImage.transformOut(gallery.getSrcRect(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        transformOut();
    }

    @Override
    public boolean onLongClick(View v) {
        String tag = (String) v.getTag(R.id.img_url);
        // A missing or empty tag returns false and leaves the long press unconsumed; otherwise the
        // popup is requested and the event is consumed.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }else {
            mViewModel.showReportPopupWindow(v.getContext(),tag);
        }
        return true;
    }
}
