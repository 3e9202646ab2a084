/*
 * Shows a list of items as a two-column grid inside one row of the article details list. The
 * holder creates one MelsadexAdapter, and each bind refills it with the item's list and
 * image-ratio flag. Taps on grid entries go through MenuItemListener to the article listener as
 * tag clicks. Factory inflates the row layout and builds the holder.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.OutBrainBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.home.ui.MelsadexAdapter
import app.util.dpToPx
import app.util.inflateView
import com.zennoren.R

class MelsadexListViewHolder(
    itemView: View,
    listener: LifeStyleArticleDetailsAdapter.Listener?,
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = OutBrainBinding.bind(itemView)
    /**
     * The holder creates this adapter once, with the fixed key "lifestyle-menu", and every bind
     * reuses it through getAdapter instead of building a new one.
     */
    private val adapter = MelsadexAdapter("lifestyle-menu", MenuItemListener(listener))
    private var currentItem: LifeStyleArticleItem.MelsadexListItem? = null

    override fun bindItem(item: LifeStyleArticleItem.MelsadexListItem) {
        currentItem = item
        binding.apply {
            rvOutBrain.apply {
                // getAdapter updates the shared adapter with the current item before it is
                // attached, so a recycled holder shows the new list.
                adapter = getAdapter(item)
                layoutManager = GridLayoutManager(itemView.context, 2)
                // Item decorations pile up on a RecyclerView, so the count check adds the spacing
                // once: 20dp header, 12dp grid and 12dp column spacing. Without it, each rebind of
                // a recycled holder would add more spacing.
                if (itemDecorationCount == 0) {
                    val context = itemView.context
                    addItemDecoration(
                        GridSpacingDecoration(
                            spanCount = 2,
                            spacingConfig = SpacingConfig(
                                headerSpacing = itemView.context.dpToPx(20),
                                gridSpacing = context.dpToPx(12),
                                columnSpacing = context.dpToPx(12)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The ratio flag is set before the items, so the new list is bound with the current image
     * ratio.
     */
    private fun getAdapter(item: LifeStyleArticleItem.MelsadexListItem): MelsadexAdapter = adapter.apply {
        setFiveFourRatio(item.isImage54Enabled)
        setItems(item.melsadex)
    }

    class MenuItemListener(private val listener: LifeStyleArticleDetailsAdapter.Listener?) :
        MelsadexAdapter.OnMelsadexClickListener {

        /**
         * Passes the tag and the close flag on unchanged; with a null listener the tap is dropped.
         */
        override fun onMelsadexClick(tag: String, isMasterClose: Boolean) {
            listener?.onTagClick(tag, isMasterClose)
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?,
        ): MelsadexListViewHolder {
            val view = parent.inflateView(R.layout.item_details_melsadex_list_branded)
            return MelsadexListViewHolder(view, listener)
        }
    }
}
