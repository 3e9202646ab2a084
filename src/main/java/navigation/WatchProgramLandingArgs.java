/*
 * Reads the programme landing's one required argument, landingId, from a navigation Bundle.
 * fromBundle is the only way to build an instance, and it rejects a bundle without a non-null
 * landingId, so getLandingId always returns a string.
 */
package navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the programme landing, in the style of Safe Args: the required "landingId"
 * (NavActions.OpenWatchProgramLanding).
 */
public class WatchProgramLandingArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WatchProgramLandingArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WatchProgramLandingArgs fromBundle(@NonNull Bundle bundle) {
        WatchProgramLandingArgs __result = new WatchProgramLandingArgs();
        bundle.setClassLoader(WatchProgramLandingArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different messages; this first check
        // catches the missing key.
        if (!bundle.containsKey("landingId")) {
            throw new IllegalArgumentException("Required argument \"landingId\" is missing and does not have an android:defaultValue");
        }
        String landingId = bundle.getString("landingId");
        if (landingId == null) {
            throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("landingId", landingId);
        return __result;
    }

    @NonNull
    public String getLandingId() {
        return (String) arguments.get("landingId");
    }
}
