/*
 * Builds one homepage advertisement for the device type and stamps it with the fragment's
 * correlator. It then passes that advertisement as a one-element list, first to
 * transferMatchingAds with the header adapter's c() result, then to the adapter's f.
 */
package com.zennoren.ui.main.tab.home

import android.content.Context

import ads.deviceType
import ads.newHomepageAdvertisement
import ads.transferMatchingAds

import com.zennoren.content.model.Advertisement

class AdsHeaderLoadCoroutine(private val fragment: (HomeTopStoriesFragment)) {
  public suspend final fun run(): Unit {
    // requireContext throws if the fragment is detached, so run only while it is attached.
    val context: Context = fragment.requireContext()
    val ads: Advertisement = newHomepageAdvertisement(context.deviceType()).apply {
        correlator = HomeTopStoriesFragment.getCorrelator(fragment)
    }
    val listing: List<Advertisement> = listOf<Advertisement>(ads)
    transferMatchingAds(HomeTopStoriesFragment.getAdsHeaderAdapter(fragment).c(), listing)
    HomeTopStoriesFragment.getAdsHeaderAdapter(fragment).f(listing)
  }
}
