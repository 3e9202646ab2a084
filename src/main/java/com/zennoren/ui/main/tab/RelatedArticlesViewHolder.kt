/*
 * Shows up to five related articles from a TrendingArticles item and hides the list when there are
 * fewer than two. Phones and portrait tablets get a vertical list; landscape tablets get a
 * five-column grid with spacing. Each show builds a new TrendingStoryAdapter that forwards taps to
 * onItemAction. The grid path reveals the list only after a posted step has measured the tallest
 * laid-out child and passed it to updateScrollOffset.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ArticleListBinding
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.TrendingArticles
import app.story.list.TrendingStoryAdapter
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet

class RelatedArticlesViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    LandingViewHolder(view) {

    private val binding = ArticleListBinding.bind(view)

    companion object {
        fun create(
            parent: ViewGroup, itemClickListener: ItemClickListener, attachToRoot: Boolean
        ): LandingViewHolder {
            return RelatedArticlesViewHolder(
                parent.inflateView(R.layout.item_trending_articles, attachToRoot), itemClickListener
            )
        }

        // post defers the measurement to a later main-thread turn, after the newly submitted items
        // have had a chance to be laid out.
        private fun scheduleScrollToTop(holder: RelatedArticlesViewHolder, adapter: TrendingStoryAdapter) {
            holder.binding.rvArticles.post { scrollToTopAndShow(holder, adapter) }
        }

        // A height of 0 means no child was laid out yet, so the offset update is skipped. The list
        // is made visible either way.
        private fun scrollToTopAndShow(holder: RelatedArticlesViewHolder, adapter: TrendingStoryAdapter) {
            val layoutManager = holder.binding.rvArticles.layoutManager as? LinearLayoutManager
            layoutManager?.let {
                val maxChildHeight = holder.getMaxChildHeight(it)
                if (maxChildHeight > 0) adapter.updateScrollOffset(maxChildHeight, 0)
            }
            holder.binding.rvArticles.visibility = View.VISIBLE
        }
    }

    /**
     * Looks only at children currently attached to the layout manager. For example, heights 120,
     * 180 and 150 give 180, and no children give 0.
     */
    private fun getMaxChildHeight(layoutManager: LinearLayoutManager): Int {
        var maxHeight = 0
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            if (child != null) maxHeight = maxOf(maxHeight, child.height)
        }
        return maxHeight
    }

    private fun hide() {
        binding.rvArticles.visibility = View.GONE
    }

    override fun bindTrendingArticles(item: TrendingArticles) {
        val articles: List<RelatedArticle> = item.articles
        // An empty list hides the view before any text size is applied.
        if (articles.isEmpty()) {
            hide()
            return
        }

        applyTextSize(textSize)

        // A single article is also hidden. Eight articles are trimmed to the first five.
        if (articles.size > 1) {
            val isTablet = itemView.context.isTablet()
            val isPortrait = itemView.context.isPortrait
            showArticles(isTablet, isPortrait, articles.take(5), item.backgroundColor, item.textColor)
        } else {
            hide()
        }
    }

    private fun showArticles(
        isTablet: Boolean, isPortrait: Boolean,
        articles: List<RelatedArticle>, backgroundColor: Int?, textColor: Int?,
    ) {
        if (isTablet) {
            if (isPortrait) showLinearList(articles, backgroundColor, textColor)
            else showGrid(articles)
        } else {
            showLinearList(articles, backgroundColor, textColor)
        }
    }

    private fun showLinearList(articles: List<RelatedArticle>, backgroundColor: Int?, textColor: Int?) {
        val adapter = TrendingStoryAdapter(object : TrendingStoryAdapter.OnArticleClickListener {
            override fun onArticleClick(story: RelatedArticle) {
                itemClickListener.onItemAction(story)
            }
        })
        binding.rvArticles.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        binding.rvArticles.adapter = adapter
        adapter.submitList(articles)
        binding.rvArticles.visibility = View.VISIBLE
    }

    private fun showGrid(articles: List<RelatedArticle>) {
        val adapter = TrendingStoryAdapter(object : TrendingStoryAdapter.OnArticleClickListener {
            override fun onArticleClick(story: RelatedArticle) {
                itemClickListener.onItemAction(story)
            }
        })
        val layoutManager = GridLayoutManager(itemView.context, 5)
        val decoration = FloatGridSpacingDecoration(5, SpacingConfig(top = 24, right = 24, left = 24, bottom = 24))
        binding.rvArticles.layoutManager = layoutManager
        // The decoration is added only when none is present, so repeated binds do not stack the
        // spacing.
        if (binding.rvArticles.itemDecorationCount == 0) {
            binding.rvArticles.addItemDecoration(decoration)
        }
        binding.rvArticles.adapter = adapter
        // The list becomes visible only in the posted step, after the submitted list has been
        // committed.
        adapter.submitList(articles) { scheduleScrollToTop(this, adapter) }
    }
}
