/*
 * Shows developing stories in rows inflated from developing_story_list_item. Each holder gets the
 * item, the click callback, its position, the current item count and the adapter's textSize. The
 * adapter also keeps a focused index and a playing index, which setIndices sets together.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.TextSizeListAdapter
import app.story.list.DevelopingStoryViewHolder as DevelopingStoryListViewHolder
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse

class DevelopingStoryListAdapter(private val onItemClicked: (StoryResponse.DevelopingStories) -> Unit) :
    TextSizeListAdapter<StoryResponse.DevelopingStories, DevelopingStoryListViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryResponse.DevelopingStories>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.DevelopingStories,
                newItem: StoryResponse.DevelopingStories
            ): Boolean {
                // Rows are matched by nid, and areContentsTheSame then uses full equality, so a
                // story that keeps its nid but changes other fields is rebound in place.
                return oldItem.nid == newItem.nid
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.DevelopingStories,
                newItem: StoryResponse.DevelopingStories
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * -1 means no row is focused.
     */
    private var focusedIndex = -1
    private var playingIndex = -1


    override fun onBindViewHolder(holder: DevelopingStoryListViewHolder, position: Int) {
        // Position and itemCount are read at bind time and passed as values, so a row keeps them
        // until it is next rebound.
        holder.bind(
            getItem(position),
            onItemClicked,
            position,
            itemCount,
            textSize
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevelopingStoryListViewHolder = DevelopingStoryListViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.developing_story_list_item, parent, false)
    )


    fun setIndices(focused: Int, playing: Int) {
        focusedIndex = focused
        playingIndex = playing
    }
}
