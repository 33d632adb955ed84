/*
 * Formats chart X-axis labels as the names given for each whole x position, for example the
 * month names of the home charts. A position outside the names gets an empty label.
 */
package com.lanvatec.ui.customer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValueFormatter implements IAxisValueFormatter {
    private String[] mValues;

    public XAxisValueFormatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= mValues.length) {
            return "";
        }
        return mValues[index];
    }
}
