/*
 * Shows a button row that opens a short form. bindItem only records the item's ShortForm. The root
 * click listener set in init sends that recorded value, together with the row's
 * ivWelcomeTransition image view, to the adapter listener.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.short_forms.models.ShortForm
import app.binding.FastWelcomeBinding

class FastButtonVH(
  view: View, listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(view) {

  private val binding: FastWelcomeBinding = FastWelcomeBinding.bind(view)
  private var shortForm: ShortForm? = null

  init {
    binding.root.setOnClickListener { dispatchClick(this, listener, it) }
    // The text appearance is applied once when the holder is created, not on each bind.
    binding.tvFastBtnDesc.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_FastSummary)
  }

  override fun bindItem(item: LifeStyleArticleItem.FastButtonItem) {
    shortForm = item.shortForm
  }

  companion object {
    private fun dispatchClick(
      holder: FastButtonVH,
      listener: LifeStyleArticleDetailsAdapter.Listener?,
      view: View
    ) {
      // If nothing has been recorded yet, the click is dropped.
      val item = holder.shortForm ?: return
      // The image view passed here belongs to this holder's binding, so the listener receives the
      // view of the row that was tapped.
      listener?.onShortFormClick(item, holder.binding.ivWelcomeTransition)
    }

    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return FastButtonVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fast_button, parent, false), listener
      )
    }
  }
}
