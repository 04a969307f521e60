/*
 * Contract for view models that are data-binding observables and Parcelable, receiving onCreated
 * when ViewModelManager creates them and onDestroy when it removes them, and emitting actions
 * toward registered view handles.
 */
package com.ralnozo.musician.viewmodel;

import android.content.Context;
import android.databinding.Observable;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnozo.musician.message.Message;

public interface ViewModel extends Observable,Parcelable{
    void onCreated(@NonNull ViewModelManager manager);
    ViewModelManager getManager();
    Context getAppContext();
    void sendMessage(Message message);
    void onRegistered(@NonNull ViewHandle viewHandle);//某一个View开始绑定时
    void onUnRegistered(@NonNull ViewHandle viewHandle);//某一个View解除绑定时
    void onDestroy(@NonNull ViewModelManager manager);
    void sendAction(String action, Object ... args);
}
