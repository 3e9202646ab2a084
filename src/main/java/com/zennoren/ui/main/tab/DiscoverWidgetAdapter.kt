/*
 * Shows discover widgets as cards with image, title, subhead, an optional call-to-action row and
 * an optional sponsor row, and reports card or call-to-action taps through OnWidgetClickListener.
 * The adapter creates a DiscoverWidgetViewHolder for each card and passes bind the widget, the
 * current textSize and its position. The position decides the card's margins. A separate measuring
 * path, bindItems, fills a given view through the holder's bindPlaceholder using the longest title
 * and subhead in the whole list. DIFF_CALLBACK compares widgets by equality, both as items and as
 * contents.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditorPickBinding
import app.story.list.BaseStoryAdapter
import app.ui.StoryViewHolder
import app.util.ContextUtil.dpToPx
import app.util.loadImageOrHide
import app.util.longestString
import app.util.setMargins2 as setMargins
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.zennoren.R
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.settings.model.TextSize

class DiscoverWidgetAdapter(private val itemClickListener: OnWidgetClickListener) : BaseStoryAdapter<DiscoverWidget, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var selectedIndex = -1

    interface OnWidgetClickListener {
        fun onWidgetClicked(discoverWidget: DiscoverWidget)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override val itemLayoutId: Int get() = R.layout.item_discover_widget_detail

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiscoverWidgetViewHolder).bind(getItem(position), textSize, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_discover_widget_detail, parent, false)
        return DiscoverWidgetViewHolder(view, itemClickListener)
    }

    // Fills the measuring view with the longest texts so it gets the height of the tallest item
    override fun bindItems(maxHeightView: View, list: List<DiscoverWidget>) {
        val binding = EditorPickBinding.bind(maxHeightView)

        // Null titles and subheads are dropped before longestString picks one from what remains.
        val longestTitle = list.mapNotNull { it.title }.longestString()
        val longestDescription = list.mapNotNull { it.subhead }.longestString()
        // One widget with a sponsor logo is enough to show the sponsor row in the measuring view,
        // so the measured height includes that row whenever any card shows it.
        val hasSponsor = list.any { !it.sponsorLogoImage.isNullOrBlank() }
        DiscoverWidgetViewHolder.bindPlaceholder(binding, longestTitle, longestDescription, hasSponsor)
    }

    class DiscoverWidgetViewHolder(view: View, private val itemClickListener: OnWidgetClickListener) : StoryViewHolder(view) {
        private var widget: DiscoverWidget? = null
        private val binding = EditorPickBinding.bind(view)
        /**
         * 20dp is converted once per holder by dpToPx and used for the card insets in bind.
         */
        private val horizontalMarginPx = dpToPx(itemView.context, 20)

        init {
            // Both click targets read widget at tap time, so a recycled holder reports the widget
            // it is bound to now, and a tap before the first bind is ignored.
            binding.cardContainer.setOnClickListener {
                widget?.let { itemClickListener.onWidgetClicked(it) }
            }
            binding.ctaLayout.setOnClickListener {
                widget?.let { itemClickListener.onWidgetClicked(it) }
            }
        }

        fun bind(discoverWidget: DiscoverWidget, size: TextSize?, position: Int) {
            widget = discoverWidget
            applyTextSize(size, binding.title)
            val card = binding.root
            // Both branches set all four margins because holders are reused, so a holder that
            // moves away from position 0 must lose its left inset. The first card gets 20dp on
            // both sides and every later card only 20dp on the right, so each gap between cards is
            // 20dp.
            if (position == 0) {
                card.setMargins(horizontalMarginPx, 0, horizontalMarginPx, 0)
            } else {
                card.setMargins(0, 0, horizontalMarginPx, 0)
            }
            binding.image.loadImageOrHide(discoverWidget.mediaImage)
            binding.title.setSanitizedText(discoverWidget.title)
            binding.description.setSanitizedText(discoverWidget.subhead)
            // Visibility depends only on linkTitle, while ctaText is set in either case.
            binding.ctaLayout.visibility = if (discoverWidget.linkTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.ctaText.setSanitizedText(discoverWidget.linkTitle)
            // The sponsor row is gated by the logo image, not by sponsorLinkTitle, which matches
            // the hasSponsor test used for measuring.
            binding.sponsorLayout.visibility =
                if (discoverWidget.sponsorLogoImage.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.sponsorPrefix.setSanitizedTextOrGone(discoverWidget.sponsorLinkTitle)
            binding.sponsorLogo.loadImageOrHide(discoverWidget.sponsorLogoImage)
        }

        companion object {
            fun bindPlaceholder(binding: EditorPickBinding, title: String?, description: String?, hasSponsor: Boolean) {
                // Sets a bundled drawable directly, so the measuring view gets an image without
                // going through loadImageOrHide.
                binding.image.setImageResource(R.drawable.ic_launcher)
                binding.title.setSanitizedText(title)
                binding.description.setSanitizedText(description)
                binding.sponsorLayout.visibility = if (hasSponsor) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscoverWidget>() {
            // Equality also decides identity, so a widget whose fields change counts as a removed
            // item plus a new one rather than an updated item.
            override fun areItemsTheSame(oldItem: DiscoverWidget, newItem: DiscoverWidget): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: DiscoverWidget, newItem: DiscoverWidget): Boolean =
                oldItem == newItem
        }
    }
}
