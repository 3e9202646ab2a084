/*
 * Shows a leaderboard ad row and keeps at most one advertisement per holder. Each labelled bind
 * picks the item's ad for the current device type and releases the ad held before when it is
 * replaced. Watched items show the new ad and others load it. destroy releases the held ad and
 * clears it, so the next bind starts with nothing to release.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import app.binding.LeaderAdBinding
import app.feed.items.AdItem
import app.navigation4.AdListener as AdListener2
import app.util.deviceType
import app.util.inflateView
import app.util.releaseAd
import com.zennoren.R
import com.zennoren.content.model.Advertisement

class LeaderAdViewHolder(view: View) : StoryViewHolder(view), AdListener2 {

    private val binding = LeaderAdBinding.bind(view)
    private var advertisement: Advertisement? = null

    override fun onItemLabelled(item: AdItem, label: String, isTop: Boolean, isLx: Boolean, isHomeFeed: Boolean) {
        // The first ad whose device matches is chosen. A null list or no match gives null, which
        // clears the holder and shows nothing.
        val currentAd = item.ads?.find { it.device == deviceType(binding.root.context) }
        if (advertisement !== currentAd) {
            advertisement?.let { oldAd ->
                if (oldAd.adView != null && oldAd.adView !== currentAd?.adView) {
                    releaseAd(oldAd)
                }
            }
        }
        advertisement = currentAd
        advertisement?.let {
            with(binding.cnaAdsView) {
                // Only the show path receives the item's background color.
                if(item.isWatchedItem) {
                    showAd(it, label, isTop, item.backgroundColor, isLx, isHomeFeed)
                } else {
                    loadAd(it, label, isTop, isLx, isHomeFeed)
                }

            }
        }
    }

    override fun destroy() {
        // Releases the held ad with no check on the view, unlike the swap during a rebind.
        advertisement?.let { releaseAd(it) }
        advertisement = null
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isTablet: Boolean,
        ): StoryViewHolder = LeaderAdViewHolder(
            inflateView(parent, R.layout.item_leader_ad, isTablet),
        )

    }

}
