/*
 * Adapts the fragment's onBindTopContentMediaFrame to a three-argument function type, so it can be
 * passed wherever such a function is expected.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Article
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView

// Function reference to LuxuryArticleFragment.onBindTopContentMediaFrame
internal class LuxuryArticleFragmentCreateAdapter2(private val fragment: LuxuryArticleFragment) :
    Function3<View, FrameLayout, Article.HeroMedia, CnaFloatingWindowView.MediaHandlingDecisionResponse> {

    /**
     * The arguments pass through unchanged, and the fragment's media handling decision is returned
     * as is.
     */
    override fun invoke(p1: View, p2: FrameLayout, p3: Article.HeroMedia): CnaFloatingWindowView.MediaHandlingDecisionResponse {
        return fragment.onBindTopContentMediaFrame(p1, p2, p3)
    }

}
