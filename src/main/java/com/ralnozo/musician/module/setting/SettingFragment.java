/*
 * Shows the app's settings screen and manages three entries: a cache-size entry, and two switches
 * that allow playing and downloading over mobile data. When the view is created, the cache size is
 * computed in the background and shown on the "clean_cache" entry, which stays disabled while that
 * runs. Clicking that entry asks for confirmation, then clears app data in the background the same
 * way. Turning either mobile switch on is refused at first and only applied through a confirmation
 * dialog. Both background jobs are kept as subscriptions so onDestroyView can stop them.
 */
package com.ralnozo.musician.module.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.TwoStatePreference;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.module.download.DownloadService;
import com.ralnozo.musician.util.DataCleanManager;
import com.ralnozo.musician.widget.TextPreference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    private TextPreference mCleanCachePreference;
    /**
     * Set while a clean is running and reset to null when it ends, so onDestroyView only
     * unsubscribes a job that may still call back into the preference.
     */
    private Subscription mCleanCache;
    /**
     * Same lifecycle as mCleanCache, but for the cache-size calculation started in onViewCreated.
     */
    private Subscription mCalculateCache;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The keys looked up below ("clean_cache", "allow_mobile_download", "allow_mobile_play")
        // must exist in this XML, or the lookups return null and the calls on them fail.
        addPreferencesFromResource(R.xml.setting);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCleanCachePreference = (TextPreference) findPreference("clean_cache");
        // Shows the "calculating" text until calculateCache delivers the real size.
        mCleanCachePreference.setText(getString(R.string.cache_calculation));
        calculateCache();

        Preference allowDownloadPreference = findPreference("allow_mobile_download");
        Preference allowPlayPreference = findPreference("allow_mobile_play");
        // Only these two switches get this fragment as change listener; onPreferenceChange decides
        // whether each new value is accepted.
        allowDownloadPreference.setOnPreferenceChangeListener(this);
        allowPlayPreference.setOnPreferenceChangeListener(this);

    }

    /**
     * Reads the cache size on the io scheduler and updates the preference on the main thread. If
     * getCacheSize throws, the no_cache text is still emitted and the stream completes normally,
     * so the entry shows that text.
     */
    private void calculateCache() {
        mCalculateCache = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                String cache = getString(R.string.no_cache);
                try {
                    cache = DataCleanManager.getCacheSize();
                } catch (Exception e) {
                    Observable.error(e);
                }
                subscriber.onNext(cache);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Re-enables the entry so it can be clicked to start a clean.
                mCleanCachePreference.setEnabled(true);
                mCalculateCache = null;
            }

            @Override
            public void onError(Throwable e) {
                mCleanCachePreference.setEnabled(true);
                mCleanCachePreference.setText(getString(R.string.cache_calculation_error));
                mCalculateCache = null;
            }

            @Override
            public void onNext(String s) {
                mCleanCachePreference.setText(s);

            }

            @Override
            public void onStart() {
                super.onStart();
                // Disables the entry while the size is computed, so onPreferenceTreeClick ignores
                // clicks on it in the meantime.
                mCleanCachePreference.setEnabled(false);
            }
        });

    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (preference.hasKey()) {
            switch (key) {
                case "clean_cache":
                    // The entry is disabled while a calculation or clean is running, so a click
                    // then does nothing but is still consumed.
                    if (preference.isEnabled())
                        requestCleanCache();
                    return true;
                case "allow_mobile_play":
                // Switch toggling is done through onPreferenceChange; the click itself needs no
                // further work here.
                case "allow_mobile_download":
                    return true;
                default:
            }
        }
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Asks for confirmation; only the positive button starts cleanCache, and cancel just closes
     * the dialog.
     */
    private void requestCleanCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.clean_cache_prompt_message);
        builder.setPositiveButton(R.string.clean, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cleanCache();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Called after onPreferenceChange has refused to turn the switch on; confirming sets it on
     * directly, so it can only turn on through this dialog.
     */
    private void requestOpenPlaySwitch(TwoStatePreference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.open_mobile_play_message);
        builder.setPositiveButton(R.string.open_switch, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preference.setChecked(true);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Same flow as requestOpenPlaySwitch, but on confirmation also notifies DownloadService, as
     * onPreferenceChange does when the switch is turned off.
     */
    private void requestOpenDownloadSwitch(TwoStatePreference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.open_mobile_download_message);
        builder.setPositiveButton(R.string.open_switch, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preference.setChecked(true);
                DownloadService.requestStatusChanged(getContext());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Runs cleanApplicationData on the io scheduler. The subscriber disables the entry, shows the
     * "cleaning" text from onNext, then re-enables it and shows the success text when done.
     */
    private void cleanCache() {
        mCleanCache =
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onStart();
                        subscriber.onNext(getString(R.string.cache_calculation_cleaning));
                        DataCleanManager.cleanApplicationData();
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mCleanCachePreference.setEnabled(true);
                        mCleanCachePreference.setText(getString(R.string.cache_calculation_success));
                        mCleanCache = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCleanCachePreference.setEnabled(true);
                        // On failure the entry is only re-enabled; its text stays at the last
                        // value shown.
                        mCleanCache = null;
                    }

                    @Override
                    public void onNext(String s) {
                        mCleanCachePreference.setText(s);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mCleanCachePreference.setEnabled(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCleanCache != null && !mCleanCache.isUnsubscribed()) {
            mCleanCache.unsubscribe();
        }
        if (mCalculateCache != null && !mCalculateCache.isUnsubscribed()) {
            mCalculateCache.unsubscribe();
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean handled = false;
        String key = preference.getKey();
        if (preference.hasKey()) {
            switch (key) {
                case "allow_mobile_download":
                    if (preference instanceof TwoStatePreference) {
                        TwoStatePreference statePreference = (TwoStatePreference) preference;
                        // isChecked still holds the old value here, so unchecked means the user is
                        // turning the switch on: the change is refused and the dialog applies it
                        // after confirmation.
                        if (!statePreference.isChecked()) {
                            requestOpenDownloadSwitch(statePreference);
                            handled = true;
                        } else {
                            // Turning downloads over mobile data off is accepted right away and
                            // DownloadService is told about the change.
                            DownloadService.requestStatusChanged(getContext());
                        }
                    }
                    break;
                case "allow_mobile_play":
                    if (preference instanceof TwoStatePreference) {
                        TwoStatePreference statePreference = (TwoStatePreference) preference;
                        if (!statePreference.isChecked()) {
                            requestOpenPlaySwitch(statePreference);
                            handled = true;
                        }
                    }
                    break;
                // While checked, the change is refused, so this switch cannot be unchecked through
                // this listener.
                case "traffic_remind":
                    if (preference instanceof TwoStatePreference) {
                        TwoStatePreference statePreference = (TwoStatePreference) preference;
                        if (statePreference.isChecked()) {
                            handled = true;
                        }
                    }
                    break;
            }
        }
        // For example, turning "allow_mobile_play" on sets handled to true, so false is returned
        // and the switch stays off until the dialog sets it.
        return !handled;

    }
}
