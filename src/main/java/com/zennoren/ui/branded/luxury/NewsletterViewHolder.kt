/*
 * Shows a newsletter sign-up row by handing the binding, the item's newsletter and the current
 * adapter position to the shared NewsletterBinder logic. Subscribe requests and error messages go
 * back to the listener.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.NewsletterBinding2
import app.display.NewsletterBinder
import com.zennoren.R

internal class NewsletterViewHolder(
    view: View,
    private val listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(view), NewsletterBinder {

    private val binding = NewsletterBinding2.bind(view)


    override fun bindNewsletter(item: LuxuryItem.NewsletterItem) {
        // absoluteAdapterPosition is read at bind time. The lambdas call the listener only when
        // they fire, and do nothing if it is null.
        bindView(
            binding,
            item.newsletter,
            absoluteAdapterPosition,
            { listener?.onNewsletterSubscribe(it) },
            { listener?.onErrorMessage(it) }
        )

    }
    companion object {
        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_newsletter, parent, false)
            return NewsletterViewHolder(view, listener)
        }
    }
}
