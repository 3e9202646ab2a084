/*
 * Builds the open-program-details navigation action from a title string.
 */
package ui.args;

import app.navigation4.NavActions;

public class PlayerArgsFactory {
    public static NavActions.OpenProgramDetails fromTitle(String title) {
        return NavActions.toProgramDetails(title);
    }
}
