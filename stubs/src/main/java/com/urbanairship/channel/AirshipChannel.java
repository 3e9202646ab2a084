// Stand-in for Airship's com.urbanairship.channel.AirshipChannel (urbanairship-core, not served): no channel is registered, so the id is null.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();

    public String getId() {
        return null;
    }

    /** Tags set on this device, kept in memory only. */
    public Set<String> getTags() {
        return new HashSet<>(tags);
    }

    public TagEditor editTags() {
        return new TagEditor(tags);
    }
}
