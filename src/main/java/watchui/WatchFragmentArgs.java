package watchui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the watch destination, in the style of Safe Args: "landingId" may be absent or
 * null (the page then shows the edition's watch landing).
 */
public class WatchFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    public WatchFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WatchFragmentArgs __result = new WatchFragmentArgs();
        bundle.setClassLoader(WatchFragmentArgs.class.getClassLoader());
        __result.arguments.put("landingId", bundle.containsKey("landingId") ? bundle.getString("landingId") : null);
        return __result;
    }

    @Nullable
    public String getLandingId() {
        return (String) arguments.get("landingId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("landingId", getLandingId());
        return __result;
    }
}
