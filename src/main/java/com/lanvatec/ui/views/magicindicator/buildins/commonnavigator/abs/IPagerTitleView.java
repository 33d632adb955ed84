/*
 * One title of a CommonNavigator. onSelected/onDeselected mark the current page's title; while
 * the pager scrolls, the title of the page being left gets onLeave and the title of the page
 * coming in gets onEnter, with how far (0 to 1) the move has gone.
 */
package com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
