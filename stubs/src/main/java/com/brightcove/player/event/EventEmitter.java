// Stand-in for the Brightcove Player SDK (com.brightcove.player.event.EventEmitter).
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String eventType, EventListener listener);

    int once(String eventType, EventListener listener);

    void off(String eventType, int token);

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);

    /** Answers a request event back to its emitter. */
    void respond(Event event);

    /** Removes every listener. */
    void off();
}
