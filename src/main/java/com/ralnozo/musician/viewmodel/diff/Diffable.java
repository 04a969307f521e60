/*
 * Comparison and update contract that diffing and list merging call on items.
 */
package com.ralnozo.musician.viewmodel.diff;

public interface Diffable {
    boolean isPrimaryKeyEquals(Object newObj);

    boolean isSameData(Object newObj);

    void updateData(Object newObj);
}
