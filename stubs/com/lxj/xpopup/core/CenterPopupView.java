/*
 * Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView): inflates
 * getImplLayoutId() into a box centred in the popup, sized by getPopupWidth()/getPopupHeight()
 * and capped by getMaxWidth()/getMaxHeight(), before onCreate() runs.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        container.setClickable(true);
        int width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        addView(container, new LayoutParams(width, height, Gravity.CENTER));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0 || View.MeasureSpec.getSize(measureSpec) <= max) {
            return measureSpec;
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        return View.MeasureSpec.makeMeasureSpec(max, mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
    }
}
