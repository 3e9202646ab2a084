/*
 * Each card shows an image, title and source name. The adapter-level preferImage54 flag is passed
 * into every bind and chooses both the image URL and the image's aspect ratio. Setting the flag
 * does not notify the adapter, so it belongs before submitList.
 */
package com.zennoren.ui.main.details.article

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Melsadex
import app.binding.ArticleCardBinding3
import app.util.inflateLayout
import app.util.loadImage

/**
 * Shows Melsadex cards. A tap reports the card's url and paid flag.
 */
class MelsadexAdapter(
    private val itemClickListener: OnMelsadexClickListener
) : ListAdapter<Melsadex, MelsadexAdapter.MelsadexViewHolder>(diffCallback) {
    /**
     * False by default, so cards use imageUrl with the W,9:16 ratio until the owner opts in.
     */
    private var preferImage54: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MelsadexViewHolder {
        return MelsadexViewHolder.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: MelsadexViewHolder, position: Int) {
        holder.bind(getItem(position), preferImage54)
    }

    /**
     * Only stores the flag; bound cards keep their image and ratio until bound again.
     */
    fun preferImage54(preferImage54: Boolean) {
        this.preferImage54 = preferImage54
    }

    class MelsadexViewHolder(
        itemView: View,
        private val itemClickListener: OnMelsadexClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ArticleCardBinding3.bind(itemView)
        private var item: Melsadex? = null

        init {
            // Set once per holder and reads item at tap time; before the first bind the tap is
            // dropped, and a null url is passed as an empty string.
            itemView.setOnClickListener {
                item?.let {
                    itemClickListener.onMelsadexClick(it.url.orEmpty(), it.isPaid)
                }
            }
        }

        fun bind(data: Melsadex, preferImage54: Boolean) {
            this.item = data
            // The 5:4 image is used only when preferred and available; otherwise the default image.
            val imageUrl = if (preferImage54 && !data.imageUrl54.isNullOrEmpty()) {
                data.imageUrl54
            } else {
                data.imageUrl
            }
            // Written on every bind because holders are recycled: a holder last bound with a 5:4
            // image would otherwise keep that ratio. The test matches the imageUrl choice, e.g.
            // preferImage54 true with imageUrl54 empty gives imageUrl and W,9:16. Reassigning
            // layoutParams applies the change.
            val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = if (preferImage54 && !data.imageUrl54.isNullOrEmpty()) "5:4" else "W,9:16"
            binding.image.layoutParams = layoutParams
            binding.image.loadImage(imageUrl)
            binding.title.text = data.title
            binding.sourceName.text = data.sourceName
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: OnMelsadexClickListener
            ): MelsadexViewHolder {
                return MelsadexViewHolder(
                    parent.inflateLayout(R.layout.item_details_melsadex),
                    itemClickListener
                )
            }
        }
    }

    interface OnMelsadexClickListener {
        fun onMelsadexClick(url: String, isPaid: Boolean)
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<Melsadex> =
            object : DiffUtil.ItemCallback<Melsadex>() {
                // Items match only when fully equal, so an edited card is removed and reinserted
                // rather than rebound in place.
                override fun areItemsTheSame(oldItem: Melsadex, newItem: Melsadex): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Melsadex, newItem: Melsadex): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
