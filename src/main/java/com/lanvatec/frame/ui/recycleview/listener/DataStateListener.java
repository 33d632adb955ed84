/*
 * Receives the state of a list after its data arrived: 1 no network, 2 empty, 3 error, 4 content.
 */
package com.lanvatec.frame.ui.recycleview.listener;

public interface DataStateListener {

    void onDataState(int state);
}
