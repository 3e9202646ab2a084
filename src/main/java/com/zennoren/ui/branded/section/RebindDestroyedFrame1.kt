/*
 * Passes a view, a media FrameLayout and a Story on to the fragment's top-content frame binding
 * and returns its MediaHandlingDecisionResponse, keeping no state besides the fragment it was
 * built with.
 */
package com.zennoren.ui.branded.section

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView

/** Bound reference to onBindTopContentMediaFrame used by rebindDestroyedFrameAt. */
class RebindDestroyedFrame1(receiver: BrandedSectionLandingFragment) : kotlin.jvm.internal.FunctionReferenceImpl(3, receiver, BrandedSectionLandingFragment::class.java, "onBindTopContentMediaFrame", "onBindTopContentMediaFrame(Landroid/view/View;Landroid/widget/FrameLayout;Lcom/zennoren/content/model/Story;)Lcom/zennoren/ui/main/feature_docking/CnaFloatingWindowView\$MediaHandlingDecisionResponse;", 0), Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse> {
  /**
   * The receiver is read again on each call, so the callback always acts on the fragment instance
   * passed to its constructor.
   */
  override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse {
    return (this.receiver as BrandedSectionLandingFragment).onBindTopContentMediaFrame(p0, p1, p2)
  }
}
