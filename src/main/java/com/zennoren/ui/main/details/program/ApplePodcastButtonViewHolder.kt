/*
 * Shows a podcast button in the program details list and reports taps to the listener. Binding
 * only stores the item's URL, and the click handler set up once in init reads it later.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.PodcastButtonBinding
import com.zennoren.R
import app.programdetails.ApplePodcastButtonItem
import app.util.inflateView

class ApplePodcastButtonViewHolder(
    itemView: View,
    private val listener: ProgramDetailsAdapter.OnItemClickListener?
) : ProgramDetailsVH(itemView) {
    private val binding = PodcastButtonBinding.bind(itemView)
    /**
     * Null until the first bind. A tap before binding, or after binding an item with a null URL,
     * sends nothing.
     */
    private var podcastUrl: String? = null

    init {
        binding.applePodcast.setOnClickListener {
            // The stored URL goes to onTitleClicked, and nothing is sent when the listener is
            // null.
            podcastUrl?.let { listener?.onTitleClicked(it) }
        }
    }

    override fun bindApplePodcastButton(item: ApplePodcastButtonItem) {
        with(binding) {
            podcastUrl = item.url
        }
    }

    companion object ApplePodcastButtonFactory {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): ProgramDetailsVH {
            return ApplePodcastButtonViewHolder(
                parent.inflateView(
                    R.layout.item_program_details_apple_podcast_button
                ), listener
            )
        }
    }
}
