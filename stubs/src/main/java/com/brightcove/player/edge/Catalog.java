// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.Catalog): no Brightcove service here, so every lookup fails.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;
import java.util.Collections;

public class Catalog {
    protected final EventEmitter eventEmitter;
    protected final String accountId;
    protected final String policy;

    protected Catalog(EventEmitter eventEmitter, String accountId, String policy) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policy = policy;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        listener.onError(Collections.singletonList(new CatalogError("video not found: " + videoId)));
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
