// Stand-in for the Brightcove Player SDK (com.brightcove.player.model.Source): one stream URL with its DRM key systems.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Source {
    private final Map<String, Object> properties;

    public Source(Map<String, Object> properties) {
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getUrl() {
        Object url = properties.get("url");
        return url == null ? null : url.toString();
    }

    /** True when the source's "key_systems" map names the given key system. */
    public boolean hasKeySystem(String keySystem) {
        Object keySystems = properties.get("key_systems");
        return keySystems instanceof Map && ((Map<?, ?>) keySystems).containsKey(keySystem);
    }
}
