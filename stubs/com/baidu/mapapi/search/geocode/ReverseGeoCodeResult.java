/*
 * Stand-in for the Baidu search SDK's reverse geocoding result
 * (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult); the app never asks for one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
