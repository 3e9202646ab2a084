// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.Catalog): a lookup asks the playback API's
// video path (edge.api.brightcove.com, or the stand-in server that -Dstandin.server names) on a worker thread and
// answers on the main thread with the video and its sources (MP4, DASH), or with the error of a video the catalogue lacks.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Catalog {
    private static final String HOST = "edge.api.brightcove.com";

    protected final EventEmitter eventEmitter;
    protected final String accountId;
    protected final String policy;

    protected Catalog(EventEmitter eventEmitter, String accountId, String policy) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policy = policy;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Video video = null;
            String error;
            try {
                video = fetch(videoId);
                error = null;
            } catch (Exception e) {
                error = "video not found: " + videoId + " (" + e.getMessage() + ")";
            }
            Video found = video;
            String failure = error;
            main.post(() -> {
                if (found != null) {
                    listener.onVideo(found);
                } else {
                    listener.onError(Collections.singletonList(new CatalogError(failure)));
                }
            });
        }, "catalog-" + videoId).start();
    }

    private Video fetch(String videoId) throws Exception {
        String server = System.getProperty("standin.server", "https://" + HOST);
        URL url = new URL(server + "/playback/v1/accounts/" + URLEncoder.encode(String.valueOf(accountId), "UTF-8")
                + "/videos/" + URLEncoder.encode(videoId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("X-Original-Host", HOST);
        if (policy != null) {
            connection.setRequestProperty("BCOV-Policy", policy);
        }
        JsonObject json;
        try (InputStream in = connection.getInputStream()) {
            json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
        Map<String, Object> properties = new HashMap<>();
        // Only these five fields and the duration are kept here, whereas the SDK's Video also
        // carries the response's text tracks, cue points and custom fields.
        for (String name : new String[] {"id", "name", "description", "thumbnail", "poster"}) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                properties.put(name, value.getAsString());
            }
        }
        if (json.has("duration")) {
            properties.put("duration", json.get("duration").getAsInt());
        }
        // One collection per delivery type: the DASH manifests (type application/dash+xml), and the MP4s.
        Map<DeliveryType, Set<Source>> sources = new HashMap<>();
        for (JsonElement element : json.getAsJsonArray("sources")) {
            JsonElement type = element.getAsJsonObject().get("type");
            // Any source that is not a DASH manifest, including an HLS playlist, is filed as MP4
            // here, whereas the SDK gives HLS sources their own delivery type.
            DeliveryType deliveryType = type != null && "application/dash+xml".equals(type.getAsString()) ? DeliveryType.DASH : DeliveryType.MP4;
            Map<String, Object> source = new HashMap<>();
            source.put("url", element.getAsJsonObject().get("src").getAsString());
            sources.computeIfAbsent(deliveryType, it -> new HashSet<>()).add(new Source(source));
        }
        Set<SourceCollection> collections = new HashSet<>();
        sources.forEach((deliveryType, set) -> {
            Map<String, Object> collection = new HashMap<>();
            collection.put("deliveryType", deliveryType);
            collections.add(new SourceCollection(collection, set));
        });
        return new Video(properties, collections, null);
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(eventEmitter, accountId, policy);
        }
    }
}
