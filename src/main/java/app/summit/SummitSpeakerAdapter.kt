/*
 * Shows summit speakers with a name, an HTML job title and a profile image with a placeholder. The
 * name is drawn in a text color fixed when the adapter is created. A speaker with a null or empty
 * name stays in the list, but its row is hidden.
 */
package app.summit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSummitSpeakerBinding
import app.ui.TextSizeListAdapter
import app.util.isNotNullOrEmpty
import app.util.loadImageWithPlaceholder
import app.util.setSanitizedTextOrGone
import app.util.setTextWithColor
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse

class SummitSpeakerAdapter(private val inflater: LayoutInflater, private val textColor: Int) :
    TextSizeListAdapter<StoryResponse.SummitSpeaker, SummitSpeakerAdapter.SummitSpeakerViewHolder>(
        speakerDiffCallback
    ) {

    companion object {
        val speakerDiffCallback = object : DiffUtil.ItemCallback<StoryResponse.SummitSpeaker>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.SummitSpeaker,
                newItem: StoryResponse.SummitSpeaker
            ): Boolean {
                // Identity uses full equality, so any edit to a speaker makes it count as a
                // different row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.SummitSpeaker,
                newItem: StoryResponse.SummitSpeaker
            ): Boolean {
                // Contents compare only the name. This is reached only after equality already
                // holds.
                return oldItem.name == newItem.name
            }
        }
    }

    inner class SummitSpeakerViewHolder(val binding: ItemSummitSpeakerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(speakerData: StoryResponse.SummitSpeaker) {
            // An unnamed speaker keeps its position in the adapter, but its root is set to GONE so
            // it takes no space.
            if (speakerData.name.isNotNullOrEmpty()) {
                binding.nameTitle.visibility = View.VISIBLE
                // This visibility is reset on every bind, because a recycled holder may have been
                // hidden for an unnamed speaker before.
                binding.root.visibility = View.VISIBLE
                binding.nameTitle.text = speakerData.name
                binding.nameTitle.setTextColor(textColor)
                // The name is applied again through setTextWithColor with the same color. This is
                // the last call, so it sets the final text.
                binding.nameTitle.setTextWithColor(speakerData.name, textColor)
                val jobTitle =
                    if (speakerData.jobTitles == null) null else speakerData.jobTitles!!.joinToString("<br/><br/>")
                binding.jobTitle.setSanitizedTextOrGone(jobTitle)
                // The placeholder drawable is passed for the image, including when imageUrl is
                // null.
                binding.profileImage.loadImageWithPlaceholder(
                    speakerData.imageUrl,
                    R.drawable.img_summit_speaker_placeholder
                )
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: SummitSpeakerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummitSpeakerViewHolder {
        return SummitSpeakerViewHolder(
            ItemSummitSpeakerBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
