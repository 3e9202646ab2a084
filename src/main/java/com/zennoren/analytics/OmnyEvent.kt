/*
 * Names the two Omny event kinds; their enum names become event type strings.
 */
package com.zennoren.analytics

enum class OmnyEvent {
    Start, Stop
}
