/*
 * Wires the bottom bar's share, read-story, more and feedback buttons to an optional listener, and
 * each click then calls dismissToolTip.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.View

import com.zennoren.short_forms.models.ShortForm

import databinding.ShortFormBottomBarBinding

import util.BitmapUtils

import actions.ShortFormActions

open class ShortFormBottomBarVH(
    itemView: View,
    private val listener: ShortFormActions.Listener?
) : ShortFormViewHolder(itemView) {
    /**
     * The click handlers read this when a button is tapped, not when initialize runs, so it can be
     * reassigned later without rewiring.
     */
    var shortForm: ShortForm? = null

    fun initialize(
        binding: ShortFormBottomBarBinding,
        shareView: View,
        dismissToolTip: () -> Unit = {}
    ) {
        val vh = this

        binding.shareButton.setOnClickListener {
            val bitmap = BitmapUtils.viewToBitmap(shareView)
            // Share falls back from shareUrl to url, and any argument may be null while shortForm
            // is unset.
            listener?.onShareClick(bitmap, vh.shortForm?.title, vh.shortForm?.shareUrl ?: vh.shortForm?.url)
            dismissToolTip()
        }

        binding.readStoryButton.setOnClickListener {
            listener?.onReadStoryClick(vh.shortForm?.storyUrl)
            dismissToolTip()
        }

        binding.moreButton.setOnClickListener {
            listener?.onMoreClick()
            dismissToolTip()
        }

        binding.feedbackButton.setOnClickListener {
            listener?.onFeedbackClick(vh.shortForm)
            dismissToolTip()
        }
    }
}
