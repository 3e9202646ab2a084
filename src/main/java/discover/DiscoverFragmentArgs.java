package discover;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the discover landing (DiscoverFragment.newInstance writes them), in the style of
 * Safe Args: "id" is an optional landing id (null: the edition's discover landing); "showToolBar"
 * defaults to true, "showBackIcon" to false.
 */
public class DiscoverFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DiscoverFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static DiscoverFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DiscoverFragmentArgs __result = new DiscoverFragmentArgs();
        bundle.setClassLoader(DiscoverFragmentArgs.class.getClassLoader());
        __result.arguments.put("id", bundle.containsKey("id") ? (String) bundle.get("id") : null);
        __result.arguments.put("showToolBar", !bundle.containsKey("showToolBar") || bundle.getBoolean("showToolBar"));
        __result.arguments.put("showBackIcon", bundle.containsKey("showBackIcon") && bundle.getBoolean("showBackIcon"));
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
}
