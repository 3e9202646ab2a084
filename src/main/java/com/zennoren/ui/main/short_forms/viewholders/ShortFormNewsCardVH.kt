/*
 * Binds a short-form news item into a card with an expandable text body, square and wide
 * thumbnails and a bottom action bar, and switches the card between a collapsed and an expanded
 * layout. bind stores the item, fills the views, then after a short delay checks whether the text
 * is ellipsized to decide whether the expand control shows, and resets the card to collapsed.
 * expand and collapse move the top of clContent through a ConstraintSet under a ChangeBounds
 * transition, update colors, the media aspect ratio and the status bar, and record the state on
 * the current item so the next tap knows which way to toggle. Tooltips are created on request,
 * attached after a delay, and kept in fields so click paths and pause/resume can clear them.
 */
package com.zennoren.ui.main.short_forms.viewholders

import adapter.ShortFormActions
import android.graphics.Color
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import bindings.ShortFormNewsCardBinding
import com.zennoren.R
import com.zennoren.content.mapper.getShortTimeDistance
import com.zennoren.content.mapper.parseDateTime
import com.zennoren.ui.custom_view.ExpandableTextView
import com.zennoren.ui.custom_view.ToolTipType
import com.zennoren.util.loadBlurImage
import com.zennoren.util.loadImage
import com.zennoren.util.loadImageIfPresent
import com.skydoves.balloon.Balloon
import extensions.applyStatusBarColor
import extensions.findActivity
import extensions.getColorCompat
import extensions.isAtLeastAndroid12
import extensions.setHtmlText
import extensions.setTextIfPresent
import extensions.setTextOrGone
import items.ShortFormItem
import org.threeten.bp.Instant
import player.PlaybackAware
import player.ThumbnailsProvider
import tooltip.TooltipFactory

class ShortFormNewsCardVH(
    itemView: View,
    private val listener: ShortFormActions.Listener?,
) : ShortFormBottomBarVH(itemView, listener), PlaybackAware, ThumbnailsProvider {

    /**
     * Exposed beyond the class because ExpandCheckRunnable reads the expand control through it.
     */
    val binding = ShortFormNewsCardBinding.bind(itemView)
    /**
     * Null before the first bind; the toggles then see isExpanded() as not true and call expand.
     */
    private var currentItem: ShortFormItem? = null

    /**
     * Each field is assigned only when the delayed show in showTooltip runs, so a tooltip still
     * waiting on its delay is not reached by dismissTooltips.
     */
    private var thirdCardTooltip: Balloon? = null
    private var expandTooltip: Balloon? = null

    init {
        // The trailing lambda handed to the base-class setup clears any open tooltips on those
        // bars.
        bindClickListeners(binding.clShortFormBottomBar, binding.clMedia) {
            dismissTooltips()
        }
        binding.vClickArea.setOnClickListener(::onCardClick)
        binding.llExpandCollapse.setOnClickListener(::onExpandClick)
        // A tap on the text toggles only while the expand control is visible, which bind allows
        // only when the text was ellipsized; otherwise the tap just clears tooltips.
        binding.tvShortForm.setOnClickListener(
            ExpandableTextView.Settings().apply {
                setCallback(
                    object : ExpandableTextView.Callback {
                        override fun onClick(view: View) {
                            dismissTooltips()

                            if (binding.llExpandCollapse.isVisible) {
                                if (currentItem?.isExpanded() == true) {
                                    collapse()
                                } else {
                                    expand()
                                }
                            }
                        }

                        // Long presses on the text are ignored.
                        override fun onLongClick(view: View) = Unit
                    }
                )
            }
        )
        binding.ivPlay.setOnClickListener(::onPlayClick)
        // Resolves the theme's textColorPrimary with references followed, so the TypedValue data
        // holds the color used for the bullets.
        binding.tvShortForm.setBulletsColor1(
            TypedValue().also {
                binding.root.context.theme.resolveAttribute(
                    android.R.attr.textColorPrimary,
                    it,
                    true
                )
            }.data
        )
        binding.tvShortForm.bulletRadius = R.dimen.short_form_bullet_span_size
    }

    fun dismissTooltips() {
        thirdCardTooltip?.D()
        expandTooltip?.D()
    }

    /**
     * The same toggle as a tap on the text, but without the visibility check, since this control
     * can only be tapped while shown.
     */
    private fun onExpandClick(v: View) {
        dismissTooltips()
        if (currentItem?.isExpanded() == true) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * Used by user toggles and resume, which also restore the default status bar color.
     */
    private fun collapse() {
        collapse(true)
    }

    /**
     * bind passes false so that laying out a card does not repaint the status bar.
     */
    private fun collapse(updateStatusBar: Boolean) {
        binding.vBackground.setBackgroundColor(Color.TRANSPARENT)
        binding.tvExpandCollapse.setText(R.string.expand)
        // The arrow turns back to 0 degrees over 500 ms while the media area returns to a square
        // ratio.
        binding.ivExpandArrow.animate().rotation(0F).setDuration(500).start()
        (binding.clMedia.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = "1:1"

        animateCollapsedLayout()
        if (updateStatusBar) {
            setStatusBarColor(R.color.colorPrimaryDark, false)
        }
        currentItem?.setExpanded(false)
        binding.tvShortForm.setScrollable(false)

        // The gradient comes back after 500 ms, the length of the arrow animation, and only if the
        // expand control is still visible, so text that fits fully gets no gradient.
        binding.vGradient.postDelayed(
            {
                binding.vGradient.isVisible = binding.llExpandCollapse.isVisible
            },
            500
        )
    }

    /**
     * Pins the top of clContent below vContentAnchor again and hides vBack, undoing
     * animateExpandedLayout.
     */
    private fun animateCollapsedLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clShortFormRoot)

        constraintSet.connect(binding.clContent.id, ConstraintSet.TOP, binding.vContentAnchor.id, ConstraintSet.BOTTOM)
        constraintSet.setVisibility(binding.vBack.id, View.GONE)

        val transition: Transition = ChangeBounds()
        transition.setDuration(300)

        // vBack is hidden right away as well as in the set, so it does not stay shown for the 300
        // ms of the transition.
        binding.vBack.isVisible = false

        transition.addListener(
            object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                // The content background is cleared only once the move ends, so the block keeps
                // its expanded background while it slides back down.
                override fun onTransitionEnd(transition: Transition) {
                    binding.clContent.setBackgroundColor(
                        binding.root.context.getColorCompat(R.color.transparent)
                    )
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            }
        )
        // Must run before applyTo so ChangeBounds records the starting bounds and animates the
        // constraint change over 300 ms.
        TransitionManager.beginDelayedTransition(binding.clShortFormRoot, transition)

        constraintSet.applyTo(binding.clShortFormRoot)
    }

    /**
     * Shows vBack and sets the 4:3 media ratio before the animated re-anchoring, records the
     * expanded state, and tells the listener last.
     */
    private fun expand() {
        binding.vBackground.setBackgroundColor(binding.vBackground.context.getColorCompat(R.color.sf_root_background))
        binding.tvExpandCollapse.setText(R.string.collapse)
        binding.vBack.isVisible = true
        binding.ivExpandArrow.animate().rotation(180F).setDuration(500).start()
        (binding.clMedia.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = "4:3"

        animateExpandedLayout()
        binding.clContent.setBackgroundColor(binding.root.context.getColorCompat(R.color.sf_root_background))
        setStatusBarColor(R.color.sf_expanded_status_bar_color, true)
        currentItem?.setExpanded(true)
        // The text becomes scrollable only while expanded; collapse turns this off again.
        binding.tvShortForm.setScrollable(true)

        // Hidden at once rather than after a delay, since the whole text is now reachable by
        // scrolling.
        binding.vGradient.isVisible = false
        listener?.onExpanded()
    }

    private fun animateExpandedLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clShortFormRoot)

        // Pinning clContent to the root top lets it cover the media area while expanded.
        constraintSet.connect(binding.clContent.id, ConstraintSet.TOP, binding.clShortFormRoot.id, ConstraintSet.TOP)
        constraintSet.setVisibility(binding.vBack.id, View.VISIBLE)

        val transition: Transition = ChangeBounds()
        transition.setDuration(300)

        TransitionManager.beginDelayedTransition(binding.clShortFormRoot, transition)

        constraintSet.applyTo(binding.clShortFormRoot)
    }

    private fun onPlayClick(v: View) {
        // shortForm is the base-class field assigned in bind, so it is null until the first bind.
        listener?.onPlayClicked(shortForm)
    }

    private fun onCardClick(v: View) {
        listener?.onCardClicked()
    }

    override fun bind(item: ShortFormItem) {
        // The item's background color is applied to the root first, before any content is filled
        // in.
        setBackgroundColor(binding.clShortFormRoot, item.backgroundColor)

        shortForm = item.shortForm
        currentItem = item

        binding.tvShortForm.setHtmlText(item.content)

        // The == true test treats null as false, so a missing flag takes the square thumbnail
        // path; the wide path shows the blurred square image behind the wide image.
        if (item.shortForm.useWideThumbnail == true) {
            binding.ivThumbnail.loadBlurImage(item.shortForm.thumbnail)
            binding.ivThumbnail169.isVisible = true
            binding.ivThumbnail169.loadImage(item.shortForm.wideThumbnail)
        } else {
            binding.ivThumbnail.loadImageIfPresent(item.shortForm.thumbnail)
            // setRenderEffect exists only from Android 12, hence the check; passing null removes
            // any render effect on the view.
            if (isAtLeastAndroid12()) {
                binding.ivThumbnail.setRenderEffect(null)
            }
            binding.ivThumbnail169.isVisible = false
        }

        binding.tvCategory.setTextIfPresent(item.shortForm.category)

        // The short title wins; title is used only when shortTitle is null.
        binding.tvTitle.setTextIfPresent(item.shortForm.shortTitle ?: item.shortForm.title)

        // An unparsable date hides the time; otherwise it shows the distance from the parsed
        // moment to now inside the format string.
        parseDateTime(item.shortForm.publishedDate)?.let {
            val timestamp = itemView.context.getString(
                R.string.published_of_format,
                getShortTimeDistance(it, Instant.now())
            )
            binding.tvPublishedTime.setTextOrGone(timestamp)
        } ?: run { binding.tvPublishedTime.isVisible = false }

        // Hidden first so a reused card does not show the control left from its previous item
        // before the new text is measured.
        binding.llExpandCollapse.isVisible = false
        binding.tvShortForm.setEllipsizeText(item.shortForm.ellipsizeText)
        // Ellipsis is known only after the text is laid out, so the check waits 100 ms; the
        // runnable it posts then fires 800 ms later, about 900 ms after bind.
        binding.tvShortForm.postDelayed(
            {
                binding.llExpandCollapse.isVisible = binding.tvShortForm.isEllipsized()
                binding.vGradient.isVisible = binding.llExpandCollapse.isVisible
                binding.llExpandCollapse.postDelayed(ExpandCheckRunnable(this), 800)
                collapse(false)
            },
            100
        )
        // The play button shows only when the short form has a video.
        binding.ivPlay.isVisible = shortForm?.video != null
    }

    /**
     * Both thumbnail views are returned, the square one first, even when the wide one is hidden.
     */
    override fun getThumbnails(): List<ImageView> = listOf(binding.ivThumbnail, binding.ivThumbnail169)

    /**
     * Pausing only clears tooltips and leaves the expanded state as it is.
     */
    override fun pause() {
        dismissTooltips()
    }

    /**
     * Clears the content background and vBack directly, without waiting for the transition, then
     * runs a full collapse that also resets the status bar.
     */
    override fun resume() {
        binding.clContent.setBackgroundColor(binding.root.context.getColorCompat(R.color.transparent))
        binding.vBack.isVisible = false
        collapse()
        dismissTooltips()
    }

    // Tells the listener when the expand control is still showing.
    private class ExpandCheckRunnable(private val card: ShortFormNewsCardVH) : Runnable {
        /**
         * Visibility is read when the runnable runs, so a control hidden in the meantime is not
         * reported.
         */
        override fun run() {
            if (card.binding.llExpandCollapse.isVisible) {
                card.listener?.onExpandAvailable(card)
            }
        }
    }

    /**
     * Does nothing when no activity is found from the view's context.
     */
    private fun setStatusBarColor(color: Int, light: Boolean) {
        binding.root.context.findActivity()
            ?.applyStatusBarColor(color, light)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, leaving attachment to the RecyclerView.
         */
        fun create(parent: ViewGroup, listener: ShortFormActions.Listener?): ShortFormViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_news_card, parent, false)
            return ShortFormNewsCardVH(view, listener)
        }
    }

    /**
     * Any open tooltip is cleared first, so a call with NO just clears the card's tooltips.
     */
    fun showTooltip(toolTipType: ToolTipType, viewLifecycleOwner: LifecycleOwner) {
        dismissTooltips()

        if (toolTipType == ToolTipType.NO) {
            return
        }

        // The tooltip is built right away, but each branch below anchors and stores it only after
        // 500 ms, giving the anchor view time to be laid out.
        val tooltip =
            TooltipFactory.createTooltip(
                context = binding.root.context,
                viewLifecycleOwner = viewLifecycleOwner,
                text = binding.root.context.getText(toolTipType.textRes),
                autoVerticalAlignment = false
            )

        // Each tooltip type anchors to its own view; any other type builds a tooltip that is never
        // shown.
        when (toolTipType) {
            ToolTipType.SHORT_THIRD_NEWS_CARD -> {
                binding.clShortFormBottomBar.llBottomBarAction.postDelayed(
                    {
                        thirdCardTooltip = tooltip
                        tooltip.A0(binding.clShortFormBottomBar.llBottomBarAction)
                    },
                    500
                )
            }

            ToolTipType.SHORT_FIFTH_NEWS_CARD -> {
                binding.clShortFormBottomBar.ivBottomBarAction.postDelayed(
                    {
                        thirdCardTooltip = tooltip
                        tooltip.A0(binding.clShortFormBottomBar.ivBottomBarAction)
                    },
                    500
                )
            }

            ToolTipType.SHORT_EXPAND -> {
                binding.llExpandCollapse.postDelayed(
                    {
                        expandTooltip = tooltip
                        tooltip.A0(binding.llExpandCollapse)
                    },
                    500
                )
            }

            else -> {}
        }
    }
}
