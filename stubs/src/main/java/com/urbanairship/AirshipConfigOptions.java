// Stand-in for Airship's com.urbanairship.AirshipConfigOptions (urbanairship-core, not served): no airshipconfig file here, so
// every option keeps its default.
package com.urbanairship;

public class AirshipConfigOptions {
    /** The channel notifications go to; null: Airship's default channel. */
    public final String notificationChannel = null;
}
