/*
 * Keeps one integer drag state per string id for swipe-reveal layouts, along with the layout
 * currently registered under each id. When a layout is registered again (for example, after a view
 * is reused), it is restored open or closed from the stored state. Each drag-state change is
 * recorded. When sync is on, all other layouts are then closed, so at most one stays open. The
 * maps and set are synchronized wrappers, and the multi-step updates in reset and closeOthers
 * share one lock.
 */
package com.zennoren.ui.custom_view

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class SwipeStateManager {
    private val states = Collections.synchronizedMap(HashMap<String, Int>())
    private val layouts = Collections.synchronizedMap(HashMap<String, SwipeRevealLayout>())
    private val keepOpenIds = Collections.synchronizedSet(HashSet<String>())

    @Volatile
    private var syncEnabled = false
    private val lock = Any()

    fun register(swipeLayout: SwipeRevealLayout, id: String) {
        if (swipeLayout.needsLayout()) swipeLayout.requestLayout()
        // Drops this view from whatever id held it before, so a reused layout is reachable only
        // through its newest id and a later close on the old id does not touch it.
        layouts.values.remove(swipeLayout)
        layouts[id] = swipeLayout
        swipeLayout.refresh()
        // The listener captures this id. Each drag-state change is therefore stored under the id
        // the layout had when it was registered.
        swipeLayout.setDragStateChangeListener { state: Int ->
            onDragStateChanged(id, swipeLayout, state)
        }
        // An id seen for the first time starts at state 0 and is closed without animation.
        if (!states.containsKey(id)) {
            states[id] = 0
            swipeLayout.close(false)
        } else {
            // States 0, 1 and 4 are restored closed, every other state open
            when (states[id]) {
                0, 1, 4 -> swipeLayout.close(false)
                else -> swipeLayout.open(false)
            }
        }
        // Keep-open is set only when the id is in keepOpenIds, and is cleared otherwise.
        swipeLayout.setKeepOpen(keepOpenIds.contains(id))
    }

    fun reset(id: String) {
        synchronized(lock) {
            states[id] = 0
            layouts[id]?.close(true)
        }
    }

    private fun onDragStateChanged(id: String, target: SwipeRevealLayout, state: Int) {
        // The new state is stored before closeOthers runs, so countOpen already includes this
        // layout.
        states[id] = state
        if (syncEnabled) closeOthers(id, target)
    }

    fun closeOthers(exceptId: String, target: SwipeRevealLayout) {
        synchronized(lock) {
            // Nothing happens unless at least two states are 2 or 3. For example, if A is 2 and B
            // just became 3, the count is 2, so every id except B is reset to 0.
            if (countOpen() <= 1) return
            states.keys.forEach { key ->
                if (key != exceptId) states[key] = 0
            }
            // Comparison is by identity, so every registered layout except the one that fired is
            // closed with animation.
            layouts.values.forEach { if (it !== target) it.close(true) }
        }
    }

    // States 2 and 3 count as open
    fun countOpen(): Int = states.values.count {
        it == 2 || it == 3
    }

    fun setSyncEnabled(enabled: Boolean) {
        syncEnabled = enabled
    }

    companion object
}
