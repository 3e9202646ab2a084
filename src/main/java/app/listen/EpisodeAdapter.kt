/*
 * A RecyclerView list adapter for season episodes, diffed with Season.EpisodeDetail.DIFF_UTIL.
 * Each row inflates item_podcast_episode into an EpisodeViewHolder. Its bind fills the title,
 * description and time info, and it routes row and options-icon taps to the one shared
 * EpisodeListener.
 */
package app.listen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoItemBinding
import app.util.inflate
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.zennoren.R
import com.zennoren.content.model.Season

class EpisodeAdapter(private val listener: EpisodeListener) :
    ListAdapter<Season.EpisodeDetail, EpisodeAdapter.EpisodeViewHolder>(Season.EpisodeDetail.DIFF_UTIL) {

    interface EpisodeListener {

        fun onEpisodeClick(episode: Season.EpisodeDetail)

        fun onEpisodeMenuClick(view: View, episode: Season.EpisodeDetail)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder(parent.inflate(R.layout.item_podcast_episode), listener)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EpisodeViewHolder(itemView: View, private val listener: EpisodeListener) :
        RecyclerView.ViewHolder(itemView) {

        companion object

        /**
         * The binding is resolved once per holder, so item_podcast_episode must contain the views
         * that VideoItemBinding expects.
         */
        private val binding = VideoItemBinding.bind(itemView)

        fun bind(item: Season.EpisodeDetail) {
            // Listeners are replaced on every bind, so a recycled holder reports the item it now
            // shows and not an earlier one.
            binding.ivOptions.setOnClickListener { view -> listener.onEpisodeMenuClick(view, item) }
            binding.root.setOnClickListener { listener.onEpisodeClick(item) }
            binding.tvTitle.setSanitizedText(item.title)
            binding.tvDescription.setSanitizedTextOrGone(item.description)
            // Episodes always get the listen icon. Related articles choose their icon per item.
            binding.timeInfoView.bindTimeInfo(item.timeDistance, item.duration, R.drawable.ic_listen)
        }
    }
}
