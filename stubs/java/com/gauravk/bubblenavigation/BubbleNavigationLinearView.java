/*
 * Stand-in for BubbleNavigationLinearView of the bubble-navigation library
 * (com.gauravk.bubblenavigation:bubblenavigation), which no registry here serves: a horizontal
 * LinearLayout whose BubbleToggleView children, written in the layout, are the items. The first
 * item starts active; tapping another makes it active (selected) and tells the listener. Only the
 * members the app calls.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public class BubbleNavigationLinearView extends LinearLayout {
    private BubbleNavigationChangeListener navigationChangeListener;
    private int currentActiveItemPosition;

    public BubbleNavigationLinearView(Context context) {
        this(context, null);
    }

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (position != currentActiveItemPosition) {
                    setActive(position);
                    if (navigationChangeListener != null) {
                        navigationChangeListener.onNavigationChanged(v, position);
                    }
                }
            });
        }
        setActive(0);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener navigationChangeListener) {
        this.navigationChangeListener = navigationChangeListener;
    }

    public int getCurrentActiveItemPosition() {
        return currentActiveItemPosition;
    }

    private void setActive(int position) {
        currentActiveItemPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(i == position);
        }
    }
}
