/*
 * Shows a list of ImageContent items as thumbnails with HTML captions and reports thumbnail taps
 * to the caller by adapter position. ListAdapter diffs each submitted list with DIFF_CALLBACK, and
 * onBindViewHolder gives every holder its item plus the adapter-wide showDescription flag, which
 * picks the image URL.
 */
package app.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailDescriptionBinding
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.ImageContent

class ImageAdapter(
    private var itemClickListener: (Int) -> Unit
) : ListAdapter<ImageContent, ImageAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only when a row is bound, so changing it leaves rows already on screen as they are
     * until they are rebound.
     */
    var showDescription: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_image_with_description_branded, parent, false),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position), showDescription)
    }

    class ImageViewHolder(
            itemView: View,
            private var itemClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding: ThumbnailDescriptionBinding = ThumbnailDescriptionBinding.bind(itemView)

        init {
            binding.description.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
        }

        fun bind(image: ImageContent, showDescription: Boolean) {
            val imageUrlToLoad = image.getImageUrlToLoad(showDescription)
            binding.thumbnail.loadImage(imageUrlToLoad)
            binding.description.setHtmlText(image.description)
            binding.bottomLine.visibility = View.GONE

            binding.thumbnail.setOnClickListener {
                // The position is read at tap time, not bind time, so it stays right after rows
                // above move; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemClickListener.invoke(absoluteAdapterPosition)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ImageContent>() {
            override fun areItemsTheSame(oldItem: ImageContent, newItem: ImageContent): Boolean {
                // Keyed by url: two entries with the same url count as one item, and an entry
                // whose url changes is removed and reinserted rather than updated.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem: ImageContent, newItem: ImageContent): Boolean {
                return oldItem == newItem
            }
        }
    }
}
