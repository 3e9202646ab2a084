/*
 * Function object holding a SectionLandingFragment; each call hands view, frame and story to
 * onBindTopContentMediaFrame and returns its response untouched, exactly as RebindFrameRef1 does.
 */
package com.zennoren.ui.main.tab.home.section_landing

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView.MediaHandlingDecisionResponse

private class RebindFrameRef3(private val fragment: SectionLandingFragment) :
    (View, FrameLayout, Story) -> MediaHandlingDecisionResponse {
    override fun invoke(view: View, frame: FrameLayout, story: Story): MediaHandlingDecisionResponse =
        fragment.onBindTopContentMediaFrame(view, frame, story)
}
