/*
 * Shows an attachment card with a sanitized title and thumbnail, and turns taps into onLinkClick
 * calls with the attachment's file URL. bindAttachment stores the item that the click handler
 * registered in init reads later.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.ThumbnailCardBinding
import app.util.loadImage
import app.util.setSanitizedText

class AttachmentViewHolder(
    itemView: View,
    private val listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    private val binding = ThumbnailCardBinding.bind(itemView)
    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var attachment: ArticleDetailItem.AttachmentItem? = null

    init {
        // Registered once per holder and reads attachment at tap time, so after recycling it
        // reports the most recently bound item; a null listener drops the tap.
        itemView.setOnClickListener {
            attachment?.let { listener?.onLinkClick(it.attachment.fileUrl) }
        }
    }

    override fun bindAttachment(item: ArticleDetailItem.AttachmentItem) {
        this.attachment = item
        with(item.attachment) {
            binding.tvTitle.setSanitizedText(title)
            binding.ivThumbnail.loadImage(thumbnailUrl)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH {
            return AttachmentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_details_attachment, parent, false)
            , listener)
        }
    }
}
