/*
 * Screen that manages in-progress downloads through FrameworkActivity's hooks. receiverIntent
 * fetches the shared download view model and attaches a property callback, and inflateContentView
 * binds that same model, so it needs receiverIntent to have run first. initViews sets up the list
 * and loads it once, the callback reloads the adapter whenever the model raises BR.downloadingCnt,
 * and onDestroy detaches it. The start/pause controls pass through network checks and dialogs
 * before toggling the queue, and the clear control hands off to the view model's delete dialog.
 */
package com.ralnozo.musician.module.download;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.databinding.ActivityDownloadingManagerBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.download.adapter.DownloadingAdapter;
import com.ralnozo.musician.module.download.vm.DownloadViewModel;
import com.ralnozo.musician.module.framework.FrameworkActivity;
import com.ralnozo.musician.util.DialogUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.SettingUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DownloadingManagerActivity extends FrameworkActivity {
    private DownloadViewModel mVM;
    private DownloadingAdapter mDownloadingAdapter;
    private Observable.OnPropertyChangedCallback mCallback;
    private ActivityDownloadingManagerBinding mBinding;

    @Override
    protected void receiverIntent() {
        super.receiverIntent();
        mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (propertyId) {
                    case BR.downloadingCnt: // data binding property id that asks for a list refresh
                        // The property can change before initViews creates the adapter, so a null
                        // adapter is skipped; initViews loads the data anyway.
                        if (mDownloadingAdapter != null) {
                            mDownloadingAdapter.refreshData();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        mVM = (DownloadViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User download");
        // The callback stays on the shared view model until onDestroy removes it, so the model
        // holds this activity until then.
        mVM.addOnPropertyChangedCallback(mCallback);
    }

    @Override
    protected void initFrameworkSetting() {
        super.initFrameworkSetting();
        // Shows back, player and title, with the download manager string as the title.
        TitleBarDisplay display = getTitleBarDisplay();
        display.setShowPlayBack(true);
        display.setShowIvPlayer(true);
        display.setShowTvTitle(true);
        display.setTitle(getString(R.string.download_manager));
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is returned to the framework hook.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_downloading_manager, null, false);
        mBinding.setVm(mVM);
        return mBinding.getRoot();
    }

    @Override
    protected View inflateImmerseView(LayoutInflater inflater) {
        return super.inflateImmerseView(inflater);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDownloadingAdapter = new DownloadingAdapter();
        mBinding.rvDownloading.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mBinding.rvDownloading.setAdapter(mDownloadingAdapter);
        // The divider's margins leave the icon area clear on the left and the right padding on the
        // right.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this).
                sizeResId(R.dimen.divider_line_default).colorResId(R.color.divider_line_default).
                marginResId(R.dimen.downloading_icon_area,R.dimen.padding_right).
                build();
        mBinding.rvDownloading.addItemDecoration(itemDecoration);
        // Initial load; later reloads come from the downloadingCnt callback.
        mDownloadingAdapter.refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        setViewsOnClick(mBinding.tvStartOrPause, mBinding.ivStartOrPause, mBinding.tvAllClear);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_or_pause:
            case R.id.iv_start_or_pause:
                // Toggles at once when the queue is downloading or checkNetWorkIsMobile is false.
                // On mobile while idle, allowed mobile downloads get a confirm dialog, and
                // disallowed ones get a network choice where cancel calls dispatchWait(true) and
                // confirm toggles. Example: mobile, idle, setting off leads to the network choice
                // dialog.
                if (mVM.isDownloading() || !NetWorkUtils.checkNetWorkIsMobile()) {
                    mVM.changeStartOrPause();
                } else {
                    if (SettingUtils.isAllowMobileDownload()) {
                        DialogUtils.showOnMobileDownload(this, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                mVM.changeStartOrPause();
                            }
                        });
                    } else {
                        DialogUtils.showDownloadSelectNetworkDialog(this, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public void onCancel() {
                                mVM.dispatchWait(true);
                            }

                            @Override
                            public void onConfirm() {
                                mVM.changeStartOrPause();
                            }
                        });
                    }
                }

                break;
            case R.id.tv_all_clear:
                // The view model shows the confirmation dialog and deletes all songs itself.
                mVM.deleteAllSongDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setBasicData() {
        super.setBasicData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the shared view model from calling back into a destroyed activity.
        mVM.removeOnPropertyChangedCallback(mCallback);
    }

}
