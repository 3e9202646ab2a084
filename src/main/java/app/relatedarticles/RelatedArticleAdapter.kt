/*
 * Shows related articles in a RecyclerView list, built on ComponentAdapter with
 * RelatedArticle.DIFF_UTIL for item diffing. Each view holder keeps its current article and
 * forwards taps on the row or its options icon to the optional listener. Real rows and the
 * measuring view are both filled through the shared bindView, so they set the same fields the same
 * way.
 */
package app.relatedarticles

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryItemBinding5
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticleAdapter(
    private val listener: LandingViewHolder.ItemClickListener?
) : ComponentAdapter<RelatedArticle, RelatedArticleAdapter.RelatedArticleViewHolder>(RelatedArticle.DIFF_UTIL) {

    class RelatedArticleViewHolder(
        view: View,
        private val listener: LandingViewHolder.ItemClickListener?
    ) : RecyclerView.ViewHolder(view) {
        val binding = StoryItemBinding5.bind(view)
        /**
         * Set by bind; until then both click handlers return without calling the listener.
         */
        private var article: RelatedArticle? = null

        /**
         * Listeners are attached once per holder and read article at click time, so a recycled
         * holder reports whichever item it was last bound to.
         */
        init {
            binding.ivOptions.setOnClickListener {
                val item = article ?: return@setOnClickListener
                listener?.onItemOptionsClick(it, item, true)
            }

            binding.root.setOnClickListener {
                val item = article ?: return@setOnClickListener
                listener?.onItemAction(item)
            }
        }

        fun bind(
            relatedArticle: RelatedArticle
        ) {
            this.article = relatedArticle

            bindView(
                binding = binding,
                date = relatedArticle.timeDistance,
                title = relatedArticle.title,
                duration = relatedArticle.duration,
                thumbnail = relatedArticle.thumbnail,
                iconId = relatedArticle.getDurationIconResId(),
            )
        }

        companion object {
            /**
             * Kept in the companion so bindItems can fill the measuring view without a holder.
             */
            fun bindView(
                binding: StoryItemBinding5,
                date: String?,
                title: String?,
                duration: String?,
                thumbnail: String?,
                iconId: Int?,
            ) {
                binding.timeInfo.bindTimeInfo(date, duration, iconId)
                binding.tvTitle.text = title
                binding.ivThumbnail.loadImage(thumbnail)
            }
        }
    }

    override val layoutRes = R.layout.item_feature_listing_cia_widget

    // Fills the measuring view with the longest texts of all items, so it takes the tallest item's height.
    override fun bindItems(maxHeightView: View, list: List<RelatedArticle>) {
        val binding = StoryItemBinding5.bind(maxHeightView)
        // Null values are dropped before picking, so items with no date do not count.
        val date = list.mapNotNull { it.timeDistance }.longestString()
        val title = list.mapNotNull { it.title }.longestString()
        val duration = list.mapNotNull { it.duration }.longestString()

        // The thumbnail is left null and the icon fixed, so only the chosen texts vary in the
        // measuring view.
        RelatedArticleViewHolder.bindView(
            binding = binding,
            date = date,
            title = title,
            duration = duration,
            thumbnail = null,
            iconId = R.drawable.ic_watch
        )
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedArticleViewHolder {
        // Inflates the same layout as layoutRes, so measured and real rows share one layout.
        return RelatedArticleViewHolder(
            view = parent.inflate(R.layout.item_feature_listing_cia_widget),
            listener = listener
        )
    }
}
