/*
 * Shows the welcome page of the short-form feed: a back icon wired to the listener's back action,
 * plus entrance animations. Every animation starts once from init, when the holder is created.
 * bindItem only applies the portrait or landscape dimension ratio, so rebinding a reused holder
 * does not replay the animations.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.binding.ShortFormWelcomeBinding
import app.pelvato.ShortFormAdapter
import app.pelvato.items.WelcomeItem
import app.util.animateBounce
import app.util.bindTopInsetMargin
import app.util.getContext
import com.zennoren.R

class WelcomeViewHolder(
    view: View,
    listener: ShortFormAdapter.ItemInteractionListener?,
) : ShortFormViewHolder(view) {

    private val binding: ShortFormWelcomeBinding = ShortFormWelcomeBinding.bind(view)

    init {
        binding.run {
            backIcon.bindTopInsetMargin()
            backIcon.setOnClickListener { listener?.onBackClick() }
            fadeIn(binding.backIcon)
            fadeIn(binding.centerVerticalStart)
            fadeIn(binding.centerVerticalEnd)
            fadeIn(binding.fastIcon)
            fadeIn(binding.swipeUpIcon)
            fadeIn(binding.swipeUpText)
        }

        // The title and message slides start together with the fades and the swipe-up bounce, and
        // the slide animations are loaded through the application context.
        startSlideUpAnimation()
        startSlideDownAnimation()
        bounceSwipeUpIcon()
    }

    fun startSlideDownAnimation() {
        // Load the slide_down animation
        val animation = AnimationUtils.loadAnimation(binding.getContext().applicationContext, R.anim.slide_down)
        binding.welcomeMessage.startAnimation(animation)
    }

    fun startSlideUpAnimation() {
        val animation = AnimationUtils.loadAnimation(binding.getContext().applicationContext, R.anim.slide_up)
        binding.welcomeTitle.startAnimation(animation)
    }

    override fun bindItem(item: WelcomeItem) {
        binding.shortFormRoot.applyDimensionRatio(item.isPortrait)
    }

    /**
     * Setting the view fully transparent first makes the animation always run from 0 to 1. It runs
     * linearly, over the duration read from the integer resource, after a 20 ms delay.
     */
    fun fadeIn(view: View) {
        view.alpha = 0F
        view.animate().run {
            interpolator = LinearInterpolator()
            duration = view.resources.getInteger(R.integer.sf_welcome_slide_animation).toLong()
            alpha(1F)
            startDelay = 20
            start()
        }
    }

    fun bounceSwipeUpIcon() {
        binding.swipeUpIcon.animateBounce()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormAdapter.ItemInteractionListener?): ShortFormViewHolder =
            WelcomeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_welcome, parent, false),
                listener
            )
    }
}
