/*
 * Shows payment methods in a list with one selected row, using the dialog row layout or the page
 * row layout according to the constructor flag. getView binds an icon and a title from the PayType
 * code and marks the row at mChoosePosition as selected. It also wires a click handler that moves
 * the selection and redraws the list. The listener learns the selection while the selected row is
 * being bound. Rows are recycled through a PayTypeViewHolder kept in the view tag.
 */
package com.ralnozo.musician.module.pay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.R;

import java.util.List;

public class PayChooseAdapter extends BaseAdapter {

    private List<PayType> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean mIsForDialog;//弹窗样式和支付界面样式不一样

    /**
     * Defaults to 0, so the first row counts as selected before any click. Nothing here resets it
     * when the data changes.
     */
    private int mChoosePosition;

    public PayChooseAdapter(Context mContext, List<PayType> mData) {
        this(mContext, mData, false);
    }

    public PayChooseAdapter(Context mContext, List<PayType> mData, boolean isForDialog) {
        this.mContext = mContext;
        this.mData = mData;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIsForDialog = isForDialog;
    }
    /**
     * Receives the selected position; getView decides when it fires.
     */
    public interface OnPayTypeChooseListener{
        public void onPayTypeChoose(int choosePostion);
    }

    private OnPayTypeChooseListener mListener;

    public void setOnPayTypeChooseListener(OnPayTypeChooseListener listener){
        this.mListener = listener;
    }
    public int getChoosePosition(){
        return mChoosePosition;
    }

    /**
     * Codes 1, 2 and 7 get their own names; any other code keeps the unknown-method label.
     */
    private String getTitle(PayType item) {
        String title = "未知支付方式";
        switch (item.getPayType()) {
            case 1:
                title = "支付宝支付";
                break;

            case 2:
                title = "微信支付";
                break;

            case 7:
                title = "招行一网通支付";
                break;

            default:
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        // A null data list shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public PayType getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayTypeViewHolder holder = null;
        final PayType info = getItem(position);
        // A new row looks up its child views once and keeps them in the tag, and recycled rows
        // reuse them. The layout flag is fixed for each adapter, so a recycled row always has the
        // matching layout.
        if (convertView == null) {
            holder = new PayTypeViewHolder();
            if(mIsForDialog){
                convertView = mInflater.inflate(R.layout.ui_layout_dialog_pay_choose_type_item, null);
            }else{
                convertView = mInflater.inflate(R.layout.ui_layout_pay_choose_type_item, null);
            }
            holder.mRoot = (LinearLayout) convertView.findViewById(R.id.root);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.pay_icon);
            holder.mName = (TextView) convertView.findViewById(R.id.pay_type);
            holder.mChoose = (ImageView) convertView.findViewById(R.id.pay_choose);
            convertView.setTag(holder);
        } else {
            holder = (PayTypeViewHolder) convertView.getTag();
        }

        // For a null item, a recycled row keeps its previous content and click handler.
        if (info != null) {
            int iconId = 0;
            switch (info.getPayType()) {
                case 1:
                    iconId = R.drawable.ic_money_icon_zfb;
                    break;

                case 2:
                    iconId = R.drawable.ic_money_icon_wx;
                    break;

                case 7:
                    iconId = R.drawable.icon_cmb_pay;
                    break;

                default:
                    break;
            }

            // Unknown codes hide the icon with INVISIBLE, which keeps its space in the row.
            if (iconId != 0) {
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mIcon.setImageResource(iconId);
            } else {
                holder.mIcon.setVisibility(View.INVISIBLE);
            }


            holder.mName.setText(getTitle(info));

            // The listener runs each time the selected row is bound. It can therefore fire
            // repeatedly for the same position, for example after every notifyDataSetChanged or on
            // a scroll that rebinds the row.
            if(position == mChoosePosition){
                holder.mChoose.setSelected(true);
                if(mListener != null){
                    mListener.onPayTypeChoose(mChoosePosition);
                }
            }else{
                holder.mChoose.setSelected(false);
            }

            holder.mRoot.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    // Clicking the row that is already selected does nothing. A new position
                    // redraws all rows, which moves the selected mark and, through getView, calls
                    // the listener again.
                    if(mChoosePosition != position){
                        mChoosePosition = position;
                        notifyDataSetChanged();
                    }
                }
            });


        }
        return convertView;
    }

    static class PayTypeViewHolder {
        public ViewGroup mRoot;
        public ImageView mIcon;
        public TextView mName;
        public ImageView mChoose;
    }

}
