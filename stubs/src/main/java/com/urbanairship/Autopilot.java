// Stand-in for Airship's com.urbanairship.Autopilot (urbanairship-core, not served): the app's start hook, named in its manifest.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class Autopilot {
    public void onAirshipReady(UAirship airship) {}

    /** Takes off with the Autopilot class that the manifest's "com.urbanairship.autopilot" meta-data names, if any. */
    public static void automaticTakeOff(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString("com.urbanairship.autopilot");
            if (name == null) return;
            Autopilot autopilot = (Autopilot) Class.forName(name).getDeclaredConstructor().newInstance();
            UAirship.takeOff(context);
            autopilot.onAirshipReady(UAirship.shared());
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Airship autopilot", e);
        }
    }
}
