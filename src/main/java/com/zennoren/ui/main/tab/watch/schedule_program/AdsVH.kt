/*
 * Shows an advertisement row in the schedule program list: create inflates the item_ads layout,
 * and bindAd hands the ad and its label to the binding's primaryAds view.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import com.zennoren.R
import com.zennoren.content.model.Advertisement

class AdsVH(view: View) : ScheduleProgramVH(view) {

    companion object {
        fun create(parent: ViewGroup): ScheduleProgramVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ads, parent, false)
            return AdsVH(
                view
            )
        }
    }

    private val binding = AdsBinding.bind(view)

    override fun bindAd(ad: Advertisement, label: String, isNewsHomepage: Boolean) {
        // The label text is always passed, but isNewsHomepage alone decides labelDisplay.
        binding.primaryAds.loadAd(
            advertisement = ad,
            label = label,
            labelDisplay = isNewsHomepage
        )
    }
}
