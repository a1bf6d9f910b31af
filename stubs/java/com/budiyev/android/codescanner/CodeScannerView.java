/*
 * Stand-in for CodeScannerView of the code-scanner library (com.budiyev.android:code-scanner),
 * which no registry here serves: the frame the camera preview would fill. There is no camera here,
 * so it is a plain dark FrameLayout; the stand-in CodeScanner takes its decoded texts from the
 * device side. Only the members the app calls.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
