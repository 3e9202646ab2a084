/*
 * Returns the short-form fragment navigation action from NavActions.
 */
package app.navigation2;

import app.navigation4.NavActions;

public class NavigationHelper {
    public static NavActions.OpenShortFormFragment getDirections() {
        return NavActions.toShortFormFragment();
    }
}
