/*
 * Shows a shipping consignee as a clickable row, built in code by init: a map icon, a vertical
 * detail column and a right arrow. setConsigneeList picks the entry to show, either by id or by
 * the list's default entry. It fills the column with name, mobile, email and address, or with an
 * add prompt when nothing usable is found. The outcome is kept in mConsigneeItem and
 * mIsAddConsignee, which onClick reads to open either the edit screen or the consignee list, and
 * getConsigneeItem exposes the chosen entry to callers.
 */
package com.ralnozo.musician.module.crowd.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.crowd.ConsigneeList;
import com.ralnozo.musician.bean.crowd.ConsigneeListItem;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.util.StringUtils;

import java.util.Iterator;

public class ConsigneeView extends LinearLayout implements View.OnClickListener
{
	private Context	 					mContext;
	
	private View						mIcon;
	private LinearLayout.LayoutParams	mIconParams;
	
	private LinearLayout				mConsigneeDetail;
	private LinearLayout.LayoutParams	mDetailParams;
	
	private View						mArrow;
	private LinearLayout.LayoutParams	mArrowParams;
	
	/**
	 * The entry shown in the detail column; null while the add prompt is shown.
	 */
	private ConsigneeListItem 			mConsigneeItem;
	private ConsigneeList 				mConsigneeList;
	/**
	 * Chooses the click target: true opens the edit screen for a new consignee, false opens the
	 * consignee list.
	 */
	private boolean 					mIsAddConsignee;
	/**
	 * Set as a side effect of getDefaultConsignee: true only when a default entry exists but its
	 * email is empty.
	 */
	private boolean 					mIsEmailEmpty;
	public ConsigneeView(Context context)
	{
		super(context);
		this.mContext = context;
		init();
	}
	
	public ConsigneeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.mContext = context;
		init();
	}
	
	public ConsigneeView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}
	
	/**
	 * The detail column gets width 0 and weight 1, so it takes all the width left between the two
	 * fixed 15dp icons.
	 */
	private void init()
	{
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(DensityUtil.dip2px(12f),DensityUtil.dip2px(15f), DensityUtil.dip2px(12f),DensityUtil.dip2px(15f));
		setOnClickListener(this);
		// init Icon
		mIcon = new View(mContext);
		mIconParams = new LayoutParams(DensityUtil.dip2px(15f), DensityUtil.dip2px(15f));
		mIconParams.gravity = Gravity.CENTER_VERTICAL;
		mIconParams.setMargins(0, 0, 0, 0);
		mIcon.setBackgroundResource(R.drawable.show_icon_map);
		addView(mIcon, mIconParams);
		
		mConsigneeDetail = new LinearLayout(mContext);
		mDetailParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		mDetailParams.weight = 1;
		mDetailParams.setMargins(DensityUtil.dip2px(10f), 0, 0, 0);
		mDetailParams.gravity = Gravity.CENTER_VERTICAL;
		mConsigneeDetail.setOrientation(LinearLayout.VERTICAL);
		
		addView(mConsigneeDetail, mDetailParams);
		
		// init Right Arrow
		mArrow = new View(mContext);
		mArrowParams = new LayoutParams(DensityUtil.dip2px(15f), DensityUtil.dip2px(15f));
		mArrowParams.setMargins(DensityUtil.dip2px(10f), 0, 0, 0);
		mArrowParams.gravity = Gravity.CENTER_VERTICAL;
		mArrow.setBackgroundResource(R.drawable.find_icon_more);
		addView(mArrow, mArrowParams);
	}
	
	/**
	 * Returns the first entry whose is_default is "1", but only if its email is non-empty;
	 * otherwise it returns null and records in mIsEmailEmpty whether a default was found without
	 * an email. Callers must ensure that mConsigneeList and its getList() are non-null.
	 */
	private ConsigneeListItem getDefaultConsignee() {
		Iterator iterator = mConsigneeList.getList().iterator();
		
		ConsigneeListItem item;
		do {
			if(!iterator.hasNext()) {
				this.mIsEmailEmpty = false;
				return null;
			}
			
			item = (ConsigneeListItem)iterator.next();
		} while(item == null || item.getIs_default() == null || !item.getIs_default().equals("1"));
		
		if(!StringUtils.isEmpty(item.getEmail())) {
			this.mIsEmailEmpty = false;
			return item;
		} else {
			this.mIsEmailEmpty = true;
			return null;
		}
	}
	/**
	 * Matches consignee_id as a string against the decimal form of the id, so 7 matches "7" but
	 * not "07". With no match it falls back to getDefaultConsignee, which also updates
	 * mIsEmailEmpty.
	 */
	private ConsigneeListItem getConsigneeById(int consigneeId){
		Iterator iterator = mConsigneeList.getList().iterator();
		
		ConsigneeListItem item;
		do {
			if(!iterator.hasNext()) {
				return this.getDefaultConsignee();
			}
			
			item = (ConsigneeListItem)iterator.next();
		} while(item == null || !item.getConsignee_id().equals(String.valueOf(consigneeId)));
		
		return item;
	}
	public void setConsigneeList(ConsigneeList list,String consigneeId){
		mConsigneeList = list;
		mIsEmailEmpty = false;
		// -1 means use the default entry. A null or non-numeric id leaves it at -1, and a negative
		// parsed id is also treated as no id.
		int temp = -1;
		try {
			temp = Integer.parseInt(consigneeId);
		}catch (Exception e){}
		// && binds tighter than ||, and the empty-list checks come first, so the lookups never see
		// a null list. The lookups also set mIsEmailEmpty, which the branch below reads. When the
		// list is empty, mIsEmailEmpty stays false.
		if(mConsigneeList == null || mConsigneeList.getList() == null || mConsigneeList.getList().size() == 0 || temp < 0 &&  getDefaultConsignee() == null || temp >= 0 && getConsigneeById(temp) == null){
			// A default entry without an email is not routed to the add screen: the prompt is
			// shown, but a click opens the consignee list with a null item. An empty list leaves
			// mIsEmailEmpty false, so it goes to add mode.
			if(this.mIsEmailEmpty) {
				this.mIsAddConsignee = false;
			} else {
				this.mIsAddConsignee = true;
			}
			
			// These params are the object already attached to mIcon, so the change takes effect on
			// the layout pass that the child-view changes below request.
			this.mIconParams.gravity = Gravity.CENTER_VERTICAL;
			this.mIconParams.setMargins(0, 0, 0, 0);
			this.mConsigneeDetail.removeAllViews();
			TextView addTextView = new TextView(this.mContext);
			addTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			
			addTextView.setText(R.string.text_consignee_add);
			addTextView.setTextSize(14f);
			addTextView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
			this.mConsigneeDetail.addView(addTextView);
			this.mConsigneeItem = null;
		}else{
			mIsAddConsignee = false;
			// With several text lines beside it, the icon aligns to the top with a 1dp offset
			// instead of centering.
			mIconParams.gravity = Gravity.TOP;
			mIconParams.setMargins(0, DensityUtil.dip2px(1f), 0, 0);
			mConsigneeDetail.removeAllViews();
			
			// The condition above has just checked that this same lookup returns non-null for the
			// current list.
			if(temp >= 0){
				mConsigneeItem = getConsigneeById(temp);
			}else{
				mConsigneeItem = getDefaultConsignee();
			}
			if(mConsigneeItem != null) {
				LinearLayout nameAndPhoneLayout = new LinearLayout(mContext);
				LayoutParams nameAndPhoneParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				nameAndPhoneLayout.setOrientation(LinearLayout.HORIZONTAL);
				TextView nameTextView = new TextView(mContext);
				LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				nameTextView.setText(mConsigneeItem.getName());
				nameTextView.setTextSize(14f);
				nameTextView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
				
				TextView phoneTextView = new TextView(mContext);
				LayoutParams phoneParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				phoneParams.setMargins(DensityUtil.dip2px(12f), 0, 0, 0);
				phoneTextView.setText(mConsigneeItem.getMobile());
				phoneTextView.setTextSize(14f);
				phoneTextView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
				
				nameAndPhoneLayout.addView(nameTextView,nameParams);
				nameAndPhoneLayout.addView(phoneTextView,phoneParams);
				
				TextView emailTextView = new TextView(mContext);
				LayoutParams emailParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				emailParams.setMargins(0, DensityUtil.dip2px(7f), 0, 0);
				// The email is capped at one line with an end ellipsis, while the address may
				// wrap.
				emailTextView.setMaxLines(1);
				emailTextView.setEllipsize(TextUtils.TruncateAt.END);
				emailTextView.setText(mConsigneeItem.getEmail());
				emailTextView.setTextSize(12f);
				emailTextView.setTextColor(mContext.getResources().getColor(R.color.text_light));
				
				TextView addressTextView = new TextView(mContext);
				LayoutParams addressParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				addressParams.setMargins(0, DensityUtil.dip2px(7f), 0, 0);
				
				addressTextView.setText(mConsigneeItem.getDetailAddress());
				addressTextView.setTextSize(12f);
				addressTextView.setTextColor(mContext.getResources().getColor(R.color.text_light));
				
				mConsigneeDetail.addView(nameAndPhoneLayout,nameAndPhoneParams);
				mConsigneeDetail.addView(emailTextView,emailParams);
				mConsigneeDetail.addView(addressTextView,addressParams);
			}
		}
			
			invalidate();
		}
	
	@Override
	public void onClick(View v){
		// Reads the mode left by the last setConsigneeList; before any call, mIsAddConsignee is
		// false and mConsigneeItem is null, so the list screen opens with null.
		if(this.mIsAddConsignee) {
			Router.openEditConsigneeActivity(v.getContext(), null);
		} else {
			Router.openConsigneeListActivity(v.getContext(), this.mConsigneeItem);
		}
	}
	public ConsigneeListItem getConsigneeItem(){
		return mConsigneeItem;
	}

}
