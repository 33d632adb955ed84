/*
 * What a MagicIndicator shows: a view that follows the bound pager's scrolling and page
 * selection.
 */
package com.lanvatec.ui.views.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
