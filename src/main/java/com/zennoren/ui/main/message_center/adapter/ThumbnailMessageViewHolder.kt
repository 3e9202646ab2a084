/*
 * Binds one thumbnail message to a list row with its image, optional category, title, relative
 * sent time and a selection checkbox, all inside a swipe-reveal layout. Each bind stores the
 * message in currentItem. The click and checkbox handlers read it later, so every ItemCallbacks
 * call reports the most recently bound message and the holder's adapter position at that moment. A
 * row click goes to onItemAdded, the action button to onItemRemoved and a checkbox change to
 * onItemExpanded. Holders are built through create, which inflates the row layout.
 */
package com.zennoren.ui.main.message_center.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.ArticleItemBinding3 as ArticleItemBinding
import callbacks.ItemCallbacks
import com.zennoren.R
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.ui.custom_view.SwipeRevealLayout
import com.google.android.material.imageview.ShapeableImageView
import mcmessage.McMessage
import org.threeten.bp.Instant
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setTextOrGone

class ThumbnailMessageViewHolder(view: View, private val itemClickListener: ItemCallbacks) :
    MessageCenterViewHolder(view) {
    private val binding = ArticleItemBinding.bind(view)
    private var currentItem: McMessage? = null

    init {
        // Listeners are attached once per holder, not on each bind. They look up the item through
        // currentItem when clicked, so they do nothing until the first bind.
        binding.contentLayout.setOnClickListener(::onItemClick)
        binding.actionButton.setOnClickListener(::onActionClick)
    }

    override fun bindThumbnailMessage(item: ThumbnailMessageItem) {
        super.bindThumbnailMessage(item)
        currentItem = item.message
        // Dragging is locked while selection mode is on. The layout is closed on every bind so
        // that a recycled row does not keep the previous item's reveal state.
        binding.revealLayout.setLockDrag(item.message.isSelectionMode)
        binding.revealLayout.close(false)

        binding.imageView.loadImage(item.message.content.thumbnail)

        // The category comes from the content's extras map. A null or empty value hides the label,
        // and its text is then left unchanged because it is not shown.
        val categoryName: String? = item.message.content.extras["category"]
        binding.categoryText.visibility =
            if (categoryName.isNotNullOrEmpty()) View.VISIBLE else View.GONE

        if (item.message.content.extras["category"].isNotNullOrEmpty()) {
            binding.categoryText.text = categoryName
        }
        binding.titleText.text = item.message.content.title
        binding.selectionCheckBox.visibility =
            if (!item.message.isSelectionMode) View.GONE else View.VISIBLE
        binding.selectionCheckBox.isChecked = item.message.isSelected
        binding.selectionCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onSelectionChanged(buttonView, isChecked)
        }

        // The sent time is stored as epoch milliseconds and measured against the current instant
        // at bind time, so the shown distance stays fixed until the row is bound again.
        val instant = Instant.ofEpochMilli(item.message.content.sentDateMillis)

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

    /**
     * The position is read when the click happens, not at bind time, so it reflects any moves
     * since the bind.
     */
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

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.imageView)

    override fun getSwipeLayout(): SwipeRevealLayout = binding.revealLayout

    companion object {
        fun create(viewGroup: ViewGroup, itemClickListener: ItemCallbacks): MessageCenterViewHolder {
            val view = viewGroup.inflateView(R.layout.item_thumbnail_message)
            return ThumbnailMessageViewHolder(
                view,
                itemClickListener
            )
        }
    }
}
