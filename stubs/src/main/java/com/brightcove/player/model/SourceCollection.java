// Stand-in for the Brightcove Player SDK (com.brightcove.player.model.SourceCollection): the sources of one delivery type.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SourceCollection {
    private final Map<String, Object> properties;
    private final Set<Source> sources;

    public SourceCollection(Map<String, Object> properties, Set<Source> sources) {
        this.properties = properties == null ? new HashMap<>() : properties;
        this.sources = sources == null ? new HashSet<>() : sources;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Set<Source> getSources() {
        return sources;
    }
}
