/*
 * Binds a primary top-story card in the video-details list. The card shows the thumbnail,
 * category, sanitized title and time info of one related article, plus a nested RecyclerView of
 * further related articles. The image container and the options icon pass the bound article to the
 * OnVideoDetailClick listener, which also drives the nested adapter. Each bind replaces the stored
 * article and submits the new nested list.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ArticleCardBinding2
import app.util.inflate
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.videodetails.items.VideoDetailsPrimaryTopStories
import com.zennoren.ui.main.details.article.RelatedArticlesAdapter
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView

class PrimaryTopStoryViewHolder(
    view: View,
    itemClickListener: VideoDetailsVH.OnVideoDetailClick,
) : VideoDetailsVH(view) {

    private var relatedArticle: RelatedArticle? = null
    private val binding = ArticleCardBinding2.bind(view)
    /**
     * One adapter per holder is reused across binds, and each bind replaces its list through
     * submitList.
     */
    private val adapter = RelatedArticlesAdapter(itemClickListener)

    init {
        // Clicks are ignored until bindPrimaryTopStories has set relatedArticle.
        binding.ivImageContainer.setOnClickListener { onItemClick(itemClickListener, it) }
        binding.ivOptions.setOnClickListener { onItemMenuClick(itemClickListener, it) }
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    private fun onItemClick(
        itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        view: View,
    ) {
        // relatedArticle is passed on as the clicked item; before the first bind it is null and
        // the click does nothing.
        relatedArticle?.let { itemClickListener.onItemAction(it) }
    }

    private fun onItemMenuClick(
        itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        view: View,
    ) {
        // The tapped options view goes along with the article so the listener can anchor its menu.
        // The false flag is passed through unchanged.
        relatedArticle?.let { itemClickListener.onItemOptionsClick(view, it, false) }
    }

    override fun bindPrimaryTopStories(item: VideoDetailsPrimaryTopStories) {
        this.relatedArticle = item.article
        val relatedArticles = item.articleList
        binding.apply {
            ivImage.loadImageOrHide(item.article.thumbnail)
            tvCategory.text = item.article.category
            tvTitle.setSanitizedText(item.article.title)
            timeInfoView.bindTimeInfo(
                item.article.timeDistance,
                item.article.duration,
                R.drawable.ic_watch
            )
            // An empty list keeps rvContent's layout manager and adapter from any earlier bind,
            // but clears the adapter's list.
            if (relatedArticles.isNotEmpty()) {
                // Tablets lay the related articles out in a two-column grid. Phones use a single
                // flexbox row with wrapping turned off, so the items stay on one line.
                if (itemView.context.isTablet()) {
                    rvContent.layoutManager = GridLayoutManager(itemView.context, 2)
                } else {
                    rvContent.layoutManager = FlexboxLayoutManager(itemView.context).apply {
                        setFlexDirection(FlexDirection.ROW)
                        flexWrap = FlexWrap.NOWRAP
                    }
                    rvContent.setHasFixedSize(false)
                }
                rvContent.adapter = adapter
                adapter.submitList(relatedArticles)
            } else {
                adapter.submitList(relatedArticles)
            }
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        ): PrimaryTopStoryViewHolder {
            // Inflates the top-story layout and gives the same listener to both the card's click
            // handlers and the nested adapter.
            val binding: View = parent.inflate(
                R.layout.item_video_details_primary_top_story
            )
            return PrimaryTopStoryViewHolder(binding, itemClickListener)
        }
    }
}
