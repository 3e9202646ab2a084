// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics): streaming.ContentMetadata.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class ContentMetadata {
    private final Map<String, Object> values;

    private ContentMetadata(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder mediaType(int mediaType) { return put("mediaType", mediaType); }
        public Builder uniqueId(String uniqueId) { return put("uniqueId", uniqueId); }
        public Builder length(long length) { return put("length", length); }
        public Builder length(int length) { return put("length", (long) length); }
        public Builder dictionaryClassificationC3(String value) { return put("c3", value); }
        public Builder dictionaryClassificationC4(String value) { return put("c4", value); }
        public Builder dictionaryClassificationC6(String value) { return put("c6", value); }
        public Builder programTitle(String value) { return put("programTitle", value); }
        public Builder genreName(String value) { return put("genreName", value); }
        public Builder episodeTitle(String value) { return put("episodeTitle", value); }
        public Builder episodeNumber(String value) { return put("episodeNumber", value); }
        public Builder episodeSeasonNumber(String value) { return put("episodeSeasonNumber", value); }
        public Builder stationTitle(String value) { return put("stationTitle", value); }
        public Builder networkAffiliate(String value) { return put("networkAffiliate", value); }
        public Builder publisherName(String value) { return put("publisherName", value); }
        public Builder classifyAsCompleteEpisode(boolean value) { return put("classifyAsCompleteEpisode", value); }

        public ContentMetadata build() {
            return new ContentMetadata(new HashMap<>(values));
        }
    }
}
