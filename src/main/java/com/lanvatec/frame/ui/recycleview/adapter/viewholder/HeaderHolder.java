/*
 * Holder of the header row of the page adapters.
 */
package com.lanvatec.frame.ui.recycleview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

public class HeaderHolder extends ViewHolder {

    public HeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates layoutId against parent with attachToRoot false, so the root's layout params are
     * resolved from parent while RecyclerView remains the one that adds the row to the list.
     */
    public static HeaderHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new HeaderHolder(itemView);
    }
}
