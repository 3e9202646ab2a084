// Stand-in for the Brightcove Player SDK (com.brightcove.player.event.EventEmitterImpl): delivers events to listeners in order.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, Map<Integer, EventListener>> listeners = new HashMap<>();
    private int nextToken = 1;

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        int token = nextToken++;
        Map<Integer, EventListener> map = listeners.get(eventType);
        if (map == null) {
            map = new LinkedHashMap<>();
            listeners.put(eventType, map);
        }
        map.put(token, listener);
        return token;
    }

    @Override
    public int once(final String eventType, final EventListener listener) {
        final int[] token = new int[1];
        token[0] = on(eventType, event -> {
            off(eventType, token[0]);
            listener.processEvent(event);
        });
        return token[0];
    }

    @Override
    public synchronized void off(String eventType, int token) {
        Map<Integer, EventListener> map = listeners.get(eventType);
        if (map != null) {
            map.remove(token);
        }
    }

    @Override
    public synchronized void off() {
        listeners.clear();
    }

    private final Map<String, List<EventListener>> responders = new HashMap<>();

    /** Registers who takes the answers to a request event (the IMA plugin, for its adsRequestForVideo). */
    public synchronized void onResponse(String eventType, EventListener listener) {
        List<EventListener> list = responders.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            responders.put(eventType, list);
        }
        list.add(listener);
    }

    /** Hands the answered event to those who asked for its answers; without them the answer is dropped. */
    @Override
    public void respond(Event event) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = responders.get(event.getType());
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, new HashMap<>());
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        Event event = new Event(eventType);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        List<EventListener> targets;
        synchronized (this) {
            Map<Integer, EventListener> map = listeners.get(eventType);
            targets = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
            if (event.isStopped()) {
                break;
            }
        }
        if (!event.isPrevented()) {
            onDefault(event);
        }
    }

    /** The owner's own handling of an event, run after the listeners unless one prevented it. */
    protected void onDefault(Event event) {
    }
}
