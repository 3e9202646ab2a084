// Stand-in for Google Play services app set (com.google.android.gms:play-services-appset): AppSet.
// No Play services here, so the app set id request fails and callers keep their cached id.
package com.google.android.gms.appset;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;

public final class AppSet {
    private AppSet() {}

    public static AppSetIdClient getClient(Context context) {
        return () -> Tasks.forException(new IllegalStateException("App set id is not available"));
    }
}
