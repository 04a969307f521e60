/*
 * Builds horizontal and vertical list dividers with the flexible-divider library, sizing and
 * colouring them from dimension and colour resources resolved against the application context.
 * Methods that return an ItemDecoration hand back a finished divider; those that return a Builder
 * leave further options and the build call to the caller.
 */
package com.ralnozo.musician.util;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.utils.MusicianUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

public class RecycleViewUtils {
	/**
	 * 给RecycleView 执行默认的分割样式
	 * @param recyclerView
	 */
	public static final void setDefaultDrivide(RecyclerView recyclerView){
		// Adds a new decoration on every call, so calling it twice on one RecyclerView draws the
		// divider twice.
		recyclerView.addItemDecoration(getDefaultDivider());
	}

	public static final RecyclerView.ItemDecoration getDefaultDivider(){
		HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(MusicianUtils.getContext());
		builder.sizeResId(com.ralnozo.musician.R.dimen.divider_line_default);
		builder.colorResId(com.ralnozo.musician.R.color.divider_line_default);
		// Unlike the builder variant, the default decoration also draws a divider after the last
		// item.
		builder.showLastDivider();
		return builder.build();
	}
	/**
	 * Same size and colour as getDefaultDivider, but unbuilt and without the last divider, for
	 * callers that add options first.
	 */
	public static final HorizontalDividerItemDecoration.Builder getDefaultDividerBuild(){
		HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(MusicianUtils.getContext());
		builder.sizeResId(com.ralnozo.musician.R.dimen.divider_line_default);
		builder.colorResId(com.ralnozo.musician.R.color.divider_line_default);
		return builder;
	}
	public static final  RecyclerView.ItemDecoration getHorizontalDivider(@DimenRes int sizeResId, @ColorRes int colorResId,@DimenRes int marginLeftResId,@DimenRes int marginRightResId,boolean isShowLastDivider){
		HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(MusicianUtils.getContext());
		builder.sizeResId(sizeResId);
		builder.colorResId(colorResId);
		// The two margin resources inset the line from the left and right edges respectively.
		builder.marginResId(marginLeftResId,marginRightResId);
		if (isShowLastDivider){
			builder.showLastDivider();
		}
		return builder.build();
	}

	public static final  RecyclerView.ItemDecoration getHorizontalDivider(@DimenRes int sizeResId, @ColorRes int colorResId,boolean isShowLastDivider){
		HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(MusicianUtils.getContext());
		builder.sizeResId(sizeResId);
		builder.colorResId(colorResId);
		if (isShowLastDivider){
			builder.showLastDivider();
		}
		return builder.build();
	}

	public static final VerticalDividerItemDecoration.Builder getVerticalDividerBuilder(@DimenRes int sizeResId, @ColorRes int colorResId){
		VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(MusicianUtils.getContext());
		builder.sizeResId(sizeResId);
		builder.colorResId(colorResId);
		return builder;
	}
}
