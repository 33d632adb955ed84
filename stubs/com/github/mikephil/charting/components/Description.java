/*
 * Stand-in for MPAndroidChart 3.0's chart description (com.github.mikephil.charting.components).
 * The app only switches it off, and the stand-in has no description text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
