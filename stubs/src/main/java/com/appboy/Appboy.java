// Stand-in for Appboy (old Braze) com.appboy.Appboy (Braze repository only, not served): one instance per process, sends nothing.
package com.appboy;

import android.content.Context;

public class Appboy {
    private static Appboy instance;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }
}
