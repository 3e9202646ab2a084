/*
 * Shows an article attachment as a thumbnail card with a title, and reports its file URL when the
 * card is tapped. Each bind keeps the item so that the click handler, set once in init, always
 * reads the most recently bound attachment.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding.ThumbnailCardBinding
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R

class AttachmentViewHolder(
    itemView: View,
    private val listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = ThumbnailCardBinding.bind(itemView)
    /**
     * Null until the first bind. A tap before then does nothing.
     */
    private var item: LuxuryItem.AttachmentItem? = null

    override fun bindAttachment(item: LuxuryItem.AttachmentItem) {
        this.item = item
        item.attachment.apply {
            binding.tvTitle.setSanitizedText(title)
            binding.ivThumbnail.loadImage(thumbnailUrl)
        }
        // Fonts are loaded from resources again on each bind, after the text is set.
        binding.tvTitle.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_medium)
        binding.tvClickToExpand.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_regular)
    }


    companion object {
        private fun openAttachment(holder: AttachmentViewHolder, view: View) {
            holder.item?.let {

                // Only the file URL goes to the listener, and nothing happens when the listener is
                // null.
                holder.listener?.onAttachmentClick(it.attachment.fileUrl)
            }

        }

        fun createViewHolder(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_details_attachment, parent, false)
            return AttachmentViewHolder(view, listener)
        }
    }

    init {
        // Set once per holder, but it reads item at click time, so recycled holders report their
        // current attachment.
        itemView.setOnClickListener { view -> openAttachment(this, view) }
    }
}
