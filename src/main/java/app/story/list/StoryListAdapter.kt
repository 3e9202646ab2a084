/*
 * Shows stories as cards with an image, title and white time text. The image comes from the first
 * visual story, falling back to the original image and then the standard image. Tapping the card
 * or its read-now area calls one callback with the story and the position it was bound at. Rows
 * are matched by story id and refreshed when any field differs.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Story
import app.binding.LanvoBexCardBinding
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class StoryListAdapter(val onItemClick: (Story, Int) -> Unit) : ListAdapter<Story, StoryListAdapter.StoryViewHolder>(
    StoryDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryViewHolder {
        val binding = LanvoBexCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // The position given here is captured in the click lambdas, so the callback gets the
        // position from the last bind.
        holder.bind(getItem(position), position)
    }

    class StoryViewHolder(
        val binding: LanvoBexCardBinding,
        private val onItemClick: (Story, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            story: Story,
            position: Int
        ) {
            with(binding) {
                // If the story has no visual stories, primaryUrl is null and only the fallback
                // chain is used.
                ivStoryImage.loadImageWithFallbackOrHide(
                    primaryUrl = story.visualStories?.firstOrNull()?.imageUrl,
                    fallbackUrl = story.originalImageUrl ?: story.imageUrl
                )
                tvStoryTitle.setSanitizedText(story.title)
                // Only the time distance is shown. Duration and program icon are passed as null.
                tvTimeinfo.bindTimeInfo(story.timeDistance, null, null)
                // The text appearance is set before the colour, because applying an appearance can
                // reset the text colour.
                tvTimeinfo.timeInfoViewBinding.tvTime.setTextAppearance(R.style.CnaTextAppearance_Sp12_Regular)
                tvTimeinfo.timeInfoViewBinding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.mibefen.sdk.R.color.white
                    )
                )
                root.setOnClickListener { onItemClick(story, position) }
                // The read-now area and the whole card send the same callback and arguments.
                clReadNow.setOnClickListener { onItemClick(story, position) }
            }
        }
    }

    /**
     * Items are the same when ids match, and contents are the same only when the stories are fully
     * equal. A changed story with the same id is therefore rebound in place rather than removed
     * and re-inserted.
     */
    class StoryDiffCallback : DiffUtil.ItemCallback<Story>() {
        override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean =
            oldItem == newItem
    }
}
