package com.zennoren.ui

/** What MixPanelViewModel does with an event: queue it, send it by name, send it now, or drop it. */
enum class MixPanelAction {
    NONE,
    QUEUE,
    COHERENT,
    TRIGGER,
    SKIP
}
