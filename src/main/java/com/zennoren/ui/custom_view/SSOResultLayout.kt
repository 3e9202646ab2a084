package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import com.zennoren.content.model.SSOResult
import app.binding.ErrorDialogBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A custom [ConstraintLayout] that displays success or error results to the user.
 * It manages visibility, displays a title and description, and hides itself after a set
 * duration or upon user interaction.
 *
 * Features:
 * - Displays a title and description for success or error messages.
 * - Automatically hides itself after a timeout.
 * - Allows manual dismissal via a close button.
 * - Manages visibility changes.
 *
 * Usage:
 * - Call [setSuccess] to set the texts of a success message.
 * - Call [setErrorText] to show an error message.
 *
 * Properties:
 * - [binding]: View binding for accessing views within the layout.
 * - [runningJob]: A coroutine job that handles the auto-hide functionality after a timeout.
 *
 * Internal Logic:
 * - Automatically hides the layout after 5 seconds unless cancelled.
 * - Hides the layout and cancels the pending job when the close button is clicked.
 */
class SSOResultLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Holds the pending auto-hide. It is replaced on each setErrorText call.
	 */
	var runningJob: Job? = null

	private val binding: ErrorDialogBinding

	init {
		binding = ErrorDialogBinding.bind(inflate(context, R.layout.view_layout_result, this))
		binding.imgClose.setOnClickListener {
			visibility = GONE
			// Cancelling stops the pending hide from running after the view has already been
			// closed.
			runningJob?.cancel()
		}

		runningJob?.invokeOnCompletion {
			visibility = GONE
		}

		// The layout starts hidden and is shown only by setErrorText or setViewVisibility.
		visibility = GONE
	}

	fun setErrorText(ssoResult: SSOResult) {
		binding.tvTitle.apply {
			ssoResult.title?.let {
				// Empty text hides the view. Null leaves both its text and its visibility
				// unchanged.
				if (it.isNotEmpty()) { text = it; visibility = VISIBLE } else visibility = GONE
			}
		}
		binding.tvDescription.apply {
			ssoResult.description?.let {
				if (it.isNotEmpty()) { text = it; visibility = VISIBLE } else visibility = GONE
			}
		}

		visibility = VISIBLE

		// Cancels the earlier countdown so the new message gets its full 5 seconds.
		runningJob?.cancel()

		runningJob = CoroutineScope(Dispatchers.Default).launch {
			delay(TimeUnit.SECONDS.toMillis(5))
			// The delay runs off the main thread, so the visibility change is switched back to
			// Main.
			withContext(Dispatchers.Main) {
				visibility = GONE
			}
		}
	}

	fun setViewVisibility(visibility: Int) {
		this.visibility = visibility
	}

	/**
	 * Only sets text. It neither shows the layout nor starts the auto-hide timer.
	 */
	fun setSuccess(ssoResult: SSOResult){
		binding.tvTitle.text = ssoResult.title
		binding.tvDescription.text = ssoResult.description
	}
}
