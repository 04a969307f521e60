/*
 * Extends GravitySnapHelper so that snapping in the recommend list stops short on the x axis by
 * the item decoration width, which is read from resources.
 */
package com.ralnozo.musician.module.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.ralnozo.musician.R;
import com.ralnozo.musician.util.ResUtils;

public class RecommendSnapHelper extends GravitySnapHelper {
    private static final String TAG = "RecommendSnapHelper";

    private int decorationWidth;

    public RecommendSnapHelper(int gravity) {
        this(gravity, false);
    }

    public RecommendSnapHelper(int gravity, boolean enableSnapLastItem) {
        this(gravity, enableSnapLastItem, null);
    }

    public RecommendSnapHelper(int gravity, boolean enableSnapLastItem, SnapListener snapListener) {
        super(gravity, enableSnapLastItem, snapListener);
        // The width is read once when the helper is built, so every snap made by this helper uses
        // that value.
        decorationWidth = ResUtils.getDimensionPixelSize(R.dimen.recommend_item_decoration_space);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (out != null) {
            Log.d(TAG, "calculateDistanceToFinalSnap src = " + out[0]);
            // Subtracting the decoration space leaves the target that gap away from the snap edge.
            // For example, a base distance of 120 px with a 16 px decoration gives 104 px. The y
            // distance is left unchanged.
            out[0] = out[0] - decorationWidth;
            Log.d(TAG, "calculateDistanceToFinalSnap out = " + out[0]);
        }
        return out;
    }
}
