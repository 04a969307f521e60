package com.ralnozo.musician.widget.helper;

import android.databinding.Observable;

import com.ralnozo.musician.BR;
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
        // BR.pageState is the binding id of the page state property, BR._all means all
        // properties changed
        if (BR.pageState == i || i == BR._all) {
            // Page states PAGE_LOADING, PAGE_NO_DATA, PAGE_NET_ERROR and PAGE_NORMAL each pick a
            // layout. Any other value leaves the current one showing.
            switch (mViewModel.getPageState()) {
                case BaseViewModel.PAGE_LOADING:
                    mLayout.changeState("STATE_LOADING");
                    break;
                case BaseViewModel.PAGE_NO_DATA:
                    mLayout.changeState("STATE_NO_DATA");
                    break;
                case BaseViewModel.PAGE_NET_ERROR:
                    mLayout.changeState("STATE_NO_NETWORK");
                    break;
                case BaseViewModel.PAGE_NORMAL:
                    mLayout.changeState("STATE_CONTENT");
                    break;
                default:
                    break;
            }
        }
    }
}
