/*
 * Lists the messages of the fragment's current operate info, one data-bound row per message. Each
 * row is bound to its own message and to the single user info shared by all rows. Both are read
 * from the fragment at bind time, so the adapter holds no data of its own.
 */
package com.ralnozo.musician.module.message.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.message.holder.BaiduArtHolder;
import com.ralnozo.musician.module.message.ui.fragment.BaiduArtFragment;

public class MessageBaiduArtAdapter<VH extends BaiduArtHolder> extends RecyclerView.Adapter<VH> {
    private BaiduArtFragment mBaiduArtFragment;

    public MessageBaiduArtAdapter(BaiduArtFragment baiduArtFragment) {
        mBaiduArtFragment = baiduArtFragment;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new BaiduArtHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_baiduart_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setInfo(mBaiduArtFragment.getmOperateInfo().getMsgs().get(position), mBaiduArtFragment.getmOperateInfo().getUser_info());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the operate info is null or has no messages, and the message count
        // otherwise. onBindViewHolder relies on this, because it reads the operate info without a
        // null check.
        return mBaiduArtFragment.getmOperateInfo() != null && mBaiduArtFragment.getmOperateInfo().getMsgs().size() !=0 ? mBaiduArtFragment.getmOperateInfo().getMsgs().size() : 0 ;
    }
}
