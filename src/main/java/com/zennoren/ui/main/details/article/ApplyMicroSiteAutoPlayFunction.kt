/*
 * Wraps ArticleFragment.applyMicroSiteAutoPlayBehavior as a one-argument function bound to a
 * fragment receiver, forwarding the possibly null string.
 */
package com.zennoren.ui.main.details.article

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ApplyMicroSiteAutoPlayFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ArticleFragment::class.java,
        "applyMicroSiteAutoPlayBehavior",
        "applyMicroSiteAutoPlayBehavior(Ljava/lang/String;)V",
        0
    ),
    Function1<String?, Unit> {

    /**
     * The receiver is cast on each call, so any non-ArticleFragment receiver fails here.
     */
    override fun invoke(p1: String?) {
        (receiver as ArticleFragment).applyMicroSiteAutoPlayBehavior(p1)
    }
}
