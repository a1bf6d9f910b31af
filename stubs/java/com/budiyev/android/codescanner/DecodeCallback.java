/*
 * Stand-in for DecodeCallback of the code-scanner library (com.budiyev.android:code-scanner),
 * which no registry here serves: receives each decoded code, on the scanner's background thread.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
