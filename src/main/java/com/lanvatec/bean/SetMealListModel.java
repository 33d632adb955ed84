/*
 * Set-meal entry of a submitted commodity line; nothing sets or reads its members.
 */
package com.lanvatec.bean;

public class SetMealListModel {
}
