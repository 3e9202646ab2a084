/*
 * Row holder for a featured article that sends row taps and options-button taps to the shared item
 * click listener, each only when an article is held.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.VideoItemBinding2
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class FeaturedArticleViewHolder(view: View, itemClickListener: ItemClickListener) : StoryViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder = FeaturedArticleViewHolder(
            view = parent.inflateView(R.layout.item_watch_featured_top_cia_widget, attachToParent),
            itemClickListener = itemClickListener
        )
    }

    private val binding = VideoItemBinding2.bind(view)
    /**
     * Both click handlers read this at tap time, so they act on whatever article is held then;
     * while it is null, taps do nothing.
     */
    private var article: RelatedArticle? = null

    /**
     * Only the main image is reported, so image handling done through this hook sees just ivImage.
     */
    override fun getImageViews(): List<ImageView> {
        return listOf(binding.ivImage)
    }

    init {
        itemView.setOnClickListener {
            article?.let { itemClickListener.onItemAction(it) }
        }
        // Passes the tapped view, the article and false to the listener's options callback.
        binding.ivOptions.setOnClickListener { clicked ->
            article?.let {
                itemClickListener.onItemOptionsClick(clicked, it, false)
            }
        }
    }
}
