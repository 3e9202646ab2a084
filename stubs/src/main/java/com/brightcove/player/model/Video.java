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

    /** The "thumbnail" property as a URI, or null when absent or malformed. */
    public java.net.URI getThumbnail() {
        Object thumbnail = properties.get("thumbnail");
        if (thumbnail == null) {
            return null;
        }
        try {
            return new java.net.URI(thumbnail.toString());
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    /** The "duration" property in milliseconds, 0 when absent. */
    public int getDuration() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).intValue() : 0;
    }

    /** A video of one source at the given URL. */
    public static Video createVideo(String url, DeliveryType deliveryType) {
        Map<String, Object> sourceProperties = new HashMap<>();
        sourceProperties.put("url", url);
        sourceProperties.put("deliveryType", deliveryType);
        Set<Source> sources = new java.util.HashSet<>();
        sources.add(new Source(sourceProperties));
        Map<String, Object> collectionProperties = new HashMap<>();
        collectionProperties.put("deliveryType", deliveryType);
        Set<SourceCollection> collections = new java.util.HashSet<>();
        collections.add(new SourceCollection(collectionProperties, sources));
        return new Video(new HashMap<>(), collections, null);
    }

    public String getName() {
        Object name = properties.get("name");
        return name == null ? null : name.toString();
    }
}
