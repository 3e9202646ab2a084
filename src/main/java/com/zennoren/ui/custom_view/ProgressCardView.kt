/*
 * Shows reading progress as a count/total label beside a progress bar, a done marker once
 * complete, or nothing at zero. A boolean styleable attribute, applied once during init, moves the
 * label below a full-width bar.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.ReadProgressBinding
import app.navigation4.AttrStyleables
import app.util.logMessage
import com.zennoren.R

class ProgressCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var alignCountAbove: Boolean = false
    private lateinit var binding: ReadProgressBinding

    init {
        inflate(context, R.layout.view_progress_card, this).also {
            binding = ReadProgressBinding.bind(it)
        }

        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, AttrStyleables.ProgressCardView)
            alignCountAbove =
                typedArray.getBoolean(0, false)
            typedArray.recycle()
        }
        adjustLayout()
    }

    private fun hideProgress() {
        binding.root.isVisible = false
    }

    /**
     * Chooses the display from count against total: 0 hides the card, 3 of 10 shows "3/10" with
     * the bar at 3, 10 of 10 shows done, and 12 of 10 only logs, leaving the view as it was.
     */
    fun updateProgress(count: Int, total: Int) {
        if (count == 0) {
            hideProgress()
        } else if (count < total) {
            showProgress(count, total)
        } else if (count == total) {
            showDone()
        } else {
            logMessage("Need to handle extra use case")
        }
    }

    /**
     * Without the attribute, the layout keeps its XML constraints.
     */
    private fun adjustLayout() {
        if (alignCountAbove) {
            binding.readCount.setPadding(
                0,
                resources.getDimensionPixelOffset(R.dimen.space_xsmall),
                0,
                0
            )

            // Places the count under a progress bar that spans the full width
            binding.readCount.updateLayoutParams<LayoutParams> {
                // The old constraints are cleared first because leftover top and bottom links
                // would conflict with the new topToBottom link.
                bottomToBottom = LayoutParams.UNSET
                endToEnd = LayoutParams.UNSET
                topToTop = LayoutParams.UNSET
                topToBottom = binding.progress.id
            }

            binding.progress.updateLayoutParams<LayoutParams> {
                endToStart = LayoutParams.UNSET
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.UNSET
            }
        }
    }

    private fun showProgress(count: Int, total: Int) {
        binding.root.isVisible = true
        // Hides the done marker in case an earlier showDone revealed it.
        binding.readDone.isGone = true
        binding.progress.isVisible = true
        binding.readCount.isVisible = true
        binding.readCount.text = "$count/$total"
        // The maximum is set before the progress so the new count is not clamped by an older,
        // smaller maximum.
        binding.progress.max = total
        binding.progress.progress = count
    }

    private fun showDone() {
        binding.root.isVisible = true
        binding.progress.isGone = true
        binding.readCount.isGone = true
        binding.readDone.isVisible = true
    }

}
