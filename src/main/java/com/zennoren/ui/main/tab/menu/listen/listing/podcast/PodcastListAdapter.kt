/*
 * Shows podcast episodes in a RecyclerView list and uses ListenPodCast.DIFF_CALLBACK to diff each
 * new list, so only changed rows are rebound. Each row is inflated from item_listen_pod_cast and
 * shows its episode's thumbnail, sanitized title and time info. A tap on the row or its options
 * icon goes to the PodcastClickListener given to the adapter, together with the episode that row
 * was last bound to.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.podcast

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleItemBinding
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.ListenPodCast

class PodcastListAdapter(private val listener: PodcastClickListener) :
    ListAdapter<ListenPodCast, PodcastListAdapter.PodcastViewHolder>(
        ListenPodCast.DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        return PodcastViewHolder(parent.inflateView(R.layout.item_listen_pod_cast), listener)
    }

    /**
     * Click handlers are set once per holder and read podCast only when tapped, so a recycled
     * holder reports the episode bind stored last, and a tap before the first bind does nothing.
     */
    class PodcastViewHolder(itemView: View, private val listener: PodcastClickListener) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ArticleItemBinding.bind(itemView)
        var podCast: ListenPodCast? = null

        init {
            binding.apply {
                root.setOnClickListener { podCast?.let { listener.onItemClick(it) } }
                optionsIcon.setOnClickListener { view -> podCast?.let { listener.onButtonClick(view, it) } }
            }
        }

        fun bind(podCast: ListenPodCast) {
            this.podCast = podCast
            binding.apply {
                thumbnail.loadImage(podCast.thumbnailUrl)
                title.setSanitizedText(podCast.title)
                // The time row pairs the listen icon with the episode's time distance and
                // duration.
                timeInfo.bindTimeInfo(
                    timeDistance = podCast.timeDistance,
                    duration = podCast.duration,
                    programIcon = R.drawable.ic_listen
                )
                timeInfo.requestLayout()
            }
        }
    }

    interface PodcastClickListener {
        fun onItemClick(podCast: ListenPodCast)
        fun onButtonClick(view: View, podCast: ListenPodCast)
    }

}
