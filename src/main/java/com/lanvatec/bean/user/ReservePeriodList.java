/*
 * Reserve period; nothing reads its members.
 */
package com.lanvatec.bean.user;

public class ReservePeriodList {
}
