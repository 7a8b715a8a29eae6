/*
 * Checks each entry of PERMISSIONS against the activity and gathers the ones not granted into one
 * request under code REQUEST_STORAGE. The activity's permission result callback receives the
 * answer under that code.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {
    public static final int REQUEST_STORAGE = 1;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Asks only for the storage permissions that are not granted yet
    public static void checkPermissionsGranted(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When both permissions are already held, no request is made, so no result callback
        // follows.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_STORAGE);
        }
    }
}
