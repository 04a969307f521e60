/*
 * Photo-tap callback with the view, the grid position and whether a camera tile is shown.
 */
package com.ralnozo.musician.module.dynamic.photo.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View view, int position, boolean showCamera);
}
