package com.ralnozo.musician.viewmodel;

/**
 * Each callback carries the vmId, so one handle can serve several models.
 */
public interface ViewHandle {
    //创建ViewMOdel 时回调
    void onVmCreate(String vmId,ViewModel viewModel);
    //销毁ViewModel 时回调
    void onVmDestroy(String vmId,ViewModel viewModel);
    //接收ViewMOdel 发出的 action
    void onAction(String vmId,String action, Object... args);
}
