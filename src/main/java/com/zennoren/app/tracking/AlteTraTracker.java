package com.zennoren.app.tracking;

import android.content.Context;

import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.ContentManager;

/**
 * The tracker of Altetra (Cxense) page views; the Cxense SDK is absent here, so it records nothing.
 */
public class AlteTraTracker extends BaseTracker {
    private final Context context;
    private final ContentManager contentManager;
    private final AlteTraService alteTraService;

    public AlteTraTracker(Context context, ContentManager contentManager, AlteTraService alteTraService) {
        this.context = context;
        this.contentManager = contentManager;
        this.alteTraService = alteTraService;
    }
}
