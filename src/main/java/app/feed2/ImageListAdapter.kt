/*
 * Shows ImageContent items as thumbnail-and-caption rows. DiffUtil matches items by url, and each
 * holder styles the caption according to homePageType. The holder picks the image URL from the
 * item based on the adapter's showDescription flag and reports thumbnail taps to itemClickListener
 * by adapter position. The flag is read only when a row binds, so changing it affects rows bound
 * afterwards.
 */
package app.feed2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailDescriptionBinding
import app.font.FontHelper
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.ImageContent

/**
 * Adapter for displaying images with their descriptions.
 */
class ImageListAdapter(
    private val homePageType: String,
    private val itemClickListener: (Int) -> Unit
) : ListAdapter<ImageContent, ImageListAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only in onBindViewHolder. Rows already on screen keep the value they were bound with
     * until they are rebound.
     */
    private var showDescription: Boolean = false

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ImageContent>() {
            // Two items with the same url count as the same row even if their descriptions differ.
            // areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: ImageContent, newItem: ImageContent) =
                oldItem.url == newItem.url

            override fun areContentsTheSame(oldItem: ImageContent, newItem: ImageContent) =
                oldItem == newItem
        }
    }

    class ImageViewHolder(
        itemView: View,
        private val homePageType: String,
        private val itemClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding: ThumbnailDescriptionBinding = ThumbnailDescriptionBinding.bind(itemView)

        fun bind(image: ImageContent, showDescription: Boolean) {
            // Only these two values restyle the caption. Any other homePageType keeps the layout's
            // own styling. homePageType is fixed for the adapter, so every holder gets the same
            // branch on every bind.
            when (homePageType) {
                "lifestyle-menu" -> {
                    binding.tvDescription.gravity = Gravity.START
                    binding.tvDescription.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Caption)
                }

                "luxury-menu" -> {
                    binding.tvDescription.typeface =
                        FontHelper.loadFont(itemView.context, R.font.delegate_medium)
                }
            }
            val imageUrlToLoad = image.getImageUrlToLoad(showDescription)
            binding.ivThumbnail.loadImage(imageUrlToLoad)
            binding.tvDescription.setHtmlTextWithLimit(image.description, 4)
            binding.ivThumbnail.setOnClickListener {
                // The position is read when the tap happens, not when the row binds, so it
                // reflects moves made since binding. It is RecyclerView.NO_POSITION (-1) if the
                // item has already been removed.
                itemClickListener(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_details_image_with_description_branded, parent, false)
        return ImageViewHolder(view, homePageType, itemClickListener)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position), showDescription)
    }

    /**
     * Nothing is notified here, so callers must trigger a rebind (for example by submitting a
     * list) for visible rows to pick up the change.
     */
    fun setShowDescription(show: Boolean) {
        showDescription = show
    }
}
