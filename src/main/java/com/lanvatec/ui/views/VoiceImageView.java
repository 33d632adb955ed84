/*
 * The speaker icon of a voice row: a dot with three sound waves. While the clip plays
 * (startPlay) the waves come up one after another in a loop; stopPlay shows all three again.
 */
package com.lanvatec.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class VoiceImageView extends View {
    private static final int WAVES = 3;
    private static final long FRAME_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Icon size in pixels when the layout gives no size (wrap_content): 20dp.
     */
    private final int iconSize;
    private boolean playing = false;
    /**
     * Number of waves drawn, 1 to 3.
     */
    private int shown = WAVES;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            shown = shown % WAVES + 1;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public VoiceImageView(Context context) {
        this(context, null);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        iconSize = (int) (20 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(iconSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(iconSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    public void startPlay() {
        if (playing) {
            return;
        }
        playing = true;
        shown = 1;
        invalidate();
        postDelayed(nextFrame, FRAME_MS);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(nextFrame);
        shown = WAVES;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        playing = false;
        shown = WAVES;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2;
        float cy = getPaddingTop() + h / 2;
        float step = size / (WAVES + 1.5f);
        // the dot at the left edge, the waves as arcs around it opening to the right
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left + step / 2, cy, step / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i <= shown; i++) {
            float r = step * i;
            oval.set(left + step / 2 - r, cy - r, left + step / 2 + r, cy + r);
            canvas.drawArc(oval, -45, 90, false, paint);
        }
    }
}
