/*
 * Shows a list of episodes with ListAdapter, which uses the EpisodeDetail DIFF_UTIL to work out
 * list changes. Each holder stores the episode it last bound, and its click listeners, set once in
 * init, read that field when tapped. A row click goes to onItemAction; an options click goes to
 * onItemOptionsClick with true. Binding also swaps between a play icon and a now-playing group,
 * depending on whether the episode's video is playing.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.NowPlayingItemBinding
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

class EpisodeListAdapter(val itemClickListener: LandingViewHolder.ItemClickListener) :
    androidx.recyclerview.widget.ListAdapter<Season.EpisodeDetail, EpisodeListAdapter.EpisodeViewHolder>(
        Season.EpisodeDetail.DIFF_UTIL
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder.factory.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bindEpisode(getItem(position))
    }

    class EpisodeViewHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener) :
        RecyclerView.ViewHolder(view) {

        companion object {
            class Creator {
                fun create(
                    parent: ViewGroup,
                    itemClickListener: LandingViewHolder.ItemClickListener
                ): EpisodeViewHolder {
                    // NowPlayingItemBinding.bind receives this view, so this layout must hold that
                    // binding's views.
                    val view = parent.inflate(R.layout.item_episode_program_playlist)
                    return EpisodeViewHolder(view, itemClickListener)
                }
            }

            val factory: Creator = Creator()

            fun handleItemClick(
                holder: EpisodeViewHolder,
                listener: LandingViewHolder.ItemClickListener,
                view: View
            ) {
                // If no episode is bound yet, the click does nothing.
                holder.episode?.let(listener::onItemAction)
            }

            fun handleIconClick(
                holder: EpisodeViewHolder,
                listener: LandingViewHolder.ItemClickListener,
                view: View
            ) {
                holder.episode?.let { listener.onItemOptionsClick(view, it, true) }
            }
        }

        private val binding = NowPlayingItemBinding.bind(view)

        init {
            // The lambdas are created here but only run later, after bindEpisode has set episode.
            itemView.setOnClickListener { handleItemClick(this, itemClickListener, it) }

            binding.options.setOnClickListener { handleIconClick(this,
                itemClickListener, it) }
        }

        /**
         * Declared after init, which is allowed because init only registers lambdas that read this
         * field when clicked.
         */
        private var episode: Season.EpisodeDetail? = null

        fun bindEpisode(episodeDetails: Season.EpisodeDetail) {
            // Stored first so the click handlers see this episode from now on.
            this.episode = episodeDetails

            binding.apply {
                // The programme name is read through a nullable programme, so a missing programme
                // passes null to setSanitizedText.
                name.setSanitizedText(episodeDetails.programme?.name)

                title.setSanitizedText(episodeDetails.title)

                image.loadImage(episodeDetails.imageUrl)

                // Duration uses setTextOrGone, unlike the other texts.
                watchDuration.setTextOrGone(episodeDetails.duration)

                // The icon and nowPlayingGroup always take opposite states. For example, a playing
                // episode hides the icon and shows the group, and both are set on every bind so a
                // reused row never keeps the old state.
                icon.isVisible = !episodeDetails.isProgramVideoPlaying()

                nowPlayingGroup.isVisible = episodeDetails.isProgramVideoPlaying()
            }
        }
    }
}
