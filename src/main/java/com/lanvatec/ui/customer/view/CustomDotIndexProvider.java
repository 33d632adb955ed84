/*
 * The picture viewer's page index: a row of dots at the bottom of the viewer (an IndicatorView),
 * one per picture, with the current picture's dot marked.
 */
package com.lanvatec.ui.customer.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvatec.R;

import java.util.List;

import byc.imagewatcher.ImageWatcher;

public class CustomDotIndexProvider implements ImageWatcher.IndexProvider {
    private IndicatorView indicatorView;
    /**
     * Dot count of the last reset; the dots are rebuilt only when the picture count changes.
     */
    private int dotCount = -1;

    @Override
    public View initialView(Context context) {
        indicatorView = new IndicatorView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        indicatorView.setLayoutParams(params);
        dotCount = -1;
        return indicatorView;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList) {
        if (dataList.size() != dotCount) {
            dotCount = dataList.size();
            indicatorView.reset(dotCount, position, R.drawable.dot_normal, R.drawable.dot_select);
        } else {
            indicatorView.select(position, R.drawable.dot_normal, R.drawable.dot_select);
        }
    }
}
