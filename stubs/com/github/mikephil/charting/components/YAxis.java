/*
 * Stand-in for MPAndroidChart 3.0's y axis (com.github.mikephil.charting.components): the chart
 * has one on the left and one on the right.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
