/*
 * A single-method callback, usable as a lambda, that receives each new ad state.
 */
package com.zennoren.content.model

fun interface AdsStateChangeListener {
    fun onAdsState(adsState: AdsState)
}
