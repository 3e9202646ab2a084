/*
 * Builds the program-details navigation action from a program id.
 */
package ui.args;

import app.navigation4.ProgramDirections;

public class ArgsFactory {

    public static ProgramDirections.ProgramDetailsAction fromId(String id) {
        return ProgramDirections.programDetails(id);
    }
}
