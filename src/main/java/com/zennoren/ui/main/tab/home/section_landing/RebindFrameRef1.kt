/*
 * Adapts SectionLandingFragment to the three-argument function type, so code that rebinds a media
 * frame can call the fragment without knowing its type; the fragment's decision comes back
 * unchanged.
 */
package com.zennoren.ui.main.tab.home.section_landing

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView.MediaHandlingDecisionResponse

/**
 * Bound reference to [SectionLandingFragment.onBindTopContentMediaFrame], used when a
 * destroyed frame is bound again.
 */
private class RebindFrameRef1(private val fragment: SectionLandingFragment) :
    (View, FrameLayout, Story) -> MediaHandlingDecisionResponse {
    override fun invoke(view: View, frame: FrameLayout, story: Story): MediaHandlingDecisionResponse =
        fragment.onBindTopContentMediaFrame(view, frame, story)
}
