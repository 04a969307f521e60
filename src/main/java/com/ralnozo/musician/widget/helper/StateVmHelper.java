package com.ralnozo.musician.widget.helper;

import android.databinding.Observable;

import com.ralnozo.musician.viewmodel.BaseViewModel;
import com.ralnozo.musician.widget.StateFrameLayout;

public class StateVmHelper extends Observable.OnPropertyChangedCallback {
    private StateFrameLayout mLayout;
    private BaseViewModel mViewModel;
    /**
     * Register this callback on the view model so the page state drives which layout
     * StateFrameLayout shows.
     */
    public StateVmHelper(BaseViewModel viewModel,StateFrameLayout layout) {
        this.mViewModel = viewModel;
        this.mLayout = layout;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // 259 is the binding id of the page state property, 0 means all properties changed
        if (259 == i || i == 0) {
            // Page states 4, 2, 1 and 0 each pick a layout. Any other value leaves the current one
            // showing.
            switch (mViewModel.getPageState()) {
                case 4:
                    mLayout.changeState("STATE_LOADING");
                    break;
                case 2:
                    mLayout.changeState("STATE_NO_DATA");
                    break;
                case 1:
                    mLayout.changeState("STATE_NO_NETWORK");
                    break;
                case 0:
                    mLayout.changeState("STATE_CONTENT");
                    break;
                default:
                    break;
            }
        }
    }
}
