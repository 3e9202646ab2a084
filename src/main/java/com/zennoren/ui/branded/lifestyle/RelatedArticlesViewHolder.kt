/*
 * Shows related articles as a two-column grid and forwards each tap to the adapter listener. The
 * article adapter is created once per holder. Each bind sets its thumbnail mode and submits the
 * list. It also assigns a new grid layout manager and the adapter to the list view, then adds
 * spacing only once.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import binding.RelatedArticlesBinding
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.home.ui.RelatedArticleAdapter
import util.getSpacingPx

class RelatedArticlesViewHolder(
    itemView: View,
    listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = RelatedArticlesBinding.bind(itemView)

    /**
     * The listener is captured once at construction. Each tapped article goes to
     * onRelatedArticleClick, which does nothing when the listener is null.
     */
    private val relatedAdapter = RelatedArticleAdapter("lifestyle-menu",
        object : RelatedArticleAdapter.OnItemClickListener {
            override fun onItemClick(relatedArticle: RelatedArticle) {
                listener?.onRelatedArticleClick(relatedArticle)
            }
        })

    override fun bindItem(item: LifeStyleArticleItem.CiaWidgetListItem) {
        val context = itemView.context

        relatedAdapter.setUseWideThumbnail(item.isImage54Enabled)
        relatedAdapter.submitList(item.relatedArticles)

        // A new two-span layout manager is created on every bind. The span count here matches the
        // spanCount given to the spacing decoration.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = relatedAdapter

        // The spacing decoration is added only when none is present. Without this check, every
        // rebind would add another decoration and the spacing would stack. The three values of 20,
        // 12 and 12 are converted to pixels by getSpacingPx before they go into the config.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val spacingConfig = SpacingConfig(
                context.getSpacingPx(20),
                context.getSpacingPx(12),
                context.getSpacingPx(12)
            )
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    spacingConfig = spacingConfig
                )
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_cia_widgets_branded, parent, false)
            return RelatedArticlesViewHolder(view, listener)
        }
    }
}
