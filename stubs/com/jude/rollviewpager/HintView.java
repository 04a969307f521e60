// Stand-in for the RollViewPager library (com.jude.rollviewpager), which no registry serves: a small
// working replacement (an endless, auto-playing ViewPager with a page hint).
package com.jude.rollviewpager;

/** The page indicator shown over a RollPagerView. */
public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
