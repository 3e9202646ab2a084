/*
 * Shows the article's source as one styled text line. The style is applied once when the holder is
 * created, and each bind only replaces the text.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.SingleTextBinding3

class SourceVH(itemView: View) : LifeStyleArticleDetailsVH(itemView) {

  private val binding: SingleTextBinding3 = SingleTextBinding3.bind(itemView)

  init {
    binding.textView.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Source)
  }

  override fun bindItem(item: LifeStyleArticleItem.ArticleSourceItem) {
    // The source is set exactly as given, without the sanitizing that the attachment title goes
    // through.
    binding.textView.text = item.source
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return SourceVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_details_article_source, parent, false)
      )
    }
  }
}
