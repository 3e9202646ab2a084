/*
 * Lets code that needs only a function value ask SectionLandingFragment how to treat a story's
 * media frame; each call passes view, frame and story straight through and returns the fragment's
 * decision unchanged.
 */
package com.zennoren.ui.main.tab.home.section_landing

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView.MediaHandlingDecisionResponse

/** Bound reference to [SectionLandingFragment.onBindTopContentMediaFrame] handed to the section landing adapter. */
private class AdapterFrameRef(private val fragment: SectionLandingFragment) :
    (View, FrameLayout, Story) -> MediaHandlingDecisionResponse {
    override fun invoke(view: View, frame: FrameLayout, story: Story): MediaHandlingDecisionResponse =
        fragment.onBindTopContentMediaFrame(view, frame, story)
}
