// Stand-in for the recyclerview-flexibledivider library (com.yqritc.recyclerviewflexibledivider),
// which no registry serves: horizontal lines below each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect dividerBounds(RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        int left = child.getLeft() - params.leftMargin + mMarginStart + (int) child.getTranslationX();
        int right = child.getRight() + params.rightMargin - mMarginEnd + (int) child.getTranslationX();
        return new Rect(left, top, right, top + mSize);
    }

    /**
     * The space always goes below the item, even in a reversed layout, where the library puts it
     * above the item instead.
     */
    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, 0, mSize);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
