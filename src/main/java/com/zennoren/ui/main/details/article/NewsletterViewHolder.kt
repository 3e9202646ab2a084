/*
 * Binds a newsletter row in the article details list and forwards its click and submit events to
 * the adapter's Listener. The shared bindView from NewsletterBinder draws the row. This holder
 * supplies two handlers: a click handler, and a submit lambda that rebuilds a Newsletter from the
 * bound item plus the entered email.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Newsletter
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.NewsletterBinding2
import app.display.NewsletterBinder

class NewsletterViewHolder(view: View, val callbacks: Listener?) : ArticleDetailsVH(view), NewsletterBinder {
  private val binding: NewsletterBinding2 = NewsletterBinding2.bind(view)

  override fun bindNewsletter(item: ArticleDetailItem.NewsletterItem) {
    val newsletter = item.newsletter
    // The submit lambda captures this bind's newsletter, so each rebind produces fresh handlers. A
    // missing current email is sent as an empty string.
    bindView(binding, newsletter, absoluteAdapterPosition, this::onNewsletterClicked, { email ->
      val item = Newsletter(
        title = newsletter?.title,
        subscriptionType = newsletter?.subscriptionType.toString(),
        email = newsletter?.currentEmail ?: "",
        position = position
      )
      callbacks?.onNewsletterSubmit(item, email)
    })
  }

  private fun onNewsletterClicked(newsletter: Newsletter) {
    callbacks?.onNewsletterClick(newsletter)
  }

  companion object {
    /**
     * Inflates item_newsletter without attaching it to the parent, which RecyclerView requires for
     * item views.
     */
    fun create(parent: ViewGroup, callbacks: Listener?): ArticleDetailsVH {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.item_newsletter, parent, false)
      return NewsletterViewHolder(view, callbacks)
    }
  }
}
