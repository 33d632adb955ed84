/*
 * Loads network pictures into image views with Glide.
 */
package com.lanvatec.utils.pic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvatec.utils.Constants;

public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    /**
     * A course cover or a lecturer's picture, by its path on the picture host.
     */
    public void loadCourseImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + url).into(imageView);
    }

    /**
     * An icon, shown whole.
     */
    public void loadImagesImageView2(Context context, String url, ImageView imageView) {
        loadCourseImage(context, url, imageView);
    }
}
