/*
 * Lists related articles as image-and-title cards in a ListAdapter and passes each tap to an
 * OnItemClickListener. Each view holder stores the article it last bound and sends that article on
 * click. The adapter-wide landscape flag, set by setLandscape, chooses the image ratio and
 * thumbnail for every bind after it is set.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.video_details.VideoDetailsVH
import app.binding.CiaItemBinding
import app.util.loadImage
import app.util.setSanitizedText

class RelatedArticlesAdapter(private val clickListener: OnItemClickListener) :
    ListAdapter<RelatedArticle, RelatedArticlesAdapter.RelatedArticleViewHolder>(DIFF_CALLBACK) {

    /**
     * Adapts a video-details click handler, so its taps arrive through onItemAction.
     */
    constructor(listener: VideoDetailsVH.OnVideoDetailClick) :
        this(object : OnItemClickListener { override fun onItemClick(article: RelatedArticle) = listener.onItemAction(article) })

    /**
     * setLandscape does not notify the adapter, so the flag only affects items bound after it
     * changes.
     */
    private var landscape = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bind(getItem(position), landscape)
    }

    fun setLandscape(value: Boolean) {
        landscape = value
    }

    companion object {
        /**
         * Both checks use equality, so an article whose fields change counts as a removal plus an
         * insertion rather than an update in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RelatedArticle>() {
            override fun areItemsTheSame(oldItem: RelatedArticle, newItem: RelatedArticle): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: RelatedArticle, newItem: RelatedArticle): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(article: RelatedArticle)
    }

    class RelatedArticleViewHolder(view: View, private val clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {

        /**
         * Null until the first bind, so a click before that is ignored.
         */
        private var article: RelatedArticle? = null
        private val binding = CiaItemBinding.bind(view)

        /**
         * The click listener is set once per holder and reads article at tap time, so it follows
         * every rebind.
         */
        init {
            itemView.setOnClickListener { handleClick(it) }
        }

        fun bind(data: RelatedArticle, landscape: Boolean) {
            article = data

            // Landscape gives the image a 5:4 ratio string, otherwise 9:16. The existing params
            // object is changed in place.
            val sAspectRatio = if (landscape) "H,5:4" else "W,9:16"
            val layoutParams = binding.ivCiaItemImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = sAspectRatio

            binding.ivCiaItemImage.contentDescription = data.title
            binding.tvCiaItemTitle.contentDescription = data.title

            val thumbnail54 = data.thumbnail54
            // thumbnail54 is used only in landscape and only when it is non-null and not blank.
            // For example, landscape with an empty thumbnail54 falls back to thumbnail.
            val imageUrl = if (landscape && thumbnail54 != null && !thumbnail54.isBlank()) {
                thumbnail54
            } else {
                data.thumbnail
            }
            binding.ivCiaItemImage.loadImage(imageUrl)
            binding.tvCiaItemTitle.setSanitizedText(data.title)
        }

        private fun handleClick(view: View) {
            article?.let { clickListener.onItemClick(it) }
        }

        companion object {
            fun create(parent: ViewGroup, itemClickListener: OnItemClickListener): RelatedArticleViewHolder {
                return RelatedArticleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_details_cia_widget,
                        parent,
                        false
                    ),
                    itemClickListener
                )
            }
        }
    }
}
