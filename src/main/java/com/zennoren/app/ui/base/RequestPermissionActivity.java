/*
 * Asks for run-time permissions under one fixed request code and reports the outcome to a single
 * listener set beforehand. hasPermissions checks the current grants without asking.
 */
package com.zennoren.app.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;

/**
 * A screen that asks for run-time permissions: the listener set before asking hears whether the
 * user granted them.
 */
public abstract class RequestPermissionActivity extends BaseActivityWithAudio {

    /**
     * Results that carry any other code go only to the superclass and never reach the listener.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 7001;

    private PermissionListener permissionListener;

    public void setPermissionGrantedListener(PermissionListener listener) {
        permissionListener = listener;
    }

    /**
     * An empty array yields true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void checkRunTimePermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no listener set, the result is dropped.
        if (requestCode != PERMISSIONS_REQUEST_CODE || permissionListener == null) {
            return;
        }
        // An empty result array, as for a cancelled request, counts as a denial.
        if (grantResults.length == 0) {
            permissionListener.onPermissionDenied();
            return;
        }
        // A single refusal denies the whole request. When all are granted, the listener gets only
        // the first permission name: for CAMERA and RECORD_AUDIO both granted, it receives CAMERA.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionListener.onPermissionDenied();
                return;
            }
        }
        permissionListener.onPermissionGranted(permissions.length > 0 ? permissions[0] : null);
    }
}
