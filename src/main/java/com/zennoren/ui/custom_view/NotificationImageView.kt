/*
 * A notification bell with a red unread dot; the whole view is hidden unless the message-center
 * SDK config is enabled at construction. setUnread records the flag and shows or hides the dot at
 * once. For reminders, animateBell plays a bell chosen by night mode. One second later it plays
 * the dot animation if unread, and 2.5 seconds after that it re-syncs the dot with the flag. The
 * flag is read when each delayed callback runs, so a setUnread made in between wins.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled
import app.binding.ViewNotificationAlertBinding
import app.util.isNightMode
import util.loadAnimation

class NotificationImageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = ViewNotificationAlertBinding.inflate(LayoutInflater.from(context), this)
    private var hasUnread = false

    init {
        // Decided once in init; a later change to the config does not update it.
        visibility = if (context.isSdkEnabled(SDKConfigType.MESSAGE_CENTER)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A single Runnable instance, posted on the dot view each time a reminder bell animates.
     */
    private val redDotRunnable = Runnable { playRedDotAnimation() }

    private fun playRedDotAnimation() {
        // If the flag is false when this fires, nothing changes and the dot stays as setUnread
        // left it.
        if (hasUnread) {
            binding.ivNotificationRedCircle.visibility = View.VISIBLE
            binding.ivNotificationRedCircle.loadAnimation(R.raw.red_dot_animation)
            postDelayed({ updateRedDot() }, 2500) // Re-sync with the unread state after 2.5 seconds
        }
    }

    private fun updateRedDot() {
        binding.ivNotificationRedCircle.visibility = if (hasUnread) View.VISIBLE else View.GONE
    }

    fun animateBell(isReminderNotification: Boolean) {
        if (isReminderNotification) {
            val animResId = if (context.isNightMode()) {
                R.raw.animation_bell_nigh_mode
            } else {
                R.raw.animation_bell
            }

            binding.ivNotification.loadAnimation(animResId)

            // Trigger the red dot animation after a small delay
            binding.ivNotificationRedCircle.postDelayed(redDotRunnable, 1000)
        }
    }

    fun reset() {

    }

    fun setUnread(unread: Boolean) {
        hasUnread = unread
        binding.ivNotificationRedCircle.visibility = if (unread) View.VISIBLE else View.GONE
    }
}
