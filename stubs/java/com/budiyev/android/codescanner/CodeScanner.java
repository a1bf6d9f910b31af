/*
 * Stand-in for CodeScanner of the code-scanner library (com.budiyev.android:code-scanner), which
 * no registry here serves. The camera is a device: the device side hands the scanner a decoded text
 * through decode(String), and the scanner passes it to the DecodeCallback as a zxing Result on its
 * own background thread, as the library does, and only while the preview is started. Like the
 * library's single-scan mode, a decode stops the preview until startPreview is called again.
 * Only the members the app calls, plus decode.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private ExecutorService decoder;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    /** The device's camera zooms; the stand-in has no camera, so nothing is kept. */
    public void setZoom(int zoom) {
    }

    public synchronized void startPreview() {
        if (decoder == null) {
            decoder = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "cs-decoder");
                thread.setDaemon(true);
                return thread;
            });
        }
        previewActive = true;
    }

    public synchronized void releaseResources() {
        previewActive = false;
        if (decoder != null) {
            decoder.shutdown();
            decoder = null;
        }
    }

    /**
     * Device side: the camera saw a code with this text. Returns false (and delivers nothing) when
     * the preview is not started; otherwise stops the preview and delivers the Result to the
     * DecodeCallback on the decoder thread.
     */
    public synchronized boolean decode(String text) {
        if (!previewActive || decoder == null) {
            return false;
        }
        previewActive = false;
        final Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        final DecodeCallback callback = decodeCallback;
        decoder.execute(() -> {
            if (callback != null) {
                callback.onDecoded(result);
            }
        });
        return true;
    }
}
