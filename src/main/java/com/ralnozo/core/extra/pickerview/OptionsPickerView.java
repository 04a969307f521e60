/*
 * A bottom picker showing up to three linked wheels managed by WheelOptions. setPicker supplies
 * the data, setSelectOptions the starting positions, and on confirm onSubmit reads the current
 * positions and passes them to the listener. This class only places the wheels' view under the top
 * bar and forwards calls.
 */
package com.ralnozo.core.extra.pickerview;

import android.content.Context;

import com.ralnozo.core.extra.pickerview.view.BasePickerView;
import com.ralnozo.core.extra.pickerview.view.WheelOptions;

import java.util.ArrayList;

/**
 * 条件选择器（如省市区），点“确定”回调各级选中的位置
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheelOptions = new WheelOptions<>(context);
        // Adds the wheels below the top bar that the base constructor created.
        addBody(wheelOptions.getView());
    }

    public void setPicker(ArrayList<T> optionsItems, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        // The two-level form passes null for the third level.
        setPicker(optionsItems, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1, int option2) {
        // The third wheel defaults to position 0.
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        // With no listener, confirm only closes the picker.
        if (optionsSelectListener != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            // Reads index 2 even in two-level mode, so the returned array needs at least three
            // entries.
            optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
