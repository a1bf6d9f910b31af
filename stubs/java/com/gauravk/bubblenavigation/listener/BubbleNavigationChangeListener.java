/*
 * Stand-in for BubbleNavigationChangeListener of the bubble-navigation library
 * (com.gauravk.bubblenavigation:bubblenavigation), which no registry here serves: told the tapped
 * item view and its position when the active item changes.
 */
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {

    void onNavigationChanged(View view, int position);
}
