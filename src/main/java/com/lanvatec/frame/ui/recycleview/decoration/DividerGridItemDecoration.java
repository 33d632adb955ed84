/*
 * Draws thin divider lines between the cells of a grid list: one on the right of every cell
 * that is not last in its row and one below every cell that is not in the last row. The line is
 * the theme's list divider.
 */
package com.lanvatec.frame.ui.recycleview.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private int lineSize() {
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int lastRowStart = count - ((count - 1) % spanCount + 1);
        int right = (position % spanCount == spanCount - 1) ? 0 : lineSize();
        int bottom = position >= lastRowStart ? 0 : lineSize();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int size = lineSize();
        int spanCount = getSpanCount(parent);
        int count = state.getItemCount();
        int lastRowStart = count - ((count - 1) % spanCount + 1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean lastColumn = position % spanCount == spanCount - 1;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // line below the cell, running under the right-hand line too
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : size);
            int top = child.getBottom() + params.bottomMargin;
            if (position < lastRowStart) {
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
            // line on the right of the cell
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            if (!lastColumn) {
                divider.setBounds(left, top, left + size, bottom);
                divider.draw(c);
            }
        }
    }
}
