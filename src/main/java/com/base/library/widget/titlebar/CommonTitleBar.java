/*
 * Builds a FrameLayout holding one TextView made in code, centred by its layout gravity and styled
 * dark grey at 18 sp; callers set its text or style through getCenterTextView.
 */
package com.base.library.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar for layouts: a bar holding one centred title.
 */
public class CommonTitleBar extends FrameLayout {
    private final TextView centerTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor, so the title view exists as soon as the bar is inflated.
        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.parseColor("#333333"));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
