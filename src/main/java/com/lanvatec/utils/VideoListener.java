/*
 * Click callback passing the clicked view and its list item object.
 */
package com.lanvatec.utils;

import android.view.View;

public interface VideoListener {
    /**
     *  @param view 共享控件
     * @param obj  列表中可能的类型
     */
    void onVideoClick(View view,Object obj);
}
