/*
 * Holds Mixpanel events in one process-wide first-in-first-out queue reached through getInstance,
 * so one part of the app can add events and another can later read them from the head with peek or
 * take them off with poll.
 */
package com.zennoren.analytics

import com.zennoren.content.model.mixpanel.MixPanelEvent
import java.util.LinkedList
import java.util.Queue

class EventQueue private constructor() {
    private val mixPanelEventQueue: Queue<MixPanelEvent> = LinkedList()

    fun add(mixPanelEvent: MixPanelEvent) {
        mixPanelEventQueue.add(mixPanelEvent)
    }

    fun isEmpty(): Boolean {
        return mixPanelEventQueue.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !mixPanelEventQueue.isEmpty()
    }

    fun peek(): MixPanelEvent? {
        return mixPanelEventQueue.peek()
    }

    /**
     * Removes and returns the oldest event, or null when the queue is empty.
     */
    fun poll(): MixPanelEvent? {
        return mixPanelEventQueue.poll()
    }

    companion object {
        @Volatile
        private var instance: EventQueue? = null

        fun getInstance(): EventQueue {
            // The volatile read skips the lock once the instance exists, and the second null check
            // inside synchronized stops two threads from each creating an instance.
            return instance ?: run {
                synchronized(this) {
                    instance ?: EventQueue().also { instance = it }
                }
            }
        }
    }
}
