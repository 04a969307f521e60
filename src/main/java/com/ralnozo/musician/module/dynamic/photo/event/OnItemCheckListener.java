/*
 * Callback that lets the grid veto a photo tap by returning false.
 */
package com.ralnozo.musician.module.dynamic.photo.event;

import com.ralnozo.musician.bean.Photo;

public interface OnItemCheckListener {
    boolean onItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
