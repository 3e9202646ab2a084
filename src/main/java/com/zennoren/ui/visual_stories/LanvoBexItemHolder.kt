/*
 * Binds one page of a visual story and routes its taps and holds to the LanvoBexRail callbacks.
 * bindStory fills the image, title and credits, then wires buttons whose action depends on whether
 * position is the last of listCount pages. The flPrevious and flNext touch listeners share
 * longPressed and holdRunnable: a press calls onClose and arms a 500 ms timer, and release calls
 * onPause and fires the view's click only if the timer has not yet run, so a hold pauses without
 * turning the page.
 */
package com.zennoren.ui.visual_stories

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.LanvoBexBinding
import app.util.isNotNullOrEmpty
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import lanvobex.LanvoBexDataItem

class LanvoBexItemHolder(
    view: View,
    private val lanvoBexRail: LanvoBexVH.LanvoBexRail
) : LanvoBexVH(view) {
    private val binding = LanvoBexBinding.bind(view)

    private val holdDelayMs = 500L

    /**
     * Set by holdRunnable or by a press on the share icon, and read on release to decide whether
     * to click.
     */
    private var longPressed = false

    // Marks the current press as a hold once the delay has passed.
    private val holdRunnable = Runnable { longPressed = true }

    override fun getImageViews() = listOf(binding.ivImage)

    @SuppressLint("ClickableViewAccessibility")
    override fun bindStory(visualStoriesItem: LanvoBexDataItem, position: Int, addAd: Boolean) {
        val listCount = visualStoriesItem.listCount
        with(binding) {
            with(visualStoriesItem.lanvoBex) {
                ivImage.loadImageOrHide(imageUrl)
                tvTitle.setSanitizedText(title)

                // The author credit appears only on the first page; INVISIBLE rather than GONE
                // keeps its layout space.
                if (position == 0 && authorCredit.isNotNullOrEmpty()) {
                    tvAuthor.visibility = View.VISIBLE
                    tvAuthor.setSanitizedText(authorCredit.toString())
                } else {
                    tvAuthor.visibility = View.INVISIBLE
                }

                if (credit.isNotNullOrEmpty()) {
                    tvCredits.setSanitizedText("Photo: $credit")
                    tvCredits.visibility = View.VISIBLE
                } else {
                    tvCredits.visibility = View.INVISIBLE
                }

                clContinue.setOnClickListener {
                    lanvoBexRail.onStoryPageChanged(position)
                }

                clNext.setOnClickListener {
                    lanvoBexRail.onNextStory()
                }

                // On the last page a tap moves to the next story, otherwise it reports the page;
                // with listCount 5, position 4 calls onNextStory.
                flNext.setOnClickListener {
                    if (position == listCount - 1)
                        lanvoBexRail.onNextStory()
                    else
                        lanvoBexRail.onStoryPageChanged(position)
                }
                ivShare.setOnClickListener {
                    lanvoBexRail.onStoryClicked(visualStoriesItem)
                }

                flPrevious.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lanvoBexRail.onClose()
                            longPressed = false
                            v.postDelayed(holdRunnable, holdDelayMs)
                            true
                        }

                        MotionEvent.ACTION_UP -> {
                            lanvoBexRail.onPause()
                            v.removeCallbacks(holdRunnable)
                            // Only a short tap reaches flPrevious's click listener, which calls
                            // onAdvance; a press held past holdDelayMs ends without a click.
                            if (!longPressed) {
                                v.performClick()
                            }
                            true
                        }

                        // A cancelled gesture never clicks, whether or not the hold elapsed.
                        MotionEvent.ACTION_CANCEL -> {
                            lanvoBexRail.onPause()
                            v.removeCallbacks(holdRunnable)
                            true
                        }

                        else -> true
                    }
                }

                flNext.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // A press inside the share icon's bounds is forwarded to the share button.
                            val shareRect = Rect()
                            // The share bounds and the raw event coordinates are both in screen
                            // space, so the check works although the touch lands on flNext.
                            ivShare.getGlobalVisibleRect(shareRect)

                            val isOnShare = shareRect.contains(
                                event.rawX.toInt(),
                                event.rawY.toInt()
                            )
                            if (isOnShare) {
                                // Marking the press as long stops the following up event from also
                                // firing flNext's click; no hold timer is armed and onClose is not
                                // called.
                                longPressed = true
                                ivShare.performClick()
                            } else {
                                lanvoBexRail.onClose()
                                longPressed = false
                                v.postDelayed(holdRunnable, holdDelayMs)
                            }
                            true
                        }

                        MotionEvent.ACTION_UP -> {
                            lanvoBexRail.onPause()
                            v.removeCallbacks(holdRunnable)
                            if (!longPressed) {
                                v.performClick()
                            }
                            true
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            lanvoBexRail.onPause()
                            v.removeCallbacks(holdRunnable)
                            true
                        }

                        else -> true
                    }

                }

                flPrevious.setOnClickListener {
                    lanvoBexRail.onAdvance(position)
                }

                // On the last page the continue button is hidden, and the next-story button is
                // shown only when addAd is false.
                if (position == listCount - 1) {
                    clContinue.visibility = View.GONE
                    if (addAd) {
                        clNext.visibility = View.GONE
                    } else {
                        clNext.visibility = View.VISIBLE
                    }
                } else {
                    clContinue.visibility = View.VISIBLE
                    clNext.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, lanvoBexRail: LanvoBexVH.LanvoBexRail): LanvoBexVH {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_visual_story_adapter, parent, false
            )
            return LanvoBexItemHolder(itemView, lanvoBexRail)
        }
    }
}
