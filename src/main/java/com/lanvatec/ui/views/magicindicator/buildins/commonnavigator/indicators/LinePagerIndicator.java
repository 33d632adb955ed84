/*
 * A short line under the current title that slides to the next title as the pager scrolls. In
 * MODE_MATCH_EDGE it is as wide as the title, in MODE_WRAP_CONTENT as wide as the title's text.
 * setColors gives one colour per page (repeated when there are fewer colours than pages); while
 * scrolling the colour passes from one page's to the next.
 */
package com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.lanvatec.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    /**
     * Any value other than MODE_WRAP_CONTENT acts as MODE_MATCH_EDGE, because textInset checks
     * only for MODE_WRAP_CONTENT.
     */
    private int mode = MODE_MATCH_EDGE;
    /**
     * While this list is empty, onPageScrolled never sets the paint colour.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * CommonNavigator passes its own list rather than a copy, so this list shows whatever titles
     * that list holds now.
     */
    private List<View> titleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final RectF line = new RectF();
    /**
     * 3dp in pixels, for example 9 at density 3. Half of it is also the corner radius.
     */
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no titles the line is not moved.
        int count = titleViews.size();
        if (count == 0) {
            return;
        }
        // On the last page, clamping makes current and next the same title, so the line stays
        // under it.
        View current = titleViews.get(Math.min(position, count - 1));
        View next = titleViews.get(Math.min(position + 1, count - 1));
        float currentLeft = left(current);
        float currentRight = right(current);
        // Moves linearly between the two titles. For example, current left 0, next left 200 and
        // offset 0.25 give left 50. The right edge moves the same way, so the line's width changes
        // when the titles differ in width.
        float left = currentLeft + (left(next) - currentLeft) * positionOffset;
        float right = currentRight + (right(next) - currentRight) * positionOffset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        if (!colors.isEmpty()) {
            // The colour index wraps around. With 2 colours and position 3, from is colours[1] and
            // to is colours[0], and ArgbEvaluator blends between them by the offset.
            int from = colors.get(position % colors.size());
            int to = colors.get((position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    /**
     * Half the space beside the text, so the line matches the text's width and is centred on the
     * title. For example, a 200px title with 120px of text gives 40. Text wider than the view
     * gives 0 rather than a negative inset.
     */
    private float textInset(View titleView) {
        if (mode == MODE_WRAP_CONTENT && titleView instanceof TextView) {
            TextView textView = (TextView) titleView;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            return Math.max(0, (titleView.getWidth() - textWidth) / 2);
        }
        return 0;
    }

    private float left(View titleView) {
        return titleView.getLeft() + textInset(titleView);
    }

    private float right(View titleView) {
        return titleView.getRight() - textInset(titleView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the line with rounded ends. Before the first scroll the rectangle is still empty,
        // so nothing shows.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
