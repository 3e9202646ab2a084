/*
 * Lists the ad loading states; only ADS_LOADED counts as loaded.
 */
package com.zennoren.content.model

enum class AdsState {
    // Ad status
    ADS_INIT,
    ADS_LOADED,
    ADS_FAILED,
    ADS_COLLAPSED,
    ADS_BLOCKED;

    fun isLoaded() : Boolean = this == ADS_LOADED
}
