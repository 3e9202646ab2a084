/*
 * Lists gallery images with their descriptions. Items are diffed by URL for identity and by
 * equality for content. submitList computes the longest non-null description across the whole list
 * before handing the list to ListAdapter. Each bind passes that text and the longestTextVisible
 * flag to the holder, which chooses the image URL through getImageUrlToLoad, loads it, and sets
 * the description with a limit of 4. Thumbnail taps report the row's current adapter position
 * through OnImageClickListener.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.ImageContent
import app.binding.ArticleItemBinding8
import app.util.loadImage
import app.util.longestString

class ImageDescriptionAdapter(private val itemClickListener: OnImageClickListener) :
    ListAdapter<ImageContent, ImageDescriptionAdapter.ImageViewHolder>(
        DIFF_CALLBACK
    ) {

    private var longestTextVisible = false
    private var longestText = ""

    override fun submitList(list: List<ImageContent>?) {
        // Recomputed on every submission; a null list yields an empty string.
        longestText = list?.map { it.description }?.filterNotNull()?.longestString() ?: ""
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.bind(image, longestText, longestTextVisible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_details_image_with_description,
            parent, false
        )
        return ImageViewHolder(view, itemClickListener)
    }


    /**
     * Only stores the flag, so it affects binds that happen after this call.
     */
    fun setLongestTextVisible(visible: Boolean) {
            this.longestTextVisible = visible
    }
    class ImageViewHolder(
        itemView: View,
        private var itemClickListener: OnImageClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ArticleItemBinding8.bind(itemView)

        private fun onItemClick() =
            itemClickListener.onItemClick(absoluteAdapterPosition)


        fun bind(image: ImageContent, longestText: String, longestTextVisible: Boolean) {
            val imageToLoad = image.getImageUrlToLoad(longestTextVisible)
            binding.ivThumbnail.loadImage(imageToLoad)
            // The click listener is set again on every bind, replacing the previous one.
            binding.ivThumbnail.setOnClickListener { onItemClick() }
            binding.tvDescription.setHtmlTextWithLimit(image.description, 4)
        }
    }

    interface OnImageClickListener {
        fun onItemClick(position: Int)
    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ImageContent> = object :
            DiffUtil.ItemCallback<ImageContent>() {
            override fun areItemsTheSame(
                oldItem: ImageContent,
                newItem: ImageContent
            ): Boolean {
                // Two images with the same url count as the same item, so a changed url is treated
                // as a removal plus an insertion.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(
                oldItem: ImageContent,
                newItem: ImageContent
            ): Boolean {
                // Same-url items rebind only when equals reports a difference.
                return oldItem == newItem
            }
        }
    }
}
