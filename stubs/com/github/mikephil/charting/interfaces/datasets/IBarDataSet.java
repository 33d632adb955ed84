/*
 * Stand-in for MPAndroidChart 3.0's bar data set interface
 * (com.github.mikephil.charting.interfaces.datasets): the entries, their colours and the label.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The colour of the entry at index; the colours repeat when there are fewer than entries.
     */
    int getColor(int index);

    String getLabel();
}
