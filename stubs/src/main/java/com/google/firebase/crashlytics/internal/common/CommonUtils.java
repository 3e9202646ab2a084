// Stand-in for Firebase Crashlytics' internal CommonUtils (firebase-crashlytics, Google's repository only):
// the root check only, the same test as the library's (test-keys build, or an su binary off an emulator).
package com.google.firebase.crashlytics.internal.common;

import android.os.Build;

import java.io.File;

public class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isRooted() {
        boolean isEmulator = isEmulator();
        if (!isEmulator && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        return !isEmulator && new File("/system/xbin/su").exists();
    }
}
