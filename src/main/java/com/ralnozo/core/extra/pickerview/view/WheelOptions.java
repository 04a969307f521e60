/*
 * Lays out three equal-width wheels side by side and fills them from one, two or three levels of
 * option lists. setPicker stores the lists and hides the second or third wheel when its list is
 * null. When linked, it adds listeners: a change on wheel one reloads wheels two and three, and a
 * change on wheel two reloads wheel three, each reset to its first item. Both setCurrentItems and
 * these listeners go through updateOption2 and updateOption3, which pick each sub-list by the
 * upper wheels' indices.
 */
package com.ralnozo.core.extra.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnozo.core.extra.pickerview.adapter.ArrayWheelAdapter;
import com.ralnozo.core.extra.pickerview.lib.WheelView;
import com.ralnozo.core.extra.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * 一到三级联动的滚轮组：联动时第一级变化后第二级换成对应的列表，第二级变化后第三级同理。
 */
public class WheelOptions<T> {

    private final LinearLayout view;
    private final WheelView wv_option1;
    private final WheelView wv_option2;
    private final WheelView wv_option3;
    /**
     * The level lists passed to setPicker are kept by reference. Level two is indexed by the first
     * wheel, and level three by the first and second.
     */
    private ArrayList<T> mOptions1Items;
    private ArrayList<ArrayList<T>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3Items;
    private boolean linkage;

    public WheelOptions(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        wv_option1 = addWheel(context);
        wv_option2 = addWheel(context);
        wv_option3 = addWheel(context);
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        // A width of 0 with weight 1 splits the row evenly among the three wheels.
        view.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    public View getView() {
        return view;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.linkage = linkage;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        if (linkage) {
            wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateOption2(index, 0);
                    updateOption3(index, 0, 0);
                }
            });
            wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateOption3(wv_option1.getCurrentItem(), index, 0);
                }
            });
        } else {
            // Unlinked mode clears the listeners, so one left by an earlier linked setPicker call
            // no longer reloads the lower wheels.
            wv_option1.setOnItemSelectedListener(null);
            wv_option2.setOnItemSelectedListener(null);
        }
        setCurrentItems(0, 0, 0);
    }

    private void updateOption2(int option1, int option2) {
        if (mOptions2Items == null) {
            return;
        }
        // Unlinked mode always shows the first sub-list, so every first-level item shares the same
        // second-level options.
        int index = linkage ? option1 : 0;
        // An index outside the list leaves wheel two as it was instead of throwing; for example,
        // option1 = 5 with only 3 sub-lists changes nothing.
        if (index >= 0 && index < mOptions2Items.size()) {
            wv_option2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items.get(index)));
            wv_option2.setCurrentItem(option2);
        }
    }

    private void updateOption3(int option1, int option2, int option3) {
        if (mOptions3Items == null) {
            return;
        }
        int index1 = linkage ? option1 : 0;
        int index2 = linkage ? option2 : 0;
        if (index1 >= 0 && index1 < mOptions3Items.size()
                && index2 >= 0 && index2 < mOptions3Items.get(index1).size()) {
            wv_option3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items.get(index1).get(index2)));
            wv_option3.setCurrentItem(option3);
        }
    }

    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv_option1.setCurrentItem(option1);
        // Reads the index back from the wheel instead of using option1, and updates level two
        // before reading wheel two. Level three is therefore keyed by the positions the wheels
        // actually hold.
        int index1 = wv_option1.getCurrentItem();
        updateOption2(index1, option2);
        updateOption3(index1, wv_option2.getCurrentItem(), option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem()};
    }
}
