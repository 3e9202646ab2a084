/*
 * Shows the "swipe for more" hint under an article. The text style is set once at creation, and
 * each bind shows or hides the hint depending on the item body.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import app.binding.SwipeHintBinding

class SwipeMoreVH(
  itemView: View, listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

  private val binding: SwipeHintBinding = SwipeHintBinding.bind(itemView)

  init {
    binding.swipeText.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_SwipeMore)
  }

  override fun bindItem(item: LifeStyleArticleItem.SwipeForMoreArticleItem) {
    // A blank body, such as an empty string or only spaces, sets the view to GONE so it takes no
    // space; the text is still assigned either way.
    binding.swipeText.isVisible = item.body.isNotBlank(); binding.swipeText.text = item.body
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return SwipeMoreVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_swipe_for_more_article, parent, false), listener
      )
    }
  }
}
