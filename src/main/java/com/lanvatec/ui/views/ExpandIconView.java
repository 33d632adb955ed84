/*
 * A small arrow that shows whether a panel is open: it points down while the panel is closed and
 * up while it is open. switchState turns it over to the other state.
 */
package com.lanvatec.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean expanded = false;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void switchState() {
        expanded = !expanded;
        animate().rotation(expanded ? 180 : 0).setDuration(150).start();
    }

    /**
     * Builds the arrow once per layout rather than on every draw: it depends only on the size and
     * the padding, which layout settles (a padding change asks for a new layout).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        float half = Math.min(w, h) / 3;
        // a "v": the arrow's down position; switchState rotates the view for the up position
        path.reset();
        path.moveTo(cx - half, cy - half / 2);
        path.lineTo(cx, cy + half / 2);
        path.lineTo(cx + half, cy - half / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
