package app.utils;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

/**
 * Reads from the application component whether a fragment's getContext() may hand out its context
 * after the fragment is detached.
 */
public final class ContextUtils {
    public interface Entry {
        boolean isContextRetrievalDisabled();
    }

    public static boolean isContextRetrievalDisabled(Context context) {
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), Entry.class).isContextRetrievalDisabled();
    }

    private ContextUtils() {
    }
}
