/*
 * Contract for types that build event subscriptions in fillEventsData and return them from
 * getEventsData.
 */
package p.haeg.adnetwork;

import java.util.List;

public interface EventsDataProvider {
    void fillEventsData();
    List<EventSubscription<?>> getEventsData();
}
