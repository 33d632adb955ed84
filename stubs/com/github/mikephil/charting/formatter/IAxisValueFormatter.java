/*
 * Stand-in for MPAndroidChart 3.0's axis label formatter (com.github.mikephil.charting.formatter):
 * turns an axis position into the label drawn there.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
