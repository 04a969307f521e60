/*
 * A Diffable that matches only itself by reference and has no data to copy, used as the load-more
 * entry.
 */
package com.ralnozo.musician.viewmodel.diff;

public class DefaultDiffable implements Diffable {
    @Override
    public boolean isPrimaryKeyEquals(Object newObj) {
        //默认认为是加载更多了;
        return this == newObj;
    }

    @Override
    public boolean isSameData(Object newObj) {
        return this == newObj;
    }

    @Override
    public void updateData(Object newObj) {

    }
}
