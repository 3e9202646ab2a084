/*
 * Shows developing stories as title rows and puts a video or audio icon inside the title text when
 * the story's type matches one. onCreateViewHolder inflates each row. onBindViewHolder passes the
 * holder the item, whether its position equals selectedPosition, and the click callback. The
 * adapter owns the selected index, and setSelectedPosition has the old and new rows rebound so
 * their dividers follow it.
 */
package app.story.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.binding.DividerTitleBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.drawable.ScreenUtils
import app.util.getContext
import app.util.isApi29OrLater
import com.zennoren.R
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.network.response.StoryResponse

class DevelopingStoryAdapter(private val onItemClicked: (StoryResponse.DevelopingStories) -> Unit) :
    TextSizeListAdapter<StoryResponse.DevelopingStories, DevelopingStoryAdapter.DevelopingStoryViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryResponse.DevelopingStories>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.DevelopingStories,
                newItem: StoryResponse.DevelopingStories
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.DevelopingStories,
                newItem: StoryResponse.DevelopingStories
            ): Boolean {
                return oldItem.nid == newItem.nid
            }
        }
    }

    /**
     * Starts at 2, so until setSelectedPosition is called the row at position 2 is bound as
     * selected.
     */
    private var selectedPosition = 2

    class DevelopingStoryViewHolder(view: View) : StoryViewHolder(view) {

        private val binding: DividerTitleBinding = DividerTitleBinding.bind(view)

        fun bind(
            developingStories: StoryResponse.DevelopingStories,
            isSelected: Boolean,
            onItemClicked: (StoryResponse.DevelopingStories) -> Unit
        ) {

            binding.tvTitle.text = developingStories.title

            // The type is upper-cased and then compared with StoryMediaType.VIDEO and AUDIO as
            // strings, so case does not matter; a null type falls to else and gets no icon.
            val drawable = when (developingStories.developingStoryType?.uppercase()) {
                StoryMediaType.VIDEO.toString() -> {
                    ContextCompat.getDrawable(getContext(binding), R.drawable.ic_developing_story_video)
                }

                StoryMediaType.AUDIO.toString() -> {
                    ContextCompat.getDrawable(getContext(binding), R.drawable.ic_developing_story_audio)
                }

                else -> {
                    null
                }
            }

            if (drawable != null) {
                // The five leading spaces make room for the icon. The span below covers characters
                // 1 and 2, so the image replaces those two spaces and the remaining spaces leave a
                // gap before the title.
                val message = "     ${developingStories.title}"
                val spannableString = SpannableString(message)
                // Bounds start at -3 on both axes, so the icon is drawn 3 pixels up and left and
                // is 3 pixels larger in each dimension than its intrinsic size.
                drawable.setBounds(
                    -3,
                    -3,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                spannableString.setSpan(
                    ImageSpan(
                        drawable,
                        if (isApi29OrLater) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
                    ),
                    1,
                    3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = spannableString
            } else {
                binding.tvTitle.text = developingStories.title
            }

            // Only screens that aren't large toggle the divider, hiding it on the selected row; on
            // large screens the divider's visibility is not touched here.
            if (!ScreenUtils.isLargeScreen(itemView.context)) {
                binding.divider.isVisible = !isSelected
            }

            binding.root.setOnClickListener {
                onItemClicked(developingStories)
            }
        }
    }

    override fun onBindViewHolder(holder: DevelopingStoryViewHolder, position: Int) {
        holder.bind(getItem(position), selectedPosition == position, onItemClicked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevelopingStoryViewHolder = DevelopingStoryViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_developing_story,
            parent,
            false
        )
    )


    fun setSelectedPosition(selectedPosition: Int) {
        val previousPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        // Both rows are rebound, so the old one shows its divider again and the new one hides it;
        // moving from 2 to 5 refreshes positions 2 and 5.
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }
}
