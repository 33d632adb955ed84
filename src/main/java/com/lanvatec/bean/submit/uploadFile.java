/*
 * Wraps a single voucher path string behind a getter and setter, with no check on the path.
 */
package com.lanvatec.bean.submit;

public class uploadFile {
    private String voucherPath;

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }
}
