/*
 * Shows a list of strings as a two-column grid inside one list item, and passes taps on grid
 * entries to the listener's onToggle. The constructor builds the adapter once and styles the logo
 * text. Each bind gives that adapter the new ratio flag and list, sets a fresh grid layout
 * manager, and adds spacing only the first time.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.ui.branded.luxury.ArticleDetailsAdapter.ArticleDetailsListener
import app.binding.OutBrainBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.home.ui.MelsadexAdapter
import app.util.dpToPx
import app.util.inflateView

/**
 * ViewHolder for the Melsadex list, shown as a two-column grid.
 */
class MelsadexListViewHolder(
    itemView: View,
    listener: ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {
    private val binding = OutBrainBinding.bind(itemView)
    private var item: LuxuryItem.MelsadexListItem? = null

    /**
     * One adapter lives for the whole holder and is reused on every bind. Its callback only passes
     * on the tapped string and the organic flag, and does nothing when listener is null.
     */
    private val adapter = MelsadexAdapter("luxury-menu", object : MelsadexAdapter.OnMelsadexClickListener {
        override fun onMelsadexClick(melsadexItem: String, isOrganic: Boolean) {
            listener?.onToggle(melsadexItem, isOrganic)
        }
    })

    init {
        //APPLY LUXURY STYLING
        binding.ivLogo.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SubHeader)
    }

    override fun bindMelsadexList(item: LuxuryItem.MelsadexListItem) {
        this.item = item
        binding.apply {
            // Apply ratio flag
            adapter.setFiveFourRatio(item.isImage54Enabled)
            adapter.submitList(item.melsadex)

        // Grid setup with spacing
        rvOutBrain.layoutManager = GridLayoutManager(itemView.context, 2)
        rvOutBrain.adapter = adapter

        // A bind runs again each time the holder is recycled, and RecyclerView stacks every
        // decoration it is given. The check keeps the spacing from being added twice, while the
        // layout manager is replaced on every bind.
        if (rvOutBrain.itemDecorationCount == 0) {
            val spacingConfig = SpacingConfig(
                itemView.context.dpToPx(20),
                itemView.context.dpToPx(12),
                itemView.context.dpToPx(12)
            )
            rvOutBrain.addItemDecoration(GridSpacingDecoration(spanCount = 2, spacingConfig))
        }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsListener?): MelsadexListViewHolder {
            return MelsadexListViewHolder(
                parent.inflateView(R.layout.item_details_melsadex_list_branded),
                listener
            )
        }
    }
}
