// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineCatalog): a catalog that can download nothing here.
package com.brightcove.player.edge;

import android.content.Context;
import com.brightcove.player.event.EventEmitter;

public class OfflineCatalog extends Catalog {
    private final Context context;

    public OfflineCatalog(Context context, EventEmitter eventEmitter, String accountId, String policy) {
        super(eventEmitter, accountId, policy);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
