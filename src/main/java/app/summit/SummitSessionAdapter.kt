/*
 * Shows summit schedule sessions. Each row has a header with time, title and description, and a
 * colored strip. Under the header it adds one inflated block for each speaker listing, and each
 * block holds its own SummitSpeakerAdapter. Because holders are recycled, each bind first removes
 * the blocks added by the previous bind and then builds fresh ones. The strip color and the
 * speaker text color are fixed when the adapter is created.
 */
package app.summit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpeakerListingBinding
import app.binding.SummitScheduleSessionChildBinding
import app.ui.TextSizeListAdapter
import app.util.context
import app.util.isNotNullOrEmpty
import app.util.setSanitizedTextOrGone
import app.util.setTextOrGone
import com.zennoren.content.network.response.StoryResponse

class SummitSessionAdapter(
    private val inflater: LayoutInflater,
    private val backgroundColor: Int,
    private val speakerColor: Int
) :
    TextSizeListAdapter<StoryResponse.SummitSession, SummitSessionAdapter.SummitSessionViewHolder>(
        sessionDiffCallback
    ) {

    companion object {
        val sessionDiffCallback = object : DiffUtil.ItemCallback<StoryResponse.SummitSession>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.SummitSession,
                newItem: StoryResponse.SummitSession
            ): Boolean {
                // Identity uses full equality, so any change to a session makes it count as a new
                // row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.SummitSession,
                newItem: StoryResponse.SummitSession
            ): Boolean {
                // Contents compare only title and time. This is reached only when equality already
                // holds.
                return oldItem.title == newItem.title && oldItem.sessionTime == newItem.sessionTime
            }
        }
    }

    inner class SummitSessionViewHolder(val binding: SummitScheduleSessionChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sessionData: StoryResponse.SummitSession) = with(binding) {
            // The strip takes the color given to the adapter, the same for every row.
            themeColorStrip.setBackgroundColor(backgroundColor)
            sessionHeaderData.let { headerData ->
                headerData.sessionTime.setTextOrGone(sessionData.sessionTime?.toTimeString())
                headerData.sessionTitle.setTextOrGone(sessionData.title)
                headerData.sessionDescription.setSanitizedTextOrGone(sessionData.description)
            }
            // speaker listing
            if (sessionListingContainer.childCount > 1) {
                // Only the first child is kept, and all speaker blocks below it are removed. For
                // example, with 4 children this removes 3 views starting at index 1. Without this
                // step, listings would pile up on recycled rows.
                sessionListingContainer.removeViews(1, sessionListingContainer.childCount - 1)
            }
            // A listing is kept only when its speaker list is not empty and its first speaker has
            // a name. A listing whose first speaker has no name is dropped, even if later speakers
            // have names.
            sessionData.speakerListing?.filter { speakers ->
                (speakers.speakers != null && (speakers.speakers.isNotEmpty()) && speakers.speakers?.first()?.name.isNotNullOrEmpty())
            }?.forEach { speakers ->
                val childBinding = SpeakerListingBinding.inflate(
                    LayoutInflater.from(binding.context),
                    binding.sessionListingContainer,
                    false
                )
                // The block is inflated with attachToRoot false so that its layout params come
                // from the container, and then it is added by hand.
                binding.sessionListingContainer.addView(childBinding.root)
                childBinding.root.apply {
                    if (speakers.speakers != null && speakers.speakers.isNotEmpty()) {
                        this.visibility = View.VISIBLE
                        childBinding.listTitle.setTextOrGone(speakers.listTitle)
                        // Speakers without a name are removed inside each listing, so a listing
                        // that passed the filter on its first speaker still shows only the named
                        // ones.
                        val speakerList = speakers.speakers.filter { speaker -> speaker.name.isNotNullOrEmpty() }
                        // Each listing gets its own speaker adapter with the shared speaker color,
                        // and the list is submitted before the adapter is attached.
                        childBinding.listingRecycler.adapter =
                            SummitSpeakerAdapter(
                                LayoutInflater.from(
                                    childBinding.context
                                ),
                                speakerColor
                            )
                                .apply { submitList(speakerList) }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SummitSessionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummitSessionViewHolder {
        return SummitSessionViewHolder(
            SummitScheduleSessionChildBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
