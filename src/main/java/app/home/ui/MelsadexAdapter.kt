/*
 * Shows a list of Melsadex items as branded cards, each with an image, a headline and a source
 * name, and reports taps to a listener with the item's url and paid flag. The adapter holds the
 * page type and the 5:4 flag. It hands the page type to each holder at creation and the flag at
 * each bind. The page type picks the text styles, divider and accent visibility, and the fallback
 * image ratio. The flag picks between the 5:4 image and the regular one.
 */
package app.home.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R
import com.zennoren.content.model.Melsadex

import app.binding.ItemMelsadexBinding

import app.util.inflateView
import app.util.loadImage
import app.util.resolveThemeAttr

class MelsadexAdapter(
    private var homePageType: String,
    private val itemClickListener: OnMelsadexClickListener
) :
    ListAdapter<Melsadex, MelsadexAdapter.MelsadexViewHolder>(diffCallback) {

    companion object {
        /**
         * Melsadex has no separate id, so identity is full equality. An edited item counts as removed
         * and inserted, never as changed, and areContentsTheSame is only reached for equal items.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Melsadex>() {
            override fun areItemsTheSame(oldItem: Melsadex, newItem: Melsadex): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Melsadex, newItem: Melsadex): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MelsadexViewHolder {
        return MelsadexViewHolder.create(parent, homePageType, itemClickListener)
    }

    interface OnMelsadexClickListener {
        fun onMelsadexClick(url: String, isPaid: Boolean)
    }

    private var fiveFourRatio = false

    /**
     * The flag is read only at bind time, so a change reaches each row the next time that row is
     * bound; this setter triggers no refresh itself.
     */
    fun setFiveFourRatio(value: Boolean) {
        fiveFourRatio = value
    }

    override fun onBindViewHolder(holder: MelsadexViewHolder, position: Int) {

        holder.bind(getItem(position), fiveFourRatio)
    }

    /**
     * homePageType never changes for a holder, so the styling chosen in bind is the same on every
     * rebind of that holder.
     */
    class MelsadexViewHolder(
        itemView: View,
        private var homePageType: String,
        itemClickListener: OnMelsadexClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The item last bound, read when a click arrives; it is null until the first bind.
         */
        private var melsadex: Melsadex? = null
        private val binding = ItemMelsadexBinding.bind(itemView)


        /**
         * Set once per holder. It reads melsadex at click time, so it follows whatever item was bound
         * last.
         */
        init {
            itemView.setOnClickListener {
                openMelsadex(this, itemClickListener, it)
            }
        }

        fun bind(item: Melsadex, isFiveFourRatio: Boolean) {
            this.melsadex = item
            binding.apply {
                // Lifestyle cards get left-aligned text with no letter spacing, a red category and
                // only the bottom divider. Luxury cards show the top divider and accent instead.
                // Any other page type runs neither branch and keeps the layout's own styles.
                if (homePageType == "lifestyle-menu") {
                    category.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_SuggestedCategory)
                    headline.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_SuggestedHeadline)
                    category.setTextColor(itemView.resolveThemeAttr(R.attr.colorDeepRed))
                    category.gravity = Gravity.START
                    category.letterSpacing = 0f
                    headline.gravity = Gravity.START
                    accent.visibility = View.GONE
                    dividerTop.visibility = View.GONE
                    dividerBottom.visibility = View.VISIBLE
                } else if (homePageType == "luxury-menu") {
                    category.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SuggestedCategory)
                    headline.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SuggestedHeadline)
                    dividerTop.visibility = View.VISIBLE
                    accent.visibility = View.VISIBLE
                    dividerBottom.visibility = View.GONE

                }
                // The 5:4 ratio only applies when a 5:4 image is available
                ivImage.layoutParams = (ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio =
                        if (isFiveFourRatio && !item.imageUrl54.isNullOrEmpty()) "5:4"
                        else if (homePageType == "lifestyle-menu") "4:3" else "W,9:16"
                }
                // This uses the same test as the ratio above, so the loaded image always matches
                // the ratio chosen for it.
                val imageUrl = if (isFiveFourRatio && !item.imageUrl54.isNullOrEmpty()) item.imageUrl54 else item.imageUrl
                ivImage.loadImage(imageUrl)
                headline.text = item.title
                category.text = item.sourceName
            }

        }

        companion object Factory {

            fun create(
                parent: ViewGroup,
                homePageType: String,
                itemClickListener: OnMelsadexClickListener
            ): MelsadexViewHolder {
                return MelsadexViewHolder(
                    parent.inflateView(R.layout.item_details_melsadex_branded),
                    homePageType,
                    itemClickListener
                )
            }

            private fun openMelsadex(
                holder: MelsadexViewHolder,
                itemClickListener: OnMelsadexClickListener,
                view: View,
            ) {
                // Nothing is sent before the first bind, and a null url reaches the listener as an
                // empty string.
                holder.melsadex?.let { melsadex ->
                    itemClickListener.onMelsadexClick(melsadex.url.orEmpty(), melsadex.isPaid)
                }
            }
        }
    }
}
