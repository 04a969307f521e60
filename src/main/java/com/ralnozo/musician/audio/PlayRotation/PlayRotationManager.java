/*
 * Keeps one process-wide list of rotation observers and broadcasts an integer degree to them, plus
 * a static helper that rotates a view. Callers get the shared manager from getInstance, attach
 * observers, and then call notifyRotationUpdate. Each attached observer then receives
 * onRotationUpdate with that degree. The observer list is created only on first attach, so detach
 * and notify do nothing until something has been attached.
 */
package com.ralnozo.musician.audio.PlayRotation;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.ralnozo.musician.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class PlayRotationManager implements IRotationChange {
    private static final String TAG = PlayRotationManager.class.getSimpleName();
    private List<IRotationUpdate> rotationObservers;

    /**
     * Lazily creates the single instance, checking null again inside the lock so two threads
     * racing past the first check still create only one manager.
     */
    public static PlayRotationManager getInstance() {
        if (instance == null) {
            synchronized (synchronizedLock) {
                if (instance == null) {
                    instance = new PlayRotationManager();
                }
            }
        }
        return instance;
    }

    private static PlayRotationManager instance;
    private static Object synchronizedLock = new Object();

    @Override
    public void attach(IRotationUpdate iRotation) {
        if (rotationObservers == null) {
            rotationObservers = new ArrayList<>();
        }
        // Attaching the same observer twice is ignored, so each observer is called at most once
        // per notification.
        if (!rotationObservers.contains(iRotation)) {
            rotationObservers.add(iRotation);
        }
    }

    @Override
    public void detach(IRotationUpdate iRotation) {
        if (rotationObservers != null) {
            if (rotationObservers.contains(iRotation)) {
                rotationObservers.remove(iRotation);
            }
        }
    }

    @Override
    public void notifyRotationUpdate(int degree) {
        // Observers are called in attach order on the caller's thread; a call before any attach
        // does nothing.
        if (rotationObservers != null) {
            for (IRotationUpdate observer : rotationObservers) {
                observer.onRotationUpdate(degree);
            }
        }
    }

    /**
     * A PlayerView first gets autoSetPlayer before the rotation is applied; a null view is
     * ignored.
     */
    public static void rotationPlayIcon(View view, int degree) {
        if (view != null) {
            if (view instanceof PlayerView) {
                ((PlayerView) view).autoSetPlayer();
            }
            ViewCompat.setRotation(view, degree);
        }
    }
}
