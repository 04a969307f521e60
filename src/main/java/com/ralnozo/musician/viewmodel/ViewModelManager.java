/*
 * Keeps one process-wide manager holding three maps keyed by vmId strings: factories, cached view
 * models and sets of view handles. init must run first, since getInstance throws until an
 * application context is set. getViewModel creates models lazily through the factories and calls
 * onCreated before caching. The destroy paths call onDestroy and drop the cache entry, while
 * handle sets and factories outlive their models. Action delivery, requested destruction and
 * forced destruction run their final step on the Android main thread.
 */
package com.ralnozo.musician.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.musician.util.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 根据 vmId 通过已注册的工厂创建并缓存 ViewModel，并向注册的 ViewHandle 分发 action。
 */
public final class ViewModelManager {
    private static final String TAG = ViewModelManager.class.getSimpleName();
    //创建ViewModel的工厂Map
    private HashMap<String, ViewModelFactory> mFactors;
    //缓存的ViewMOdel
    private HashMap<String, ViewModel> mModels;
    //持有ViewModel的Handles
    private HashMap<String, Set<ViewHandle>> mHandles;
    /**
     * Null until init; getInstance uses this as its initialized check.
     */
    private Context mAppContext;

    private ViewModelManager() {
        mFactors = new HashMap<>();
        mModels = new HashMap<>();
        mHandles=new HashMap<>();
    }

    private void setAppContext(Context appContext) {
        mAppContext = appContext;
    }

    public Context getAppContext() {
        return mAppContext;
    }
    /**
     * Resolves the model's id by identity; an uncached model or an id without handles sends
     * nothing, otherwise each handle's onAction runs on the main thread.
     */
    public void sendActionToHandles(ViewModel ViewModel,String action ,Object ... args){
        String vmId=findIdByVm(ViewModel);
        if(!TextUtils.isEmpty(vmId)){
            final Set<ViewHandle> viewHandles=mHandles.get(vmId);
            if(viewHandles!=null){
                Observable.from(viewHandles)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ViewHandle>() {
                            @Override
                            public void call(ViewHandle viewHandle) {
                                viewHandle.onAction(vmId,action,args);
                            }
                        });
            }
        }
    }
    /**
     * Returns null for a null or uncached model; the scan compares with == and takes the first
     * identical entry.
     */
    private String findIdByVm(ViewModel viewModel){
        String vmId=null;
        if(viewModel!=null&&mModels.containsValue(viewModel)) {
            Set<Map.Entry<String, ViewModel>> entries= mModels.entrySet();
            for(Map.Entry<String, ViewModel>entry:entries){
                if(entry.getValue()==viewModel){
                    vmId=entry.getKey();
                    break;
                }
            }
        }
        return vmId;
    }
    public static ViewModelManager init(@NonNull Context context) {
        // Only the application context is kept; calling init again replaces it and returns the
        // same instance.
        Context appContext = context.getApplicationContext();
        Stub.sViewModelManager.setAppContext(appContext);
        return Stub.sViewModelManager;
    }

    /**
     * Each cached model gets onDestroy before the cache is emptied; handles and factories stay.
     */
    public synchronized static void cleanAll(){
        Stub.sViewModelManager.removeAllViewModel();
    }
    /**
     * Runs on the calling thread, and handles are not sent onVmDestroy.
     */
    private synchronized void removeAllViewModel(){
        for(ViewModel viewModel: mModels.values()){
            viewModel.onDestroy(this);
        }
        mModels.clear();
    }


    @NonNull
    public static ViewModelManager getInstance() {
        if (Stub.sViewModelManager.mAppContext == null) {
            throw new IllegalStateException("must call init() to init ViewModelManager");
        }
        return Stub.sViewModelManager;
    }

    /**
     * 注入添加工厂方法 ，
     * @param factory
     */
    public ViewModelManager addFactory(@NonNull ViewModelFactory factory) {
        // A factory whose id is already present replaces the earlier one; returning this allows
        // chained calls.
        String id = factory.getId();
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("ViewModelFactory id must not null");
        }
        mFactors.put(id, factory);
        return this;
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(String vmId){
        // An empty or null vmId returns null. A cached model is returned without locking; on a
        // miss the lookup is repeated under the lock so racing callers for one id create it only
        // once.
        T t=null;
        if(!TextUtils.isEmpty(vmId)){
            // The cast is unchecked, so a caller expecting the wrong type fails with
            // ClassCastException where the result is assigned.
            t= (T) mModels.get(vmId);
            if(t==null){
                synchronized (this){
                    t= (T) mModels.get(vmId);
                    if(t==null){
                        Collection<ViewModelFactory>fs= mFactors.values();
                        for(ViewModelFactory f:fs){
                            // Factories are tried in HashMap order, which is unspecified, and the
                            // first non-null result wins; onCreated runs before the model is
                            // cached.
                            if((t=f.createViewModel(vmId))!=null){
                                t.onCreated(this);
                                LogUtils.d(TAG, "viewModel onCreate vmId=" + vmId +" models count="+ mModels.size());
                                break;
                            }
                        }

                        if(t==null){
                            // Nothing is cached when no factory accepts the id.
                            throw new RuntimeException("not find can create viewModel factory by vmId ="+vmId);
                        }

                        mModels.put(vmId,t);
                    }
                }
            }

        }
        return t;
    }

    /**
     * ViewModel 销毁请求
     * @param vmId
     */
    public void requestDestroyViewModel(final String vmId){
        // Only the lookup happens now; the handle check runs later on the main thread, so a handle
        // registered in between keeps the model alive. Handles are not sent onVmDestroy here.
        if(!TextUtils.isEmpty(vmId)){
            final ViewModel viewModel= mModels.get(vmId);
            if(viewModel!=null){
                Observable.just(viewModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ViewModel>() {
                            @Override
                            public void call(ViewModel vm) {
                                Set<ViewHandle>viewHandles= mHandles.get(vmId);
                                //如果持有的Handle还存在，则不销毁。
                                if(viewHandles==null||viewHandles.size()==0){
                                   removeViewModel(vmId, vm);
                                }
                            }
                        });
            }
        }
    }
    /**
     * onDestroy runs before the cache entry is removed; for a BaseViewModel that unregisters it
     * from EventBus. The id's handle set stays in mHandles.
     */
    private void removeViewModel(String vmId,ViewModel viewModel){
        if(!TextUtils.isEmpty(vmId)){
            if(viewModel!=null){
                viewModel.onDestroy(this);
            }
            mModels.remove(vmId);
            LogUtils.d(TAG, "viewModel onDestroy vmId=" + vmId +" models count="+ mModels.size());
        }
    }

    public void forceDestroyViewModel(@NonNull ViewModel viewModel){
        // Unlike requestDestroyViewModel, registered handles do not block removal: each receives
        // onVmDestroy on the main thread and the model is removed anyway.
        if(mModels.containsValue(viewModel)){
            // Stays empty if no entry is identical to the model, in which case nothing is
            // scheduled.
            String vmId="";
            Set<Map.Entry<String, ViewModel>> entries = mModels.entrySet();
            for(Map.Entry<String, ViewModel>entry:entries){
                if(entry.getValue() == viewModel){
                    vmId=entry.getKey();
                    break;
                }
            }
            if(!TextUtils.isEmpty(vmId)){
                final String finalVmId = vmId;
                Observable.just(viewModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ViewModel>() {
                            @Override
                            public void call(ViewModel vm) {

                                Set<ViewHandle> viewHandles=getHandlesByVmId(finalVmId);
                                if(viewHandles!=null){
                                    for(ViewHandle viewHandle:viewHandles){
                                        viewHandle.onVmDestroy(finalVmId, vm);
                                    }
                                }
                                removeViewModel(finalVmId, vm);
                            }
                        });
            }

        }
    }

    /**
     * 提取一个或创建一个，线程安全的处理ViewHandle
     * @param vmId
     * @return
     */
    private  Set<ViewHandle> getHandlesByVmId(String vmId){
        Set<ViewHandle> handles;
        // Locks on the map itself, separate from the manager lock used by getViewModel. An empty
        // set stored here counts as no handles in requestDestroyViewModel.
        synchronized (mHandles){
            handles=mHandles.get(vmId);
            if(handles==null){
                handles=new HashSet<>();
                mHandles.put(vmId,handles);
            }
        }
        return handles;
    }

    public void registerHandle(String vmId,ViewHandle viewHandle) {
        // An empty id or null handle is ignored; the set holds each handle once, by its equals and
        // hashCode.
        if(!TextUtils.isEmpty(vmId)&&viewHandle!=null){
            Set<ViewHandle>handles=getHandlesByVmId(vmId);
            handles.add(viewHandle);
        }
    }

    public void unregisterHandle(String vmId,ViewHandle viewHandle) {
        if(!TextUtils.isEmpty(vmId)){
            // Leaves the set in place, possibly empty, rather than removing the entry.
            Set<ViewHandle>handles=getHandlesByVmId(vmId);
            handles.remove(viewHandle);
        }
    }

    /**
     * Holder class: the JVM initializes it on first access to sViewModelManager, creating the
     * single instance lazily and once.
     */
    private static final class Stub{
        private static  ViewModelManager sViewModelManager=new ViewModelManager();
    }
}
