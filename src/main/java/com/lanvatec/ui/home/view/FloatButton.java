/*
 * A round button that floats above the lists of the consumption screen (the add-purchase
 * button): the layout gives its text and colour, this class makes it round and raised.
 */
package com.lanvatec.ui.home.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;

public class FloatButton extends AppCompatButton {

    public FloatButton(Context context) {
        this(context, null);
    }

    public FloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }
}
