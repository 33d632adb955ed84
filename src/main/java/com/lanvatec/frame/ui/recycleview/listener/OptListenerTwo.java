/*
 * Receives a tap inside a nested list: o1 is the parent index, o2 the child position.
 */
package com.lanvatec.frame.ui.recycleview.listener;

import android.view.View;

public interface OptListenerTwo {

    void onOptClickTwo(View v, Object o1, Object o2);
}
