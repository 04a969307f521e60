/*
 * Declares the one accessor that data binding uses to obtain the app's AppComponent.
 */
package android.databinding;

public interface DataBindingComponent {
    com.ralnozo.musician.application.bind.AppComponent getAppComponent();
}
