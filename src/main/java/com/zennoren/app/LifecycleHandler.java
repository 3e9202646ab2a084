package com.zennoren.app;

import com.zennoren.app.tracking.EventTracker;

/**
 * Holds the event tracker the application component injects into it.
 */
public class LifecycleHandler {
    EventTracker eventTracker;
}
