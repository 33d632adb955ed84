/*
 * Callback for delivering a confirmed pick of region, shop, leader and coordinates.
 */
package com.lanvatec.ui.location;

public interface OnAddressPickerSureListener {

    /**
     * 选择完毕回调
     */
    void onSureClick(String province, String city, String county, String shopName, String leader, String latitude, String longtitude);

}
