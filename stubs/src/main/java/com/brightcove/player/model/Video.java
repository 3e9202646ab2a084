// Stand-in for the Brightcove Player SDK (com.brightcove.player.model.Video): an id, a name, free properties and its sources.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Video {
    private final Map<String, Object> properties;
    private final Map<DeliveryType, SourceCollection> sourceCollections = new HashMap<>();
    private final List<CuePoint> cuePoints;

    public Video(Map<String, Object> properties) {
        this(properties, null, null);
    }

    public Video(Map<String, Object> properties, Set<SourceCollection> sourceCollections, List<CuePoint> cuePoints) {
        this.properties = properties == null ? new HashMap<>() : properties;
        this.cuePoints = cuePoints == null ? new ArrayList<>() : cuePoints;
        if (sourceCollections != null) {
            for (SourceCollection collection : sourceCollections) {
                Object type = collection.getProperties().get("deliveryType");
                this.sourceCollections.put(type instanceof DeliveryType ? (DeliveryType) type : DeliveryType.DASH, collection);
            }
        }
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    /** Offline playback is allowed unless the video says otherwise. */
    public boolean isOfflinePlaybackAllowed() {
        return !Boolean.FALSE.equals(properties.get("offline_enabled"));
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getId() {
        Object id = properties.get("id");
        return id == null ? null : id.toString();
    }

    public String getName() {
        Object name = properties.get("name");
        return name == null ? null : name.toString();
    }
}
