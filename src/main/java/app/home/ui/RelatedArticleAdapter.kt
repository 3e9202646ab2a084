/*
 * Shows related articles as image-and-title cards whose look depends on homePageType. Each bind
 * passes the article and the current wide-thumbnail flag to the holder. The holder picks an image
 * aspect ratio and URL, applies the lifestyle or luxury title style and divider visibility, and
 * then loads the image and title. A click on a card reports the article stored at the last bind to
 * the OnItemClickListener.
 */
package app.home.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageCategoryBinding
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle

class RelatedArticleAdapter(
    private val homePageType: String,
    private val itemClickListener: OnItemClickListener
) : ListAdapter<RelatedArticle, RelatedArticleAdapter.RelatedArticleViewHolder>(diffCallback) {

    /**
     * Read on each bind, and setUseWideThumbnail does not notify the adapter, so a change shows
     * only on rows bound after it.
     */
    private var useWideThumbnail = false

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data, useWideThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder.create(parent, homePageType, itemClickListener)
    }

    fun setUseWideThumbnail(value: Boolean) {
        useWideThumbnail = value
    }

    class RelatedArticleViewHolder(
        view: View,
        private val homePageType: String,
        private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(view) {
        private val binding = ImageCategoryBinding.bind(view)
        /**
         * Kept so that the click listener set once in init reports whichever article the holder
         * currently shows.
         */
        var article: RelatedArticle? = null

        init {
            itemView.setOnClickListener { onItemClick() }
        }

        fun bind(item: RelatedArticle, useWideThumbnail1: Boolean) {
            this.article = item
            // A null, empty or whitespace-only thumbnail54 counts as no wide thumbnail.
            val hasWide = item.thumbnail54?.isNotBlank() == true
            val useWide = useWideThumbnail1 && hasWide
            // 5:4 crop when a dedicated thumbnail is available, otherwise the menu's default ratio
            val ratio = when {
                // Example: a true flag with a non-blank thumbnail54 gives H,5:4 on any page type,
                // a false flag on lifestyle-menu gives 4:3, and a true flag with a blank
                // thumbnail54 on luxury-menu gives W,9:16. The prefix letter tells
                // ConstraintLayout which side to derive from the other.
                useWide -> "H,5:4"
                homePageType == "lifestyle-menu" -> "4:3"
                else -> "W,9:16"
            }
            (binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
            // Follows the same test as the ratio, so the 5:4 crop is only paired with the
            // thumbnail54 image.
            val url = if (useWide) item.thumbnail54 else item.thumbnail
            if (homePageType == "lifestyle-menu") {
                // Style and gravity are applied in a posted runnable, so they take effect after
                // this bind returns, while the title text below is set right away.
                binding.tvTitle.post {
                    binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_SuggestedHeadline)
                    binding.tvTitle.gravity = Gravity.START
                }
                binding.viewCategoryBottomLine.visibility = View.GONE
                binding.tvCiaDesign.visibility = View.GONE
                binding.tvCiaLine.visibility = View.VISIBLE
            } else if (homePageType == "luxury-menu") {
                binding.tvTitle.post {
                    binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SuggestedHeadline)
                    binding.tvTitle.gravity = Gravity.START
                }
                binding.tvCiaDesign.visibility = View.VISIBLE
                binding.viewCategoryBottomLine.visibility = View.GONE
                binding.tvCiaLine.visibility = View.GONE
            }
            binding.ivImage.loadImage(url)
            binding.tvTitle.text = item.title
        }

        private fun onItemClick() {
            // Does nothing if a click arrives before the first bind.
            article?.let {
                onItemClickListener.onItemClick(it)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                homePageType: String,
                itemClickListener: OnItemClickListener
            ): RelatedArticleViewHolder {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_details_cia_widget_branded,
                        parent,
                        false
                    )
                return RelatedArticleViewHolder(view, homePageType, itemClickListener)
            }
        }
    }

    interface OnItemClickListener {

        fun onItemClick(article: RelatedArticle)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RelatedArticle>() {
            // Articles have no separate key here, so identity uses full equality, the same test as
            // contents.
            override fun areItemsTheSame(
                oldItem: RelatedArticle,
                newItem: RelatedArticle
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RelatedArticle,
                newItem: RelatedArticle
            ): Boolean = oldItem == newItem
        }
    }
}
