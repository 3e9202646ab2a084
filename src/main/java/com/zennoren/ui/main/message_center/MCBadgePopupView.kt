/*
 * Shows a badge popup that hides itself seven seconds after each show call, or earlier when it is
 * tapped. show and dismiss share one job, so calling show again restarts the countdown and dismiss
 * stops it.
 */
package com.zennoren.ui.main.message_center

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import g6.PopupMcBadgeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import x9.SDKConfigHelper
import java.util.concurrent.TimeUnit

class MCBadgePopupView : ConstraintLayout {
    private var job: Job? = null
    /**
     * This property initializer runs before the constructor body, so the click listener set in the
     * constructor can already use the binding.
     */
    val binding = PopupMcBadgeBinding.bind(inflate(context, R.layout.popup_mc_badge, this))

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = GONE
        binding.badgeButton.setOnClickListener { onBadgeClicked() }
    }

    fun show() {
        // When the MESSAGE_CENTER config is off, the popup stays hidden, but the dismiss timer
        // still starts.
        visibility = if (SDKConfigHelper.isEnabled(context, SDKConfigType.MESSAGE_CENTER)) {
            VISIBLE
        } else {
            GONE
        }

        // Cancel previous show events
        job?.cancel()

        // Dismiss after 7 seconds delay
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(TimeUnit.SECONDS.toMillis(7))
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    fun dismiss() {
        job?.cancel()
        visibility = GONE
    }

    private fun onBadgeClicked() {
        dismiss()
    }
}
