/*
 * RecyclerView adapter with one row per timed-pause duration; each row shows its label, plus a
 * check mark when it is the view model's current selection. Tapping a row writes that row's
 * position into the shared view model as the new length type. The view model then sends a change
 * notification, and the activity rebinds every row.
 */
package com.ralnozo.musician.module.timing;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.bind.BindHolder;
import com.ralnozo.musician.databinding.ItemTimingClosureBinding;

public class TimingClosureAdapter extends RecyclerView.Adapter<TimingClosureAdapter.TimingClosureHolder> {

    /**
     * Keys are the TIME_ constants 0 to 6, which also serve as row positions, so get(position)
     * finds each label only while the keys run without gaps from zero.
     */
    private SparseArray<String> mDatas = new SparseArray<>();

    public TimingClosureAdapter() {
        mDatas.put(TimingClosureViewModel.TIME_0, "不开启");
        mDatas.put(TimingClosureViewModel.TIME_10M, "10分钟");
        mDatas.put(TimingClosureViewModel.TIME_20M, "20分钟");
        mDatas.put(TimingClosureViewModel.TIME_30M, "30分钟");
        mDatas.put(TimingClosureViewModel.TIME_60M, "60分钟");
        mDatas.put(TimingClosureViewModel.TIME_90M, "90分钟");
        mDatas.put(TimingClosureViewModel.TIME_120M, "120分钟");
    }

    @Override
    public TimingClosureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTimingClosureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timing_closure, parent, false);
        return new TimingClosureHolder(binding);
    }

    @Override
    public void onBindViewHolder(TimingClosureHolder holder, final int position) {
        holder.setLengthType(position);
        holder.mBinding.tvTime.setText(mDatas.get(position));
        // The check mark follows the view model's current type: after choosing 30 minutes the type
        // is 3, so only position 3 shows ivSelect.
        int lengthType = TimingClosureViewModel.getInstance().getLengthType();
        holder.mBinding.ivSelect.setVisibility(position == lengthType ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class TimingClosureHolder extends BindHolder<ItemTimingClosureBinding> implements View.OnClickListener, View.OnTouchListener {

        /**
         * Position of the bound row, used directly as the length type when the row is clicked.
         */
        private int lengthType = 0;

        public TimingClosureHolder(ItemTimingClosureBinding binding) {
            super(binding);
            binding.llTime.setOnClickListener(this);
            binding.llTime.setOnTouchListener(this);
        }

        public void setLengthType(int lengthType) {
            this.lengthType = lengthType;
        }

        @Override
        public void onClick(View v) {
            // A non-zero type restarts the countdown; type 0 stops it.
            TimingClosureViewModel.getInstance().setLengthType(lengthType);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //禁止父布局拦截滑动事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the click listener still fires.
            return false;
        }
    }

}
