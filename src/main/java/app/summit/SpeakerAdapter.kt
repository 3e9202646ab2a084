/*
 * Shows a list of summit speakers, one row per StoryResponse.SummitSpeaker. Lists are diffed with
 * DIFF_CALLBACK, and onCreateViewHolder inflates one binding per row. onBindViewHolder passes the
 * item at that position to SpeakerViewHolder.bind, which fills the text and image views and sets a
 * click listener. That listener reports the speaker through the onSpeakerClicked lambda given to
 * the constructor.
 */
package app.summit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummitSpeakerItemBinding
import app.ui.TextSizeListAdapter
import app.util.getContext
import app.util.isTablet
import app.util.loadImageWithPlaceholder
import app.util.setSanitizedTextOrGone
import app.util.setTextOrGone
import app.util.setTextWithColor
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse

class SpeakerAdapter(
    private val layoutInflater: LayoutInflater,
    private val titleStyle: Int,
    private val onSpeakerClicked: (StoryResponse.SummitSpeaker) -> Unit
) : TextSizeListAdapter<StoryResponse.SummitSpeaker, SpeakerAdapter.SpeakerViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryResponse.SummitSpeaker>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.SummitSpeaker,
                newItem: StoryResponse.SummitSpeaker
            ): Boolean {
                // Two rows count as the same speaker only when the whole objects are equal.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.SummitSpeaker,
                newItem: StoryResponse.SummitSpeaker
            ): Boolean {
                // Contents compare only name and imageUrl, so a change in other fields alone does
                // not count as changed content.
                return oldItem.name == newItem.name && oldItem.imageUrl == newItem.imageUrl
            }
        }
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        val binding = SummitSpeakerItemBinding.inflate(layoutInflater, parent, false)
        return SpeakerViewHolder(binding)
    }

    inner class SpeakerViewHolder(
        private val binding: SummitSpeakerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(speakerData: StoryResponse.SummitSpeaker) {
            binding.additionalTitle.setTextOrGone(speakerData.additionalLevel)
            binding.nameTitle.setTextWithColor(speakerData.name, titleStyle)
            binding.jobTitle.setSanitizedTextOrGone(
                speakerData.jobTitles?.joinToString("<br/><br/>")
            )

            // Only tablets limit the job title to four lines. On other devices maxLines is not
            // touched here.
            if (binding.getContext().isTablet()) {
                binding.jobTitle.maxLines = 4
            }
            binding.profileImage.loadImageWithPlaceholder(
                speakerData.imageUrl,
                R.drawable.img_summit_speaker_placeholder,
            )

            // The listener is set again on every bind so that a recycled row reports the speaker
            // it shows now, not the first speaker it was bound to.
            binding.root.setOnClickListener {
                onSpeakerClick(this@SpeakerAdapter, speakerData, it)
            }
        }

        private fun onSpeakerClick(
            adapter: SpeakerAdapter,
            speakerData: StoryResponse.SummitSpeaker,
            view: View
        ) {
            adapter.onSpeakerClicked(speakerData)
        }
    }
}
