/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location): receives each position.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
