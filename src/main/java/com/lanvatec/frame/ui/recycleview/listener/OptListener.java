/*
 * Receives a tap on a view inside a list row; obj is what the adapter passes along (a position, a
 * bean, a url...).
 */
package com.lanvatec.frame.ui.recycleview.listener;

import android.view.View;

public interface OptListener {

    void onOptClick(View v, Object obj);
}
