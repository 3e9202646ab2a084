/*
 * Places a nested grid of Melsadex cards inside one article row. Each holder owns a single
 * MelsadexAdapter wired to the article listener; bindMelsadex passes the image flag, submits the
 * cards, then sets the layout manager, adapter and a spacing decoration on the inner RecyclerView.
 */
package com.zennoren.ui.main.details.article

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import app.binding.RecyclerTitleBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.inflateLayout
import app.util.dpToPx

/**
 * Shows Melsadex cards in a two-column grid. Clicks go through MelsadexClickForwarder.
 */
class MelsadexListViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    private val binding = RecyclerTitleBinding.bind(itemView)
    private var selectedId: String? = null
    /**
     * Created once per holder and reused across binds, so submitList diffs each new list against
     * the previous article's cards.
     */
    private val melsadexAdapter = MelsadexAdapter(MelsadexClickForwarder(listener))

    override fun bindMelsadex(item: ArticleDetailItem.MelsadexItem) {
        val url = item.url
        if (url != null && url != selectedId) {
            selectedId = url
        }

        val context = itemView.context
        // Set before submitList so cards bound from this list use the flag; cards the diff leaves
        // unchanged are not rebound and keep their previous image.
        melsadexAdapter.preferImage54(item.isImage54Enabled)
        melsadexAdapter.submitList(item.melsadex)

        // The span count of 2 must stay equal to spanCount in the decoration below.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
        binding.recyclerView.adapter = melsadexAdapter

        // The guard stops each rebind from adding another decoration, which would stack the
        // spacing again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val decorationConfig = SpacingConfig(
                top = context.dpToPx(20),
                right = context.dpToPx(12),
                left = context.dpToPx(12),
                bottom = context.dpToPx(12)
            )
            val decoration = GridSpacingDecoration(
                spanCount = 2,
                spacing = decorationConfig
            )
            binding.recyclerView.addItemDecoration(decoration)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): MelsadexListViewHolder {
            return MelsadexListViewHolder(
                parent.inflateLayout(R.layout.item_details_melsadex_list),
                listener
            )
        }
    }
}
