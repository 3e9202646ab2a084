/*
 * Turns the navigation Bundle into typed arguments. The constructor is private, so fromBundle is
 * the only way to build one. It unparcels "pendingAction", rejects a missing one and stores it in
 * a raw map that getPendingAction reads back with a cast.
 */
package filter2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zennoren.ui.PendingAction;

import java.util.HashMap;

/**
 * The search sort/filter sheet's argument: the pending action that carries the current sort and
 * filter in, and the chosen one back (SearchResultDirections.OpenSortFilterAlgolia).
 */
public class SortFilterArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SortFilterArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SortFilterArgs fromBundle(@NonNull Bundle bundle) {
        SortFilterArgs __result = new SortFilterArgs();
        // The class loader has to be set before getParcelable so the Bundle can rebuild the app's
        // PendingAction class.
        bundle.setClassLoader(SortFilterArgs.class.getClassLoader());
        PendingAction pendingAction = bundle.getParcelable("pendingAction");
        if (pendingAction == null) {
            throw new IllegalArgumentException("Required argument \"pendingAction\" is missing and does not have an android:defaultValue");
        }
        // Stored under the same key that getPendingAction reads back.
        __result.arguments.put("pendingAction", pendingAction);
        return __result;
    }

    @NonNull
    public PendingAction getPendingAction() {
        // The cast cannot fail, because fromBundle only ever stores a non-null PendingAction under
        // this key.
        return (PendingAction) arguments.get("pendingAction");
    }
}
