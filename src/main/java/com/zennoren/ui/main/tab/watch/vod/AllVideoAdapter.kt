/*
 * Renders a flat list of VodAllVideo entries as tiles. ListAdapter diffs each submitted list with
 * VodAllVideo.DIFF_UTIL, creates one AllVideoItemVH per tile and binds it to its item. Each holder
 * wires its click handlers once, at construction, and reads the current item only when a click
 * arrives, so a recycled holder reports whatever was bound last. A tap on the root goes to
 * onItemClick, and a tap on the options button goes to onItemAction together with the tapped view.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.VodAllVideo
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder.OnClickListener
import databinding.VideoItemBinding
import app.util.inflate
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone

class AllVideoAdapter(private val listener: OnClickListener) :
    ListAdapter<VodAllVideo, AllVideoAdapter.AllVideoItemVH>(
        VodAllVideo.DIFF_UTIL
    ) {

    override fun onBindViewHolder(holder: AllVideoItemVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllVideoItemVH {
        return AllVideoItemVH.create(parent, listener)
    }

    class AllVideoItemVH(
        view: View,
        itemClickListener: OnClickListener
    ) : RecyclerView.ViewHolder(view) {

        private val binding = VideoItemBinding.bind(view)
        /**
         * Null until the first bind. The click handlers check it, so clicks that arrive before
         * then are ignored.
         */
        private var item: VodAllVideo? = null

        init {
            itemView.setOnClickListener { onRootClick(this, itemClickListener, it) }
            binding.options.setOnClickListener {
                onActionClick(
                    this,
                    itemClickListener,
                    it
                )
            }
        }

        private fun onRootClick(
            holder: AllVideoItemVH,
            listener: OnClickListener,
            view: View
        ) {
            holder.item?.let { listener.onItemClick(it) }
        }

        private fun onActionClick(
            holder: AllVideoItemVH,
            listener: OnClickListener,
            view: View
        ) {
            holder.item?.let { listener.onItemAction(view, it) }
        }

        fun bind(detail: VodAllVideo) {
            item = detail
            with(binding) {
                // Hides the divider on the first row of tiles. That is positions 0 to 2 on tablets
                // and 0 to 1 on phones, matching the 3- and 2-column grids that VodAllVideoVH sets
                // up. For example, position 2 on a phone starts the second row and shows its
                // divider.
                if (itemView.context.isTablet()) {
                    divider.visibility =
                        if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1 || absoluteAdapterPosition == 2) View.GONE else View.VISIBLE
                } else {
                    divider.visibility =
                        if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1) View.GONE else View.VISIBLE
                }
                tvCategory.setSanitizedText(detail.category)
                tvTitle.setSanitizedText(detail.title)
                ivImage.loadImage(detail.imageUrl)
                time.text = detail.releaseDate
                tvWatchDuration.setTextOrGone(detail.duration)
            }
        }

        companion object {
            /**
             * Inflates item_vod_all_video into parent. The listener is captured by the click
             * lambdas registered in init.
             */
            fun create(parent: ViewGroup, itemClickListener: OnClickListener): AllVideoItemVH {
                return AllVideoItemVH(
                    parent.inflate(R.layout.item_vod_all_video),
                    itemClickListener
                )
            }
        }
    }
}
