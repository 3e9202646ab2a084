/*
 * Shows the newsletter sign-up row. Binding is done by bindView from NewsletterBinder, which
 * receives the binding, the item's newsletter, the holder's adapter position and two callbacks.
 * Those callbacks forward a subscribe request or an email error to the adapter listener.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Newsletter
import app.display.NewsletterBinder
import app.binding.NewsletterBinding2

class NewsletterVH(view: View, private val listener: LifeStyleArticleDetailsAdapter.Listener?) :
  LifeStyleArticleDetailsVH(view),
  NewsletterBinder {

  private val binding: NewsletterBinding2 = NewsletterBinding2.bind(view)

  override fun bindItem(item: LifeStyleArticleItem.NewsletterItem) {
    // The position is read at bind time, and both handlers are passed as function references to
    // this holder.
    bindView(
      binding, item.newsletter, absoluteAdapterPosition, ::onNewsletterSubscribe, ::onNewsletterEmail
    )
  }

  private fun onNewsletterSubscribe(newsletter: Newsletter) {
    listener?.onNewsletterSubscribe(newsletter)
  }

  private fun onNewsletterEmail(email: String) {
    // Email problems are reported through onNewsletterError, separately from subscribe requests.
    listener?.onNewsletterError(email)
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return NewsletterVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_newsletter, parent, false), listener
      )
    }
  }
}
