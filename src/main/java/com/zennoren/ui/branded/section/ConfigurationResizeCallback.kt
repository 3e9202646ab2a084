/*
 * Turns one fragment instance into a no-argument callback that runs its floating-window resize
 * every time it is invoked.
 */
package com.zennoren.ui.branded.section

/** Bound reference to resizeAndRepositionFloatingWindow, passed from onConfigurationChanged. */
class ConfigurationResizeCallback(receiver: BrandedSectionLandingFragment) : () -> Unit, kotlin.jvm.internal.AdaptedFunctionReference(0, receiver, BrandedSectionLandingFragment::class.java, "resizeAndRepositionFloatingWindow", "resizeAndRepositionFloatingWindow()Lkotlin/Unit;", 8) {
  /**
   * The cast holds because the constructor accepts only that fragment type.
   */
  override fun invoke(): Unit {
    (this.receiver as BrandedSectionLandingFragment).resizeAndRepositionFloatingWindow()
  }
}
