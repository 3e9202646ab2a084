// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player.options;

import java.util.HashMap;
import java.util.Map;

/** The iframe player parameters; kept only so the player view can be handed them. */
public final class IFramePlayerOptions {
    private final Map<String, Object> values;

    private IFramePlayerOptions(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static final class Builder {
        /**
         * The map starts empty, so options that are never set are absent; android-youtube-player's
         * builder starts with defaults such as autoplay 0 and controls 0.
         */
        private final Map<String, Object> values = new HashMap<>();

        public Builder controls(int controls) {
            values.put("controls", controls);
            return this;
        }

        public Builder rel(int rel) {
            values.put("rel", rel);
            return this;
        }

        public Builder ivLoadPolicy(int ivLoadPolicy) {
            values.put("iv_load_policy", ivLoadPolicy);
            return this;
        }

        public Builder ccLoadPolicy(int ccLoadPolicy) {
            values.put("cc_load_policy", ccLoadPolicy);
            return this;
        }

        public Builder modestBranding(int modestBranding) {
            values.put("modestbranding", modestBranding);
            return this;
        }

        public Builder fullscreen(int fullscreen) {
            values.put("fs", fullscreen);
            return this;
        }

        public Builder autoplay(int autoplay) {
            values.put("autoplay", autoplay);
            return this;
        }

        public Builder origin(String origin) {
            values.put("origin", origin);
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(new HashMap<>(values));
        }
    }
}
