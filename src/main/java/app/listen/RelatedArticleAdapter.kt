/*
 * A numbered related-article list built on ComponentAdapter. Rows come from the ViewHolderFactory
 * companion and are filled by its bindViews. bindItems uses the same bindViews to fill
 * maxHeightView with an item built from the list's longest texts and first thumbnail. Taps on a
 * row or its options icon reach LandingViewHolder.ItemClickListener with the article that was last
 * bound to that holder.
 */
package app.listen

import android.view.View
import android.view.ViewGroup
import app.binding.ArticleItemBinding4 as StoryBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticleAdapter(private val listener: LandingViewHolder.ItemClickListener) :
    ComponentAdapter<RelatedArticle, RelatedArticleAdapter.RelatedArticleViewHolder>(RelatedArticle.DIFF_UTIL) {

    override val layoutRes = R.layout.item_numbered

    // Binds a placeholder item made of the longest texts of the list, so the view takes its largest size.
    override fun bindItems(maxHeightView: View, list: List<RelatedArticle>) {
        val originalBinding = StoryBinding.bind(maxHeightView)
        // maxByOrNull gives null for an empty list, so absent fields stay null. For example,
        // titles "Hi" and "Hello" give "Hello", and the thumbnail is the first one that is not
        // null or empty.
        val modifiedItem = RelatedArticle(
            "",
            list.mapNotNull { it.title }.maxByOrNull { it.length },
            list.mapNotNull { it.siteLabel }.maxByOrNull { it.length },
            null,
            null,
            null,
            null,
            list.firstOrNull { !it.thumbnail.isNullOrEmpty() }?.thumbnail,
            null,
            list.mapNotNull { it.timeDistance }.maxByOrNull { it.length },
            list.mapNotNull { it.duration }.maxByOrNull { it.length },
            null,
            3
        )
        // Shows "0" in the position slot. bindViews sets only the time info, position, thumbnail
        // and title.
        RelatedArticleViewHolder.bindViews(originalBinding, modifiedItem, "0")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        val item = getItem(position)
        // Adds one to what getRealPosition returns, so a result of 0 is shown as 1.
        holder.bind(item, getRealPosition(position) + 1)
    }

    class RelatedArticleViewHolder(
        view: View,
        private val clickListener: LandingViewHolder.ItemClickListener,
    ) : BaseWatchViewHolder(view) {

        private val binding = StoryBinding.bind(view)
        /**
         * Holds the item from the latest bind. The click listeners are set once in init and read
         * this field at tap time, so taps before the first bind do nothing.
         */
        private var article: RelatedArticle? = null

        init {
            binding.optionsIcon.setOnClickListener { view -> article?.let { clickListener.onItemOptionsClick(view, it, true) } }
            itemView.setOnClickListener { article?.let { clickListener.onItemAction(it) } }
        }

        fun bind(article: RelatedArticle, position: Int) {
            this.article = article
            bindViews(binding, article, "$position")
        }

        companion object ViewHolderFactory {

            fun create(parent: ViewGroup, listener: LandingViewHolder.ItemClickListener): RelatedArticleViewHolder {
                // Inflates item_numbered, the same layout as layoutRes.
                val view = parent.inflate(R.layout.item_numbered)
                return RelatedArticleViewHolder(view, listener)
            }

            fun bindViews(binding: StoryBinding, article: RelatedArticle, position: String) {
                // The icon comes from the article through getDurationIconResId.
                binding.timeInfoView.bindTimeInfo(article.timeDistance, article.duration, article.getDurationIconResId())
                binding.positionText.text = position
                binding.contentImage.loadImage(article.thumbnail)
                binding.titleText.setSanitizedText(article.title)
            }
        }

    }
}
