/*
 * Shows recommended related articles in a two-column grid under a fixed header. One
 * RelatedArticleAdapter lives as long as the holder. Each bind sets the adapter's thumbnail mode
 * and list, reattaches it to the RecyclerView with a new grid manager, and adds spacing only once.
 * Taps go through RelatedArticleClickHandler to the listener's onRelatedArticleClick.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SectionWidgetBinding2
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.home.ui.RelatedArticleAdapter
import app.util.dpToPx

/**
 * ViewHolder for displaying related articles in a 2-column grid.
 */
class RelatedArticlesViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = SectionWidgetBinding2.bind(itemView)
    /**
     * The adapter outlives binds, so submitList on a rebind updates this same adapter instead of a
     * new one.
     */
    private val relatedAdapter = RelatedArticleAdapter(
        homePageType = "luxury-menu",
        itemClickListener = RelatedArticleClickHandler(listener)
    )

    init {
        // Set static title
        binding.layoutSectionHeader.tvSectionTitle.setText(R.string.recommended)
    }

    override fun bindCiaWidgetList(item: LuxuryItem.CiaWidgetListItem) {
        val b = binding
        val context = itemView.context
        relatedAdapter.setUseWideThumbnail(item.isImage54Enabled)
        relatedAdapter.submitList(item.relatedArticles)
        // A new GridLayoutManager with two spans is assigned on every bind, matching the spanCount
        // passed to the decoration below.
        b.rvCiaWidget.layoutManager = GridLayoutManager(context, 2)
        b.rvCiaWidget.adapter = relatedAdapter
        // Item decorations accumulate on a RecyclerView, so without this check each rebind would
        // add another spacing pass and widen the gaps.
        if (b.rvCiaWidget.itemDecorationCount == 0) {
            // Both spacings are 12 dp converted to pixels for the current screen; only top, left
            // and right spacing are passed, with no bottom value.
            val horizontalSpacingPx = context.dpToPx(12)
            val verticalSpacingPx = context.dpToPx(12)
            b.rvCiaWidget.addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    spacing = SpacingConfig(
                        top = verticalSpacingPx,
                        right = horizontalSpacingPx,
                        left = horizontalSpacingPx
                    )
                )
            )
        }
    }

    private class RelatedArticleClickHandler(
        private val listener: ArticleDetailsAdapter.ArticleDetailsListener?
    ) : RelatedArticleAdapter.OnItemClickListener {
        /**
         * When the listener is null, the tap is ignored.
         */
        override fun onItemClick(relatedArticle: RelatedArticle) {
            listener?.onRelatedArticleClick(relatedArticle)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_cia_widgets_luxury, parent, false)
            return RelatedArticlesViewHolder(itemView, listener)
        }
    }
}
