/*
 * Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco). The stand-in
 * SimpleDraweeView decodes its own pictures, so there is no image pipeline to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
