/*
 * The marker a CommonNavigator draws over its titles. It gets the laid-out title views, then
 * follows the pager: position is the page on the left of the scroll, positionOffset how far (0 to
 * 1) the pager has moved on to the next one.
 */
package com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onTitlesLaidOut(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
