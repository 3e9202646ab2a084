/*
 * Holds two string constants, each equal to its own name.
 */
package com.zennoren.content.model.analytics

object PodcastType {
    const val CP = "CP"
    const val LN = "LN"
}
