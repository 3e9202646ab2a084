/*
 * Shows a spotlight image and turns taps into onCtaClick with the call to action taken from the
 * spotlight's ctaInfo. The click handler registered once in init reads the cta stored by the
 * latest bindSpotlight.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Cta
import app.binding.SpotlightBinding
import app.util.loadImage

class SpotlightViewHolder(
    view: View,
    private val listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(view) {
    private val binding = SpotlightBinding.bind(view)
    /**
     * Null before the first bind or when getCta yields none; either way taps do nothing.
     */
    private var cta: Cta? = null

    init {
        itemView.setOnClickListener {

            cta?.let {
                listener?.onCtaClick(it)
            }
        }
    }

    override fun bindSpotlight(item: ArticleDetailItem.SpotlightItem) {
        cta = item.spotlight.ctaInfo.getCta()
        binding.spotlightImage.loadImage(item.spotlight.thumbnailUrl)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH {
            return SpotlightViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_details_spotlight, parent, false)
                , listener
            )
        }
    }
}
