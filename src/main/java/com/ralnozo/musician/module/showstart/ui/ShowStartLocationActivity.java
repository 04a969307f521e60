/*
 * Lets the user pick a city from the city list held by the shared ShowStartViewModel and returns
 * the choice to the caller as a result. onCreate copies the cities into mAllCities and builds the
 * adapter, then wires the list, the side letter bar and the back button. A letter tap scrolls the
 * list to the adapter's position for that letter. A city tap sets RESULT_OK with the city under
 * KEY_PICKED_CITY and finishes. A GET_SHOW_CITY_LIST_SUCCESS event refills the list and the
 * located city in place.
 */
package com.ralnozo.musician.module.showstart.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.showstart.City;
import com.ralnozo.musician.message.Message;
import com.ralnozo.musician.message.showstart.ShowDetailMessage;
import com.ralnozo.musician.module.showstart.adapter.CityListAdapter;
import com.ralnozo.musician.module.showstart.vm.ShowStartViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowStartLocationActivity extends MusicianActivity {
    /**
     * Matches the "picked_city" literal read in ShowStartListActivity.onActivityResult.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    private ListView mListView;
    private CityListAdapter mCityAdapter;
    private ViewGroup mRoot;
    private ShowStartViewModel mShowStartViewModel;

    /**
     * The same list object is handed to the adapter, so refills clear and add to it instead of
     * replacing it.
     */
    private List<City> mAllCities = new ArrayList<>();
    private SideLetterBar mLetterBar;
    private String[] mIndex;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);

        //获取对象
        mShowStartViewModel = (ShowStartViewModel) ViewModelManager.getInstance()
                .getViewModel("ViewModel showstartshowdetail");
        //初始化城市数据
        initData();
        initView();
    }

    /**
     * 用于绑定城市数据列表
     */
    private void initData() {
        // The adapter is built only when the view model and its city list exist; otherwise
        // mCityAdapter stays null.
        if(mShowStartViewModel != null && mShowStartViewModel.getCitys() != null) {
            mAllCities.clear();
            mAllCities.addAll(mShowStartViewModel.getCitys());
            mCityAdapter = new CityListAdapter(this, mAllCities, mShowStartViewModel.getShowCity().getCur_city());

            mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(City city) {
                    back(city);
                }

                @Override
                public void onLocateClick() {
                    // Only switches the adapter to the locating state; no location request is made
                    // here.
                    mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDetailChange(ShowDetailMessage message) {
        switch (message.getChangeType()) {
            //重新更新定位城市和全部城市列表
            case Message.GET_SHOW_CITY_LIST_SUCCESS:
                // Refills the shared list in place, then hands the adapter the new list and the
                // located city.
                mAllCities.clear();
                mAllCities.addAll(mShowStartViewModel.getCitys());
                mCityAdapter.updateLocateState(mAllCities,mShowStartViewModel.getShowCity().getCur_city());
                break;
        }
    }

    private void initView() {
        mRoot = (ViewGroup) findViewById(R.id.root);
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mRoot.setPadding(mRoot.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mRoot.getPaddingRight(), mRoot.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        // init city list
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);

        // init overlay and side letter bar
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        // The array is sized to the index list, then filled by toArray.
        mIndex = new String[mShowStartViewModel.getIndex().size()];
        mIndex = mShowStartViewModel.getIndex().toArray(mIndex);
        mLetterBar.setOverlay(overlay,mIndex);
        mLetterBar.invalidate();
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to a list position through the adapter and jumps there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        backBtn = (ImageView) findViewById(R.id.city_back);
        backBtn.setOnClickListener(this);
    }

    /**
     * Returns the city under KEY_PICKED_CITY with RESULT_OK and closes the picker.
     */
    private void back(City city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.city_back:
                // Leaving through the back button sets no result, so the caller ignores it.
                finish();
                break;
        }
    }


}
