/*
 * Shows an ad page inside the visual story rail and manages the ad's lifetime. bindAd paints the
 * grey background, then posts a load runnable that binds the ad once the root has a height; when
 * loading finishes, fitAdContainer shrinks an oversized ad container to fit. releaseAd undoes this
 * by cancelling pending callbacks, detaching the loading listener and destroying the ad view.
 * baseConstraints keeps the layout from before the first rescale so it can be restored.
 */
package com.zennoren.ui.visual_stories

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.AdViewBinding
import app.binding.AdsItemBinding
import app.binding.ShortFormStoryBinding
import app.util.VerticalVideoAdParams
import app.util.bindAds
import app.util.getColorCompat
import app.util.getScreenHeight
import com.zennoren.R
import com.zennoren.ui.custom_view.CnaAdsView
import lanvobex.LanvoBexAdItem

class LanvoBexAdHolder(
    view: View,
    private val lanvoBexRail: LanvoBexVH.LanvoBexRail
) : LanvoBexVH(view) {

    private val binding = ShortFormStoryBinding.bind(view)

    val adsView: AdsItemBinding get() = binding.shortFormAds

    private val holdDelayMs = 500L

    /**
     * Load runnable posted by the latest bindAd, kept so a rebind or releaseAd can cancel it
     * before it runs.
     */
    private var pendingLoad: Runnable? = null

    // Constraints of the ad view before fitAdContainer first changes them.
    private var baseConstraints: ConstraintSet? = null

    private var longPressed = false

    // Marks the current press as a hold once the delay has passed.
    private val holdRunnable = Runnable { longPressed = true }

    /**
     * The queued load is cancelled first so it cannot re-bind an ad after release, and the
     * listener is cleared so a late onLoadingFinished cannot call fitAdContainer on a released
     * view.
     */
    fun releaseAd() {
        pendingLoad?.let { binding.root.removeCallbacks(it) }
        pendingLoad = null
        binding.root.removeCallbacks(holdRunnable)
        adsView.adsView.adsLoadingListener = null
        adsView.adsView.getCNAAds()?.advertisement?.apply {
            adView?.pause()
            adView?.destroy()
            adView = null
        }
        adsView.adsView.setCNAAds(null)
        AdViewBinding.bind(adsView.adsView).adContainer.removeAllViews()
        adsView.adsView.visibility = View.GONE
        adsView.defaultAdsContainer.visibility = View.GONE
        adsView.houseAdsImage.setImageDrawable(null)
    }

    // Scales the ad container down from the top when its natural height exceeds the available space.
    fun fitAdContainer() {
        val adView = adsView.adsView
        val container = adView.findViewById<View>(R.id.item_ad_container) ?: return
        // Returns while the ad view has no laid-out height, since there is no box to fit into.
        val boxH = adView.height.takeIf { it > 0 } ?: return
        // The scale is reset before measuring so an earlier shrink does not skew the result; the
        // width is fixed and the height unbounded to get the natural height.
        container.scaleX = 1f
        container.scaleY = 1f
        container.measure(
            View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // When the content fits, constraints saved by an earlier shrink are restored, or nothing
        // happens if none were saved.
        val nativeH = container.measuredHeight.takeIf { it > boxH } ?: run {
            baseConstraints?.applyTo(adView)
            return
        }
        // Saved only once, so a later restore always returns the layout from before any rescale.
        if (baseConstraints == null) baseConstraints = ConstraintSet().apply { clone(adView) }
        ConstraintSet().apply {
            clone(adView)
            // Releases one side constraint and pins the container to its natural height so its
            // content is not clipped before scaling.
            clear(R.id.item_ad_container, 4)
            constrainHeight(R.id.item_ad_container, nativeH)
            applyTo(adView)
        }
        // With the pivot at top centre, a 600px box and an 800px natural height give s = 0.75,
        // shrinking the container toward its top edge.
        container.post {
            val s = boxH.toFloat() / nativeH
            container.pivotX = container.width / 2f
            container.pivotY = 0f
            container.scaleX = s
            container.scaleY = s
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener() {
        // Consumes every event on the root: down calls onClose and arms the hold timer, and up or
        // cancel calls onPause and disarms it.
        binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lanvoBexRail.onClose()
                    longPressed = false
                    view.postDelayed(holdRunnable, holdDelayMs)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    lanvoBexRail.onPause()
                    view.removeCallbacks(holdRunnable)
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    lanvoBexRail.onPause()
                    view.removeCallbacks(holdRunnable)
                    true
                }
                else -> true
            }
        }
    }

    fun attachClickListener() {
        // Read once at attach time, so the click reports the position from the last bind.
        val currentPosition = bindingAdapterPosition
        binding.previousStoryContainer.visibility = View.VISIBLE
        binding.previousStoryContainer.setOnClickListener {
            lanvoBexRail.onAdvance(currentPosition)
        }
    }

    fun attachCloseListener() {
        binding.skipAdButton.setOnClickListener { lanvoBexRail.onNextStory(automatic = false) }
    }

    override fun getImageViews(): List<ImageView> {
        return listOf(adsView.houseAdsImage)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindAd(lanvoBexAdItem: LanvoBexAdItem, position: Int, addAd: Boolean) {
        val bg = binding.root.context.getColorCompat(R.color.component_ad_grey_background)
        binding.root.setBackgroundColor(bg)
        adsView.shortFormRoot.setBackgroundColor(bg)
        adsView.swipeUpIcon.visibility = View.GONE
        adsView.swipeUpText.visibility = View.GONE
        pendingLoad?.let { binding.root.removeCallbacks(it) }
        val run = Runnable {
            val density = binding.root.context.resources.displayMetrics.density
            val adHeightPx = adsView.root.height
            // Posting lets the root be laid out so its height is known; with a 2400px screen, a
            // 1800px root and density 3, adHeightDp is (2400 − 1800) / 3 = 200.
            val adHeightDp = ((getScreenHeight() - adHeightPx) / density).toInt()
            adsView.bindAds(
                VerticalVideoAdParams(
                    lanvoBexAdItem.ads,
                    lanvoBexAdItem.label,
                    lanvoBexAdItem.labelDisplay,
                    lanvoBexAdItem.showTopBorder,
                    lanvoBexAdItem.showBottomBorder,
                    lanvoBexAdItem.isLb1Ad,
                    lanvoBexAdItem.showAds,
                    bg,
                    adHeightDp
                )
            )
            // The double post runs fitAdContainer two passes of the main queue after loading
            // finishes, giving the ad's views a chance to lay out.
            adsView.adsView.adsLoadingListener = object : CnaAdsView.AdsLoadingListener { override fun onLoadingFinished(keywordsCheck: Boolean) {
                adsView.adsView.post {
                    adsView.adsView.post { fitAdContainer() }
                }
            } }
        }
        binding.root.post(run)
        pendingLoad = run

        attachTouchListener()
        attachCloseListener()
        attachClickListener()
    }

    companion object {
        fun create(parent: ViewGroup, lanvoBexRail: LanvoBexVH.LanvoBexRail): LanvoBexVH {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_visual_story_ads, parent, false
            )
            return LanvoBexAdHolder(itemView, lanvoBexRail)
        }
    }
}
