/*
 * Holds a receiver as a three-argument function from view, frame layout and hero media to a
 * MediaHandlingDecisionResponse used by the floating-window docking feature.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Article
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView

// Bound reference to LifeStyleArticleFragment.onBindTopContentMediaFrame
internal class LifeStyleArticleFragmentRebindDestroyedFrameAt1(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(3, receiver, LifeStyleArticleFragment::class.java, "onBindTopContentMediaFrame", "onBindTopContentMediaFrame(Landroid/view/View;Landroid/widget/FrameLayout;Lcom/zennoren/content/model/Article\$HeroMedia;)Lcom/zennoren/ui/main/feature_docking/CnaFloatingWindowView\$MediaHandlingDecisionResponse;", 0), kotlin.jvm.functions.Function3<View,FrameLayout,Article.HeroMedia,CnaFloatingWindowView.MediaHandlingDecisionResponse> {
  override operator fun invoke(p0: View, p1: FrameLayout, p2: Article.HeroMedia): CnaFloatingWindowView.MediaHandlingDecisionResponse {
    // The receiver is cast on every invoke, so any receiver other than a LifeStyleArticleFragment
    // fails with ClassCastException. Otherwise the arguments pass in order to the static
    // createFloatingWindowParams.
    return LifeStyleArticleFragment.createFloatingWindowParams(this.receiver as LifeStyleArticleFragment, p0, p1, p2)
  }
}
