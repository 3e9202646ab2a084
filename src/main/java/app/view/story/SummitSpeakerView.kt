/*
 * A speaker profile panel that slides sideways by its own width and binds one summit speaker's
 * image, titles, description and job titles. The profile layout is inflated detached. It is added
 * only after a 300 ms delay and an initial slide-out, so it first appears off to the side.
 * isAnimating keeps slideIn and slideOut from starting over a running animation. expanded records
 * which position the last finished animation left the panel in.
 */
package app.view.story

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.JobTitleBinding
import app.binding.SpeakerProfileBinding
import app.util.loadImageWithPlaceholder
import app.util.runDelayed
import app.util.setSanitizedText
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse

class SummitSpeakerView(context: Context): FrameLayout(context) {

  private val binding: SpeakerProfileBinding

  private var isAnimating = false
  var expanded = true


  init {
    binding = SpeakerProfileBinding.inflate(LayoutInflater.from(context), this, false)
    binding.profileClose.setOnClickListener {
      slideOut()
    }
    // translationX uses the current width, so this slide-out moves the panel off screen only if it
    // has a nonzero width by the time the delay ends.
    context.runDelayed(300L) {
      slideOutThen {
        addView(binding.root)
      }
    }
  }

  /**
   * Default duration is 1000 * 7 / 10 = 700 ms.
   */
  fun slideOut(duration: Long = DateUtils.SECOND_IN_MILLIS * 7 / 10) {
    if (isAnimating) return
    animate().translationX(width.toFloat())
        .setDuration(duration)
        .withStartAction {
          isAnimating = true
        }
        .withEndAction {
          isAnimating = false
          expanded = false
        }
        .start()
  }

  /**
   * Unlike slideOut, this neither checks nor sets isAnimating and uses the animator's default
   * duration.
   */
  fun slideOutThen(pendingAction: () -> Unit) {
    animate().translationX(width.toFloat())
        .withEndAction {
          expanded = false
          pendingAction()
        }
        .start()
  }

  fun slideIn(duration: Long = DateUtils.SECOND_IN_MILLIS * 7 / 10) {
    if (isAnimating) return
    animate().translationX(0f)
        .setDuration(duration)
        .withStartAction {
          isAnimating = true
        }
        .withEndAction {
          isAnimating = false
          expanded = true
        }
        .start()
  }

  fun setJobTitles(list: List<String>) {
    binding.jobTitlesContainer.isVisible = list.isNotEmpty()
    binding.jobTitlesContainer.removeAllViews()
    val inflater = LayoutInflater.from(context)

    list.forEach {
      // Empty strings get no row, while the visibility set above depends only on the list having
      // any elements.
      if (it.isNotEmpty()) {
        val jobTitleBinding = JobTitleBinding.inflate(inflater, binding.jobTitlesContainer, false)
        jobTitleBinding.jobTitle.setSanitizedText(it)
        binding.jobTitlesContainer.addView(jobTitleBinding.root)
      }
    }
  }

  fun bindSpeaker(speaker: StoryResponse.SummitSpeaker) {
    // Scrolls back to the top so a newly bound speaker starts at the beginning of the profile.
    binding.root.smoothScrollTo(0, 0)
    binding.speakerProfile.loadImageWithPlaceholder(
        speaker.imageUrl, placeholderRes = R.drawable.img_summit_speaker_placeholder)
    binding.additionalTitle.setTextOrGone(speaker.additionalLevel)
    binding.nameTitle.setTextOrGone(speaker.name)
    binding.speakerDetails.setHtmlText(speaker.description)
    // When jobTitles is null, the previous speaker's job titles stay in place.
    speaker.jobTitles?.apply {
      setJobTitles(this)
    }
  }
}
