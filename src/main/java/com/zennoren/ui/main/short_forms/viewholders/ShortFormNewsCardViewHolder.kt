/*
 * Shows a short-form news card in a view holder: a thumbnail, category, title, relative publish
 * time, and body text that can expand to fill the card. bindItem fills the views, then after a
 * short delay shows the expand toggle only when the text overflows, and resets the card to
 * collapsed. expand and collapse both rely on NewsCardItem.isExpanded as the card's state. Each
 * one swaps the thumbnail ratio, moves the content's top constraint with a 300 ms ChangeBounds
 * transition, and reports status bar and fullscreen changes through the callback. The two Balloon
 * fields let taps, pause and resume close any open tooltip.
 */
package com.zennoren.ui.main.short_forms.viewholders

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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennoren.R
import com.zennoren.content.mapper.getShortTimeDistance
import com.zennoren.content.mapper.parseDateTimeWithDefaultTimeZone
import com.zennoren.ui.custom_view.ExpandableTextView
import com.zennoren.ui.custom_view.ToolTipType
import com.zennoren.util.launchWithResumed
import com.skydoves.balloon.Balloon
import databinding.ShortFormNewsCardBinding
import app.pelvato.items.NewsCardItem
import app.navigation4.ImageAware
import app.navigation4.Pausable
import org.threeten.bp.Instant
import app.pelvato.ShortFormAdapter
import app.view.story.TooltipFactory
import app.util.applyShortFormTextSize
import app.util.bindTopInsetMargin
import app.util.getColorCompat
import app.util.isApi31OrLater
import app.util.loadBlurredImage
import app.util.loadImage
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setTextOrGone

/**
 * The callback is nullable and every use goes through a safe call, so with a null callback the
 * card still expands and collapses but reports nothing.
 */
class ShortFormNewsCardViewHolder(
    itemView: View,
    private val callback: ShortFormAdapter.ItemInteractionListener?
) : ShortFormCardViewHolder(itemView, callback), ImageAware, Pausable {

    /**
     * Set by bindItem and holds the expand state. While it is null, the toggles read the state as
     * collapsed and call expand.
     */
    private var item: NewsCardItem? = null

    /**
     * Holds the balloon anchored to the header title or icon. expandTooltip holds the one anchored
     * to the expand toggle, so dismissTooltips can close both.
     */
    private var tooltip: Balloon? = null
    private var expandTooltip: Balloon? = null

    val binding: ShortFormNewsCardBinding = ShortFormNewsCardBinding.bind(itemView)

    init {
        // A tap on the share card only closes tooltips.
        initialize(binding.clShareCard) { onShareCardTap() }
        binding.ivBack.bindTopInsetMargin()
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.llExpandCollapse.setOnClickListener { onExpandToggleClick(it) }
        binding.tvShortForm.setOnClickListener(ExpandableTextView.MultiTapClickListener().apply {
            setListener(object : ExpandableTextView.TapListener {
                override fun onSingleTap(view: View) {
                    dismissTooltips()
                    // A single tap on the text toggles the card only when the expand control is
                    // showing, which bindItem allows only when the text overflows.
                    if (binding.llExpandCollapse.isVisible) {
                        if (item?.isExpanded == true) collapse()
                        else expand()
                    }
                }

                override fun onMultiTap(view: View) = Unit
            })
        })
        binding.ivPlay.setOnClickListener { onPlayClick(it) }

        // Bullets take the theme's primary text color, resolved with references followed, and the
        // resolved value's data field is passed on.
        binding.tvShortForm.setBulletsColor1(TypedValue().apply {
            binding.root.context.theme.resolveAttribute(
                android.R.attr.textColorPrimary,
                this,
                true
            )
        }.data)
        binding.tvShortForm.setBulletRadius(R.dimen.short_form_bullet_span_size)
    }

    private fun onShareCardTap() {
        dismissTooltips()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        callback?.onBackClick()
    }

    private fun onExpandToggleClick(view: View) {
        dismissTooltips()
        // The new state is computed before toggling. A collapsed card, or one with no item, sends
        // true, and an expanded one sends false.
        callback?.onMuteChanged(!(item?.isExpanded ?: false))
        if (item?.isExpanded == true) collapse()
        else expand()
    }

    private fun onPlayClick(@Suppress("UNUSED_PARAMETER") view: View) {
        callback?.onVideoClick(shortForm)
    }

    private fun dismissTooltips() {
        tooltip?.dismiss()
        expandTooltip?.dismiss()
    }

    /**
     * The gradient returns 500 ms later, after the 500 ms arrow rotation, and only while the
     * toggle is visible. This keeps it hidden on cards whose text fits.
     */
    private fun collapse() {
        binding.vRootBackground.setBackgroundColor(Color.TRANSPARENT)
        binding.tvExpandCollapse.setText(R.string.expand)
        binding.ivExpandCollapse.animate().rotation(0f).setDuration(500).start()
        (binding.clThumbnail.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Collapsed thumbnails are square. expand switches them to 4:3.
            dimensionRatio = "1:1"
        }

        applyCollapsedLayout()
        notifyExpandChanged(false)

        item?.isExpanded = false
        binding.tvShortForm.setScrollable(false)
        binding.vGradient.postDelayed({
            binding.vGradient.isVisible = binding.llExpandCollapse.isVisible
        }, 500)
    }

    /**
     * Clones the live constraints, so only the content's top anchor (below vTopBar) and vBack
     * visibility change.
     */
    private fun applyCollapsedLayout() {
        val rootConstraintLayout = binding.clShortFormRoot
        val set = ConstraintSet().apply {
            clone(rootConstraintLayout)
            connect(
                binding.clContent.id, ConstraintSet.TOP,
                binding.vTopBar.id, ConstraintSet.BOTTOM
            )
            setVisibility(binding.vBack.id, View.GONE)
        }

        val transition = ChangeBounds().apply {
            duration = 300
            addListener(
                object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) = Unit

                    override fun onTransitionEnd(transition: Transition) {
                        // The content background is cleared only when the transition ends, so the
                        // colored panel stays visible while it shrinks back.
                        binding.clContent.setBackgroundColor(
                            binding.root.context.getColorCompat(
                                R.color.transparent
                            )
                        )
                    }

                    override fun onTransitionCancel(transition: Transition) = Unit

                    override fun onTransitionPause(transition: Transition) = Unit

                    override fun onTransitionResume(transition: Transition) = Unit
                }
            )
        }

        binding.vBack.isVisible = false
        // beginDelayedTransition must run before applyTo, or the constraint change jumps with no
        // animation.
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transition)
        set.applyTo(rootConstraintLayout)
    }

    private fun expand() {
        // Unlike collapse, the backgrounds are colored at once, so the panel is opaque as it grows
        // over the top bar.
        binding.vRootBackground.apply {
            setBackgroundColor(
                context.getColorCompat(
                    R.color.sf_root_background
                )
            )
        }
        binding.tvExpandCollapse.setText(R.string.collapse)
        binding.vBack.isVisible = true
        binding.ivExpandCollapse.animate().rotation(180f).setDuration(500).start()
        (binding.clThumbnail.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            dimensionRatio = "4:3"
        }

        applyExpandedLayout()

        binding.clContent.setBackgroundColor(
            binding.root.context.getColorCompat(
                R.color.sf_root_background
            )
        )
        notifyExpandChanged(true)

        item?.isExpanded = true
        binding.tvShortForm.setScrollable(true)
        binding.vGradient.isGone = true
        // Only expand asks for fullscreen. collapse sends no matching request, only the status bar
        // update.
        callback?.onFullscreenRequested()
    }

    private fun applyExpandedLayout() {
        val set = ConstraintSet().apply {
            clone(binding.clShortFormRoot)
            // Pins the content to the root's top edge, so it covers vTopBar while expanded.
            connect(
                binding.clContent.id,
                ConstraintSet.TOP,
                binding.clShortFormRoot.id,
                ConstraintSet.TOP
            )
            setVisibility(
                binding.vBack.id, View.VISIBLE
            )
        }

        val transition = ChangeBounds().apply {
            duration = 300
        }

        TransitionManager.beginDelayedTransition(binding.clShortFormRoot, transition)
        set.applyTo(binding.clShortFormRoot)
    }

    /**
     * Lists all three thumbnail variants, including those bindItem has hidden.
     */
    override fun getImageViews(): List<ImageView> = listOf(
        binding.ivThumbnail,
        binding.ivThumbnail169,
        binding.ivThumbnail54
    )

    private fun notifyExpandChanged(isExpanded: Boolean) {
        callback?.setStatusBarColor(isExpanded)
    }

    override fun hideTooltip() = dismissTooltips()

    override fun showTooltip(type: ToolTipType, viewLifecycleOwner: LifecycleOwner) {
        // The observer is added before the NO check, so it is added on every call. On the first
        // pause it closes the tooltips and then removes itself.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                dismissTooltips()
                viewLifecycleOwner.lifecycle.removeObserver(this)
            }
        })

        // Any earlier balloon is closed before a new one is built.
        dismissTooltips()
        if (type == ToolTipType.NO) return
        val context = binding.root.context
        val balloon = TooltipFactory.createTooltip(
            context,
            viewLifecycleOwner,
            binding.root.context.getText(type.textResId),
            false
        )
        when (type) {
            // Each case waits 500 ms and then shows the balloon through launchWithResumed. The
            // field is set only at that point, so dismissTooltips cannot reach a balloon that has
            // not been shown yet.
            ToolTipType.SHORT_THIRD_NEWS_CARD -> {
                binding.layoutHeader.tvHeaderTitle.postDelayed({
                    viewLifecycleOwner.launchWithResumed {
                        tooltip = balloon
                        balloon.showAlignBottom(binding.layoutHeader.tvHeaderTitle)
                    }
                }, 500L)
            }

            ToolTipType.SHORT_FIFTH_NEWS_CARD -> {
                binding.layoutHeader.ivHeaderIcon.postDelayed({
                    viewLifecycleOwner.launchWithResumed {
                        tooltip = balloon
                        balloon.showAlignBottom(binding.layoutHeader.ivHeaderIcon)
                    }
                }, 500L)
            }

            ToolTipType.SHORT_EXPAND -> {
                binding.llExpandCollapse.postDelayed({
                    viewLifecycleOwner.launchWithResumed {
                        expandTooltip = balloon
                        balloon.showAlignBottom(binding.llExpandCollapse)
                    }
                }, 500L)
            }

            else -> Unit
        }
    }

    /**
     * Pausing only closes tooltips and leaves the expand state as it is.
     */
    override fun pause() {
        dismissTooltips()
    }

    /**
     * Resuming always returns the card to collapsed, with a transparent content background and no
     * back view.
     */
    override fun resume() {
        binding.clContent.setBackgroundColor(
            binding.root.context.getColorCompat(
                R.color.transparent
            )
        )
        binding.vBack.isGone = true
        collapse()
        dismissTooltips()
    }

    override fun bindItem(item: NewsCardItem) {
        // The item is stored after bindShortForm, which supplies the shortForm used by the play
        // and expand-tooltip callbacks.
        applyDimensionRatio(binding.clShortFormRoot, item.aspectRatio)
        bindShortForm(item.shortForm)
        this.item = item
        binding.tvShortForm.applyShortFormTextSize(item.textSize)

        val description = item.shortForm.headline ?: item.shortForm.title
        binding.ivThumbnail.contentDescription = description
        binding.ivThumbnail169.contentDescription = description
        binding.ivThumbnail54.contentDescription = description

        // The 5:4 image takes priority over 16:9, and each needs its flag and a non-blank URL. For
        // example, useImage54 true with a blank image54Url falls through to the 16:9 check. In
        // both variant branches, the main thumbnail shows a blurred copy of imageUrl behind the
        // variant.
        if (item.shortForm.useImage54 == true && !item.shortForm.image54Url.isNullOrBlank()) {
            binding.ivThumbnail.loadBlurredImage(item.shortForm.imageUrl)
            binding.ivThumbnail169.isVisible = false
            binding.ivThumbnail54.isVisible = true
            binding.ivThumbnail54.loadImage(item.shortForm.image54Url)
        } else if (item.shortForm.useImage169 == true && !item.shortForm.image169Url.isNullOrBlank()) {
            binding.ivThumbnail.loadBlurredImage(item.shortForm.imageUrl)
            binding.ivThumbnail169.isVisible = true
            binding.ivThumbnail169.loadImage(item.shortForm.image169Url)
            binding.ivThumbnail54.isVisible = false
        } else {
            binding.ivThumbnail.loadImageOrHide(item.shortForm.imageUrl)
            // On the plain path, the render effect is removed on API 31 and later, so no effect
            // from an earlier bind of this reused view carries over.
            if (isApi31OrLater) {
                binding.ivThumbnail.setRenderEffect(null)
            }
            binding.ivThumbnail169.isVisible = false
            binding.ivThumbnail54.isVisible = false
        }

        binding.tvCategory.setSanitizedText(item.shortForm.category)
        binding.tvTitle.setSanitizedText(item.shortForm.headline ?: item.shortForm.title)

        // The published time is hidden when the date is missing or does not parse.
        parseDateTimeWithDefaultTimeZone(item.shortForm.publishedDate)?.let { time ->
            itemView.context.getString(
                R.string.published_of_format,
                getShortTimeDistance(time, Instant.now())
            ).let { binding.tvPublishedTime.setTextOrGone(it) }
        } ?: run { binding.tvPublishedTime.isGone = true }
        // The toggle stays hidden until the new text has been laid out. After 100 ms it is shown
        // only if the text can scroll, and the gradient follows it. collapse then runs regardless
        // of the item's stored state, and 800 ms later the callback learns whether the toggle is
        // visible so it can decide about the expand tooltip.
        binding.llExpandCollapse.isVisible = false
        binding.tvShortForm.setEllipsizeText(item.shortForm.content)
        binding.tvShortForm.postDelayed({
            binding.llExpandCollapse.isVisible = binding.tvShortForm.canScrollAnywhere()
            binding.vGradient.isVisible = binding.llExpandCollapse.isVisible
            binding.llExpandCollapse.postDelayed({
                callback?.onExpandTooltipRequested(
                    this@ShortFormNewsCardViewHolder,
                    binding.llExpandCollapse.isVisible,
                    shortForm
                )
            }, 800L)
            collapse()
        }, 100L)
        // The play button appears only when the bound short form has a video.
        binding.ivPlay.isVisible = shortForm?.video != null
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: ShortFormAdapter.ItemInteractionListener?
        ): ShortFormViewHolder {
            // The view is inflated with attachToRoot set to false because the holder's owner
            // attaches it, and the callback is passed straight to the new holder.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_news_card, parent, false)
            return ShortFormNewsCardViewHolder(view, callback)
        }
    }
}
