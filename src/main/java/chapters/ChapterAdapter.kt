/*
 * Shows chapter markers and highlights the chapter that a playback timestamp falls in.
 * highlightChapterAt stores the highlighted index, and each bind compares its position with that
 * index to choose the text style and colour. Tapping a row sends the chapter's timestamp, name and
 * position to the click callback.
 */
package chapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterMarkerBinding
import com.zennoren.R
import com.zennoren.content.network.response.ChapterMarkerResponse
import compat.ContextColors

@SuppressLint("NotifyDataSetChanged")
class ChapterAdapter(
    private val onChapterClick: (timestamp: Long, chapterName: String, position: Int) -> Unit
) : ListAdapter<ChapterMarkerResponse.Chapter, ChapterAdapter.ChapterViewHolder>(DiffCallback) {

    /**
     * Starts at -1, which matches no position, so nothing is highlighted until highlightChapterAt
     * finds a chapter.
     */
    private var selectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = ChapterMarkerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedIndex, position)
    }

    fun highlightChapterAt(timestamp: Long) {
        // Picks the last chapter that starts at or before the timestamp. For a list ordered by
        // start time, with starts 0, 60000 and 120000, a timestamp of 90000 gives index 1, and a
        // timestamp before the first start gives -1, which clears the highlight.
        val index = currentList.indexOfLast { it.positionTimeStamp <= timestamp }
        if (index != selectedIndex) {
            selectedIndex = index
            // Both the old and the new highlighted rows must be redrawn, so every row is
            // refreshed, but only when the index changes.
            notifyDataSetChanged()
        }
    }

    inner class ChapterViewHolder(
        private val binding: ChapterMarkerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chapter: ChapterMarkerResponse.Chapter, isSelected: Boolean, position: Int) {
            val color = if (isSelected) {
                R.style.CnaTextAppearance_Sp16_Medium
            } else {
                R.style.CnaTextAppearance_Sp16_Regular
            }
            val textColor = if (isSelected) {
                ContextColors.getColor(binding.root.context, R.color.chapter_marker_selected_color)
            } else {
                ContextColors.getColor(binding.root.context, R.color.chapter_marker_unselected_color)
            }

            binding.tvChapterName.text = chapter.name
            binding.tvChapterName.setTextAppearance(color)
            binding.tvChapterName.setTextColor(textColor)
            // A chapter with no time text shows a placeholder instead.
            binding.tvChapterTime.text = chapter.positionTime ?: "--:--"

            binding.root.setOnClickListener {
                // The position is the one captured at bind time, and a null name is sent as an
                // empty string.
                onChapterClick(chapter.positionTimeStamp, chapter.name.orEmpty(), position)
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when their ids match, and they are redrawn only when the
         * chapters differ by equality.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<ChapterMarkerResponse.Chapter>() {
            override fun areItemsTheSame(
                oldItem: ChapterMarkerResponse.Chapter,
                newItem: ChapterMarkerResponse.Chapter
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ChapterMarkerResponse.Chapter,
                newItem: ChapterMarkerResponse.Chapter
            ) = oldItem == newItem
        }
    }

}
