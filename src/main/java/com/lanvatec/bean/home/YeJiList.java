/*
 * Performance of one period in the statistics list; the total YeJiTotal under this name.
 */
package com.lanvatec.bean.home;

public class YeJiList extends YeJiTotal {
}
