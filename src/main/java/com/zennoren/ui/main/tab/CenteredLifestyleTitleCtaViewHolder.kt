/*
 * Binds a CenteredLifestyleTitleCta feed item to a row with a title, an optional brief and a
 * chevron, and turns a tap anywhere on the layout into a Cta sent to the click listener.
 * onItemEvent stores the item's cta and component in fields. The click handler, attached once in
 * init, reads those fields later, so a tap acts on whichever item was bound last. The title, brief
 * and chevron share one colour, which falls back to lifestyle_section_title when the item gives
 * none.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.TopicBriefItemBinding
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import app.feed.items.CenteredLifestyleTitleCta
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import app.util.setTint

class CenteredLifestyleTitleCtaViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {
    private val binding = TopicBriefItemBinding.bind(view)
    /**
     * Replaced on every bind and read only when the layout is tapped; while it is null, taps do
     * nothing.
     */
    private var cta: Cta? = null
    private var component: Component? = null

    init {
        setupClickListener()
    }

    override fun onItemEvent(item: CenteredLifestyleTitleCta) {
        cta = item.cta
        // The chevron is visible exactly when a tap will do something, because onCtaClicked
        // ignores taps while cta is null.
        if (cta == null) {
            binding.chevron.visibility = View.GONE
        } else {
            binding.chevron.visibility = View.VISIBLE
        }
        component = item.component
        binding.tvTitle.apply {
            setSanitizedText(item.label)
            // item.textColor is a colour resource id resolved through the context, not a ready
            // colour int.
            setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.lifestyle_section_title))
        }
        binding.chevron.setTint(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.lifestyle_section_title))
        binding.tvBrief.apply {
            setSanitizedTextOrGone(item.brief)
            setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.lifestyle_section_title))
        }
        // backgroundColor is applied as a resource id, so it must name a colour or drawable
        // resource.
        binding.layout.setBackgroundResource(item.backgroundColor)
    }

    private fun setupClickListener() {
        binding.layout.setOnClickListener { onCtaClicked(it) }
    }

    private fun onCtaClicked(view: View) {
        cta?.let { safeCta ->
            safeCta.contentSection = component?.label
            itemClickListener.onItemAction(safeCta)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToParent: Boolean): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_centered_lifestyle_title_cta, attachToParent)
            return CenteredLifestyleTitleCtaViewHolder(itemView, itemClickListener)
        }
    }
}
