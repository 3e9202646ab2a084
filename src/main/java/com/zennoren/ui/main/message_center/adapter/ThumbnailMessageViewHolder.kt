package com.zennoren.ui.main.message_center.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import binding.ArticleItemBinding
import callbacks.ItemCallbacks
import com.zennoren.R
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.ui.custom_view.SwipeRevealLayout
import com.google.android.material.imageview.ShapeableImageView
import message.McMessage
import org.threeten.bp.Instant
import util.inflateView
import util.isNotNullOrEmpty
import util.loadImage
import util.setTextOrGone

/**
 * Row for a thumbnail message. Listeners are set once in init and act on whatever message was
 * bound last.
 */
class ThumbnailMessageViewHolder(view: View, private val itemClickListener: ItemCallbacks) :
    MessageCenterViewHolder(view) {
    private val binding = ArticleItemBinding.bind(view)
    /**
     * Null until the first bind, so clicks before that do nothing. Reassigned on every bind so a
     * recycled holder reports its current message.
     */
    private var currentItem: McMessage? = null

    init {
        binding.contentLayout.setOnClickListener(::onItemClick)
        binding.actionButton.setOnClickListener(::onActionClick)
    }

    override fun bindThumbnailMessage(item: ThumbnailMessageItem) {
        super.bindThumbnailMessage(item)
        currentItem = item.message
        binding.srlLayout.setSelectionMode(item.message.isSelectionMode)
        // Reset on every bind so a reused row doesn't keep the swipe state it had for another
        // message.
        binding.srlLayout.close(false)

        binding.ivImage.loadImage(item.message.content.thumbnailUrl)

        // Only a non-empty "category" extra shows the label; otherwise it is hidden and its old
        // text is left as is.
        val categoryName: String? = item.message.content.extras["category"]
        binding.tvCategory.visibility =
            if (categoryName.isNotNullOrEmpty()) View.VISIBLE else View.GONE

        if (item.message.content.extras["category"].isNotNullOrEmpty()) {
            binding.tvCategory.text = categoryName
        }
        binding.titleText.text = item.message.content.title
        binding.cbSelection.visibility =
            if (!item.message.isSelectionMode) View.GONE else View.VISIBLE
        binding.cbSelection.isChecked = item.message.isSelected
        // Replaced on each bind. It reports the new currentItem because that was assigned above.
        binding.cbSelection.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onSelectionChanged(buttonView, isChecked)
        }

        // The content timestamp is read as epoch milliseconds and shown relative to the current
        // time.
        val instant = Instant.ofEpochMilli(item.message.content.timestamp)

        val timeDistance = getTimeDistance(instant, Instant.now())

        binding.timeInfoView.setTextOrGone(timeDistance)
    }

    // Clicks on the item are ignored while in selection mode
    private fun onItemClick(view: View) {
        currentItem?.let { item ->
            if (!item.isSelectionMode) {
                itemClickListener.onItemAdded(item)
            }
        }
    }

    private fun onActionClick(view: View) {
        currentItem?.let { item ->
            itemClickListener.onItemRemoved(item, absoluteAdapterPosition)
        }
    }

    private fun onSelectionChanged(view: CompoundButton, isChecked: Boolean) {
        currentItem?.let { item ->
            itemClickListener.onItemExpanded(item, isChecked, absoluteAdapterPosition)
        }
    }

    override val imageViews: List<ShapeableImageView>
        get() = listOf(binding.ivImage)

    override val swipeLayout: SwipeRevealLayout
        get() = binding.srlLayout

    companion object {
        fun createViewHolder(viewGroup: ViewGroup, itemClickListener: ItemCallbacks): MessageCenterViewHolder {
            val view = viewGroup.inflateView(R.layout.item_thumbnail_message)
            return ThumbnailMessageViewHolder(
                view,
                itemClickListener
            )
        }
    }
}
