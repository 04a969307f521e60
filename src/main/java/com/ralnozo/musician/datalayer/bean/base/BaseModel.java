/*
 * Abstract base joining data-binding observability with Parcelable, adding no state or behavior.
 */
package com.ralnozo.musician.datalayer.bean.base;

import android.databinding.BaseObservable;
import android.os.Parcelable;

public abstract class BaseModel extends BaseObservable implements Parcelable{

    public BaseModel() {

    }

}
