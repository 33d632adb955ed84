/*
 * Stands in for the czxing camera scanner's result callback: ScanView calls it with the text of
 * each code it reads.
 */
package me.devilsen.czxing.view;

public interface ScanListener {

    void onScanSuccess(String result);
}
