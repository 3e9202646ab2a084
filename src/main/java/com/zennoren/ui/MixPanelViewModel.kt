/*
 * Routes analytics events to the analytics manager, deciding per event whether to buffer it or
 * send it now. Each tracked event first copies its super properties into the repository. A
 * coroutine on the IO dispatcher then asks the repository which action applies. QUEUE and COHERENT
 * events wait in the EventQueue. A TRIGGER event drains everything waiting before it is sent
 * itself.
 */
package com.zennoren.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.DefaultMixpanelEvent
import com.zennoren.analytics.EventQueue
import com.zennoren.content.model.mixpanel.MixPanelEvent
import com.zennoren.content.repository.MixPanelRepository

class MixPanelViewModel(
  private val repository: MixPanelRepository,
  private val analyticsManager: AnalyticsManager
) : ViewModel() {

  /**
   * Events buffered here stay until some TRIGGER event drains them.
   */
  private val eventQueue: EventQueue = EventQueue.getInstance()

  fun reset() {
    // No-op
  }

  fun syncSuperProperties(superProperties: Map<String, Any?>) {
    superProperties.forEach {
      // Null values become an empty string, so the repository never receives null.
      val sn = it.value ?: ""
      repository.syncSuperProperty(it.key, sn)
    }
  }

  // track default mix panel events
  fun track(mixpanelEvent: DefaultMixpanelEvent) {
    // Runs on the caller's thread before the coroutine starts, so properties are stored before the
    // event is classified.
    syncSuperProperties(mixpanelEvent.superProperties())
    launchTrackMixPanelEvents(mixpanelEvent)
  }

  // launch track trigger default mix panel event
  fun launchTrackMixPanelEvents(event: DefaultMixpanelEvent) {
    viewModelScope.launch(Dispatchers.IO) {
      // The two reserved names have their own validators; every other event is checked by its
      // name.
      val action = when (event.eventName) {
        "cna_super_props" -> repository.isValidSuperPropertyEvents()
        "cna_user_props" -> repository.isValidUserPropertyEvents()
        else -> repository.isValidEvents(event.eventName)
      }
      // Actions other than the three handled ones drop the event without any record.
      when (action) {
        MixPanelAction.QUEUE, MixPanelAction.COHERENT -> {
          eventQueue.add(MixPanelEvent(action, event.eventName, event))
        }
        MixPanelAction.TRIGGER -> trackEvent(event.eventName, event)
        else -> {}
      }
    }
  }

  // check event queue and track predefined and trigger mix panel event
  private fun trackEvent(eventName: String, event: DefaultMixpanelEvent) {
    // Waiting events are sent ahead of the triggering one; poll may return null, which is skipped.
    while (eventQueue.isNotEmpty()) {
      val pendingEvent = eventQueue.poll()
      pendingEvent?.let {
        // COHERENT entries go out with only their name and an empty map, bypassing JSON filtering.
        val pairEvent = if (it.type == MixPanelAction.COHERENT) {
          Pair(it.eventName, mapOf<String, Map<String, Any>>())
        } else {
          repository.filterEventsByJson(it)
        }
        analyticsManager.trackMixPanelEvents(pairEvent.first, pairEvent.second)
      }
    }
    // The triggering event is wrapped as TRIGGER, filtered and sent last.
    val mixPanelEvent = repository.filterEventsByJson(
      MixPanelEvent(
        MixPanelAction.TRIGGER,
        eventName,
        event
      )
    )
    analyticsManager.trackMixPanelEvents(mixPanelEvent.first, mixPanelEvent.second)
  }

  fun getMixPanelConfig() {
    viewModelScope.launch(Dispatchers.IO) {
      // Loads configuration off the main thread; callers get no completion signal.
      repository.initEventPropertiesConfiguration(true)
    }
  }

  fun getMixPanelIds(): Triple<String?, String?, String?> {
    return repository.getMixPanelIds()
  }

  // track re_call_alias event
  fun trackReCallAlias() {
    // Sent straight to the manager, bypassing validation and the queue.
    analyticsManager.trackMixPanelEvents("re_call_alias", mapOf())
  }
}
