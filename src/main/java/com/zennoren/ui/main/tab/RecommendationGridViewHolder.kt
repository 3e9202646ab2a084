/*
 * Shows a two-column grid of related articles inside one landing row. The constructor binds the
 * inflated view and wires a single RelatedArticleAdapter, a grid layout manager and a spacing
 * decoration into the nested RecyclerView once. The companion create inflates the row layout
 * before building the holder. Clicks on grid items reach the ItemClickListener passed in.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerViewBinding
import app.discover.adapter.RelatedArticleAdapter
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.inflateView as inflateItemView
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class RecommendationGridViewHolder(
    itemView: View,
    itemClickListener: ItemClickListener,
) : LandingViewHolder(itemView) {

    private val binding = RecyclerViewBinding.bind(itemView)
    /**
     * One adapter per holder, built with the click listener so each grid item forwards its clicks
     * there.
     */
    private val adapter = RelatedArticleAdapter(itemClickListener)

    init {
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT)
            this.adapter = this@RecommendationGridViewHolder.adapter
            with(itemView.context) {
                // Added in init rather than on bind, so each holder gets exactly one decoration;
                // sizes are converted from dp with the context in scope: 20 dp, then 12 dp twice.
                addItemDecoration(
                    GridSpacingDecoration(
                        SPAN_COUNT,
                        SpacingConfig(
                            dpToPx(STORY_VERTICAL_SPACING),
                            dpToPx(STORY_HORIZONTAL_SPACING),
                            dpToPx(STORY_HORIZONTAL_SPACING)
                        )
                    )
                )
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val STORY_VERTICAL_SPACING = 20
        private const val STORY_HORIZONTAL_SPACING = 12

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            restrictPadding: Boolean
        ): LandingViewHolder {
            // restrictPadding only goes to the inflate helper, which decides its effect.
            return RecommendationGridViewHolder(
                parent.inflateItemView(R.layout.item_discover_recommendation_grid_list, restrictPadding),
                itemClickListener
            )
        }
    }
}
