/*
 * Supplies AppComponent adapters to data binding; every getInstance and getAppComponent call
 * creates a new instance.
 */
package com.ralnozo.musician.application.bind;

import android.databinding.DataBindingComponent;

/**
 * DataBinding 默认转接器
 */

public class DefaultComponent implements DataBindingComponent {
    @Override
    public AppComponent getAppComponent() {
        return new AppComponent();
    }

    public static DefaultComponent getInstance() {
        return new DefaultComponent();
    }
}
