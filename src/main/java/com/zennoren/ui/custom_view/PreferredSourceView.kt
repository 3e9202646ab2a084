/*
 * A ConstraintLayout that shows a preferred-source row with an info icon whose tap toggles a
 * tooltip balloon, plus a one-time automatic popup. On attach, a delayed runnable reads a stored
 * flag and shows the balloon if the view is at least 80% on screen, otherwise it waits on scroll
 * changes until it is; a second runnable then dismisses it after a fixed time. On detach, pending
 * runnables, the scroll listener, the balloon and the cached preferences are all cleared, so a
 * later attach starts over. Boolean attribute 0 switches the view to a white style.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import app.binding.GooglePreferredSourceBinding
import app.navigation4.AttrStyleables
import app.util.isNightMode
import app.util.logMessage
import com.zennoren.R
import com.zennoren.di.AppModule
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

@SuppressLint("Recycle")
class PreferredSourceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Fetched lazily inside the show runnable and set back to null on detach, so each attach
     * fetches it again.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Stays false until the first scheduled check finishes, and it feeds the balloon's
     * dismiss-on-click and dismiss-on-outside-touch settings. A popup shown directly from that
     * first check therefore closes only by timeout or icon tap, while one shown later from a
     * scroll is dismissable by touch.
     */
    private var popupShown = false
    /**
     * The runnables and the scroll listener are kept so cancelPending can remove exactly the
     * callbacks that were posted.
     */
    private var showRunnable: Runnable? = null
    private var dismissRunnable: Runnable? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    private var itemClickListener: ItemClickListener? = null
    private lateinit var binding: GooglePreferredSourceBinding

    private var balloon: Balloon? = null
    /**
     * Milliseconds the automatic popup stays up before the dismiss runnable closes it.
     */
    private val displayDuration = 4000L
    private var isDarkMode = false
    private var whiteStyle = false

    init {
        val inflatedView = inflate(context, R.layout.view_preferred_source, this)
        binding = GooglePreferredSourceBinding.bind(inflatedView)
        isDarkMode = context.isNightMode()

        binding.googlePreferredContainer.setOnClickListener {
            itemClickListener?.onItemClick()
        }

        binding.infoIcon.setOnClickListener {
            toggleBalloon()
        }

        // Re-attaching, for example when a list recycles the view, schedules the automatic popup
        // again.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                scheduleShow()
            }

            override fun onViewDetachedFromWindow(v: View) {
                cancelPending()
                dismissBalloonSafely()
                preferences = null
            }
        })

        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, AttrStyleables.PreferredSourceView)
            // Reads index 0 of the styleable as a boolean, defaulting to false when the attribute
            // is absent.
            whiteStyle = typedArray.getBoolean(0, false)
            applyWhiteStyle(whiteStyle)

        }
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    fun setPreferredSourceGoogleEnabled(enabled: Boolean) {
        binding.content.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Builds a new balloon on every show so the current popupShown and style values are applied.
     */
    private fun toggleBalloon() {
        if (balloon?.isShowing == true) {
            balloon?.dismiss()
        } else {
            balloon = buildBalloon()
            balloon?.showAlignBottom(binding.infoIcon)
        }
    }

    private fun buildBalloon(): Balloon {
        logMessage("ballonBuilder isDismissTouchOutside: $popupShown")
        // Both the white style and dark mode use black_one; only the default light style uses
        // plain black.
        val bgColor = if (whiteStyle) R.color.black_one else if (isDarkMode) R.color.black_one else R.color.black
        val backgroundColor = context.getColor(bgColor)

        val balloon = Balloon.Builder(context)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setText(context.getString(R.string.preferred_source_info))
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.45f)
            .setArrowSize(10)
            .setPadding(10)
            .setBackgroundColor(backgroundColor)
            .setCornerRadius(8f)
            .setDismissWhenClicked(popupShown)
            .setDismissWhenTouchOutside(popupShown)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setTextGravity(Gravity.START)
            .setOnBalloonDismissListener {
                // Clearing the field on dismiss keeps the isShowing checks and the next toggle
                // from reusing a closed balloon.
                this@PreferredSourceView.balloon = null
            }
        if (whiteStyle || isDarkMode)
            balloon.setBalloonStroke(
                context.getColor(R.color.game_sign_in_card_border),
                1f
            )
        return balloon.build()
    }

    /**
     * The show runnable is posted on this view and the dismiss runnable on infoIcon, so each is
     * removed from the view it was posted on.
     */
    private fun cancelPending() {
        showRunnable?.let { removeCallbacks(it) }
        dismissRunnable?.let { binding.infoIcon.removeCallbacks(it) }
        showRunnable = null
        dismissRunnable = null
        removeScrollListener()
    }

    /**
     * Only acts when the flag is true: it wraps the sizes, applies the white rounded border and
     * tints both icons and the button text white.
     */
    private fun applyWhiteStyle(whiteStyle: Boolean) {
        if (whiteStyle) {
            val binding = binding
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            this.rootView.layoutParams = layoutParams
            binding.googlePreferredContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val bgColor = context.getColor(R.color.white)
            binding.googlePreferredContainer.setBackgroundResource(R.drawable.bg_transparent_round_border_white)
            ImageViewCompat.setImageTintList(
                binding.addIcon,
                ColorStateList.valueOf(bgColor)
            )
            binding.googleSourceButton.setTextColor(
                bgColor
            )
            ImageViewCompat.setImageTintList(
                binding.infoIcon,
                ColorStateList.valueOf(bgColor)
            )
        }
    }

    interface ItemClickListener {
        fun onItemClick()
    }

    /**
     * Clears the field before dismissing, so the dismiss listener and later checks already see
     * null; any exception from dismiss is caught and printed.
     */
    private fun dismissBalloonSafely() {
        val temp = balloon
        balloon = null
        try {
            temp?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the on-screen rectangle with the full size; for a 200x100 view showing 200x85,
     * 17000/20000 = 0.85 passes a 0.80 threshold. A zero-sized view returns false before dividing.
     */
    private fun isAtLeastVisible(thresholdFraction: Float): Boolean {
        if (!isShown) return false
        val rect = Rect()
        if (!getGlobalVisibleRect(rect)) return false
        val totalArea = width * height
        if (totalArea == 0) return false
        val visibleArea = rect.width() * rect.height()
        val fraction = visibleArea.toFloat() / totalArea.toFloat()
        return fraction >= thresholdFraction
    }

    private fun removeScrollListener() {
        scrollListener?.let {
            // A dead observer cannot be used, so removal is skipped in that case and the field is
            // cleared anyway.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnScrollChangedListener(it)
            }
        }
        scrollListener = null
    }

    private fun showPopup() {
        if (!isAttachedToWindow) return
        toggleBalloon()
        // Stores false so later attaches skip the automatic popup; with no preferences loaded,
        // nothing is stored.
        preferences?.apply {
            with(edit()) {
                putBoolean(
                    "cna_is_source_popup_seen", false
                )
                apply()
            }
        }
        // Posted on infoIcon so cancelPending can remove it if the view detaches within the
        // display time.
        dismissRunnable = Runnable {
            if (balloon?.isShowing == true)
                balloon?.dismiss()
        }
        binding.infoIcon.postDelayed(dismissRunnable!!, displayDuration)
    }

    private fun scheduleShow() {
        cancelPending()
        removeScrollListener()
        // Runs 1500 ms after attach, giving layout and scrolling time to settle before visibility
        // is measured.
        showRunnable = Runnable {
            if (!isAttachedToWindow) return@Runnable
            if (preferences == null) {
                preferences = AppModule.providesSharedPreferences(context)
            }
            // The stored flag stays true until the popup has been shown once
            val isVisible = preferences?.getBoolean("cna_is_source_popup_seen", true)
            if (isVisible == true) {
                if (isAtLeastVisible(0.80f)) {
                    showPopup()
                } else {
                    // Rechecks visibility on every scroll and removes itself once the popup shows
                    // or the view detaches, so the popup fires at most once per schedule.
                    scrollListener = ViewTreeObserver.OnScrollChangedListener {
                        if (!isAttachedToWindow) {
                            removeScrollListener()
                            return@OnScrollChangedListener
                        }
                        if (isAtLeastVisible(0.80f)) {
                            removeScrollListener()
                            showPopup()
                        }
                    }
                    viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }
            }
            // Set whether or not a popup appeared, so any balloon built after this point is
            // touch-dismissable.
            popupShown = true
        }
        postDelayed(showRunnable!!, 1500)
    }
}
