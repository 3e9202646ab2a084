/*
 * Shows a speaker profile panel that slides in and out horizontally. Its content is inflated
 * unattached and added only after a delay, once the view has slid off by its own width, so the
 * panel starts hidden. expand and collapse animate translationX and ignore calls while another
 * expand or collapse is running. bindSpeaker fills the image, titles, description and job titles.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.util.loadImageWithPlaceholder
import l7.JobTitleItemBinding
import l7.SummitSpeakerProfileBinding
import rb.applyText
import rb.delay
import rb.setOptionalText

class CnaSummitSpeakerProfileView(context: Context) : FrameLayout(context) {
    private val binding = SummitSpeakerProfileBinding.inflate(
        LayoutInflater.from(context), this, false
    )
    private var animating = false
    var isExpanded = true

    init {
        binding.closeButton.setOnClickListener { collapse() }
        context.delay(300) {
            slideOutThen { addView(binding.root) }
        }
    }

    fun expand(duration: Long = 700) {
        if (animating) return

        animate().translationX(0F)
            .setDuration(duration)
            .withStartAction { animating = true }
            .withEndAction {
                animating = false
                isExpanded = true
            }.start()
    }

    fun collapse(duration: Long = 700) {
        if (animating) return
        // Shifting by the view's own width moves it fully past its right edge, and expand returns
        // it to 0.
        animate().translationX((width.toFloat()))
            .setDuration(duration)
            .withStartAction { animating = true }
            .withEndAction {
                animating = false
                isExpanded = false
            }.start()
    }

    /**
     * This does not check or set animating, so it can overlap an expand or collapse.
     */
    fun slideOutThen(pendingAction: () -> Unit) {
        animate()
            .translationX(width.toFloat())
            .withEndAction {
                isExpanded = false
                pendingAction()
            }.start()
    }

    fun setJobTitles(jobTitles: List<String>) {
        // Visibility follows the list size, so a list holding only empty strings leaves the
        // container shown with no rows.
        binding.jobTitlesContainer.isVisible = jobTitles.isNotEmpty()
        // Clearing first keeps repeated calls from stacking rows from earlier speakers.
        binding.jobTitlesContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        jobTitles.forEach {
            if (it.isNotEmpty()) {
                val jobTitleBinding = JobTitleItemBinding.inflate(
                    inflater,
                    binding.jobTitlesContainer,
                    false
                )
                jobTitleBinding.jobTitle.applyText(it)
                binding.jobTitlesContainer.addView(jobTitleBinding.root)
            }
        }
    }

    fun bindSpeaker(speaker: StoryResponse.SummitSpeaker) {
        // This returns to the top so a newly bound speaker is not shown at the old scroll
        // position.
        binding.root.smoothScrollTo(0, 0)
        binding.speakerProfile.loadImageWithPlaceholder(
            speaker.imageUrl,
            placeHolder = R.drawable.img_summit_speaker_placeholder
        )
        binding.additionalTitle.setOptionalText(speaker.additionalLevel)
        binding.nameTitle.setOptionalText(speaker.name)
        binding.speakerDetails.setHtmlText(speaker.description)
        // A null list becomes empty, which hides the job title container.
        setJobTitles(speaker.jobTitles.orEmpty())
    }

    companion object
}
