/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.lanvatec.bean.customer;

public class TailLabelsSubmit {
}
