/*
 * Leaves space pixels of room on every side of each list item.
 */
package com.lanvatec.frame.ui.recycleview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private int space;

    public RecyclerSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
