/*
 * Adds a reservation for the customer a customer list hands over in the customerId and
 * customerName extras: the form of AddYuYueActivity, which takes the customer from those extras.
 */
package com.lanvatec.ui.user;

public class AddYuYueActivityTwo extends AddYuYueActivity {
}
