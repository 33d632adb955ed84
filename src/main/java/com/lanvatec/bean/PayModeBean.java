/*
 * A payment mode offered for a course subscription; the payment mode PayMode under this name.
 */
package com.lanvatec.bean;

import com.lanvatec.bean.home.PayMode;

public class PayModeBean extends PayMode {
}
