/*
 * Callback that receives a SwipableCellViewPager's scroll progress together with the pager itself.
 */
package com.fentario.journal.homepage;

public interface OnPagerPageChangeListener {
    void onPageScrolled(SwipableCellViewPager pager, int position, float positionOffset, int positionOffsetPixels);
}
