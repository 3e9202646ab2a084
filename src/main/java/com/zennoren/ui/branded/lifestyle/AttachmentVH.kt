/*
 * Shows a file attachment as a thumbnail card and reports taps on it. bindItem stores the item and
 * fills in the title, thumbnail and fonts. The click listener set once in init reads that stored
 * item. A tap before any bind does nothing, and a later tap reports the file URL of the most
 * recently bound attachment to the adapter listener.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.zennoren.R
import app.binding.ThumbnailCardBinding
import extensions.loadImage
import extensions.setSanitizedText

class AttachmentVH(
  itemView: View, private val listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

  private val binding: ThumbnailCardBinding = ThumbnailCardBinding.bind(itemView)
  /**
   * The most recently bound item, or null until bindItem first runs.
   */
  private var attachmentItem: LifeStyleArticleItem.AttachmentItem? = null

  init {
    // The listener is set once per holder, not on every bind, so recycling the holder never adds a
    // second listener.
    itemView.setOnClickListener { onAttachmentTapped(this, it) }
  }

  override fun bindItem(item: LifeStyleArticleItem.AttachmentItem) {
    attachmentItem = item; val content = item.attachment
    binding.tvTitle.setSanitizedText(content.title)
    binding.ivThumbnail.loadImage(content.thumbnailUrl)
    // Both fonts are looked up and applied again on every bind.
    binding.tvTitle.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_medium)
    binding.tvClickToExpand.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_regular_italic)
  }

  private fun onAttachmentTapped(holder: AttachmentVH, view: View) {
    // The holder and view arguments are not read. Only the stored item decides which URL is
    // reported.
    val item = attachmentItem ?: return; listener?.onAttachmentClick(item.attachment.fileUrl)
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return AttachmentVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_details_attachment, parent, false), listener
      )
    }
  }
}
