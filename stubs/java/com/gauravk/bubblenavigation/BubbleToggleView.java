/*
 * Stand-in for BubbleToggleView of the bubble-navigation library
 * (com.gauravk.bubblenavigation:bubblenavigation), which no registry here serves: one item of a
 * BubbleNavigationLinearView, a horizontal LinearLayout that makes its own children: the icon
 * (child 0, from android:src), the title TextView (child 1, from android:text) and the badge
 * TextView (child 2, shown once a badge text is set). Write it in the layout without children.
 * Only the members the app calls.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BubbleToggleView extends LinearLayout {
    private final TextView badgeView;

    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Sorted by attribute id, as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(a.getDrawable(0));
        TextView titleView = new TextView(context);
        titleView.setText(a.getText(1));
        a.recycle();
        badgeView = new TextView(context);
        badgeView.setVisibility(View.GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBadgeText(String badgeText) {
        badgeView.setText(badgeText);
        badgeView.setVisibility(badgeText == null ? View.GONE : View.VISIBLE);
    }
}
