package com.zalsavio.zalsavio.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Runtime permission checks shared by the scanner screens.
 */
public class PermissionCheck {

    /**
     * Request code of the camera and storage request. The scanner screens do not handle the
     * result; they check again in onResume, which runs after the permission dialog closes.
     */
    private static final int CAMERA_AND_STORAGE_REQUEST_CODE = 11;

    /**
     * Returns true when the camera may be used and, below Android 13, external storage may be
     * written. Otherwise it asks for the missing permissions and returns false. From Android 13
     * on, the storage permission is never granted to this app's target SDK, so only the camera is
     * checked there.
     */
    public static boolean cameraAndReadWriteExternalStorage(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), CAMERA_AND_STORAGE_REQUEST_CODE);
        return false;
    }
}
