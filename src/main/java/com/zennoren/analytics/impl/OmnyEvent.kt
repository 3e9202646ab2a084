/*
 * Two states, Start and Stop, for an Omny event.
 */
package com.zennoren.analytics.impl

enum class OmnyEvent {
    Start,
    Stop
}
