/*
 * Wraps a single fragment as a no-argument callback that resizes and repositions its floating
 * window on each call.
 */
package com.zennoren.ui.branded.section

/** Bound reference to resizeAndRepositionFloatingWindow, passed from onPlayVideoRequestReceived. */
class PlayVideoResizeCallback(receiver: BrandedSectionLandingFragment) : () -> Unit, kotlin.jvm.internal.AdaptedFunctionReference(0, receiver, BrandedSectionLandingFragment::class.java, "resizeAndRepositionFloatingWindow", "resizeAndRepositionFloatingWindow()Lkotlin/Unit;", 8) {
  /**
   * The receiver is the fragment given to the constructor, so the cast cannot fail.
   */
  override fun invoke(): Unit {
    (this.receiver as BrandedSectionLandingFragment).resizeAndRepositionFloatingWindow()
  }
}
