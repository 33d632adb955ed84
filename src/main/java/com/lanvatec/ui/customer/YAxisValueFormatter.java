/*
 * Formats chart Y-axis labels with thousands grouping and one decimal place.
 */
package com.lanvatec.ui.customer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;
    public YAxisValueFormatter() {
        // For example, 1234.56 is shown as "1,234.6".
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
