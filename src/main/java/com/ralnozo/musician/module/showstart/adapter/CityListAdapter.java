/*
 * Backs a ListView in which row 0 shows the location result and later rows show the city list,
 * offset by one. Row 0's text and click action follow mLocateState and mLocatedCity, which
 * updateLocateState replaces before refreshing. A city row shows a group header only where its
 * pinyin differs from the row above, so headers rely on the list being ordered by group.
 * getLetterPosition uses the same offset to find where a group starts, and clicks go to the single
 * OnCityClickListener if one is set.
 */
package com.ralnozo.musician.module.showstart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.module.showstart.ui.LocateState;

import java.util.List;

/**
 * 城市列表: 第一行是定位城市 (定位中 / 定位失败点击重试 / 定位到的城市), 其后按分组 (城市的 pinyin
 * 为分组标题) 列出全部城市, 每组第一行显示标题
 */
public class CityListAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_LOCATE = 0;
    private static final int VIEW_TYPE_CITY = 1;

    private final Context mContext;
    private final List<City> mCities;
    private City mLocatedCity;
    /**
     * Holds a LocateState constant. Any value other than LOCATING or SUCCESS shows the failure
     * text, but only FAILED makes a click retry.
     */
    private int mLocateState;
    private OnCityClickListener mOnCityClickListener;

    public interface OnCityClickListener {
        void onCityClick(City city);

        void onLocateClick();
    }

    public CityListAdapter(Context context, List<City> cities, City locatedCity) {
        mContext = context;
        mCities = cities;
        mLocatedCity = locatedCity;
        // A city known at construction counts as located; otherwise the row starts in the failed
        // state rather than locating.
        mLocateState = locatedCity != null ? LocateState.SUCCESS : LocateState.FAILED;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        mOnCityClickListener = listener;
    }

    /**
     * 定位状态改变 (LocateState); 定位成功时带上城市
     */
    public void updateLocateState(int state, City city) {
        // city may be null. With SUCCESS and no city, the row shows an empty name and ignores
        // clicks.
        mLocateState = state;
        mLocatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 城市列表已重新加载 (列表就是构造时传入的那个); 有定位城市时为定位成功
     */
    public void updateLocateState(List<City> cities, City locatedCity) {
        updateLocateState(locatedCity != null ? LocateState.SUCCESS : LocateState.FAILED, locatedCity);
    }

    /**
     * 分组标题 letter 在列表中的第一行; 没有该分组时为定位行 (0)
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < mCities.size(); i++) {
            if (TextUtils.equals(mCities.get(i).getPinyin(), letter)) {
                // Adds one for the location row: with pinyin A, A, B, the letter B returns 3.
                return i + 1;
            }
        }
        // An unknown letter yields row 0, the top of the list.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled location rows and city rows in separate pools, even though both
        // inflate the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_LOCATE : VIEW_TYPE_CITY;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        return position == 0 ? mLocatedCity : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep the previous row's visibility, text and listener, so each branch
        // below sets all three.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.cp_item_city_listview, parent, false);
        TextView letter = (TextView) view.findViewById(R.id.tv_item_city_letter);
        TextView name = (TextView) view.findViewById(R.id.tv_item_city_name);
        if (position == 0) {
            letter.setVisibility(View.VISIBLE);
            letter.setText("定位城市");
            switch (mLocateState) {
                case LocateState.LOCATING:
                    name.setText("正在定位...");
                    break;
                case LocateState.SUCCESS:
                    name.setText(mLocatedCity != null ? mLocatedCity.getName() : "");
                    break;
                default:
                    name.setText("定位失败，点击重试");
                    break;
            }
            // A new listener on each bind reads the state at click time; while locating, a click
            // does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCityClickListener == null) {
                        return;
                    }
                    if (mLocateState == LocateState.SUCCESS && mLocatedCity != null) {
                        mOnCityClickListener.onCityClick(mLocatedCity);
                    } else if (mLocateState == LocateState.FAILED) {
                        mOnCityClickListener.onLocateClick();
                    }
                }
            });
        } else {
            // The list index is the row number minus the location row.
            final City city = mCities.get(position - 1);
            String title = city.getPinyin();
            // Position 1 compares with null, so the first city shows its header unless its pinyin
            // is null too.
            String previous = position > 1 ? mCities.get(position - 2).getPinyin() : null;
            // Example: pinyin A, A, B shows headers on rows 1 and 3 only.
            boolean first = !TextUtils.equals(title, previous);
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            letter.setText(title);
            name.setText(city.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCityClickListener != null) {
                        mOnCityClickListener.onCityClick(city);
                    }
                }
            });
        }
        return view;
    }
}
