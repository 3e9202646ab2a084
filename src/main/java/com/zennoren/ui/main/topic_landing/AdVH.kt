/*
 * Shows one advertisement row: the holder remembers the ad it last bound, passes each new ad to
 * the primaryAds view, and releases ads it no longer shows. The adapter calls destroy on recycle
 * and detach, so the next bindAd starts with no previous ad to release.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import app.navigation4.AdListener
import app.util.releaseAd
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

internal class AdVH(view: View) : EvneBexVH(view), AdListener {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: OnEvneBexItemClickListener?
        ): EvneBexVH {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_ads, parent, false)
            return AdVH(view)
        }
    }

    private val binding = AdsBinding.bind(view)
    /**
     * Last ad passed to bindAd; destroy sets it back to null, so a second destroy releases
     * nothing.
     */
    private var ad: Advertisement? = null

    override fun destroy() {
        ad?.releaseAd()
        ad = null
    }

    override fun bindAd(ad: Advertisement, label: String, sponsorVisibility: Boolean) {
        val previousAd = this.ad
        this.ad = ad

        // Rebinding the same instance skips the release step, which would otherwise free the ad
        // that was just stored.
        if (previousAd !== ad) {
            // release the previous ad unless it has no view or shares its view with the new one
            previousAd
                ?.takeUnless { it.adView == null || it.adView === ad.adView }
                ?.releaseAd()
        }

        binding.primaryAds.setCustomParam(ad.customParam)
        binding.primaryAds.loadAd(ad, label, sponsorVisibility)
    }
}
