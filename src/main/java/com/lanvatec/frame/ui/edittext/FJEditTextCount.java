/*
 * Multi-line text input with a live "n/max" counter under it. setLength and setEtHint are chained
 * and show() applies them: the input then takes at most length characters.
 */
package com.lanvatec.frame.ui.edittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FJEditTextCount extends LinearLayout {

    private EditText editText;
    private TextView tvCount;
    /**
     * Used both as the LengthFilter limit and as the counter's denominator; a new value only takes
     * effect at show().
     */
    private int length = 100;
    private String hint = "";

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 10dp converted to pixels for this screen, e.g. 30px at density 3, shared by the input
        // and the counter.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(6);
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setPadding(padding, padding, padding, padding);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextColor(Color.parseColor("#999999"));
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvCount.setPadding(padding, 0, padding, padding);
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set from code and input already cut by
                // the filter, so the counter follows the kept text.
                updateCount();
            }
        });
    }

    public FJEditTextCount setLength(int length) {
        this.length = length;
        return this;
    }

    public FJEditTextCount setEtHint(String hint) {
        this.hint = hint;
        return this;
    }

    public void show() {
        // setFilters replaces any filters already on the input; LengthFilter cuts what goes past
        // the limit, so pasting 150 characters with length 100 keeps the first 100.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.setHint(hint);
        // Fills the counter at once, e.g. "0/100" before anything is typed; without this it stays
        // empty until the first edit.
        updateCount();
    }

    private void updateCount() {
        // length() counts UTF-16 units, so a character such as an emoji counts as 2, the same way
        // the filter counts.
        tvCount.setText(editText.length() + "/" + length);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
