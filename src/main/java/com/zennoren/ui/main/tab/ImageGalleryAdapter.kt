/*
 * Shows a list of image URLs as thumbnails and reports taps by position. It works as a
 * `ListAdapter`, so callers supply data through `submitList`, and `DIFF_CALLBACK` decides which
 * rows changed.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import app.binding.ThumbnailBinding as ImageItemBinding
import app.util.loadImage

class ImageGalleryAdapter(
    private var itemClickListener: OnItemClickListener
) : ListAdapter<String, ImageGalleryAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_image_gallery, parent, false),
            itemClickListener = itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Keeps the listener it was created with. Every holder shares the adapter's listener at
     * creation time.
     */
    class ImageViewHolder(
        itemView: View,
        var itemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ImageItemBinding.bind(itemView)
        fun bind(imageUrl: String?) {
            imageUrl?.let { binding.ivThumbnail.loadImage(it) }
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after inserts or moves. It is `RecyclerView.NO_POSITION` if the holder is no
            // longer bound.
            binding.ivThumbnail.setOnClickListener { itemClickListener.onItemClick(absoluteAdapterPosition) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        /**
         * A URL is both the item's identity and its content. Equal strings therefore count as the
         * same unchanged row, and a diff yields only inserts, removals and moves.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) =
                oldItem == newItem
        }
    }
}
