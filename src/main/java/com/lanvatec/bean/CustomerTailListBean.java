/*
 * One follow-up record shown under an appointment. It is the follow-up record CustomerTailRecord
 * under the name the appointment bean uses.
 */
package com.lanvatec.bean;

import com.lanvatec.bean.customer.CustomerTailRecord;

public class CustomerTailListBean extends CustomerTailRecord {
}
