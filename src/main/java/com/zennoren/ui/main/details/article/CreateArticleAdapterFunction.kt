/*
 * Adapts ArticleFragment.onBindTopContentMediaFrame into a three-argument function bound to a
 * fragment receiver, so code expecting a Function3 can bind an article's hero media into a frame
 * and get back a media handling decision.
 */
package com.zennoren.ui.main.details.article

import android.view.View
import android.widget.FrameLayout
import com.zennoren.content.model.Article
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateArticleAdapterFunction(receiver: Any?) :
    FunctionReferenceImpl(
        3, receiver, ArticleFragment::class.java, "onBindTopContentMediaFrame",
        "onBindTopContentMediaFrame(Landroid/view/View;Landroid/widget/FrameLayout;Lcom/zennoren/content/model/Article\$HeroMedia;)Lcom/zennoren/ui/main/feature_docking/CnaFloatingWindowView\$MediaHandlingDecisionResponse;",
        0
    ),
    Function3<View, FrameLayout, Article.HeroMedia, CnaFloatingWindowView.MediaHandlingDecisionResponse> {

    override fun invoke(
        p0: View,
        p1: FrameLayout,
        p2: Article.HeroMedia
    ): CnaFloatingWindowView.MediaHandlingDecisionResponse {
        // The receiver is cast on every call; a receiver that is not an ArticleFragment throws
        // ClassCastException.
        return (receiver as ArticleFragment).onBindTopContentMediaFrame(
            p0,
            p1,
            p2
        )
    }
}
