/*
 * Holder of the footer row (load more / failed / no more data) of the page adapters.
 */
package com.lanvatec.frame.ui.recycleview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatec.frame.ui.recycleview.base.ViewHolder;

public class FooterHolder extends ViewHolder {

    public FooterHolder(View itemView) {
        super(itemView);
    }

    public static FooterHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new FooterHolder(itemView);
    }
}
