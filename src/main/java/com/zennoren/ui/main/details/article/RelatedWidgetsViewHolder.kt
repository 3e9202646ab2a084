/*
 * Shows related articles in a two-column grid inside a details row and forwards a tap on any of
 * them to the details listener as onRelatedArticleClick. Each holder owns one
 * RelatedArticlesAdapter. Every bind sets the landscape flag before submitting the list, so new
 * cards use the matching image.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import app.binding.SectionWidgetBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx

class RelatedWidgetsViewHolder(itemView: View, listener: ArticleDetailsAdapter.Listener?) : ArticleDetailsVH(itemView) {
    private val binding = SectionWidgetBinding.bind(itemView)
    /**
     * Created once per holder and reused across binds. The listener is captured from the
     * constructor parameter.
     */
    private val adapter = RelatedArticlesAdapter(object : RelatedArticlesAdapter.OnItemClickListener {
        override fun onItemClick(article: RelatedArticle) {
            listener?.onRelatedArticleClick(article)
        }
    })

    override fun bindCiaWidget(item: ArticleDetailItem.CiaWidgetItem) {
        val context = itemView.context
        adapter.setLandscape(item.isImage54Enabled)
        adapter.submitList(item.relatedArticles)

        // A new layout manager is set on each bind. Its two spans must match the decoration's
        // spanCount.
        binding.sectionList.layoutManager = GridLayoutManager(context, 2)
        binding.sectionList.adapter = adapter
        // Add the spacing decoration only once per recycled list
        if (binding.sectionList.itemDecorationCount == 0) {
            // Spacing values are in dp, converted to pixels for the current display.
            val topSpacing = context.dpToPx(20)
            val rightSpacing = context.dpToPx(12)
            val leftSpacing = context.dpToPx(12)
            val spacingConfig = SpacingConfig(top = topSpacing, right = rightSpacing, left = leftSpacing)
            val decoration = GridSpacingDecoration(
                spanCount = 2,
                spacing = spacingConfig
            )
            binding.sectionList.addItemDecoration(decoration)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return RelatedWidgetsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_details_cia_widgets, parent, false),
                listener
            )
        }
    }
}
