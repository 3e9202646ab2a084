package app.vod.items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the VOD listing, in the style of Safe Args: "showToolbar" (VodListingFragment.newInstance)
 * may be absent and then is true.
 */
public class ConfigViewModel implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ConfigViewModel() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ConfigViewModel fromBundle(@NonNull Bundle bundle) {
        ConfigViewModel __result = new ConfigViewModel();
        bundle.setClassLoader(ConfigViewModel.class.getClassLoader());
        __result.arguments.put("showToolbar", bundle.getBoolean("showToolbar", true));
        return __result;
    }

    public boolean isToolbarEnabled() {
        return (boolean) arguments.get("showToolbar");
    }
}
