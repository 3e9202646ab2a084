/*
 * Turns a receiver into a three-argument function that passes a view, a frame and hero media to
 * TodayArticleFragment.onBindTopContentMediaFrame and returns its nullable response; the base
 * class holds the receiver together with the arity, owner class, method name and signature.
 */
package com.zennoren.ui.branded.today

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Article
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TodayArticleFragment.onBindTopContentMediaFrame, handed to the article adapter.
internal class TopContentMediaFrameReference(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, TodayArticleFragment::class.java, "onBindTopContentMediaFrame", "onBindTopContentMediaFrame(Landroid/view/View;Landroid/widget/FrameLayout;Lcom/zennoren/content/model/Article\$HeroMedia;)Lcom/zennoren/ui/main/feature_docking/CnaFloatingWindowView\$MediaHandlingDecisionResponse;", 0),
    (View, FrameLayout, Article.HeroMedia) -> CnaFloatingWindowView.MediaHandlingDecisionResponse? {
    override fun invoke(
        p0: View,
        p1: FrameLayout,
        p2: Article.HeroMedia,
    ): CnaFloatingWindowView.MediaHandlingDecisionResponse? {
        // The receiver is typed Any? and cast only at call time, so the wrong receiver type fails
        // with ClassCastException on the first invoke.
        return (this.receiver as TodayArticleFragment).onBindTopContentMediaFrame(
            p0,
            p1,
            p2,
        )
    }
}
