/*
 * Stand-in for MPAndroidChart 3.0's BarChart (com.github.mikephil.charting.charts): draws the bars
 * of its BarData between the smallest and largest x (padded by half a bar with fitBars, else by
 * half a step), from 0 up to the largest y, with the value over (or inside the top of) each bar,
 * the x labels through the x axis formatter at granularity steps (at most labelCount of them), the
 * enabled y axes' labels, grid lines, bar shadows, the grid background and the legend as set.
 * animateY grows the bars from 0. Without data it shows the no-data text. It has no gestures.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * Keeps the settings and BarData the app gives it and works out the whole layout again in each
 * onDraw. Unlike MPAndroidChart's BarChart, it is a plain View rather than a ViewGroup, and it has
 * no highlighting, marker view or movable viewport.
 */
public class BarChart extends View {
    /**
     * The description is kept only so the app can set it. It is never drawn here, while
     * MPAndroidChart draws an enabled description's text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every bar value is written with this fixed pattern. MPAndroidChart instead formats each
     * value with its data set's value formatter.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,###,##0.##");
    private final float density;
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setNoDataTextColor(int noDataTextColor) {
        this.noDataTextColor = noDataTextColor;
        invalidate();
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    private void textStyle(AxisBase axis) {
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextSize(12 * density);
            paint.setTypeface(null);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float pad = fitBars ? data.getBarWidth() / 2f : 0.5f;
        xMin -= pad;
        xMax += pad;
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        // Room above the highest bar for its value label.
        yMax += (yMax - yMin) * 0.1f;

        // The content area, inside the axis labels and the legend.
        float margin = 8 * density;
        RectF area = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
        if (xAxis.isEnabled()) {
            textStyle(xAxis);
            float labelHeight = paint.getFontSpacing() + 4 * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                area.bottom -= labelHeight;
            } else {
                area.top += labelHeight;
            }
        }
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            area.bottom -= paint.getFontSpacing() + 4 * density;
        }
        YAxis[] yAxes = {axisLeft, axisRight};
        for (YAxis axis : yAxes) {
            if (axis.isEnabled()) {
                textStyle(axis);
                float width = Math.max(paint.measureText(axis.getFormattedLabel(yMin)), paint.measureText(axis.getFormattedLabel(yMax))) + 4 * density;
                if (axis == axisLeft) {
                    area.left += width;
                } else {
                    area.right -= width;
                }
            }
        }
        float xScale = area.width() / (xMax - xMin);
        float yScale = area.height() / (yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }

        // Y axis labels and horizontal grid lines.
        for (YAxis axis : yAxes) {
            if (!axis.isEnabled()) {
                continue;
            }
            int count = Math.max(axis.getLabelCount(), 2);
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = area.bottom - (value - yMin) * yScale;
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(area.left, y, area.right, y, paint);
                }
                textStyle(axis);
                paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = axis == axisLeft ? area.left - 2 * density : area.right + 2 * density;
                canvas.drawText(axis.getFormattedLabel(value), x, y + paint.getTextSize() / 3f, paint);
            }
        }

        // X axis labels and vertical grid lines.
        if (xAxis.isEnabled()) {
            float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            float step = granularity;
            if (xAxis.getLabelCount() > 0 && (xMax - xMin) / step > xAxis.getLabelCount()) {
                step = (float) Math.ceil((xMax - xMin) / xAxis.getLabelCount() / granularity) * granularity;
            }
            textStyle(xAxis);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float value = (float) Math.ceil(xMin / step) * step; value <= xMax; value += step) {
                float x = area.left + (value - xMin) * xScale;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, area.top, x, area.bottom, paint);
                    paint.setColor(Color.BLACK);
                }
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? area.bottom + 2 * density + paint.getTextSize() : area.top - 2 * density - paint.descent();
                canvas.drawText(xAxis.getFormattedLabel(value), x, y, paint);
            }
        }

        // The bars and their values.
        float zeroY = area.bottom - (0 - yMin) * yScale;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(data.getValueTypeface());
        paint.setTextSize(data.getValueTextSize() * density);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = area.left + (e.getX() - data.getBarWidth() / 2f - xMin) * xScale;
                float right = area.left + (e.getX() + data.getBarWidth() / 2f - xMin) * xScale;
                float top = zeroY - e.getY() * phaseY * yScale;
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 215, 215, 215));
                    canvas.drawRect(left, area.top, right, area.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zeroY), right, Math.max(top, zeroY), paint);
                paint.setColor(Color.DKGRAY);
                float y = drawValueAboveBar ? top - 3 * density : top + paint.getTextSize() + 2 * density;
                canvas.drawText(valueFormat.format(e.getY()), (left + right) / 2f, y, paint);
            }
        }

        // The legend: a square of the first colour and the label of each labelled set.
        if (legend.isEnabled()) {
            paint.setTypeface(legend.getTypeface());
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            float form = paint.getTextSize();
            float x = margin;
            float y = getHeight() - margin;
            for (IBarDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                float labelWidth = paint.measureText(set.getLabel());
                float width = (legend.getForm() != Legend.LegendForm.NONE ? form + 4 * density : 0) + labelWidth;
                if (legend.isWordWrapEnabled() && x > margin && x + width > getWidth() - margin) {
                    x = margin;
                    y += paint.getFontSpacing();
                }
                if (legend.getForm() != Legend.LegendForm.NONE) {
                    paint.setColor(set.getColor(0));
                    canvas.drawRect(x, y - form, x + form, y, paint);
                    x += form + 4 * density;
                }
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, y, paint);
                x += labelWidth + 8 * density;
            }
        }
    }
}
