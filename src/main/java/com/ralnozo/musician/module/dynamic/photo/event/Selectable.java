/*
 * Contract for a set of selected Photo items: toggling membership, testing it, counting, clearing
 * and listing the selected photos.
 */
package com.ralnozo.musician.module.dynamic.photo.event;

import com.ralnozo.musician.bean.Photo;

import java.util.List;

public interface Selectable {

    void clearSelection();

    int getSelectedItemCount();

    void toggleSelection(Photo data);

    boolean isSelected(Photo data);

    List<Photo> getSelectedPhotos();
}
