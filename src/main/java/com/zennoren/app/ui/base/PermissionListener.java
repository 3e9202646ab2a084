/*
 * Callback pair for a permission request; only the granted case reports which permission.
 */
package com.zennoren.app.ui.base;

public interface PermissionListener {
    void onPermissionGranted(String permission);

    void onPermissionDenied();
}
