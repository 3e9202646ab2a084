package com.zennoren.ui.main.tab.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder
import app.binding.ComposeViewBinding
import app.feed.items.LatestNewsCarouselItem
import app.story.list.NewsFeedState
import latestnews.showLatestNewsBlock
import app.theme.AppTheme
import app.util.inflateView
import app.util.shouldShowReorderButton

class LatestNewsVH(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : LandingViewHolder(view) {
    private val rootView: View = view
    private val binding = ComposeViewBinding.bind(view)
    private val composeView = binding.composeView
    private val state = NewsFeedState()

    init {
        composeView.apply {
            // Keeps the composition across RecyclerView recycling while the view is attached, and
            // disposes it on window detach or when the pool releases the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            // The content is set only once, here; bind only writes into state, so rebinding reuses
            // this composition.
            setContent { Content(this@LatestNewsVH) }
        }
    }
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            adsEnabled: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_latest_news_compose, adsEnabled)
            return LatestNewsVH(view, itemClickListener)
        }

        @Composable
        private fun Content(vh: LatestNewsVH) {
            AppTheme {
                ListContent(vh)
            }
        }

        @Composable
        private fun ListContent(vh: LatestNewsVH) {
            // The fields are filled by bind: query holds the item's label, loading its
            // isLabelDisplay flag, articles its stories, errorMessage its view-more title.
            val query = vh.state.query.value

            val loading = vh.state.loading.value

            val articles = vh.state.articles.value

            val errorMessage = vh.state.errorMessage.value

            val refreshing = vh.state.refreshing.value

            showLatestNewsBlock(
                query,
                loading,
                articles,
                errorMessage,
                refreshing,
                onArticleClick = vh.itemClickListener::onItemClick,
                onViewMoreClick = { onViewMoreClick(vh) },
                onSectionBarClick = { onSectionBarClick(vh) }
            )
        }

        /**
         * Runs the onRetry set by the last bind, which opens that item's CTA or does nothing when
         * it has none.
         */
        private fun onViewMoreClick(vh: LatestNewsVH) {
            vh.state.onRetry.invoke()
        }

        /**
         * Passes the bound label to onQueryChanged, which bind wires to the listener's onDismiss.
         */
        private fun onSectionBarClick(vh: LatestNewsVH) {
            vh.state.onQueryChanged.invoke(vh.state.query.value)
        }

        private fun onCtaClick(item: LatestNewsCarouselItem, vh: LatestNewsVH) {
            item.ctaInfo.cta?.let {
                vh.itemClickListener.onItemClick(it)
            }
        }

        private fun onSectionNameClick(vh: LatestNewsVH, sectionName: String) {
            vh.itemClickListener.onDismiss(sectionName)
        }
    }

    override fun getImageViews() = null

    override fun bind(item: LatestNewsCarouselItem) {
        val context = itemView.context

        // refreshing is true only when the reorder check passes and the listener also reports that
        // ads should show.
        val sparse = context.shouldShowReorderButton(item.isShowReorderButton, adsEnabled)
        state.apply {
            query.value = item.label
            loading.value = item.isLabelDisplay
            articles.value = item.stories
            errorMessage.value = item.ctaInfo.viewMoreTitle
            refreshing.value = sparse && itemClickListener.shouldShowAds()
            // These lambdas capture the bound item and are replaced on every bind, so clicks
            // always act on the latest item.
            onRetry = {
                onCtaClick(item, this@LatestNewsVH)
            }
            onQueryChanged = {
                onSectionNameClick(this@LatestNewsVH, it)
            }
        }
    }
}
