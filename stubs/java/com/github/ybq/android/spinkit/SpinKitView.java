/*
 * Stand-in for SpinKitView of the SpinKit library (com.github.ybq:Android-SpinKit), which no
 * registry here serves: an indeterminate ProgressBar (the app only shows and hides it).
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
