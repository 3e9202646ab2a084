// Stand-in for Airship's com.urbanairship.channel.AirshipChannel (urbanairship-core, not served): no channel is registered, so the id is null.
package com.urbanairship.channel;

public class AirshipChannel {
    public String getId() {
        return null;
    }
}
