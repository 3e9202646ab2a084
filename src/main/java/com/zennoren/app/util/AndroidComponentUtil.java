/*
 * Static helpers over Android system services, each working from the caller's Context with no
 * shared state. toggleComponent enables or disables a component through PackageManager.
 * isServiceRunning looks through ActivityManager's running services for a given class.
 * playServicesAvailable asks GoogleApiAvailability whether Google Play services can be used.
 */
package com.zennoren.app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class AndroidComponentUtil {

    public static void toggleComponent(Context context, Class<?> clazz, boolean enabled) {
        ComponentName receiver = new ComponentName(context, clazz);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the app's process running while the component's enabled state
        // changes.
        pm.setComponentEnabledSetting(receiver, enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static boolean isServiceRunning(Context context, Class<?> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and a match requires the fully
        // qualified class name to be equal.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean playServicesAvailable(Context context) {
        boolean isAvailable = false;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Both failure branches only log and return false. The message depends on whether the user
        // can resolve the error, and no dialog is shown.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                Log.e("No google play services available on the device");
            } else {
                Log.e("Device is not supported for google play services");
            }
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }
}
