/*
 * A text view with a rounded, optionally outlined background built from its XML attributes. The
 * fill colour, stroke colour and width, and corner radius are read once in the constructor into a
 * GradientDrawable. setBackgroungColor1 later recolours that same drawable. rtvBgColor keeps the
 * fill colour read at construction, and its setter changes only the field, not the drawn
 * background.
 */
package com.lanvatec.ui.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvatec.R;

public class RoundTextView extends AppCompatTextView {
    public int getRtvBgColor() {
        return rtvBgColor;
    }

    public void setRtvBgColor(int rtvBgColor) {
        this.rtvBgColor = rtvBgColor;
    }

    public int rtvBgColor;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RoundTextView, defStyleAttr, 0);
        if (ta != null) {
            // indices into R.styleable.RoundTextView: 0 background, 1 stroke color, 2 stroke width, 3 radius
            int strokeWidth = ta.getDimensionPixelSize(2, 0);
            int strokeColor = ta.getColor(1, 0xFF000000);
            float conerRadius = ta.getDimension(3, 0);
            rtvBgColor = ta.getColor(0, 0xFFFFFFFF);
            ta.recycle();
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(rtvBgColor);
            bg.setCornerRadius(conerRadius);
            // The stroke is applied only for a positive width, so a missing stroke attribute gives
            // a plain filled shape.
            if (strokeWidth > 0) {
                bg.setStroke(strokeWidth, strokeColor);
            }
            this.setBackground(bg);
        }
    }

    /**
     * This only works while the background is still the GradientDrawable from the constructor. Any
     * other background type makes the cast throw. It also leaves rtvBgColor unchanged.
     */
    public void setBackgroungColor1(int color) {
        GradientDrawable drawable = (GradientDrawable) this.getBackground();
        drawable.setColor(color);
    }

}
