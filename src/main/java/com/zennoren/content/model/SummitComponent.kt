/*
 * Common contract for summit components: an optional section plus a navigability flag.
 */
package com.zennoren.content.model

interface SummitComponent : Component {

    val summitSection: Story.SummitSection?
    val isNavigable: Boolean
}
