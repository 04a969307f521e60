/*
 * Shows a post's image URLs in a grid of one, two or three columns sized from a given pixel width,
 * and opens a gallery when an image is tapped. onBindViewHolder sizes each cell, tags it with its
 * position and loads a thumbnail whose size depends on the column count. A tap reads that position
 * back and builds a Gallery entry for every URL, using the on-screen rectangle of the matching
 * cell in the given RecyclerView. It then passes the list and the position to the router.
 */
package com.ralnozo.musician.module.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.photo.Gallery;
import com.ralnozo.musician.module.photo.GalleryViewModel;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.ThumbnailUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.MyViewHolder> {


    /**
     * Cell height in dp for a single image; it is converted to pixels when bound.
     */
    private final float IMAGE_VIEW_HEIGHT1 =137f;
    private List<String> mDatas;
    private int mGridCount = 3;
    /**
     * The list that hosts these cells, read on tap to find each cell's view.
     */
    private final RecyclerView mRecycleView;
    private int mPhotoAreaWidth = 0;
    public DynamicImageAdapter(List<String> list, int gridCount, int photoAreaWidth, RecyclerView recyclerView) {
        mDatas = list;
        mGridCount = gridCount;
        mPhotoAreaWidth = photoAreaWidth;
        mRecycleView = recyclerView;
    }



    @Override
    public DynamicImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_holder_image_item,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ViewGroup.LayoutParams pars = holder.ll.getLayoutParams();
        // Example with a 900 px area: one column gives 900 px wide by 137 dp high, two give 450
        // square, three give 300 square. Integer division drops the remainder, so 1000 px in three
        // gives 333. Other counts keep the inflated size.
        if(mGridCount==1){
            pars.width= mPhotoAreaWidth;
            pars.height= DensityUtil.dip2px(IMAGE_VIEW_HEIGHT1);
        }else if(mGridCount==2){
            pars.width= mPhotoAreaWidth/2;
            pars.height=pars.width;
        }else if(mGridCount==3){
            int photoWidth = mPhotoAreaWidth/3;
            pars.width= photoWidth;
            pars.height=pars.width;
        }
        holder.ll.setLayoutParams(pars);
        // The position is stored on the layout so the tap handler can read it back.
        holder.ll.setTag(position);
        // A single image loads the big thumbnail; several load the middle one.
        if (mDatas != null && !TextUtils.isEmpty(mDatas.get(position))) {
            if (mGridCount == 1) {
                String url = ThumbnailUtils.getThumbnail(mDatas.get(position), ThumbnailUtils.DYNAMIC_BIG);
                holder.thumbUrl = url;
                ImageLoader.loadImageWithViewBig(holder.im.getContext(), url, holder.im);
            } else {
                String url = ThumbnailUtils.getThumbnail(mDatas.get(position), ThumbnailUtils.DYNAMIC_MIDDLE);
                holder.thumbUrl = url;
                ImageLoader.loadImageWithViewSmall(holder.im.getContext(), url, holder.im);
            }
        } else {
            // Clearing both keeps a reused cell from showing or opening the previous image.
            holder.thumbUrl = null;
            holder.im.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView im;
        LinearLayout ll;
        String thumbUrl;

        public MyViewHolder(View view){
            super(view);
            im = (ImageView) view.findViewById(R.id.im_dynamicview);
            ll = (LinearLayout) view.findViewById(R.id.ll_dynamiclayout);
            im.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = (int) ll.getTag();
            ArrayList<Gallery> mGallerys = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {

                Gallery gallery = new Gallery();
                gallery.setUrl(mDatas.get(i));
                // Uses the i-th child view of the list; its rectangle is recorded only if that
                // child holds one of these cells.
                View  childAt = mRecycleView.getChildAt(i);
                RecyclerView.ViewHolder childViewHolder = mRecycleView.getChildViewHolder(childAt);
                if (childViewHolder instanceof DynamicImageAdapter.MyViewHolder) {
                    DynamicImageAdapter.MyViewHolder holder = (DynamicImageAdapter.MyViewHolder) childViewHolder;
                    gallery.setSrcRect(GalleryViewModel.getViewRect(holder.im));
                }
                // Only the tapped entry carries the thumbnail already loaded in this cell.
                if (i == position) {
                    gallery.setThumbUrl(thumbUrl);
                }

                mGallerys.add(gallery);
            }

            Router.openGalleryActivity(view.getContext(), mGallerys, position);

        }
    }
}
