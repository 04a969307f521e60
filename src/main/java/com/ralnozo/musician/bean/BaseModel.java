/*
 * Abstract base for models that are both data-binding observable and parcelable.
 */
package com.ralnozo.musician.bean;

import android.databinding.BaseObservable;
import android.os.Parcelable;

public abstract class BaseModel extends BaseObservable implements Parcelable {

}
