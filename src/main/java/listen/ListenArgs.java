/*
 * Reads the listen landing's four arguments out of a navigation Bundle into a map and writes them
 * back. Only fromBundle builds an instance, and it always stores all four keys, so each getter
 * finds its key and the boolean casts never meet a missing value. toBundle likewise always writes
 * all four keys, so its output reads back unchanged. The defaults apply only to bundles that lack
 * a key.
 */
package listen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the listen landing (ListenLandingFragment.newInstance writes them), in the style of
 * Safe Args: "id" is an optional landing id (null: the edition's listen landing); "showToolBar" and
 * "showBanner" default to true, "showBackIcon" to false.
 */
public class ListenArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ListenArgs() {
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ListenArgs fromBundle(@NonNull Bundle bundle) {
        ListenArgs __result = new ListenArgs();
        bundle.setClassLoader(ListenArgs.class.getClassLoader());
        __result.arguments.put("id", bundle.containsKey("id") ? (String) bundle.get("id") : null);
        // An absent key means true and a present one means its stored value. For example, a bundle
        // holding only showBackIcon=true reads as id null, showToolBar true, showBackIcon true and
        // showBanner true.
        __result.arguments.put("showToolBar", !bundle.containsKey("showToolBar") || bundle.getBoolean("showToolBar"));
        __result.arguments.put("showBackIcon", bundle.containsKey("showBackIcon") && bundle.getBoolean("showBackIcon"));
        __result.arguments.put("showBanner", !bundle.containsKey("showBanner") || bundle.getBoolean("showBanner"));
        return __result;
    }

    @Nullable
    public String getId() {
        return (String) arguments.get("id");
    }

    public boolean getShowToolBar() {
        return (boolean) arguments.get("showToolBar");
    }

    public boolean getShowBackIcon() {
        return (boolean) arguments.get("showBackIcon");
    }

    public boolean getShowBanner() {
        return (boolean) arguments.get("showBanner");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("id", getId());
        __result.putBoolean("showToolBar", getShowToolBar());
        __result.putBoolean("showBackIcon", getShowBackIcon());
        __result.putBoolean("showBanner", getShowBanner());
        return __result;
    }
}
