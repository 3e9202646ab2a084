package navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The page-not-found screen's arguments, as ListingDirections.OpenPageNotFoundArgs writes them: an
 * absent flag reads as true, so the top bar and its back button show unless turned off.
 */
public class ListItemStyle implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ListItemStyle fromBundle(Bundle bundle) {
        ListItemStyle args = new ListItemStyle();
        bundle.setClassLoader(ListItemStyle.class.getClassLoader());
        args.arguments.put("showToolBar", bundle.containsKey("showToolBar") ? bundle.getBoolean("showToolBar") : true);
        args.arguments.put("showBackButton", bundle.containsKey("showBackButton") ? bundle.getBoolean("showBackButton") : true);
        return args;
    }

    public boolean getShowToolBar() {
        return (boolean) arguments.get("showToolBar");
    }

    public boolean getShowBackButton() {
        return (boolean) arguments.get("showBackButton");
    }
}
