/*
 * Hands the landing adapter a three-argument callback that passes a view, its media FrameLayout
 * and a Story to the fragment and returns the fragment's media handling decision unchanged.
 */
package com.zennoren.ui.branded.section

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView

/** Bound reference to onBindTopContentMediaFrame, passed when creating the landing adapter. */
class LandingAdapterMediaFrameBinding(receiver: BrandedSectionLandingFragment) : kotlin.jvm.internal.FunctionReferenceImpl(3, receiver, BrandedSectionLandingFragment::class.java, "onBindTopContentMediaFrame", "onBindTopContentMediaFrame(Landroid/view/View;Landroid/widget/FrameLayout;Lcom/zennoren/content/model/Story;)Lcom/zennoren/ui/main/feature_docking/CnaFloatingWindowView\$MediaHandlingDecisionResponse;", 0), Function3<View, FrameLayout, Story, CnaFloatingWindowView.MediaHandlingDecisionResponse> {
  /**
   * The arguments keep the fragment method's parameter order, and the receiver cast holds because
   * the constructor accepts only that fragment type.
   */
  override fun invoke(p0: View, p1: FrameLayout, p2: Story): CnaFloatingWindowView.MediaHandlingDecisionResponse {
    return (this.receiver as BrandedSectionLandingFragment).onBindTopContentMediaFrame(p0, p1, p2)
  }
}
