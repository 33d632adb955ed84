/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): an ImageView that shows the
 * picture of the URI it is given. file: URIs (and plain paths) are decoded here, scaled down by a
 * power of two so that the longer side stays within 1024 pixels; a network URI is fetched on a
 * thread of its own and shows once decoded, unless another URI was given meanwhile.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private static final int MAX_SIDE = 1024;
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(final Uri uri) {
        this.uri = uri;
        Bitmap bitmap = null;
        if (uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme())) && uri.getPath() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        } else if (uri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(uri.toString()).openStream()) {
                        final Bitmap picture = BitmapFactory.decodeStream(in);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (uri.equals(SimpleDraweeView.this.uri)) {
                                    setImageBitmap(picture);
                                }
                            }
                        });
                    } catch (IOException e) {
                        // Nothing shows, as for a picture that can't be decoded.
                    }
                }
            }).start();
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageDrawable(null);
        }
    }
}
