package com.ralnozo.musician.viewmodel.recycle;

/**
 * 多类型列表中的一段：getType 为 item 类型，getLayoutId 为该段使用的布局，
 * 显示时（isShow）占 getShowCount 行，getItemCount 为该段内部的数据个数
 */
public interface ItemViewModel {
    boolean isShow();

    int getShowCount();

    int getItemCount();

    int getType();

    int getLayoutId();
}
