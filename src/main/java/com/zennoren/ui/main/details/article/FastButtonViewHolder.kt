/*
 * Makes an article row a single tappable welcome view that opens a short form. bindFastButton only
 * stores the item's ShortForm. The click listener registered once in init reads that stored value
 * at tap time, so rebinding to another item changes what a tap opens without registering a new
 * listener.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.short_forms.models.ShortForm
import app.binding.FastWelcomeBinding

/**
 * View holder for the fast button item.
 */
class FastButtonViewHolder(
    view: View,
    listener: ArticleDetailsAdapter.Listener?,
) : ArticleDetailsVH(view) {
    private val binding = FastWelcomeBinding.bind(view)
    private var shortForm: ShortForm? = null

    init {
        binding.root.setOnClickListener {
            // Taps before the first bind are ignored because shortForm is still null.
            val shortForm = this.shortForm ?: return@setOnClickListener
            // The transition image view is passed along with the short form.
            listener?.onShortFormClick(shortForm, binding.ivWelcomeTransition)
        }
    }

    override fun bindFastButton(item: ArticleDetailItem.FastButtonItem) {
        shortForm = item.shortForm
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?,
        ): ArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fast_button, parent, false)
            return FastButtonViewHolder(view, listener)
        }
    }
}
