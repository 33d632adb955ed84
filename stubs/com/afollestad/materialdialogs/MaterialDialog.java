/*
 * Stand-in for material-dialogs 0.9's MaterialDialog (com.afollestad.materialdialogs), built on
 * android.app.Dialog with its views made in code: the title, the content text, the items as a
 * list of rows, and the negative and positive buttons (TextViews) at the bottom right. A button
 * calls its own callback, then onAny, then dismisses the dialog; an item row calls the list
 * callback with its position and text, then dismisses the dialog. Colours are colour ints; the
 * buttons take widgetColor, or the theme's accent colour, unless given their own.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad, 0, (int) (8 * dp));
        root.setMinimumWidth((int) (280 * dp));

        if (builder.title != null) {
            TextView title = text(context, builder.title, 20, 0xDE000000);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, 0, pad, (int) (16 * dp));
            root.addView(title);
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (builder.content != null) {
            TextView content = text(context, builder.content, 16, 0x8A000000);
            content.setPadding(pad, 0, pad, (int) (16 * dp));
            body.addView(content);
        }
        if (builder.items != null) {
            for (int i = 0; i < builder.items.length; i++) {
                final int position = i;
                final CharSequence item = builder.items[i];
                TextView row = text(context, item, 16, builder.itemsColor);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinHeight((int) (48 * dp));
                row.setPadding(pad, 0, pad, 0);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.listCallback != null) {
                            builder.listCallback.onSelection(MaterialDialog.this, v, position, item);
                        }
                        dismiss();
                    }
                });
                body.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        if (builder.negativeText != null || builder.positiveText != null) {
            int accent = builder.widgetColor != 0 ? builder.widgetColor : accentColor(context);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
            if (builder.negativeText != null) {
                buttons.addView(button(builder, builder.negativeText, builder.negativeColor != 0 ? builder.negativeColor : accent,
                        DialogAction.NEGATIVE, builder.onNegative, dp));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(builder, builder.positiveText, builder.positiveColor != 0 ? builder.positiveColor : accent,
                        DialogAction.POSITIVE, builder.onPositive, dp));
            }
            root.addView(buttons);
        }
        setContentView(root);
        // The window here is always white, and the title, content and default item colours are
        // fixed dark shades, whereas the library takes these from its light or dark theme.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private TextView button(final Builder builder, CharSequence label, int color, final DialogAction action,
                            final SingleButtonCallback callback, float dp) {
        TextView view = text(builder.context, label, 14, color);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (36 * dp));
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
                if (builder.onAny != null) {
                    builder.onAny.onClick(MaterialDialog.this, action);
                }
                dismiss();
            }
        });
        return view;
    }

    private static int accentColor(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = array.getColor(0, 0xFF009688);
        array.recycle();
        return color;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence[] items;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColor;
        protected int negativeColor;
        protected int itemsColor = 0xDE000000;
        protected int widgetColor;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected SingleButtonCallback onAny;
        protected ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder items(int itemsRes) {
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
