package com.ralnozo.core.extra.pickerview.model;

/**
 * Interface Of PickerView ShowText Data
 */
public interface IPickerViewData {
    /**
     * Text shown for this entry in the picker; the ID comes from the separate method.
     */
    String getPickerViewText();
    String getPickerViewID();
}
