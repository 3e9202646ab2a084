/*
 * Holds one named integer constant for the automation actions entry.
 */
package app.inapp.resources;

public final class AutomationIds {

    public static final int ua_automation_actions = 2132279308;
}
